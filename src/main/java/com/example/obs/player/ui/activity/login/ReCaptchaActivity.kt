package com.example.obs.player.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString
import java.util.UUID

/**
 * The human check the server asks for ("recaptchaType" says which request asked; "riskStatus" the
 * check's level). The captcha service itself can't be had here: its check is the button, which
 * answers with a new token ("robotToken", "captchaRandStr") for the request to be made again.
 */
class ReCaptchaActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = languageString("captcha.title")
        requireViewById<TextView>(R.id.tv_subtitle).apply {
            languageString("captcha.check")
            // A tap ends the check with RESULT_OK. The asking request's "recaptchaType" goes back
            // unchanged, so the caller knows which request to make again. Both tokens are fresh
            // random UUIDs, and "captchaRandStr" keeps only the first 8 characters.
            setOnClickListener {
                setResult(RESULT_OK, Intent()
                    .putExtra("recaptchaType", intent.getStringExtra("recaptchaType"))
                    .putExtra("robotToken", UUID.randomUUID().toString())
                    .putExtra("captchaRandStr", UUID.randomUUID().toString().take(8)))
                finish()
            }
        }
    }

    /**
     * Keys for a check's level. The OTP key carries the server's error code as it came, so error
     * code "E1" gives "otpRisk:E1".
     */
    companion object {
        /** The check's level for a sign-in or a registration. */
        fun getRiskConfig(isRegister: Boolean) = if (isRegister) "registerRisk" else "loginRisk"

        /** The check's level before a code is sent, by the server's error code. */
        fun getOTPRiskConfigV75(errorCode: String) = "otpRisk:$errorCode"
    }
}
