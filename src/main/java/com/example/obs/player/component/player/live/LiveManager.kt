package com.example.obs.player.component.player.live

import com.example.obs.player.ui.widget.dialog.CommonDialog
import com.example.obs.player.constant.AppConfig
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendEvent
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.example.obs.player.R
import com.example.obs.player.component.net.AndWebSocket
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.model.danmu.LiveChatBean
import com.example.obs.player.model.danmu.MyWinBean
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.model.event.ChangeLiveRoomEvent
import com.example.obs.player.model.debounce
import com.example.obs.player.model.showToast
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.ui.activity.live.LiveRoomGiftClickListener
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.dialog.live.LiveNoticeDetailDialog
import com.example.obs.player.ui.dialog.live.LiveWinAnimationDialog
import com.example.obs.player.ui.widget.dialog.AnchorInfoDialog
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.LiveStreamTimer
import com.example.obs.player.vm.LiveRoomViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.os.CountDownTimer
import com.google.gson.Gson
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drake.channel.receiveEvent
import com.drake.net.scope.NetCoroutineScope
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.component.data.dto.GamePeriodDto
import com.example.obs.player.component.data.dto.GoodsDtoNew
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.model.jumpInternalGame
import com.example.obs.player.ui.dialog.game.GameParentDialog
import com.example.obs.player.ui.dialog.game.MultipleBetDialog
import com.example.obs.player.ui.dialog.game.PlayerGameSelectDialog
import com.example.obs.player.ui.fragment.game.GameOrderDialogFragment
import com.example.obs.player.utils.GoodsListProvider
import com.example.obs.player.vm.GameCounterProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.widget.TextView
import com.example.obs.player.model.LianmaiSeats
import com.example.obs.player.model.LuckySpinInfo
import com.example.obs.player.model.PkInfo
import com.example.obs.player.ui.dialog.game.HisSelectDialog
import com.example.obs.player.ui.dialog.live.LuckySpinWheelDialogFragment

/**
 * Runs the room the activity shows in [binding]: its playback, its chat over the room's socket,
 * following its anchor and the anchor's card.
 */
class LiveManager(val activity: PlayerVideoSlideActivity, val binding: LayoutLiveRoomBinding) {
    val mViewModel: LiveRoomViewModel by ViewModelLazy(
        LiveRoomViewModel::class,
        ViewModelStoreProducer(activity),
        DefaultViewModelFactoryProducer(activity),
        CreationExtrasProducer(null, activity),
    )
    /**
     * Both names give the activity's manager, because this class is not a fragment and has no
     * child manager.
     */
    val childFragmentManager: FragmentManager get() = activity.supportFragmentManager
    val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    /** The room entered, null until its entry answers. */
    var roomInfoNew: IntoRoomRefactor? = null
    val isPlaying: Boolean get() = binding.playerView.isPlaying
    /** This build plays every room through the one player. */
    val isUseZegoPlayer = false
    var danMuAdapter: DanMuAdapter? = null
    /** This build has no automatic payment: a paid room's end of preview asks the user to pay. */
    val isAutoRewardEnabled = false
    /**
     * This is cancelled on a new room, after payment and on release, so at most one preview counts
     * down.
     */
    private var previewTimer: PreviewCountDownTimer? = null

    /** Asks to pay for a paid room (its title counts the preview down while it shows). */
    val payDialog: AlertDialog by lazy {
        AlertDialog.Builder(activity).setTitle("").setMessage("")
            .setPositiveButton(languageString("live.room.pay"), null)
            .setNegativeButton(languageString("common.cancel"), null)
            .create()
    }
    private var anchorInfoDialog: AnchorInfoDialog? = null
    /** Shows the user's wins, one after another. */
    var liveWinAnimationDialog: LiveWinAnimationDialog? = null
    /**
     * Unbounded, so trySend from the socket never drops a win while earlier animations are still
     * playing.
     */
    private val winQueue = Channel<MyWinBean>(Channel.UNLIMITED)
    /** Broadcasts told in every room (gifts, lucky spin wins), played one at a time. */
    val broadcastFlow = MutableSharedFlow<SocketResponse>(extraBufferCapacity = 16)
    /** The platform notices, opened from the room's notice button. */
    val liveNoticeDialog: DialogFragment by lazy { LiveNoticeDetailDialog.newInstance(2) }
    /**
     * This starts at -CLICK_INTERVAL so the first tap always passes. For example, at uptime 200,
     * 200 - (-500) = 700 is at least 500.
     */
    private var lastClickTime = -CLICK_INTERVAL

    /** Follows or unfollows the anchor, once for taps close together. */
    val changeAnchorFollowDebounce: (Unit) -> Unit = debounce(CLICK_INTERVAL, activity.lifecycleScope) { changeAnchorFollow() }

    /**
     * Only the first "http" is replaced, so an https host becomes wss. A trailing slash is trimmed
     * before "/ws". The socket connects as soon as the manager is built.
     */
    private val socket = AndWebSocket().url(NetConfig.host.replaceFirst("http", "ws").trimEnd('/') + "/ws")
        .callBack(RoomSocketListener()).connect()

    init {
        binding.playerView.onPlayingChanged = { playing ->
            binding.imgCover.visibility = if (playing) View.GONE else View.VISIBLE
        }
        danMuAdapter = DanMuAdapter(this)
        binding.danmuRecycler.layoutManager = LinearLayoutManager(activity)
        binding.danmuRecycler.adapter = danMuAdapter
        binding.danmuRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reaching the end of the chat clears the unread count.
                if (!recyclerView.canScrollVertically(1)) mViewModel.unreadCount.value = 0
            }
        })
        binding.ivAnchorAvatar.setOnClickListener(AnchorAvatarClick(this))
        binding.tvAnchorName.setOnClickListener(AnchorNameClick(this))
        binding.ivNotice.setOnClickListener { ShowLiveNoticeAction(this).invoke() }
        binding.tvUnread.setOnClickListener { ScrollToLatestDanmuAction(this).invoke() }
        binding.tvSay.text = languageString("live.room.say.something")
        binding.tvSay.setOnClickListener { ShowInputAction(this).invoke() }
        binding.btnSend.text = languageString("live.room.send")
        liveWinAnimationDialog = LiveWinAnimationDialog(activity)
        // winQueue is never closed, so this loop lasts until the activity's scope is cancelled.
        activity.lifecycleScope.launch {
            // Each win waits for the one before it to finish its animation.
            for (win in winQueue) {
                val shown = CompletableDeferred<Boolean>()
                showWinAnimation(this@LiveManager, win, shown)
                // The banner waits until the win animation has completed its deferred.
                shown.await()
                val banner = CompletableDeferred<Boolean>()
                showMyWin(win, banner)
                banner.await()
            }
        }
        activity.lifecycleScope.launch { BroadcastLaunchBlock(broadcastFlow, this@LiveManager).collectBroadcasts(this) }
        mViewModel.unreadCount.observe(activity) { count ->
            binding.tvUnread.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.tvUnread.text = String.format(languageString("live.room.unread.format"), count)
        }
        // The landscape button is rebound on each change, so a tap always flips to the other
        // orientation.
        mViewModel.isLandscape.observe(activity) { landscape ->
            activity.requestedOrientation =
                if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.ivLandscape.setOnClickListener(if (landscape) SetLandscapeFalseAction(binding) else SetLandscapeTrueAction(binding))
        }
    }

    fun languageString(key: String): String = com.example.obs.player.utils.languageString(key)

    fun showToast(text: String) = text.showToast()

    /** True for a tap within [CLICK_INTERVAL] ms of the one before, which is then ignored. */
    fun noMoreClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        // An ignored tap does not move lastClickTime. With taps at 1000, 1300 and 1600, the second
        // is ignored and the third passes (600 >= 500).
        if (now - lastClickTime < CLICK_INTERVAL) return true
        lastClickTime = now
        return false
    }

    /** Shows [room] (its anchor, title and follow state, the chat's tips) and plays it. */
    fun setRoom(room: IntoRoomRefactor) {
        // This is set first, because showFollowState and StartPlayBlock read roomInfoNew.
        roomInfoNew = room
        binding.tvAnchorName.text = room.nickname
        binding.tvRoomTitle.text = room.title
        GlideUtils.loadCircle(room.headImg, binding.ivAnchorAvatar)
        showFollowState()
        // The previous room's preview countdown and pay dialog must not carry into this room.
        previewTimer?.cancel()
        if (payDialog.isShowing) payDialog.dismiss()
        mViewModel.unreadCount.value = 0
        danMuAdapter!!.clear()
        // Fixed tip rows open every room's chat. The follow tip shows only for an anchor not yet
        // followed.
        danMuAdapter!!.add(LiveChatBean("1001", "", languageString("live.room.tip.say.hello")))
        danMuAdapter!!.add(LiveChatBean("1002", "", languageString("live.room.tip.promotion")))
        if (!room.focusOn) danMuAdapter!!.add(LiveChatBean("1003", "", languageString("live.room.tip.follow")))
        StartPlayBlock(this).invoke()
        subscribePlayerTime(room)
        // A user without a region must choose one before watching.
        if (AppConfig.currentRegion.code.isEmpty()) {
            CommonDialog(activity).setTitle(languageString("live.region.required")).hideLeftBt()
                .setTipOnClickListener(RequireSelectRegionClickListener(this)).apply { setCancelable(false) }.show()
        }
        // A room in preview gets a cancelable pay dialog whose countdown starts at previewTime
        // seconds.
        if (room.previewTime > 0) {
            showPayVideoDialog(String.format(languageString("live.room.fee.preview.format"), room.previewTime), true, room.previewTime)
        }
    }

    /**
     * Shows the pay dialog under [title]; [previewSeconds] above 0 starts the paid preview, at
     * whose end the picture stops. Not [cancelable], its other button leaves the room.
     */
    fun showPayVideoDialog(title: String, cancelable: Boolean, previewSeconds: Int) {
        val room = roomInfoNew ?: return
        if (previewSeconds > 0) {
            previewTimer?.cancel()
            // Seconds become ms here, so 30 becomes 30,000. Any earlier countdown is cancelled
            // first, so only one runs.
            previewTimer = PreviewCountDownTimer(this, previewSeconds * 1000L).also { it.start() }
        }
        payDialog.setTitle(title)
        payDialog.setMessage(String.format(languageString("live.room.fee.price.format"), UserConfig.priceMethod.getMoney(room.price, true)))
        payDialog.setCancelable(cancelable)
        payDialog.show()
        // Listeners are set after show(), because getButton is null before it. Replacing the
        // builder's listener also keeps the dialog open unless the handler dismisses it.
        payDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { payForRoom(room) }
        payDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            payDialog.dismiss()
            if (!cancelable) activity.finish()
        }
    }

    private fun payForRoom(room: IntoRoomRefactor) {
        activity.scopeNetLife {
            // If the request throws, the steps below are skipped, and the preview countdown and
            // dialog stay.
            Post<String>("/plr/zbliv/live/pay") { json("anchorId" to room.anchorId) }.await()
            // previewTime 0 marks the room as paid, so it no longer counts as in preview.
            room.previewTime = 0
            previewTimer?.cancel()
            payDialog.dismiss()
            StartPlayBlock(this@LiveManager).invoke()
        }
    }

    fun showFollowState() {
        binding.btnFollow.text = languageString(if (roomInfoNew?.focusOn == true) "common.followed" else "common.follow")
    }

    fun startVideo(address: String) {
        binding.playerView.play(address)
    }

    /** Plays the room's address; a room without one has no anchor on air. */
    fun startPlayAndCheckAddress() {
        val address = roomInfoNew?.liveAddress.orEmpty()
        if (address.isBlank()) {
            showToast(languageString("live.room.anchor.offline"))
        } else {
            startVideo(address)
        }
    }

    /** Stops the picture; [isRelease] (the room screen ends) closes the room's socket too. */
    fun stopPlay(isRelease: Boolean) {
        binding.playerView.stop()
        // Only a release ends the countdown and the socket. A stop at live end keeps the socket
        // for the next room.
        if (isRelease) previewTimer?.cancel()
        if (isRelease) socket.closed(AndWebSocket.WS_CLOSED_CODE_FORCE, AndWebSocket.WS_CLOSED_FORCE_REASON)
    }

    /** Opens the chat input (a signed-in user's). */
    fun showInputDialog() {
        showLoginTips {
            binding.llInput.visibility = View.VISIBLE
            binding.etChat.requestFocus()
            activity.getSystemService(InputMethodManager::class.java)?.showSoftInput(binding.etChat, 0)
        }
    }

    /** Sends [text] to the room's chat, as the signed-in user. */
    fun sendChat(text: String) {
        val room = roomInfoNew ?: return
        socket.send(
            JSONObject().put("cmd", CMD_CHAT).put("anchorId", room.anchorId).put("uid", UserConfig.loginData.memberId)
                .put("nickname", UserConfig.loginData.username).put("content", text).toString()
        )
    }

    /** Adds a chat row; it is scrolled to when the list was at its end (or it is the user's own). */
    fun addDanmu(chat: LiveChatBean) {
        val adapter = danMuAdapter ?: return
        // The end is measured before adding, because the new row itself makes the list scrollable.
        val atEnd = !binding.danmuRecycler.canScrollVertically(1)
        adapter.add(chat)
        if (atEnd || chat.uid == UserConfig.loginData.memberId) {
            // The user's own message is always scrolled to. Anyone else's row only counts as
            // unread when the list was scrolled up.
            binding.danmuRecycler.scrollToPosition(adapter.data.size - 1)
        } else {
            // A null unread count counts as 0.
            mViewModel.unreadCount.value = (mViewModel.unreadCount.value ?: 0) + 1
        }
    }

    /** The anchor's card: name, avatar, fans and the follow button. */
    fun showAnchorInfoDialog(liveChat: LiveChatBean? = null) {
        val room = roomInfoNew ?: return
        val info = UserInfoBean(room.anchorId, room.nickname, room.headImg, room.fansNum, room.focusOn, type = 1)
        // The dialog is kept so a follow answer can update its fans and button.
        anchorInfoDialog = AnchorInfoDialog(info) { ChangeAnchorFollowAction(this).invoke() }.also {
            it.show(childFragmentManager, "AnchorInfoDialog")
        }
    }

    /** A viewer's card, for the chat row or the co-mic seat of [memberId] in [anchorId]'s room, titled with the nickname. */
    fun showPlayerInfoDialog(liveChat: LiveChatBean? = null, memberId: String, anchorId: String) {
        activity.tipDialog {
            // The title falls back from the chat nickname to the seat's nickname, and then to the
            // bare memberId.
            title.text = liveChat?.nickname ?: lianmaiSeats.users.firstOrNull { it.memberId == memberId }?.nickname ?: memberId
            message.text = String.format(languageString("live.room.player.id.format"), memberId)
            negative.visibility = View.GONE
        }
    }

    private fun changeAnchorFollow() {
        showLoginTips {
            val room = roomInfoNew ?: return@showLoginTips
            activity.scopeNetLife {
                val focusOn = Post<Boolean>("/plr/zbliv/anchor/follow") {
                    json("anchorId" to room.anchorId, "focusOn" to !room.focusOn)
                }.await()
                // Only a real change counts. Following (false to true) adds 1, unfollowing
                // subtracts 1, and an answer equal to the old state adds 0.
                room.fansNum += if (focusOn == room.focusOn) 0 else if (focusOn) 1 else -1
                room.focusOn = focusOn
                showFollowState()
                // The bean is updated even when the dialog is not shown, so its next show is
                // current.
                anchorInfoDialog?.userInfoBean?.apply { fansNum = room.fansNum; this.focusOn = focusOn }
                if (anchorInfoDialog?.isAdded == true) anchorInfoDialog?.changeState(focusOn)
            }
        }
    }

    /** The anchor went off air: the picture stops and the next room of the list is offered. */
    private fun onLiveEnd() {
        // An empty address makes isAnchorOffline true and makes startPlayAndCheckAddress show the
        // offline toast.
        roomInfoNew?.liveAddress = ""
        stopPlay(false)
        val rooms = mViewModel.rooms
        val index = rooms.indexOfFirst { it.anchorId == roomInfoNew?.anchorId }
        // The next room wraps around the list. With 5 rooms, index 4 goes to 0, and a room not
        // found (-1) also goes to 0. An empty list mods by 1 rather than 0, and getOrNull gives
        // null. A list holding only this room comes back to itself and is skipped.
        rooms.getOrNull((index + 1).mod(rooms.size.coerceAtLeast(1)))?.takeIf { it.anchorId != roomInfoNew?.anchorId }?.let {
            sendEvent(ChangeLiveRoomEvent(it.anchorId, it.title))
        }
    }

    private inner class RoomSocketListener : AndWebSocket.AndWebSocketListener {
        override fun onConnectSuccess() = Unit

        override fun onMessage(msg: String?) {
            // A null message parses as "", which throws, so it is dropped like any text that is
            // not JSON.
            val json = runCatching { JSONObject(msg.orEmpty()) }.getOrNull() ?: return
            // Socket callbacks may come off the main thread. Views, the adapter and the flows are
            // touched only on the UI thread.
            activity.runOnUiThread {
                // Wins are checked before the room filter, so this member's win is queued
                // whichever room it came from.
                if (json.optInt("cmd") == CMD_WIN && json.optString("memberId") == UserConfig.loginData.memberId) {
                    winQueue.trySend(MyWinBean(json.optString("money")))
                }
                // Broadcasts also pass before the room filter. With 16 already buffered ahead of a
                // slow collector, tryEmit drops the new one.
                if (json.optInt("cmd") in BROADCAST_CMDS) broadcastFlow.tryEmit(SocketResponse(json.optInt("cmd"), json.optString("data")))
                // Chat, live end and shared bets apply only to the room shown. Messages of other
                // rooms stop here.
                if (json.optString("anchorId") != roomInfoNew?.anchorId) return@runOnUiThread
                when (json.optInt("cmd")) {
                    CMD_CHAT -> addDanmu(LiveChatBean(json.optString("uid"), json.optString("nickname"), json.optString("content")))
                    CMD_LIVE_END -> onLiveEnd()
                    cmdFollowBet -> addDanmu(followBetRow(json))
                }
            }
        }

        override fun onMessage(bytes: ByteArray?) = Unit
        override fun onClosed(code: Int, reason: String?) = Unit
        override fun onFail() = Unit
    }

    // Gifts and toys
    init {
        binding.ivGift.setOnClickListener(LiveRoomGiftClickListener(binding))
        binding.ivToy.setOnClickListener { OnClickToyInteractionAction(this).invoke() }
        activity.scopeNetLife { subscribeGiftList() }
        // After the room is set from its entry: a room whose anchor's toy is connected shows its toy queue.
        mViewModel.intoRoomDataNew.observe(activity) {
            // Posted so it runs after this answer's dispatch to every observer has finished.
            binding.root.post {
                if (mViewModel.isToyDisplay()) ShowToyQueueAction(this).invoke() else binding.toyQueueView.visibility = View.GONE
            }
        }
    }

    // Quality tips and the own-win banner
    /** The top quality's watching in this room, once its tip showed. */
    var mLiveStreamTimer: LiveStreamTimer? = null
    private var qualityRate: LiveStreamRateModel? = null
    /** The own-win banner's way in and out, made once. */
    var animationIn: Animation? = null
    var animationOut: Animation? = null

    /** Asks whether [room]'s top quality is kept for VIPs above the user's grade; the tip follows the answer. */
    fun subscribePlayerTime(room: IntoRoomRefactor) {
        // The old room's rate is cleared until this room's answer comes.
        qualityRate = null
        activity.scopeNetLife {
            val rate = Post<LiveStreamRateModel?>("/plr/zbliv/live/stream-rate") { json("liveId" to room.liveId) }.await()
            // An answer for a room the user left in the meantime is dropped.
            if (roomInfoNew?.liveId == room.liveId) SubscribePlayerTimeCallback(this@LiveManager, room.liveId).invoke(rate)
        }
    }

    /** The tip of the VIP quality being watched, counting down to the lower quality. */
    fun showTopGradeQualityTips(model: LiveStreamRateModel) {
        qualityRate = model
        mLiveStreamTimer = LiveStreamTimer()
        binding.tvQualityTips.text = languageString("live.room.quality.tips")
            .replaceSpan("{rate}", replacement = RateTextFunction(model))
            .replaceSpan("{vip}", replacement = VipGradeTextFunction(model))
        binding.tvContinueWatching.setOnClickListener { ContinueWatchingCallback(this).invoke() }
        // The clear must come before VISIBLE: ending a running exit animation fires its end
        // listener, which hides the view, and the next line undoes that.
        binding.clUpgradeVip.clearAnimation()
        binding.clUpgradeVip.visibility = View.VISIBLE
        activity.startQualityCountDown()
    }

    /** Slides [view] (the quality tip) out and hides it. */
    fun showQualityTipsExitAnimation(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_out).also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) { view.visibility = View.GONE }
                override fun onAnimationRepeat(animation: Animation) = Unit
            })
        })
    }

    /** The tip goes and the room plays on at its lower quality. */
    fun continueWatchingLowerQuality() {
        showQualityTipsExitAnimation(binding.clUpgradeVip)
        qualityRate?.let { startVideo(it.lowerAddress) }
        qualityRate = null
    }

    /** Slides the banner of the user's [win] in; [deferred] completes when its time is over. */
    fun showMyWin(win: MyWinBean, deferred: CompletableDeferred<Boolean>) {
        // The listener is set before show so the banner's completion reaches this win's deferred.
        binding.enterMyWin.onRewardListener = MyWinRewardListener(this, deferred)
        binding.enterMyWin.show(
            String.format(languageString("live.room.my.win.format"), UserConfig.priceMethod.getBankerMoney(win.money, true)),
            String.format(languageString("live.room.reward.format"), "100"),
            String.format(languageString("live.room.reward.format"), "200"),
        )
        // The animation is loaded once and reused for every later win.
        animationIn = animationIn ?: AnimationUtils.loadAnimation(activity, R.anim.dialog_right_in)
            .also { it.setAnimationListener(EnterMyWinStartListener(this)) }
        binding.enterMyWin.startAnimation(animationIn)
    }

    /** Tips the anchor [amount] gold from the wallet. */
    fun reward(amount: String) {
        val room = roomInfoNew ?: return
        showLoginTips {
            activity.scopeNetLife {
                Post<String>("/plr/zbliv/anchor/reward") { json("anchorId" to room.anchorId, "amount" to amount) }.await()
                // The toast shows only after the request succeeded, because a throwing await skips
                // it.
                showToast(String.format(languageString("live.room.reward.done"), amount))
            }
        }
    }

    // Games in the room
    /** The room's game counter (its game, open period and time left); the room's game with no period yet. */
    var liveGameBean: LiveGameBean? = null
    /** The game panel opened last, shown again for the same game. */
    var currentGameDialog: GameParentDialog? = null
    /** The double-bet prompt shown last. */
    var multipleBetDialog: MultipleBetDialog? = null
    /** The games of the room to pick from; a game picked opens its panel. */
    val playerGameSelectDialog: PlayerGameSelectDialog by lazy {
        PlayerGameSelectDialog(activity).apply {
            onClickListener = object : PlayerGameSelectDialog.OnClickListener {
                override fun onItemOnClick(entity: GoodsDtoNew.GoodsEntity, position: Int) {
                    dismiss()
                    showGameDialog(entity.gameId)
                }
            }
        }
    }
    /** The anchor is off air: the room has no address to play. */
    val isAnchorOffline: Boolean get() = roomInfoNew?.liveAddress.isNullOrBlank()
    private var roomGameTimer: CountDownTimer? = null
    private var roomGameScope: NetCoroutineScope? = null
    /** The period of the room's game the user bet on last; when the next opens, that bet may be doubled. */
    private var lastBetIssue: String? = null

    init {
        val gameClick = subscribeIntoRoomGameClick()
        binding.ivGame.setOnClickListener {
            // A cock-fighting room opens its own game. Any other room goes through the entry's
            // game click.
            if (roomInfoNew?.isCockFighting == true) ShowCockFightingGameAction(this).invoke() else gameClick()
        }
        binding.tvSelectGame.text = languageString("game.select.title")
        binding.tvSelectGame.setOnClickListener { ShowSelectGameAction(this).invoke() }
        mViewModel.intoRoomDataNew.observe(activity) { response -> response?.data?.let(::startRoomGame) }
        activity.receiveEvent<String>(GameOrderDialogFragment.ORDER_PLACED) { gameId ->
            if (gameId == liveGameBean?.goodId) lastBetIssue = liveGameBean?.issue
        }
        activity.scopeNetLife { preloadGoodsForRoom() }
        // The room's game counter must not outlive the activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopRoomGame()
        })
    }

    /** The socket command of a member's bet shared in a room to follow ("order", as the bet sheet takes it). */
    val cmdFollowBet: Int get() = 2005

    /** The chat row of a shared bet: who bet, what, and the order to follow. */
    private fun followBetRow(json: JSONObject) = LiveChatBean(
        json.optString("uid"), json.optString("nickname"), json.optString("content"),
        Gson().fromJson(json.optJSONObject("order")?.toString(), PlayerGameOrderDto::class.java),
    )

    /** Opens [gameId]'s panel (the open one when it shows that game); with [follow] it takes the order [dto]. */
    fun showGameDialog(gameId: String, dto: PlayerGameOrderDto? = null, follow: Boolean = false) {
        // A panel already open for the same game is reused. Otherwise the old one is really
        // dismissed before a new one is made.
        if (!GameParentDialog.canReuseGameDialog(currentGameDialog, gameId)) {
            currentGameDialog?.dismissReally()
            val gameName = GoodsListProvider.goodsList?.firstOrNull { it.gameId == gameId }?.gameName.orEmpty()
            currentGameDialog = GameParentDialog(activity, gameId, gameName, roomInfoNew?.anchorId, roomInfoNew?.liveId)
        }
        if (follow && dto != null) currentGameDialog?.setFollowOrderAndShow(dto) else currentGameDialog?.show()
    }

    /** A single-player game (a slot machine) opens its own screen. */
    fun onSlotmachineClicked() {
        val gameId = liveGameBean?.goodId ?: return
        val gameName = GoodsListProvider.goodsList?.firstOrNull { it.gameId == gameId }?.gameName.orEmpty()
        activity.jumpInternalGame(gameId, 0, false, "", gameName)
    }

    /** The room's game (a cock-fighting or interactive room) or the picker of games. */
    fun showSelectGameDialog() {
        val room = roomInfoNew ?: return
        activity.scopeNetLife { showSelectGameDialog(room) }
    }

    /** The room's page has loaded in place of its picture. */
    fun hideLoadingView() {
        binding.tvLoadTimeout.visibility = View.GONE
    }

    /** Counts [room]'s game down (a room without a game has none) and loads its trend or game page. */
    private fun startRoomGame(room: IntoRoomRefactor) {
        // The old timer is stopped first so it cannot write its period into the new room's
        // counter.
        stopRoomGame()
        currentGameDialog?.dismissReally()
        currentGameDialog = null
        lastBetIssue = null
        // The counter is reset to the new game with no period, before the empty-game return, so a
        // room without a game shows none.
        liveGameBean = LiveGameBean(room.gameId)
        binding.webTrend.visibility = View.GONE
        if (room.gameId.isEmpty()) return
        loadRoomGamePeriod(room.gameId, room.gameIconUrl)
        binding.webTrend.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                LoadInteractiveGameOrTrendCallback(room.isInteractiveGame(), this@LiveManager).invoke()
            }
        }
        binding.webTrend.loadUrl(NetConfig.host.trimEnd('/') + "/pages/game-trend?gameId=" + room.gameId)
    }

    /** Stops the counter of the room's game; the shared counter, when it is this room's, ends with it. */
    private fun stopRoomGame() {
        roomGameTimer?.cancel()
        roomGameScope?.cancel()
        // The shared counter is cleared only when it still belongs to this room's game, so another
        // room's counter is left alone.
        if (!liveGameBean?.goodId.isNullOrEmpty() && GameCounterProvider.liveGame?.goodId == liveGameBean?.goodId) {
            GameCounterProvider.gameCounter.value = null
        }
    }

    /** Asks the open period of [gameId] and counts it down; at its close the next is asked. */
    private fun loadRoomGamePeriod(gameId: String, gameIconUrl: String) {
        roomGameScope = activity.scopeNetLife {
            val period = Post<GamePeriodDto>("/plr/game/lottery/period") { json("gameId" to gameId) }.await()
            // A period answered after the room's game changed is dropped.
            if (liveGameBean?.goodId != gameId) return@scopeNetLife
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            GameCounterProvider.nextIssue =
                GameCounterProvider.NextIssue(format.format(Date(period.beginTime)), format.format(Date(period.closeTime)), gameIconUrl)
            // Time left comes from the server's own clocks, so a wrong device clock does not
            // matter. For example, closeTime 1,000,060,000 and serverTime 1,000,000,000 leave
            // 60,000 ms.
            liveGameBean = LiveGameBean(gameId, period.issue, period.closeTime - period.serverTime)
            GameCounterProvider.gameCounter.value = liveGameBean
            roomGameTimer = object : CountDownTimer(period.closeTime - period.serverTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    liveGameBean = LiveGameBean(gameId, period.issue, millisUntilFinished)
                    GameCounterProvider.gameCounter.value = liveGameBean
                }

                // At the close the counter shows 0 and the next period is asked, so periods chain
                // for as long as the room's game runs.
                override fun onFinish() {
                    liveGameBean = LiveGameBean(gameId, period.issue, 0L)
                    GameCounterProvider.gameCounter.value = liveGameBean
                    loadRoomGamePeriod(gameId, gameIconUrl)
                }
            }.start()
            // A new period opened: the bet on the one before, not drawn yet, is offered doubled.
            val betIssue = lastBetIssue?.takeIf { it != period.issue } ?: return@scopeNetLife
            lastBetIssue = null
            multipleBetCheck(gameId, betIssue)
        }
    }

    // Co-mic seats, PK, ranking, lucky spin, promotion, history
    /** The anchor this room's anchor plays a PK against, "" for none. */
    var otherAnchorId = ""
    /** The room's lucky spin wheel, while the room has one. */
    var luckySpinWheelDialogFragment: LuckySpinWheelDialogFragment? = null
    /** The orders placed on the room's game. */
    val hisSelectDialog: HisSelectDialog by lazy { HisSelectDialog { roomInfoNew?.gameId.orEmpty() } }
    /** The room's co-mic seats as the server last told them. */
    private var lianmaiSeats = LianmaiSeats()

    init {
        val seats = listOf(R.id.lianmai_seat_1, R.id.lianmai_seat_2, R.id.lianmai_seat_3, R.id.lianmai_seat_4)
            .map { binding.llLianmai.requireViewById<View>(it) }
        val seatClicks = listOf(
            LianmaiSeatClick1(seats[0], this), LianmaiSeatClick2(seats[1], this),
            LianmaiSeatClick3(seats[2], this), LianmaiSeatClick4(seats[3], this),
        )
        seats.forEachIndexed { i, seat -> seat.setOnClickListener { seatClicks[i]() } }
        // A tap between the seats stays on the panel.
        binding.llLianmai.setOnClickListener { NoOpAction() }
        binding.tvLianmaiApply.text = languageString("lianmai.apply")
        binding.tvLianmaiApply.setOnClickListener { showLoginTips { RequestRecordAudioPermission(this).invoke() } }
        binding.tvPkAnchor.setOnClickListener { ShowPkAnchorInfo(this).invoke() }
        binding.tvPkVoice.setOnClickListener { PkVoiceMutedTip(it) }
        binding.tvRanking.text = languageString("ranking.title")
        binding.tvRanking.setOnClickListener { ShowLoadRankingAction(this).invoke() }
        binding.tvLuckySpin.text = languageString("lucky.spin.title")
        binding.tvLuckySpin.setOnClickListener { LuckySpinAction(this).invoke() }
        binding.tvPromotion.text = languageString("promotion.button")
        binding.tvPromotion.setOnClickListener { ShowPromotionAction(this).invoke() }
        binding.tvHisSelect.text = languageString("history.title")
        binding.tvHisSelect.setOnClickListener { ShowHisSelectAction(this).invoke() }
        mViewModel.intoRoomDataNew.observe(activity) { answer -> answer?.data?.let { loadRoomActivities(it.anchorId) } }
        activity.receiveEvent<LianmaiSeats> { showLianmaiSeats(it) }
    }

    /** The room's seats, PK and lucky spin, as the server tells them for [anchorId]'s room. */
    private fun loadRoomActivities(anchorId: String) {
        // The old room's seats, PK and spin are hidden before the new ones load, so they never
        // show under the new anchor.
        binding.llLianmai.visibility = View.GONE
        binding.tvPkAnchor.visibility = View.GONE
        binding.tvPkVoice.visibility = View.GONE
        binding.tvLuckySpin.visibility = View.GONE
        otherAnchorId = ""
        mViewModel.isLuckySpinDisplay = false
        luckySpinWheelDialogFragment = null
        activity.scopeNetLife {
            // showLianmaiSeats drops seats of another anchor by itself, so no room check is needed
            // before it.
            showLianmaiSeats(Post<LianmaiSeats>("/plr/zbliv/lianmai/seats") { json("anchorId" to anchorId) }.await())
            val pk = Post<PkInfo>("/plr/zbliv/pk/info") { json("anchorId" to anchorId) }.await()
            // A room left while waiting keeps none of this room's PK state.
            if (anchorId != roomInfoNew?.anchorId) return@scopeNetLife
            otherAnchorId = pk.otherAnchorId
            val inPk = if (pk.otherAnchorId.isEmpty()) View.GONE else View.VISIBLE
            binding.tvPkAnchor.text = String.format(languageString("pk.anchor.format"), pk.otherNickname)
            binding.tvPkAnchor.visibility = inPk
            // The tag tells whether the other anchor's voice is heard; false shows the muted tip.
            binding.tvPkVoice.tag = pk.voiceOpen
            binding.tvPkVoice.text = languageString(if (pk.voiceOpen) "pk.voice.on" else "pk.voice.off")
            binding.tvPkVoice.visibility = inPk
            val spin = Post<LuckySpinInfo>("/plr/zbliv/lucky-spin/info") { json("anchorId" to anchorId) }.await()
            // The room is checked again after the second request, because the user may have left
            // during it.
            if (anchorId != roomInfoNew?.anchorId) return@scopeNetLife
            mViewModel.isLuckySpinDisplay = spin.open
            luckySpinWheelDialogFragment = if (spin.open) LuckySpinWheelDialogFragment().apply {
                this.anchorId = anchorId
                prizes = spin.prizes
            } else null
            binding.tvLuckySpin.visibility = if (spin.open) View.VISIBLE else View.GONE
        }
    }

    /** Shows the seats of the room shown: each seat's user (its view's tag) and the apply button for a user not seated. */
    private fun showLianmaiSeats(seats: LianmaiSeats) {
        // Seats for a room other than the one shown are ignored, whether they come as an event or
        // an answer.
        if (seats.anchorId != roomInfoNew?.anchorId) return
        lianmaiSeats = seats
        binding.llLianmai.visibility = if (seats.open) View.VISIBLE else View.GONE
        listOf(R.id.lianmai_seat_1, R.id.lianmai_seat_2, R.id.lianmai_seat_3, R.id.lianmai_seat_4).forEachIndexed { i, id ->
            val user = seats.users.getOrNull(i)
            binding.llLianmai.requireViewById<TextView>(id).apply {
                // The seat click actions read this tag. A null tag makes the seat's click do
                // nothing.
                tag = user
                text = user?.nickname ?: languageString("lianmai.seat.empty")
            }
        }
        // memberId is compared as text, as the seat click actions do.
        val seated = seats.users.any { it.memberId == UserConfig.memberId.toString() }
        binding.tvLianmaiApply.visibility = if (seated) View.GONE else View.VISIBLE
    }

    /** Takes a seat in the room's voice chat; the seats' new state comes as an event. */
    fun joinToLianmaiRoom() {
        val anchorId = mViewModel.anchorId ?: return
        activity.scopeNetLife {
            // The answer goes out as an event, which the receiveEvent in init passes to
            // showLianmaiSeats.
            sendEvent(Post<LianmaiSeats>("/plr/zbliv/lianmai/join") { json("anchorId" to anchorId) }.await())
        }
    }

    /** The user's own co-mic microphone is off. */
    fun isPlayerMuted(): Boolean =
        lianmaiSeats.users.firstOrNull { it.memberId == UserConfig.memberId.toString() }?.muted == true

    /** The card of [anchorId], the anchor of the PK, as member [memberId] sees it, with its follow button. */
    fun showPKAnchorInfoDialog(anchorId: Long, memberId: Long) {
        activity.scopeNetLife {
            val info = Post<UserInfoBean>("/plr/zbliv/pk/anchor-info") {
                json("anchorId" to anchorId.toString(), "memberId" to memberId.toString())
            }.await().apply { type = 1 }
            // lateinit lets the follow lambda refer to the dialog it belongs to.
            lateinit var dialog: AnchorInfoDialog
            dialog = AnchorInfoDialog(info) {
                showLoginTips {
                    activity.scopeNetLife {
                        val focusOn = Post<Boolean>("/plr/zbliv/anchor/follow") { json("anchorId" to info.id, "focusOn" to !info.focusOn) }.await()
                        // Only a real change counts, as for the room's own anchor.
                        info.fansNum += if (focusOn == info.focusOn) 0 else if (focusOn) 1 else -1
                        info.focusOn = focusOn
                        if (dialog.isAdded) dialog.changeState(focusOn)
                    }
                }
            }
            dialog.show(childFragmentManager, "PKAnchorInfoDialog")
        }
    }

    companion object {
        /** The socket command of a chat message in a room. */
        const val CMD_CHAT = 2001
        /** The socket command of a room whose anchor went off air. */
        const val CMD_LIVE_END = 2002
        /** The socket command of a win of a member ("memberId", "money"). */
        const val CMD_WIN = 2003
        /** The socket commands of broadcasts ("data" the message): a gift, a lucky spin win. */
        val BROADCAST_CMDS = setOf(2004, 97001)
        /** Taps closer than this (ms) count as one. */
        const val CLICK_INTERVAL = 500L
    }
}
