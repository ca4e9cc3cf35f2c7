package com.example.obs.player.ui.activity.live

import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.drake.net.time.Interval
import com.example.obs.player.R
import com.example.obs.player.component.data.LoginStatus
import com.example.obs.player.component.player.live.LiveManager
import com.example.obs.player.component.player.live.SetLandscapeAction
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.vm.LiveRoomViewModel
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The live room, entered for the anchor in the "anchorId" extra. A vertical slide goes on to the
 * next (or the previous) room of the home list; [liveManager] runs the room itself.
 */
class PlayerVideoSlideActivity : AppCompatActivity() {
    val mViewModel: LiveRoomViewModel by ViewModelLazy(
        LiveRoomViewModel::class,
        `PlayerVideoSlideActivity$special$$inlined$viewModels$default$2`(this),
        `PlayerVideoSlideActivity$special$$inlined$viewModels$default$1`(this),
        PlayerVideoSlideActivityViewModelExtras({ defaultViewModelCreationExtras }, this),
    )
    lateinit var binding: LayoutLiveRoomBinding
    lateinit var liveManager: LiveManager
    private var loadTimeout: Interval? = null

    private val slideDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (abs(velocityY) <= abs(velocityX)) return false
                sendEvent(ScrollEvent(if (velocityY < 0) 1 else -1))
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_live_room)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        liveManager = LiveManager(this, binding)
        binding.ivBack.setOnClickListener(LiveRoomBackClickListener(binding))
        binding.ivClose.setOnClickListener(LiveRoomCloseClickListener(binding))
        binding.btnFollow.setOnClickListener(LiveRoomFollowClickListener(binding))
        binding.btnSend.setOnClickListener(LiveRoomSendClickListener(binding))
        binding.ivShare.setOnClickListener(LiveRoomShareClickListener(binding))
        @Suppress("UNCHECKED_CAST")
        mViewModel.intoRoomDataNew.observe(
            this, `PlayerVideoSlideActivity$sam$androidx_lifecycle_Observer$0`(OnCreateResponseHandler(this) as (Any?) -> Unit)
        )
        receiveEvent<ScrollEvent> { binding.root.post(PlayerVideoScrollRunnable(this@PlayerVideoSlideActivity, it)) }
        receiveEvent<ChangeLiveRoomEvent> {
            binding.btnChangeRoom.text = it.title
            binding.btnChangeRoom.visibility = View.VISIBLE
            binding.btnChangeRoom.setOnClickListener(LiveRoomChangeClickListener(binding, this@PlayerVideoSlideActivity, it))
        }
        receiveEvent<LoginStatus.StatusLogout>(block = ObserveLiveActivityLogout(this))
        receiveTag(block = ObserveLiveActivityString(this))
        enterRoom(intent.getStringExtra("anchorId").orEmpty())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        slideDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        SetLandscapeAction(binding).invoke(landscape)
        // Cards that fit one orientation close on a turn.
        sendEvent(if (landscape) "landscape" else "portrait", "live_orientation")
    }

    /** Leaves the room played now for [anchorId]'s, giving it [LOAD_TIMEOUT] seconds to play. */
    fun enterRoom(anchorId: String) {
        binding.tvLoadTimeout.visibility = View.GONE
        liveManager.stopPlay(false)
        mViewModel.intoRoom(anchorId)
        loadTimeout?.cancel()
        loadTimeout = Interval(0, 1, TimeUnit.SECONDS, LOAD_TIMEOUT)
            .subscribe(PlayerVideoSlideActivityTimeoutCountDown(this)).life(this).start()
    }

    /** Goes [direction] rooms on in the home list's live rooms, round from the end to the start. */
    fun slide(direction: Int) {
        val rooms = mViewModel.rooms
        if (rooms.size < 2) return
        val index = rooms.indexOfFirst { it.anchorId == mViewModel.anchorId }
        enterRoom(rooms[(index + direction).mod(rooms.size)].anchorId)
    }

    override fun onDestroy() {
        liveManager.stopPlay(true)
        super.onDestroy()
    }

    // Quality tips
    private var qualityCountDown: Interval? = null
    /** Seconds the quality tip gives before the lower quality plays. */
    val qualityCountDownSeconds = 10L

    /** Counts the quality tip's seconds down, at whose end the lower quality plays. */
    fun startQualityCountDown() {
        qualityCountDown?.cancel()
        qualityCountDown = Interval(0, 1, TimeUnit.SECONDS, qualityCountDownSeconds)
            .subscribe(PlayerVideoSlideActivityQualityCountDown(this)).life(this).start()
    }

    companion object {
        /** Seconds a room has to start playing before the retry shows. */
        const val LOAD_TIMEOUT = 15L
    }
}
