/*
 * Takes a withdrawal amount and passes it to the verification dialog. The balance is fetched again
 * every time the screen comes back to the front.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.WithdrawalVerificationDialog
import com.example.obs.player.utils.languageString

/**
 * Withdrawing from the wallet: the amount typed goes to the code check, which places the order.
 */
class WithdrawActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        requireViewById<TextView>(R.id.tv_withdraw).setOnClickListener {
            // Text that is empty or not a number, such as "abc", gives null, and the tap does
            // nothing.
            val amount = requireViewById<EditText>(R.id.edt_amount).text.toString().toBigDecimalOrNull() ?: return@setOnClickListener
            // The amount goes into the dialog's arguments as plain text, so 1E+2 is passed as
            // "100".
            WithdrawalVerificationDialog.getInstance(hashMapOf("amount" to amount.toPlainString()))
                .show(supportFragmentManager, "WithdrawalVerificationDialog")
        }
    }

    /**
     * The balance is refreshed here rather than in onCreate, so it is fetched again after the
     * dialog or another screen closes.
     */
    override fun onResume() {
        super.onResume()
        scopeNetLife {
            val balance = Post<Map<String, Any?>>("/plr/grcen/member-wallets/get").await()["balance"]
            requireViewById<TextView>(R.id.tv_balance).text = languageString("conversion.balance") + " " + UserConfig.getPriceMethod().getMoney(balance.toString(), true)
        }
    }
}
