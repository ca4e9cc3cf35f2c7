package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.example.obs.player.R
import com.example.obs.player.model.GameRateData
import com.example.obs.player.model.PlatformBalanceData
import com.example.obs.player.utils.languageString
import java.math.BigDecimal

/**
 * Moving money into or out of a game platform: the amount typed, and the platform's points it
 * makes at the platform's rate, go to the listener, which closes the dialog when it is done.
 */
class ConversionDialog(
    context: Context,
    private val platform: PlatformBalanceData.Platform,
    private val rate: GameRateData?,
    private val isIn: Boolean,
    private val listener: OnClickConversionListener,
) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_conversion)
        requireViewById<TextView>(R.id.tv_title).text =
            languageString(if (isIn) "conversion.in" else "conversion.out") + " " + platform.platformName
        val amount = requireViewById<EditText>(R.id.edt_amount)
        requireViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Empty or unreadable text is ignored, and the dialog stays open.
            val money = amount.text.toString().toBigDecimalOrNull() ?: return@setOnClickListener
            // Points are money × rate, with rate 1 when unknown: 100 at "0.5" gives 50.0. A rate
            // that is not a number throws here. The listener closes the dialog through the
            // callback.
            listener.onClickOk(money, money.multiply(BigDecimal(rate?.rate ?: "1"))) { dismiss() }
        }
    }

    interface OnClickConversionListener {
        fun onClickOk(money: BigDecimal, score: BigDecimal, dismissCallback: () -> Unit)
    }
}
