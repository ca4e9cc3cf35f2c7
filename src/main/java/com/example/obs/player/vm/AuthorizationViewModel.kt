package com.example.obs.player.vm

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.engine.base.app
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.coroutineScope

/**
 * Registering and signing in: the regions a phone number may be in, and the server's account,
 * code and sign-in calls for the way the user picked.
 */
class AuthorizationViewModel : ViewModel() {
    /**
     * Holds the chosen region and the listed regions. It is set once the server's list arrives.
     */
    private val regions = MutableLiveData<Pair<Region, List<Region>?>>()

    /** The region phone numbers are entered for, and the regions to choose from. */
    val regionLiveData: LiveData<Pair<Region, List<Region>?>> = regions

    init {
        // The scope is cancelled when the view model is cleared, so no answer lands on a cleared
        // model.
        scopeNet {
            // Codes are trimmed and upper-cased so they compare equal to the saved region.
            val list = Post<List<String>>("/plr/grcen/configuration/regions").await().map { Region.get(it) }
            // Keeps the saved region if the server lists it, otherwise takes the first one listed.
            // An empty list keeps the saved region alongside the empty list.
            regions.value = (list.firstOrNull { it == UserConfig.phoneRegion } ?: list.firstOrNull() ?: UserConfig.phoneRegion) to list
        }.also { scope -> addCloseable { scope.cancel() } }
    }

    /** "By going on you agree to the Terms of Service", the terms a link handed to [onClick]. */
    fun generateAgreeTermsStr(onClick: (String) -> Unit): CharSequence {
        val terms = languageString("login.terms")
        return SpannableStringBuilder(languageString("login.agree")).append(" ").apply {
            // The span starts after the agree text and the space, so only the terms are clickable.
            val start = length
            append(terms)
            setSpan(object : ClickableSpan() {
                // trimEnd prevents a double slash: host "h/" gives "h/pages/terms".
                override fun onClick(widget: View) = onClick(NetConfig.host.trimEnd('/') + "/pages/terms")
            }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** The width in pixels of the longest way name, so the list's names line up. */
    fun measureLongestTextWidth(models: List<LoginOrRegisterModel>): Int {
        val paint = Paint().apply {
            // 15sp converted to pixels for this screen: 15 × density at the default font scale.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, app.resources.displayMetrics)
        }
        // The +1 makes up for toInt dropping the fraction. An empty list gives 0.
        return models.maxOfOrNull { paint.measureText(it.name).toInt() + 1 } ?: 0
    }

    /** The account the model holds, as the server names its fields. */
    private fun account(phoneCode: String?, model: LoginOrRegisterModel): Array<Pair<String, Any?>> = when {
        // Phone kinds are checked first and send the number with its calling code.
        model.isPhoneKind() -> arrayOf("mobile" to model.accountInput, "phoneAreaCode" to phoneCode)
        // Email-only ways, and accounts that isAccountContainEmailSymbol, go as email. Everything
        // else goes as a user name.
        model.isEmailOnly() || model.isAccountContainEmailSymbol() -> arrayOf("email" to model.accountInput)
        else -> arrayOf("username" to model.accountInput)
    }

    /**
     * Used as a path segment. Every way that isn't a phone kind gets an email code.
     */
    private fun codeKind(model: LoginOrRegisterModel) = if (model.isPhoneKind()) "phone" else "email"

    /** "result": whether the account is registered. */
    suspend fun isAccountRegister(phoneCode: String?, model: LoginOrRegisterModel) = coroutineScope {
        // The spread turns the account pairs into fields of the JSON body.
        Post<Map<String, Any?>>("/plr/grcen/players/is-register") { json(*account(phoneCode, model)) }.await()
    }

    /** Refused when the account has asked too often. */
    suspend fun isAccessLimit(phoneCode: String?, model: LoginOrRegisterModel) = coroutineScope {
        Post<Any?>("/plr/grcen/players/access/limit") { json(*account(phoneCode, model)) }.await()
    }

    /** Sends a code to the phone or email; [token] and [randomStr] are the captcha's answer. */
    suspend fun sendSMSorEmail(model: LoginOrRegisterModel, region: Region?, token: String, randomStr: String, isRegister: Boolean): Boolean =
        coroutineScope {
            Post<Any?>("/plr/grcen/verify-code/v1/centralized/${codeKind(model)}") {
                json(
                    *account(region?.phoneCode, model),
                    "checkType" to if (isRegister) "registerCheck" else "loginCheck",
                    "userAnswer" to token,
                    "captchaRandStr" to randomStr,
                )
            }.await()
            // Reaching here means the server accepted the request. A refusal throws out of await,
            // so this never returns false.
            true
        }

    /** Checks the code typed against the one sent. */
    suspend fun verifySMSorEmail(phoneCode: String?, model: LoginOrRegisterModel) = coroutineScope {
        Post<Any?>("/plr/grcen/verify-code/verify/${codeKind(model)}") {
            // verifyCode is the code the user typed (optInput).
            json(*account(phoneCode, model), "verifyCode" to model.optInput)
        }.await()
    }

    /** Gives the signed-in account the phone or email with the code sent to it. */
    suspend fun bindPhoneOrEmail(phoneCode: String?, model: LoginOrRegisterModel) = coroutineScope {
        Post<Any?>("/plr/grcen/players/bind") { json(*account(phoneCode, model), "verifyCode" to model.optInput) }.await()
    }

    /** Gives the account of the phone or email, with the code sent to it, the new password typed. */
    suspend fun resetPassword(phoneCode: String?, model: LoginOrRegisterModel) = coroutineScope {
        Post<Any?>("/plr/grcen/players/reset-password") {
            // The code sent and the new password go together with the account in one call.
            json(*account(phoneCode, model), "verifyCode" to model.optInput, "password" to model.passwordInput)
        }.await()
    }

    /**
     * password is null unless the way uses one, and verifyCode is null unless it signs in by code.
     * robotToken and captchaRandStr carry the captcha's answer.
     */
    suspend fun loginWithSync(httpToken: String, randomStr: String, phoneCode: String?, model: LoginOrRegisterModel): LoginData =
        coroutineScope {
            Post<LoginData>("/plr/grcen/players/login") {
                json(
                    *account(phoneCode, model),
                    "password" to model.passwordInput.takeIf { model.isPasswordAvailable() },
                    "verifyCode" to model.optInput.takeIf { model.isVerifyLogin() },
                    "robotToken" to httpToken,
                    "captchaRandStr" to randomStr,
                )
            }.await()
        }

    /** "result": true when the account was made. */
    suspend fun registerWithSync(model: LoginOrRegisterModel, httpToken: String, randomStr: String, phoneCode: String?, areaAbbr: String?) =
        coroutineScope {
            // The answer may have no body, hence the nullable map. areaAbbr is the region as
            // Region.abbr names it.
            Post<Map<String, Any?>?>("/plr/grcen/players/register") {
                json(
                    *account(phoneCode, model),
                    "password" to model.passwordInput,
                    "area" to areaAbbr,
                    "robotToken" to httpToken,
                    "captchaRandStr" to randomStr,
                )
            }.await()
        }

    /**
     * model is not sent: a guest signs in with the captcha answer alone.
     */
    suspend fun guestLoginWithSync(httpToken: String, randomStr: String, model: LoginOrRegisterModel): LoginData = coroutineScope {
        Post<LoginData>("/plr/grcen/players/guest-login") {
            json("robotToken" to httpToken, "captchaRandStr" to randomStr)
        }.await()
    }

    /** Signing in with another service's token: 7 Google (web), 8 Facebook, 9 Google (app). */
    suspend fun thirdLoginWithSync(type: Int, token: String, httpToken: String, randomStr: String): LoginData = coroutineScope {
        // type picks the service as listed above. token is that service's own sign-in token.
        Post<LoginData>("/plr/grcen/players/third-login") {
            json("type" to type, "token" to token, "robotToken" to httpToken, "captchaRandStr" to randomStr)
        }.await()
    }
}
