package com.example.obs.player.ui.activity.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.utils.scopeDialog
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.utils.languageString

/**
 * Binding a phone ("ref" 5) or an email ("ref" 6) to the account, asked by a check that needs one
 * ("endAction"): the phone or email, the code sent to it, then the bind; the screen closes on the
 * check, which shows the profile as it now is.
 */
class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Any "ref" other than 6, or none at all, means a phone bind.
        val email = intent.getIntExtra("ref", 5) == 6
        requireViewById<TextView>(R.id.tv_title).text = languageString(if (email) "bind.email.title" else "bind.phone.title")
        val form = AccountCodeForm(this, email, isRegister = true)
        requireViewById<View>(R.id.btn_confirm).setDebounceListener(500) {
            // The dialog can't be cancelled while the bind and the refetch run. The screen closes
            // only after both succeed. Any failure shows its message in the form, empty if it has
            // none.
            if (form.checked()) scopeDialog(cancelable = false) {
                // The phone code is null when the form has no region.
                form.viewmodel.bindPhoneOrEmail(form.region?.phoneCode, form.model)
                UserConfig.fetch()
                finish()
            }.catch { form.tip(it.message ?: "") }
        }
    }
}
