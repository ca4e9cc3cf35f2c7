/*
 * Builds the home screen: the home and profile tabs, the live room list, the region link, an
 * update check, and one WebSocket whose banner messages are parsed and shown. onCreate wires the
 * views, loads the rooms once and connects the socket. Each onResume refreshes the region and the
 * visible profile, and asks once for the overlay permission when signed in. It also re-runs the
 * price-method and chip check, then the balance and migration checks for signed-in users. Failures
 * of those checks either go to the session-expiry handling or show as a tip. onDestroy
 * force-closes the socket.
 */
package com.example.obs.player.ui.activity.main

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.drake.serialize.intent.openActivity
import com.drake.channel.receiveEvent
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.net.AndWebSocket
import com.example.obs.player.component.net.MyErrorHandler
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks
import com.example.obs.player.model.Chip
import com.example.obs.player.model.LiveRoomModel
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.model.jumpToLiveRoom
import com.example.obs.player.ui.activity.live.LiveRegionListActivity
import com.example.obs.player.ui.activity.live.SearchLiveActivity
import com.example.obs.player.ui.activity.mine.EditProfileActivity
import com.example.obs.player.ui.activity.mine.conversion.ConversionActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawActivity
import com.example.obs.player.ui.activity.mine.receiveUserCenterEvent
import com.example.obs.player.ui.activity.mine.refreshUserCenter
import com.example.obs.player.ui.dialog.AppVersionData
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.widget.SocketBannerControl
import com.example.obs.player.utils.CountryUtils
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.LogHelper
import com.example.obs.player.utils.languageString
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The home screen: the live rooms to enter; it holds the server's WebSocket while it is open, shows
 * the banners the socket brings, and on each return checks the user's price method, chips, game
 * balances and accounts to migrate.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Held only so that onDestroy can close it.
     */
    private var socket: AndWebSocket? = null

    /** The chips of the current price method. */
    var pokerList = Chip.PokerList()
    var bannerControl: SocketBannerControl? = null
    /**
     * The overlay permission is requested at most once in this activity's life, on the first
     * resume while signed in.
     */
    private var bannerPermissionAsked = false
    /**
     * Created on first use by UpdateDialogProvider; later updates reuse the same dialog.
     */
    private val updateDialog by lazy(UpdateDialogProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        requireViewById<View>(R.id.tv_tab_home).setOnClickListener { setCurrentItem(0) }
        // The profile tab goes through OnClickGuestCheck instead of calling setCurrentItem
        // directly.
        requireViewById<View>(R.id.tv_tab_mine).setOnClickListener { OnClickGuestCheck(this).invoke() }
        requireViewById<View>(R.id.tv_edit_profile).setOnClickListener { openActivity<EditProfileActivity>() }
        requireViewById<View>(R.id.tv_withdraw).setOnClickListener { openActivity<WithdrawActivity>() }
        requireViewById<View>(R.id.tv_conversion).setOnClickListener { openActivity<ConversionActivity>() }
        requireViewById<View>(R.id.iv_search).setOnClickListener { openActivity<SearchLiveActivity>() }
        requireViewById<View>(R.id.tv_region).setOnClickListener {
            val region = AppConfig.currentRegion
            // Opens the region's live list, with the country name as the title and the region code
            // as the area code.
            openActivity<LiveRegionListActivity>("titleText" to CountryUtils.getCountryNameIn(countryCode = region.code), "areaCode" to region.code)
        }
        lifecycleScope.launch {
            // Collected in lifecycleScope, so updates stop with the activity; an empty nickname
            // falls back to the stored user name.
            receiveUserCenterEvent { userCenter ->
                requireViewById<TextView>(R.id.tv_user_name).text = userCenter.nickname.ifEmpty { UserConfig.userName }
                GlideUtils.loadCircleWithPlaceholder(userCenter.avatarUrl, requireViewById(R.id.iv_avatar), R.drawable.ic_default_avatar)
            }
        }
        loadRooms()
        checkUpdate()
        receiveEvent<MyActivityLifecycleCallbacks.AppLifecycle> { handleAppLifecycle(it) }
        socket = AndWebSocket().url(NetConfig.host.replaceFirst("http", "ws").trimEnd('/') + "/ws")
            .callBack(SocketListener()).connect()
    }

    override fun onResume() {
        super.onResume()
        showRegion()
        // The profile is refreshed only when its tab is the one showing.
        if (requireViewById<View>(R.id.layout_mine).isVisible) showMine()
        if (UserConfig.isLogin() && !bannerPermissionAsked) {
            bannerPermissionAsked = true
            XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .interceptor(PermissionInterceptor(this)).request(PermissionResultCallback(this))
        }
        // The steps run in order inside one scope, so an exception in the price-method check skips
        // the balance and migration checks.
        scopeNetLife {
            priceMethodAndPokerCheck()
            if (UserConfig.isLogin()) {
                recoveryGameBalance()
                migrateAccountCheck(this@MainActivity)
            }
        }.catch { e ->
            if (MyErrorHandler.isSessionExpired(e)) {
                MyErrorHandler.onError(e)
            } else {
                MyErrorHandler.recordException(e)
                val message = Ref.ObjectRef<String>()
                message.element = MyErrorHandler.getMessage(e).orEmpty()
                tipDialog(ErrorMessageTip(message))
            }
        }
    }

    /** The live rooms (and games and links among them); a tap jumps where the entry leads. */
    private fun loadRooms() = scopeNetLife {
        // Rows are appended to the container, so every call adds rows; onCreate calls this once.
        val rooms = Post<List<LiveRoomModel>>("/plr/zbliv/live/list").await()
        val list = requireViewById<LinearLayout>(R.id.list_rooms)
        rooms.forEach { room ->
            list.addView(TextView(this@MainActivity).apply {
                text = room.title
                textSize = 16f
                setTextColor(Color.parseColor("#1565C0"))
                setPadding(0, 24, 0, 24)
                // jumpToLiveRoom gets the whole room, plus the anchor id and title as extras.
                setOnClickListener { jumpToLiveRoom(room, "anchorId" to room.anchorId, "title" to room.title) }
            })
        }
    }

    /** The user's region over the home list, which opens that region's live rooms; none without one. */
    private fun showRegion() {
        val region = requireViewById<TextView>(R.id.tv_region)
        region.text = CountryUtils.getCountryNameIn(countryCode = AppConfig.currentRegion.code)
        // Hidden when the region's code yields no country name.
        region.isVisible = region.text.isNotEmpty()
    }

    /** Offers the newer version of the app when the server names one. */
    private fun checkUpdate() = scopeNetLife {
        val version = Post<AppVersionData>("/plr/grcen/app/version").await()
        // Compared with the installed package's longVersionCode; an equal or older server version
        // shows nothing.
        if (version.versionCode > packageManager.getPackageInfo(packageName, 0).longVersionCode) {
            updateDialog.version = version
            updateDialog.show(supportFragmentManager, "update")
        }
    }

    /** Shows tab [index]: 0 the home list, 4 the profile. */
    fun setCurrentItem(index: Int) {
        requireViewById<View>(R.id.layout_home).isVisible = index == 0
        // Any index other than 0 or 4 hides both layouts.
        requireViewById<View>(R.id.layout_mine).isVisible = index == 4
        if (index == 4) showMine()
    }

    /** The profile tab: the signed-in user's name, avatar and profile entry, else the way to sign in. */
    private fun showMine() {
        val name = requireViewById<TextView>(R.id.tv_user_name)
        // The three profile entries show only while signed in.
        listOf(R.id.tv_edit_profile, R.id.tv_withdraw, R.id.tv_conversion).forEach { requireViewById<View>(it).isVisible = UserConfig.isLogin() }
        if (UserConfig.isLogin()) {
            name.text = UserConfig.userName
            // Clears the sign-in click that a signed-out state left on the name.
            name.setOnClickListener(null)
            scopeNetLife { refreshUserCenter() }
        } else {
            name.text = languageString("common.login")
            // showMine is passed to showLoginTips as its callback.
            name.setOnClickListener { showLoginTips { showMine() } }
        }
    }

    /** Tells a guest to bind a phone or email, so the account is not lost. */
    fun showTipDialog() {
        tipDialog {
            message.languageString("guest.bind.tips")
            // Only the positive button is kept.
            negative.visibility = View.GONE
        }
    }

    /** Reloads the chips of the current price method into [pokerList]. */
    suspend fun loadPokerList() = coroutineScope { loadPokerList(this@MainActivity) }

    /** Starts showing the socket's banners. */
    fun initSocketBannerControl() {
        // Created once; later calls keep the existing control.
        if (bannerControl == null) bannerControl = SocketBannerControl(this)
    }

    /** Tells why the app asks for a permission; [onConfirm] runs if the user goes on. */
    fun showPermissionRequestTips(onCancel: () -> Unit = PermissionRequestTipsAction, onConfirm: () -> Unit) {
        tipDialog {
            message.languageString("app.permission.system.window.tips")
            // Both buttons dismiss the dialog first and then run their action.
            positive.setOnClickListener { dismiss(); onConfirm() }
            negative.setOnClickListener { dismiss(); onCancel() }
        }
    }

    override fun onDestroy() {
        // A force close also stops the socket's write thread.
        socket?.closed(AndWebSocket.WS_CLOSED_CODE_FORCE, AndWebSocket.WS_CLOSED_FORCE_REASON)
        super.onDestroy()
    }

    private inner class SocketListener : AndWebSocket.AndWebSocketListener {
        override fun onConnectSuccess() = LogHelper.d("MainActivity", "socket open")
        override fun onMessage(msg: String?) {
            LogHelper.d("MainActivity", "socket message $msg")
            // A null or non-JSON message is dropped, because an empty string also fails to parse.
            val json = runCatching { JSONObject(msg.orEmpty()) }.getOrNull() ?: return
            if (json.optInt("cmd") == CMD_SOCKET_BANNER) {
                // Parsing happens where the callback runs; only handleSocketBanner is posted to
                // the UI thread.
                val banner = Gson().fromJson(json.optString("data"), SocketBannerBean::class.java)
                runOnUiThread { handleSocketBanner(banner) }
            }
        }
        /**
         * Binary frames are ignored.
         */
        override fun onMessage(bytes: ByteArray?) = Unit
        override fun onClosed(code: Int, reason: String?) = LogHelper.d("MainActivity", "socket closed $code $reason")
        override fun onFail() = LogHelper.e("MainActivity", "socket failed")
    }

    companion object {
        /** The socket command of a banner message; its "data" is the banner. */
        const val CMD_SOCKET_BANNER = 1001
    }
}
