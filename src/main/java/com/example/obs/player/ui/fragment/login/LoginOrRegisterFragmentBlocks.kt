package com.example.obs.player.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.openActivity
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.loginSucceeded
import com.example.obs.player.databinding.ItemLoginRegisterBinding
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.ui.activity.mine.group.WebViewActivity
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** A tap on the terms opens them. */
internal fun agreeTermsClickListener(fragment: LoginOrRegisterFragment): (String) -> Unit = { url ->
    fragment.openActivity<WebViewActivity>("url" to url, "title" to languageString("login.terms"))
}

/** The second list of ways: rows as wide as [measureGroup1MaxWidth], a tap picks the way. */
internal fun initRecycleViewAdapter1(measureGroup1MaxWidth: Ref.IntRef, fragment: LoginOrRegisterFragment): BindingAdapter.(RecyclerView) -> Unit = {
    addType<LoginOrRegisterModel>(R.layout.item_login_register)
    onBind(InitRecycleViewOnBind(measureGroup1MaxWidth))
    onClick(R.id.item, block = InitRecycleViewItemClick(fragment, measureGroup1MaxWidth))
}

/** The first list's rows: every name as wide as the longest. */
internal class InitRecycleViewMeasure(private val measureGroupMaxWidth: Int) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Every row gets the same width, so the names line up in one column.
        holder.getBinding<ItemLoginRegisterBinding>().tvName.width = measureGroupMaxWidth
    }
}

/**
 * A way picked in a list: a guest signs in at once, Google asks its account, any other way takes
 * the place of the one in use (which goes back into the lists), and the second form closes.
 */
internal class InitRecycleViewItemClick(
    private val fragment: LoginOrRegisterFragment,
    private val measureGroup1MaxWidth: Ref.IntRef,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.getModel<LoginOrRegisterModel>()
        when {
            // The guest and Google checks come first, so a way whose types include them never
            // takes the place of the way in use.
            model.registerOrLoginType.containsAll(LoginOrRegisterModel.guestLoginType) ->
                fragment.scopeNetLife { runGuestLogin(fragment) }
            model.registerOrLoginType.containsAll(LoginOrRegisterModel.googleType) ->
                fragment.googleSignInHelper?.signIn(GoogleLoginCallback(fragment))
            else -> {
                val list = fragment.loginOrRegisterModelList
                // The picked way is swapped with the one in use; if the picked way is missing from
                // the list, indexOf gives -1 and this set throws.
                list[list.indexOf(model)] = fragment.currentModel
                // Both lists are given the same list object, so both show the swap.
                listOf(fragment.binding.rvGroup, fragment.binding.rvGroup1).forEach { (it.adapter as BindingAdapter).models = list }
                fragment.scopeNetLife { applyLoginModel(fragment, model) }
                // This width is stored in the shared holder that the rows of the second list read
                // when they are bound.
                measureGroup1MaxWidth.element = fragment.binding.rvGroup1.width
                // The second form fades out, and ContainerHideListener runs once the fade ends.
                fragment.binding.container1.animate().alpha(0f).setListener(ContainerHideListener(fragment))
            }
        }
    }
}

/** The captcha answered: the request that asked for it (by its type) is made again with it. */
internal fun recaptchaResultBlock(
    data: Intent?,
    fragment: LoginOrRegisterFragment,
    robotToken: String,
    captchaRandStr: String,
): suspend CoroutineScope.() -> Unit = {
    when (data?.getStringExtra("recaptchaType")) {
        "shortMessage" -> fragment.sendSMSorEmail(robotToken, captchaRandStr)
        "guestLogin" -> fragment.tryGuestLogin(robotToken, captchaRandStr)
        "register" -> fragment.tryRegister(robotToken, captchaRandStr)
        "googleLogin", "googleNativeLogin" -> thirdLoginBlock(if (data.getStringExtra("recaptchaType") == "googleLogin") 7 else 9,
            fragment.googleAccessToken, fragment, robotToken, captchaRandStr)()
        "facebookLogin" -> thirdLoginBlock(8, fragment.facebookAccessToken, fragment, robotToken, captchaRandStr)()
        else -> fragment.tryLogin(robotToken, captchaRandStr)
    }
}

/** Signs in with another service's [token] ([type] 7 Google web, 8 Facebook, 9 Google app). */
internal fun thirdLoginBlock(
    type: Int,
    token: String,
    fragment: LoginOrRegisterFragment,
    robotToken: String = "",
    captchaRandStr: String = "",
): suspend CoroutineScope.() -> Unit = {
    val loginData = fragment.viewmodel.thirdLoginWithSync(type, token, robotToken, captchaRandStr)
    UserConfig.login(loginData)
    UserConfig.checkLogin(loginData, callback = loginCheckCallback(fragment))
}

/** A guest signed in: the sign-in screen closes and what asked for it goes on. */
internal fun guestLoginCheckCallback(fragment: LoginOrRegisterFragment): () -> Unit = loginCheckCallback(fragment)

/**
 * Signed in: the sign-in screen closes and what asked for it goes on once this screen is gone,
 * on the screen that asked.
 */
internal fun loginCheckCallback(fragment: LoginOrRegisterFragment): () -> Unit = {
    fragment.activity?.run {
        // The observer is added after finish, and loginSucceeded is posted on ON_DESTROY, so it
        // runs only once this activity is gone; with no activity, it runs at once.
        setResult(Activity.RESULT_OK)
        finish()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) Handler(Looper.getMainLooper()).post { loginSucceeded() }
        })
    } ?: loginSucceeded()
}
