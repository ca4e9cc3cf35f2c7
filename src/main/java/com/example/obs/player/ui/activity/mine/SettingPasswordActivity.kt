/*
 * Checks the typed fund password locally, then sends it to the server. Only after the server
 * accepts it is it stored in the user data, and the screen finishes with RESULT_OK.
 */
package com.example.obs.player.ui.activity.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.utils.languageString

/**
 * Setting the fund password: typed twice, the same, by the rules of a new account's password; once
 * the server keeps it, the user's data holds it and the screen answers RESULT_OK.
 */
class SettingPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_password)
        val error = requireViewById<TextView>(R.id.tv_error)
        requireViewById<TextView>(R.id.tv_save).setOnClickListener {
            val password = requireViewById<EditText>(R.id.edt_password).text.toString()
            // The password rules come from LoginOrRegisterModel built as for a new account, with
            // the typed text as its password input.
            val rules = LoginOrRegisterModel(true, LoginOrRegisterModel.usernameType).apply { passwordInput = password }
            // The first failing check sets the message: the rules are checked before the match, so
            // a short password that matches still shows the length message. An empty message means
            // both checks passed.
            error.text = when {
                !rules.newPasswordCheck() -> languageString("setting.PSW.verify.length2")
                password != requireViewById<EditText>(R.id.edt_password_again).text.toString() -> languageString("setting.password.not.match")
                else -> ""
            }
            // Any error message stops here, before a request is made.
            if (error.text.isNotEmpty()) return@setOnClickListener
            scopeDialog {
                Post<String>("/plr/grcen/players/tx-pin") { json("txPin" to password) }.await()
                // This runs only if the request did not throw, so the stored user data changes
                // only after the server has accepted the PIN.
                UserConfig.userData = UserConfig.userData.copy(txPin = password)
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
