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
import android.graphics.Color
import android.widget.TextView
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.ui.widget.dialog.RedPacketDialog
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.ActivityEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The live room, entered for the anchor in the "anchorId" extra. A vertical slide goes on to the
 * next (or the previous) room of the home list; [liveManager] runs the room itself.
 */
class PlayerVideoSlideActivity : AppCompatActivity() {
    /**
     * Scoped to this activity, so it outlives a rotation and is shared by the room's parts.
     */
    val mViewModel: LiveRoomViewModel by ViewModelLazy(
        LiveRoomViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        PlayerVideoSlideActivityViewModelExtras({ defaultViewModelCreationExtras }, this),
    )
    lateinit var binding: LayoutLiveRoomBinding
    lateinit var liveManager: LiveManager
    /**
     * The running load countdown, replaced by each [enterRoom].
     */
    private var loadTimeout: Interval? = null

    private val slideDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling counts only when it is more vertical than horizontal.
                if (abs(velocityY) <= abs(velocityX)) return false
                // An upward fling (negative velocity) goes to the next room, a downward one to the
                // previous room.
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
            this, ObserverFunctionWrapper(OnCreateResponseHandler(this) as (Any?) -> Unit)
        )
        // Posted, so the room changes only after the current touch dispatch returns.
        receiveEvent<ScrollEvent> { binding.root.post(PlayerVideoScrollRunnable(this@PlayerVideoSlideActivity, it)) }
        receiveEvent<ChangeLiveRoomEvent> {
            binding.btnChangeRoom.text = it.title
            binding.btnChangeRoom.visibility = View.VISIBLE
            // The button enters the room offered by the event.
            binding.btnChangeRoom.setOnClickListener(LiveRoomChangeClickListener(binding, this@PlayerVideoSlideActivity, it))
        }
        receiveEvent<LoginStatus.StatusLogout>(block = ObserveLiveActivityLogout(this))
        receiveTag(block = ObserveLiveActivityString(this))
        // "" when the extra is missing.
        enterRoom(intent.getStringExtra("anchorId").orEmpty())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every touch but consumes none; the views still get each touch, so a
        // slide that starts over a button still counts.
        slideDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Switches the room's layout before the cards are told of the turn.
        SetLandscapeAction(binding).invoke(landscape)
        // Cards that fit one orientation close on a turn.
        sendEvent(if (landscape) "landscape" else "portrait", "live_orientation")
    }

    /** Leaves the room played now for [anchorId]'s, giving it [LOAD_TIMEOUT] seconds to play. */
    fun enterRoom(anchorId: String) {
        binding.tvLoadTimeout.visibility = View.GONE
        // Stops the old stream before the new room is asked for; only onDestroy passes true.
        liveManager.stopPlay(false)
        mViewModel.intoRoom(anchorId)
        // The previous room's countdown is cancelled, so only the new room can time out. The new
        // countdown ends with the activity.
        loadTimeout?.cancel()
        loadTimeout = Interval(0, 1, TimeUnit.SECONDS, LOAD_TIMEOUT)
            .subscribe(PlayerVideoSlideActivityTimeoutCountDown(this)).life(this).start()
    }

    /** Goes [direction] rooms on in the home list's live rooms, round from the end to the start. */
    fun slide(direction: Int) {
        val rooms = mViewModel.rooms
        // With fewer than two rooms there is nowhere to go.
        if (rooms.size < 2) return
        // indexOfFirst gives -1 when the room is not in the list: a slide of 1 then enters the
        // first room, and a slide of -1 the second-last. mod wraps both ways: with 5 rooms, 4 + 1
        // gives 0 and 0 - 1 gives 4.
        val index = rooms.indexOfFirst { it.anchorId == mViewModel.anchorId }
        enterRoom(rooms[(index + direction).mod(rooms.size)].anchorId)
    }

    override fun onDestroy() {
        // Playback is stopped with true only here, when the room closes for good.
        liveManager.stopPlay(true)
        super.onDestroy()
    }

    // Red packets and games in the room
    /** A red packet's wait before it opens; at its end the red packet is offered to open. */
    val redPacketDialog: RedPacketDialog by lazy {
        // Made on the first red packet tapped, then reused.
        RedPacketDialog(this).setOnRedPacketOverListener(PlayerRedPacketOverListener(this))
    }

    /** Shows [room]'s red packets and games as entries, and its reward game's hover button. */
    fun showRoomActivities(room: IntoRoomRefactor?) {
        // The entries are rebuilt on every call, and an open red packet panel is hidden.
        binding.llActivities.removeAllViews()
        binding.flRedPacket.visibility = View.GONE
        room?.activities.orEmpty().forEach { entity ->
            binding.llActivities.addView(TextView(this).apply {
                // The entry keeps its activity as its tag.
                tag = entity
                text = entity.title
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_live_button)
                setPadding(16, 8, 16, 8)
                setOnClickListener {
                    // A red packet waits in its dialog first; any other type opens its game.
                    if (entity.type == ActivityEntity.TYPE_RED_PACKET) redPacketDialog.show(entity) else openActivityGame(entity)
                }
            })
        }
        val hoverButton = room?.hoverButton
        // With no hover button, the hover entry hides and its tap does nothing.
        binding.tvHoverGame.visibility = if (hoverButton == null) View.GONE else View.VISIBLE
        binding.tvHoverGame.text = hoverButton?.title
        binding.tvHoverGame.setOnClickListener { hoverButton?.let(::openRewardGame) }
    }

    /** Offers [entity]'s red packet to open, in the room's red packet panel. */
    fun showOpenRedPacket(entity: ActivityEntity) {
        binding.apply {
            // Shows the offer's state: no animation or amount, only the open button.
            svgaRedPacket.visibility = View.GONE
            tvRedPacketTitle.text = entity.title
            btnRedPacketOpen.text = languageString("live.red.packet.open")
            btnRedPacketOpen.visibility = View.VISIBLE
            tvRedPacketAmount.visibility = View.GONE
            flRedPacket.visibility = View.VISIBLE
            ivRedPacketClose.setOnClickListener(RedPacketCloseClick(this)::invoke)
            flRedPacket.setOnClickListener(RedPacketPanelClick(this)::invoke)
            btnRedPacketOpen.setOnClickListener(RedPacketOpenClick(this, this@PlayerVideoSlideActivity, entity)::invoke)
        }
    }

    /** The user took [amount] from the red packet. */
    fun showRedPacketGrab(amount: String) {
        binding.apply {
            // The amount is shown in the user's price method, with its symbol.
            showRedPacketResult(String.format(languageString("live.red.packet.grab.format"), UserConfig.priceMethod.getMoney(amount)))
            loadSvga(RED_PACKET_GRAB, RedPacketGrabAnimationCallback(this))
        }
    }

    /** The red packet is over: its time is up ([ended]), or all of it was taken. */
    fun showRedPacketOver(ended: Boolean) {
        // Both cases play the same animation; only the text and the callback differ.
        if (ended) {
            binding.apply {
                showRedPacketResult(languageString("live.red.packet.ended"))
                loadSvga(RED_PACKET_OVER, RedPacketEndedAnimationCallback(this))
            }
        } else {
            binding.apply {
                showRedPacketResult(languageString("live.red.packet.over"))
                loadSvga(RED_PACKET_OVER, RedPacketAllTakenAnimationCallback(this))
            }
        }
    }

    /** The user had taken [amount] from this red packet before. */
    fun showRedPacketParticipated(amount: String) {
        binding.apply {
            showRedPacketResult(String.format(languageString("live.red.packet.participated.format"), UserConfig.priceMethod.getMoney(amount)))
            loadSvga(RED_PACKET_PARTICIPATED, RedPacketParticipatedAnimationCallback(this))
        }
    }

    private fun showRedPacketResult(text: String) {
        // The result takes the place of the open button.
        binding.btnRedPacketOpen.visibility = View.GONE
        binding.tvRedPacketAmount.text = text
        binding.tvRedPacketAmount.visibility = View.VISIBLE
    }

    /** The red packet's animations, in the app's assets. */
    private val RED_PACKET_GRAB = "red_packet_grab.svga"
    private val RED_PACKET_OVER = "red_packet_over.svga"
    private val RED_PACKET_PARTICIPATED = "red_packet_participated.svga"

    /** Loads the SVGA animation [asset] and hands it to [onLoaded]; one that can't be had is skipped. */
    private fun loadSvga(asset: String, onLoaded: (SVGAVideoEntity) -> Unit) {
        // Decoded from the app's assets, off the caller's path; the result comes back through the
        // callback.
        SVGAParser(this).decodeFromAssets(asset, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // An animation that arrives after the activity is destroyed is dropped.
                if (!isDestroyed) onLoaded(videoItem)
            }

            // On an error there is no animation; the panel keeps its text.
            override fun onError() = Unit
        })
    }

    /** Opens the third-party H5 game [gameId] of [platformId] ([gameName]) from the room. */
    fun openH5Game(gameName: String, platformId: Long, gameId: String) {
        // Runs under a loading dialog.
        scopeDialog(block = OpenH5GameCoroutine(this, gameName, platformId, gameId))
    }

    /** Opens the reward game of the room's hover button. */
    @Suppress("UNCHECKED_CAST")
    fun openRewardGame(hoverButton: HoverButtonBean) {
        // Tied to the activity's life, so it stops if the room closes first.
        scopeNetLife(block = RewardGameCoroutine(hoverButton, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the game that the room's activity [entity] runs. */
    fun openActivityGame(entity: ActivityEntity) {
        // A failure goes to [OpenActivityGameErrorHandler] instead of the default handling.
        scopeNetLife(block = OpenActivityGameCoroutine(entity, this)).catch(OpenActivityGameErrorHandler)
    }

    // Quality tips
    private var qualityCountDown: Interval? = null
    /** Seconds the quality tip gives before the lower quality plays. */
    val qualityCountDownSeconds = 10L

    /** Counts the quality tip's seconds down, at whose end the lower quality plays. */
    fun startQualityCountDown() {
        // A second tip restarts the count rather than running two counts.
        qualityCountDown?.cancel()
        // Ticks once a second and ends with the activity.
        qualityCountDown = Interval(0, 1, TimeUnit.SECONDS, qualityCountDownSeconds)
            .subscribe(PlayerVideoSlideActivityQualityCountDown(this)).life(this).start()
    }

    companion object {
        /** Seconds a room has to start playing before the retry shows. */
        const val LOAD_TIMEOUT = 15L
    }
}
