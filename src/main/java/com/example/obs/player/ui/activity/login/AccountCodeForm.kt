/*
 * Drives the shared phone-or-email and verification-code form: text listeners copy the trimmed
 * account and code into a LoginOrRegisterModel, and checked validates the account. A tap on the
 * send button runs checked first. It then asks the view model for the access limit and the code
 * inside a non-cancelable dialog, and starts a countdown that disables the button. When the
 * server's error matches ErrorConstants.GTCV, the captcha screen opens, and its OK result runs the
 * send again with the returned token and random string. The region comes from the region picker or
 * from the view model's regionLiveData, whichever reports last.
 */
package com.example.obs.player.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.drake.net.exception.ResponseException
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.example.obs.player.R
import com.example.obs.player.model.ErrorConstants
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.model.onResponseException
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.AuthorizationViewModel
import java.util.concurrent.TimeUnit

/**
 * The phone (with its region) or the email and the code sent to it, on a screen holding
 * layout_account_code: the input checked as the sign-in form checks it, the code sent as the
 * sign-in form sends one (access limit, then the code; the captcha when the server asks for it)
 * with its countdown. [isRegister]: the phone or email is a new one, not yet an account's.
 */
class AccountCodeForm(private val activity: AppCompatActivity, email: Boolean, private val isRegister: Boolean) {
    /**
     * Built once with the email or phone kind; the listeners write into it, and checked and every
     * view model call read it.
     */
    val model = LoginOrRegisterModel(true, if (email) LoginOrRegisterModel.emailType else LoginOrRegisterModel.phoneType)
    val viewmodel by activity.viewModels<AuthorizationViewModel>()
    /**
     * Null until the picker or regionLiveData supplies one; until then phone checks get a null
     * region and calls get a null phone code.
     */
    var region: Region? = null
    private val regionText = activity.requireViewById<TextView>(R.id.tv_phone_region)
    private val sendCode = activity.requireViewById<TextView>(R.id.tv_opt)
    /**
     * The running countdown, kept so that a new send can cancel the old one before starting its
     * own.
     */
    private var interval: Interval? = null

    /**
     * Registered while the form is constructed, which the Activity Result API requires to happen
     * before the activity starts; a result without a Region extra, such as a cancel, leaves the
     * region as it was.
     */
    private val regionLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra(PhoneRegionActivity.KEY_REGION_SELECTED) as? Region)?.let(::showRegion)
    }

    /**
     * Only RESULT_OK sends again; a missing token or random string is sent as an empty string.
     */
    private val recaptchaLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            send(result.data?.getStringExtra("robotToken") ?: "", result.data?.getStringExtra("captchaRandStr") ?: "")
        }
    }

    init {
        regionText.isVisible = !email
        regionText.setDebounceListener(500) { regionLauncher.launch(Intent(activity, PhoneRegionActivity::class.java)) }
        // LiveData delivers its current value once the activity is active, so a region the view
        // model already holds shows without a pick; only the pair's first element is used.
        viewmodel.regionLiveData.observe(activity) { showRegion(it.first) }
        val account = activity.requireViewById<EditText>(R.id.edt_account)
        account.hint = languageString(if (email) "userInfo.title.email" else "common.phone")
        account.inputType = model.inputType
        // Trimmed on every change, so surrounding spaces never reach the checks or the server.
        account.doAfterTextChanged { model.accountInput = it.toString().trim() }
        activity.requireViewById<EditText>(R.id.edt_opt).doAfterTextChanged { model.optInput = it.toString().trim() }
        // Nothing is sent for a malformed account, because checked has already shown the tip.
        sendCode.setDebounceListener(500) { if (checked()) send() }
    }

    private fun showRegion(picked: Region) {
        region = picked
        regionText.text = picked.phoneRegion
    }

    /** Whether the phone or email is well formed; else the sign-in form's tip for it shows. */
    fun checked(): Boolean {
        // Phone accounts are validated against the chosen region, which may still be null; email
        // accounts are checked only by format.
        val wellFormed = if (model.isPhoneKind()) model.phoneChecked(region) else model.isValidEmailAddress()
        if (!wellFormed) tip(languageString(if (model.isPhoneKind()) "toast.phone.number.error" else "toast.email.format.error"))
        return wellFormed
    }

    /**
     * Both values are empty on a first try; the recaptcha result supplies real ones on the retry.
     */
    private fun send(token: String = "", randomStr: String = "") {
        activity.scopeDialog(cancelable = false) {
            // If the access-limit call throws, the code is not sent and the catch below decides
            // between the captcha and a tip.
            viewmodel.isAccessLimit(region?.phoneCode, model)
            viewmodel.sendSMSorEmail(model, region, token, randomStr, isRegister)
            // Reached only when both calls returned normally, so a failed send leaves the button
            // enabled.
            countDown(60)
            tip(languageString("smsCode.code.sent"))
        }.catch {
            // The GTCV codes mark errors that ask for a human check; the error's tag becomes the
            // risk level, so a tag of 123 gives "otpRisk:123".
            if (it is ResponseException && it.onResponseException(*ErrorConstants.GTCV)) {
                recaptchaLauncher.launch(Intent(activity, ReCaptchaActivity::class.java)
                    .putExtra("recaptchaType", "shortMessage")
                    .putExtra("riskStatus", ReCaptchaActivity.getOTPRiskConfigV75(it.tag.toString())))
            } else {
                tip(it.message ?: "")
            }
        }
    }

    /**
     * Ticks once a second from seconds toward 0, writing each value as "N s". Finish restores the
     * label and enables the button again.
     */
    private fun countDown(seconds: Long) {
        // Cancelling first keeps two countdowns from writing to the same button.
        interval?.cancel()
        sendCode.isEnabled = false
        // life(activity) ties the timer to the activity's lifecycle.
        interval = Interval(0, 1, TimeUnit.SECONDS, seconds).life(activity)
            .subscribe { sendCode.text = "$it s" }
            .finish {
                sendCode.text = languageString("smsCode.code.PH")
                sendCode.isEnabled = true
            }
            .start()
    }

    fun tip(text: String) {
        // Empty text shows nothing, so errors without a message stay silent.
        if (text.isNotEmpty()) tipDialog(activity) { content = text }
    }
}
