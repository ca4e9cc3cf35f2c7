/*
 * Top-level Kotlin extensions and helpers for the app: JSON parsing through one shared Gson,
 * coroutine-based click throttling, navigation to games, live rooms and web pages, and small view,
 * text, number and toast conversions. Game navigation runs as a chain: jumpToLiveRoom picks a
 * branch by game type, and game branches go through a login prompt and then either checkLottery or
 * jumpThirdPartyGame. jumpThirdPartyGame first calls isInThirdPartGameCheck to log out of the game
 * on screen, then logs in to the new one and shows a dialog or opens the game screen. The mutable
 * screenWidth is shared with setMultiClickListener and changes only through updateScreenWidth.
 */
package com.example.obs.player.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.drake.engine.base.app
import com.drake.engine.base.topActivity
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.toast
import com.example.obs.player.component.net.ResponseThrowable
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.interfaces.LiveRoomJumpInterface
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.ui.activity.game.InternalH5GameActivity
import com.example.obs.player.ui.activity.game.OMWGMainActivity
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.group.WebViewActivity
import com.example.obs.player.ui.dialog.GameConversionDialog
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.widget.LocalMoneyValueFilter
import com.example.obs.player.ui.widget.MoneyValueFilter
import com.example.obs.player.utils.MD5Util
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.languageString
import com.google.gson.Gson

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import statusbar.StatusBarUtil

/**
 * Single Gson instance reused by every cast() call.
 */
val gson = Gson()

/**
 * Parses the receiver as JSON into T through its reified class. Any parse exception is printed and
 * becomes null.
 */
inline fun <reified T> String.cast(): T? {
    return try {
        gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns a function that runs action after delayMillis. While a job is pending, further calls are
 * ignored, so the first parameter in a window wins. Example with 300 ms: A at 0 ms and B at 100 ms
 * deliver only A at 300 ms, and a call at 350 ms starts a new window. debounceJob is captured per
 * returned function, so each call to debounce has its own state.
 */
fun <T> debounce(
    delayMillis: Long = 300L,
    scope: CoroutineScope = MainScope(),
    action: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null) {
            debounceJob = scope.launch {
                delay(delayMillis)
                // Cleared before action runs, so a call made from inside action starts a new
                // window instead of being dropped.
                debounceJob = null
                action(param)
            }
        }
    }
}
/**
 * Same first-wins window as debounce. Calls that arrive while a job is pending are not lost
 * silently: their parameter goes to onTips, while action still gets the first parameter.
 */
fun <T> debounceWithTips(
    debounceInMillis: Long = 300L,
    scope: CoroutineScope = MainScope(),
    onTips: ((T) -> Unit)? = null,
    action: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null){
            debounceJob = scope.launch {
                delay(debounceInMillis)
                debounceJob = null
                action(param)
            }
        } else {
            onTips?.invoke(param)
        }
    }
}
/**
 * Trailing variant. Each call cancels the pending job and restarts the timer, so action runs once
 * with the last parameter after delayMillis of quiet. Example with 1000 ms: calls at 0, 500 and
 * 900 ms fire once at 1900 ms with the third value.
 */
fun <T> delayDebounce(
    delayMillis: Long = 1_000L,
    scope: CoroutineScope = MainScope(),
    action: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMillis)
            action(param)
        }
    }
}

/**
 * Delegates to Security.decryptComId. encrypt below is its counterpart through encryptComId.
 */
fun String.decrypt(): String {
    return Security.decryptComId(this)
}

fun String.encrypt(): String {
    return Security.encryptComId(this)
}

/**
 * Prefers the localized text of a ResponseThrowable wrapped as the cause of a ResponseException,
 * then the plain message, and finally an empty string, so the result is never null.
 */
fun Throwable.getLocalizedValue(): String {
    val text = if (this is ResponseException) {
        (this.cause as? ResponseThrowable)?.localizedValue ?: this.message
    } else {
        this.message
    }
    return text ?: ""
}

/**
 * getLocationOnScreen fills [x, y]. Index 1 is the view's top edge in screen coordinates, not
 * relative to its parent.
 */
fun View.getLocationY(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1]
}

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * 跳转到内置游戏  自带登录检查
 */
fun Context.jumpInternalGame(
    gameId: String,
    showType: Int,
    isH5: Boolean,
    gameUrl: String,
    gameName: String = "",
    jupSuccess: () -> Unit = JumpInternalGameAction
) {
    // Everything here, including jupSuccess, runs inside the showLoginTips callback. H5 games get
    // the URL, while native games get showType and gameName on one of two entry pages chosen by
    // gameId.
    showLoginTips {
        if (isH5) {
            openActivity<InternalH5GameActivity>(
                "gameId" to gameId,
                "gameUrl" to gameUrl
            )
        } else {
            if (gameId == "180204113800041") { // 该游戏使用单独的入口页
                openActivity<OMWGMainActivity>(
                    "gameId" to gameId,
                    "showType" to showType,
                    "gameName" to gameName
                )
            } else {
                openActivity<GameMainActivity>(
                    "gameId" to gameId,
                    "showType" to showType,
                    "gameName" to gameName
                )
            }
        }
        // Runs right after the start request, not after the game screen has loaded.
        jupSuccess()
    }
}

/**
 * 当前处于第三方游戏页时先登出该游戏，返回该页面，否则返回null
 */
@SuppressLint("SourceLockedOrientationActivity")
suspend fun isInThirdPartGameCheck() :AppCompatActivity? = coroutineScope{
    // Only an X5WebH5GameActivity on top counts as being inside a third-party game. The extras it
    // was opened with identify the session to log out of.
    if(topActivity is X5WebH5GameActivity){
        val activity = topActivity
        // A missing extra reads as 0L for platformId and null for kindId, and both go into the
        // logout body as they are.
        val platformId = activity?.intent?.getLongExtra("platformId",0L)
        val kindId = activity?.intent?.getStringExtra("kindId")
        //返回值不使用
        Post<String>("/plr/yxcen/game/logout"){
            json("platformId" to platformId, "kindId" to kindId)
        }.await()
        // The top activity is read again after the await because the foreground may have changed
        // during the request. A landscape screen is turned back to portrait before the caller
        // opens the next game.
        val topActivity = com.drake.engine.base.topActivity
        if(topActivity?.isLandscape() == true){
            topActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Returned so the caller can finish the old game screen once the new one is started.
        topActivity
    }else{
        null
    }
}

fun jumpThirdPartyGame(
    gameId: String,
    platformId: Long,
    gameName: String,
    jupSuccess: () -> Unit = {}
) {
    // Does nothing when no activity is on top. Steps run in a dialog-scoped coroutine: logout of
    // the current game, login to the new one, then a branch on the returned flags.
    topActivity?.apply {
        scopeDialog {
            val currentGameOrNullActivity = isInThirdPartGameCheck()
            val data = Post<LoginGameData>("/plr/yxcen/game/login-game") {
                json("platformId" to platformId, "kindId" to gameId)
            }.await()
            when {
                // isRecharge is tested first, so when both flags are set the recharge dialog is
                // shown, not the balance tip.
                data.isRecharge -> {
                    //用户未充值过游戏厅 提示去充值
                    showRechargeDialog(
                        url = data.loginUrl,
                        gameName = gameName,
                        platformId = platformId,
                        kindId = gameId,
                        jupThirdPartGameSuccessCallBack = FinishCurrentGameAction(currentGameOrNullActivity)
                    )
                    return@scopeDialog
                }

                data.isInsufficientBalance -> {
                    this@apply.tipDialog(
                        ThirdPartyTipDialogSetup(data, this@apply, gameName, platformId, gameId, currentGameOrNullActivity)
                    )
                    return@scopeDialog
                }
            }
            //跳转游戏
            this@apply.openActivity<X5WebH5GameActivity>(
                "url" to data.loginUrl,
                "platformId" to platformId,
                "kindId" to gameId,
            )
            // Finished only after the new game is started, so the old game screen does not remain
            // under it.
            currentGameOrNullActivity?.finish()
            jupSuccess()
        }
    }
}


/**
 * Both checks compare the current resource configuration. An undefined orientation makes both
 * isLandscape and isPortrait false.
 */
fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}



/**
 * 浏览器打开Url
 */
fun Activity.jumpToBrowser(url: String) {
    runCatching {
        val formatUrl = when {
            url.startsWith("http") -> url
            url.contains("://") -> url
            else -> "http://$url"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formatUrl)))
    }
}

/**
 *  跳转首页
 */
fun jumpToHome() {
    // Starts MainActivity from whatever activity is on top, with no intent flags. It does nothing
    // when no activity is tracked.
    val topActivity = com.drake.engine.base.topActivity
    if (topActivity != null) {
        val createIntent = Intent(topActivity, MainActivity::class.java)
        topActivity.startActivity(createIntent)
    }
}

fun Context.jumpToLiveRoom(liveData: LiveRoomJumpInterface, vararg params: Pair<String, Any?>) {
    // Types 3 and 7 are games behind a login prompt, 4 opens a web page, and every other value
    // enters the live room with the caller's params.
    when (liveData.gameTypeFun()) {
        3 -> {
            showLoginTips {
                val gameId = liveData.gameIdFun()
                // The game page opens only if the lottery check succeeds. On failure, checkLottery
                // reports the error and nothing opens.
                checkLottery(gameId, onSuccessful = {
                    this@jumpToLiveRoom.openActivity<GameMainActivity>(
                        "gameId" to liveData.gameIdFun(),
                        "gameName" to liveData.gameNameFun()
                    )
                })
            }
        }

        4 -> {
            openActivity<WebViewActivity>(
                "url" to liveData.jumpUrlFun(),
                "title" to "",
                "linkMethod" to liveData.jumpTypeFun()
            )
        }

        7 -> {
            showLoginTips {
                // platformId 0 takes the same lottery-check path as type 3, and any non-zero id
                // goes through the third-party login flow.
                if (liveData.platformIdFun() == 0L) {
                    val gameId = liveData.gameIdFun()
                    checkLottery(gameId, onSuccessful = {
                        this@jumpToLiveRoom.openActivity<GameMainActivity>(
                            "gameId" to liveData.gameIdFun(),
                            "gameName" to liveData.gameNameFun()
                        )
                    })
                } else {
                    val gameId = liveData.gameIdFun()
                    val platformId = liveData.platformIdFun()
                    val gameName = liveData.gameNameFun()
                    jumpThirdPartyGame(gameId, platformId, gameName, JumpThirdPartyGameAction)
                }
            }
        }

        else -> {
            openActivity<PlayerVideoSlideActivity>(*params)
            // The enter-live-room event is reported only in this branch, right after the live room
            // is opened.
            HeartBeatThread.reportEvent(HeartBeatEventEnum.ENTER_LIVE_ROOM.index)
        }
    }
}

fun checkLottery(
    gameId: String,
    onSuccessful: CoroutineScope.() -> Unit = {},
    onError: CoroutineScope.(e: Throwable) -> Unit = {}
) {
    // The response body is ignored, so reaching onSuccessful only means the request did not throw.
    // On failure, onError runs before handleError. The call does nothing when no activity is on
    // top.
    topActivity?.scopeDialog {
        Post<String>("/order-service/game/gameCenter/checkLottery") {
            json("gameId" to gameId)
        }.await()
        onSuccessful()
    }?.catch {
        onError(it)
        handleError(it)
    }
}


/**
 * Read once from app resources when first used. setMultiClickListener splits left and right long
 * presses on half of this value, and it changes only through updateScreenWidth.
 */
var screenWidth = app.resources.displayMetrics.widthPixels

/**
 * 跳转充值中心
 */
fun jumpToRecharge() {
    showLoginTips(toLoginSuccessEvent = true, onSuccessful = {})
}

/**
 * 跳转实名认证
 */
fun jumpToVerify() {
    showLoginTips(toLoginSuccessEvent = true, onSuccessful = {})
}


/**
 * Logs at error level under the default tag "MQTT" and returns the receiver unchanged, so it can
 * be chained inside expressions.
 */
fun String.logcat(tag: String = "MQTT"): String {
    Log.e(tag, this)
    return this
}




fun String.md5(): String {
    return MD5Util.md5(this)
}


fun updateScreenWidth() {
    screenWidth = app.resources.displayMetrics.widthPixels
}

/**
 * block runs for both false and null.
 */
fun Boolean?.runIfNotTrue(block: () -> Unit) {
    if (this != true) {
        block()
    }
}

/**
 * TextUtils.isEmpty treats null and "" alike, so both give elseValue, and the !! is reached only
 * for non-empty text. Whitespace-only text is returned as is.
 */
fun String?.orElse(elseValue: String): String {
    return if (TextUtils.isEmpty(this)) elseValue else this!!
}


/**
 * Returns true for a ResponseException whose tag is in tags, or for any ResponseException when no
 * tags are given. block runs only when its cause is a ResponseThrowable, but the result is true
 * either way. Any other throwable gives false.
 */
fun Throwable.onResponseException(vararg tags: String, block: ((ResponseThrowable) -> Unit)? = null): Boolean {
    return if (this is ResponseException) {
        if (tags.contains(this.tag) || tags.isEmpty()) {
            val responseThrowable = this.cause as? ResponseThrowable
            if (responseThrowable != null && block != null) {
                block(responseThrowable)
            }
            true
        } else {
            false
        }
    } else false
}

/**
 * 输入框限定金额输入
 */
fun EditText.setMultiLocalMoneyFilter(decimal: Boolean = true) {
    // With the multi-local format, the LocalMoneyValueFilter is added and keys are limited to
    // digits, plus the locale's decimal separator when decimal is true. Otherwise MoneyValueFilter
    // replaces every filter on the field, and the decimal flag has no effect.
    if (UserConfig.isSupportMultiLocalFormat()) {
        //开启输入允许输入分隔符
        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        //添加默认过滤
        // Appends to the existing filters instead of replacing them, so any length limit already
        // set on the field is kept.
        val filters = filters.toMutableList()
        filters.add(LocalMoneyValueFilter())
        this.filters = filters.toTypedArray()
        keyListener = if (decimal) {
            // Example: with a comma separator the accepted characters are "0123456789,".
            DigitsKeyListener.getInstance("0123456789" + MultiUserConfig.currentDecimalFormatSymbols.decimalSeparator)
        } else {
            DigitsKeyListener.getInstance("0123456789")
        }
    } else {
        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(MoneyValueFilter())
    }
}

/**
 * 设置文本时不触发该监听
 */
fun EditText.setTextWithOutTextChangListener(text: String, textWatcher: TextWatcher) {
    // textWatcher must be the same instance that was added earlier. Otherwise removal does nothing
    // and the watcher fires for this text.
    removeTextChangedListener(textWatcher)
    setText(text)
    setSelectionLast()
    addTextChangedListener(textWatcher)
}

fun EditText.setSelectionLast() {
    setSelection(text.length)
}


fun Any?.parseToInt(): Int {
    // Parsing goes through BigDecimal, so "12.9" gives 12 with the fraction dropped, and "1e3"
    // gives 1000. Null becomes "null" and fails, so unparsable input gives 0. Values beyond Int
    // keep only the low-order bits.
    return runCatching {
        BigDecimal(toString().trim()).toInt()
    }.getOrDefault(0)
}

fun Any?.parseToLong(): Long {
    return runCatching {
        BigDecimal(toString().trim()).toLong()
    }.getOrDefault(0L)
}

/**
 * Only exactly "1" is true, so "true" or " 1" are false. asString maps back to "1"/"0", so the
 * pair round-trips.
 */
fun String.asBoolean(): Boolean = this == "1"
fun Boolean.asString(): String = this.asInt().toString()
fun Boolean.asInt(): Int = if (this) 1 else 0
fun Boolean.toInt(): Int = if (this) 1 else 0

inline fun <reified T> Boolean.select(onTrue: T, onFalse: T): T {
    return if (this) onTrue else onFalse
}

fun String?.withUrl(block: (String) -> Unit) {
    // The prefix check is case-sensitive and lower-case only. block is skipped for null and any
    // other scheme.
    if (this != null && (startsWith("http://") || startsWith("https://"))) {
        block(this)
    }
}



/**
 * Replaces the touch listener and returns true for every event, so other click listeners on the
 * view do not fire. A delayed runnable posted on DOWN detects a long press, and UPs counted within
 * doubleTapInterval tell single from double clicks. The state lives in closure locals, one set per
 * call.
 */
@SuppressLint("ClickableViewAccessibility")
/**
 * 多点击
 */
fun View.setMultiClickListener(
    doubleTapInterval: Long = 300L,       // 双击判定的最大间隔（ms）
    longPressTimeout: Long = 500L,        // 长按触发时间（ms）
    onSingleClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onLongPressLeft: (() -> Unit)? = null,  // 左半屏长按
    onLongPressRight: (() -> Unit)? = null, // 右半屏长按
    onLongPressLeftUp: (() -> Unit)? = null, // 松开时左半屏调用
    onLongPressRightUp: (() -> Unit)? = null // 松开时右半屏调用
) {
    var lastClickTime = 0L
    var clickCount = 0
    val handler = Handler(Looper.getMainLooper())
    var isLongPressed = false
    var downX = 0f

    val longPressRunnable = Runnable {
        isLongPressed = true
        // The side comes from the raw X of the DOWN event against half of screenWidth, not the
        // view's width. Example: with 1080 px, a press at x = 600 is right.
        if (downX < screenWidth / 2) {
            onLongPressLeft?.invoke()
        } else {
            onLongPressRight?.invoke()
        }
    }


    this.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isLongPressed = false
                downX = event.rawX
                handler.postDelayed(longPressRunnable, longPressTimeout)
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)

                // After a long press, the release fires only the Up callback for the same side as
                // the press start, since downX is unchanged, and skips click counting.
                if (isLongPressed) {
                    // 松开时调用对应的回调
                    if (downX < screenWidth / 2) {
                        onLongPressLeftUp?.invoke()
                    } else {
                        onLongPressRightUp?.invoke()
                    }
                    return@setOnTouchListener true
                }

                // 单击/双击处理
                val now = System.currentTimeMillis()
                // Example with 300 ms: an UP at 0 sets the count to 1 and posts a check for 300
                // ms. A second UP at 200 makes the count 2, fires onDoubleClick and drops the
                // pending check.
                if (now - lastClickTime <= doubleTapInterval) {
                    clickCount++
                } else {
                    clickCount = 1
                }

                if (clickCount == 1) {
                    handler.postDelayed({
                        // The count is rechecked when the delay ends and reset to 0 either way.
                        if (clickCount == 1) {
                            onSingleClick?.invoke()
                        }
                        clickCount = 0
                    }, doubleTapInterval)
                } else if (clickCount == 2) {
                    // Passing null removes every pending callback on this handler, including the
                    // single-click check.
                    handler.removeCallbacksAndMessages(null)
                    onDoubleClick?.invoke()
                    clickCount = 0
                }

                lastClickTime = now
            }

            MotionEvent.ACTION_MOVE -> {
                // MOVE does not cancel the long-press timer, so a drag held past longPressTimeout
                // still counts. Once it fires, the parent is asked not to intercept the gesture.
                if (isLongPressed) {
                    // 禁止父布局拦截
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // CANCEL drops only the long-press timer, and no Up callback fires. isLongPressed
                // resets on the next DOWN.
                handler.removeCallbacks(longPressRunnable)
            }
        }
        true
    }
}

fun View.setDebounceListener(
    delayMillis: Long = 300L,
    block: (View) -> Unit,
) {
    // Goes through debounce, so the first click in each window is delivered delayMillis late and
    // later clicks in the window are dropped.
    val defaultProxy = debounce<View>(delayMillis, action = block)
    setOnClickListener(defaultProxy)
}


@JvmOverloads
fun View.statusPaddingLiveRoom(isLandscape: Boolean = false) {
    // RelativeLayout is rejected with an exception. A fixed positive height grows by the status
    // bar height, while MATCH_PARENT and WRAP_CONTENT are negative and stay unchanged.
    if (this is RelativeLayout) {
        throw UnsupportedOperationException("Unsupported set statusPadding for RelativeLayout")
    }
    val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
    layoutParams?.run {
        if (height > 0) height += statusBarHeight
    }
    if (isLandscape) {
        // In landscape, top padding is cleared to 0.
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
    } else {
        // In portrait, top padding already at least the status bar height is left alone. Otherwise
        // both are added: status bar 72 px plus padding 10 px gives 82 px.
        if (paddingTop >= statusBarHeight) {
            return
        }
        setPadding(paddingLeft, statusBarHeight + paddingTop, paddingRight, paddingBottom)
    }
}


fun Fragment.openOnlineService() {
    // Fetches the service config in a dialog scope. An empty customerUrl shows a toast; otherwise
    // the web page opens and a click event is reported.
    scopeDialog {
        val model = Post<OnlineServiceData>("/plr/grcen/configuration/new/ocs").await()
        if (model.customerUrl.isEmpty()) {
            toast(languageString("UC.online.service.none"))
        } else {
            this@openOnlineService.openActivity<WebViewActivity>(
                "url" to model.customerUrl,
                "title" to languageString("UC.online.service"),
                "linkMethod" to model.linkMethod
            )
            HeartBeatThread.reportEvent(HeartBeatEventEnum.CLICK_CUSTOMER_SERVICE.index)
        }
    }
}

fun FragmentActivity.openOnlineService() {
    // Same flow as the Fragment version, launched from an activity.
    scopeDialog {
        val model = Post<OnlineServiceData>("/plr/grcen/configuration/new/ocs").await()
        if (model.customerUrl.isEmpty()) {
            toast(languageString("UC.online.service.none"))
        } else {
            this@openOnlineService.openActivity<WebViewActivity>(
                "url" to model.customerUrl,
                "title" to languageString("UC.online.service"),
                "linkMethod" to model.linkMethod
            )
            HeartBeatThread.reportEvent(HeartBeatEventEnum.CLICK_CUSTOMER_SERVICE.index)
        }
    }
}

fun Any.postEvent() {
    // Posts the receiver to the default EventBus, which delivers it to subscribers of its runtime
    // class.
    EventBus.getDefault().post(this)
}

/**
 * The key is resolved through languageString, and an empty result shows no toast.
 */
fun String.toastResource() = resource().showToast()

fun String.resource(): String = languageString(this)

fun String.resourceFormat(vararg args: Any) = resourceFormatWithFormatter("", *args)

/**
 * formatter is appended to the resolved template before formatting, so any specifiers in it also
 * consume args. Example: a template "%s" with " (%d)" and args "a", 2 gives "a (2)".
 */
fun String.resourceFormatWithFormatter(formatter: String = "", vararg args: Any) =
    String.format(this.resource() + formatter, *args)

@ColorInt
fun String.safeParseColor(): Int {
    return try {
        // Accepts #RRGGBB, #AARRGGBB and named colors. Any other input throws, and the result is
        // then white.
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.WHITE
    }
}

/**
 * 系统栏仅在滑动时临时显示
 */
fun Activity.transIntSystemBarBySwipe() {
    // Only sets the behavior so a swipe shows hidden bars temporarily. It does not hide the bars
    // itself.
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun String.showToast() {
    // Only the empty string is skipped; whitespace still shows a toast.
    if (isEmpty()) return
    toast(this)
}

fun Boolean?.runIfTrue(block: () -> Unit) {
    if (this == true) {
        block()
    }
}

/**
 * 充值币转游戏对话框
 *
 */
fun showRechargeDialog(url: String, gameName: String, platformId: Long, kindId: String, jupThirdPartGameSuccessCallBack: () -> Unit = {}) {
    // Does nothing when no FragmentActivity is on top. The dialog gets its values as arguments,
    // the callback is set on the instance, and it is shown with an empty tag.
    val topActivity: FragmentActivity? = com.drake.engine.base.topActivity
    if (topActivity != null) {
        val gameConversionDialog = GameConversionDialog().withArguments(
            "url" to url, "gameName" to gameName,
            "platformId" to platformId, "kindId" to kindId
        )
        gameConversionDialog.setJupThirdPartGameSuccessCallBack(jupThirdPartGameSuccessCallBack)
        gameConversionDialog.show(topActivity.supportFragmentManager, "")
    }
}


/**
 * 至少包含一个字母和一个数字
 */
fun String.isValidPassword(): Boolean = this.contains("^(?=.*[A-Za-z])(?=.*\\d).+$".toRegex())

fun View.setSingleAndDoubleClickListener(
    interval: Long = 300L,
    onSingleClick: () -> Unit,
    onDoubleClick: () -> Unit
) {
    var lastClickTime = 0L
    var isDoubleClick = false

    // Replaces any existing click listener. A click within interval of the previous one fires
    // onDoubleClick at once. Otherwise a single-click check is posted for after interval.
    setOnClickListener {
        val now = System.currentTimeMillis()

        if (now - lastClickTime <= interval) {
            // 双击
            isDoubleClick = true
            onDoubleClick()
        } else {
            isDoubleClick = false
            // 延迟判断是否单击
            this.postDelayed({
                // The flag is read when the delay ends. Example: clicks at 0 and 200 ms set it
                // before the 300 ms check, so only onDoubleClick runs.
                if (!isDoubleClick) {
                    onSingleClick()
                }
            }, interval)
        }

        lastClickTime = now
    }
}

/** Shows [text] as a toast (none for empty text). */
@JvmName("showToastOf")
fun showToast(text: String) = text.showToast()
