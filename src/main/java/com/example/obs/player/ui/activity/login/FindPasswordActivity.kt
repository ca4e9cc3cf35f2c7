package com.example.obs.player.ui.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.utils.scopeDialog
import com.example.obs.player.R
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.utils.languageString

/**
 * Getting back a forgotten password: the account's phone (with its region) or email ("email", the
 * way the sign-in form shows), the code sent to it and checked, and a new password by a new
 * account's rules; once the server has reset it, the screen closes for the user to sign in with it.
 */
class FindPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_password)
        // Built after setContentView, because the form finds its views and registers its launchers
        // in its constructor.
        val form = AccountCodeForm(this, intent.getBooleanExtra("email", false), isRegister = false)
        requireViewById<View>(R.id.btn_confirm).setDebounceListener(500) {
            // Not trimmed, unlike the account and the code, so spaces count as part of the
            // password.
            form.model.passwordInput = requireViewById<EditText>(R.id.edt_password).text.toString()
            // The account is checked before the password; the first failure shows its tip and
            // stops.
            if (!form.checked()) return@setDebounceListener
            if (!form.model.newPasswordCheck()) return@setDebounceListener form.tip(languageString("setting.PSW.verify.length2"))
            scopeDialog(cancelable = false) {
                // The code is checked before the reset; if the check throws, the reset never runs.
                form.viewmodel.verifySMSorEmail(form.region?.phoneCode, form.model)
                form.viewmodel.resetPassword(form.region?.phoneCode, form.model)
                // The screen closes only after both calls have succeeded.
                finish()
            }.catch { form.tip(it.message ?: "") }
        }
    }
}
