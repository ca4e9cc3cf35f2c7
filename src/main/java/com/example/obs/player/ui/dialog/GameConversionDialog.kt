/*
 * Builds an alert with an amount field. On confirm, it moves that amount into the game's platform,
 * and only then opens the game page with its url, platformId and kindId and runs the success
 * callback. The request runs in the activity's scope because the alert closes as soon as the
 * button is tapped.
 */
package com.example.obs.player.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.example.obs.player.model.setMultiLocalMoneyFilter
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.parseFormattedNumberToBigDecimal

/**
 * Moves top-up money into a third-party game ("url", "gameName", "platformId", "kindId"
 * arguments), then opens the game and runs the success callback.
 */
class GameConversionDialog : DialogFragment() {
    /**
     * The default does nothing, so confirming works even if no callback was set.
     */
    private var jupThirdPartGameSuccessCallBack: () -> Unit = {}

    /**
     * This must be called before the user confirms; the callback is read when the button is
     * tapped.
     */
    fun setJupThirdPartGameSuccessCallBack(callBack: () -> Unit) {
        jupThirdPartGameSuccessCallBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val activity = requireActivity()
        val amount = EditText(activity)
        amount.hint = languageString("game.conversion.amount")
        // The amount field gets the money input filter before it is shown.
        amount.setMultiLocalMoneyFilter()
        return AlertDialog.Builder(activity)
            .setTitle(args.getString("gameName"))
            .setMessage(languageString("game.conversion.tips"))
            .setView(amount)
            .setNegativeButton(languageString("common.cancel"), null)
            .setPositiveButton(languageString("common.confirm")) { _, _ ->
                val platformId = args.getLong("platformId")
                val kindId = args.getString("kindId")
                // The callback is read at the tap, so a later setter call does not affect a
                // request already sent.
                val callBack = jupThirdPartGameSuccessCallBack
                // The activity's scope is used because AlertDialog dismisses itself when a button
                // is clicked, while the request still has to run.
                activity.scopeDialog {
                    Post<String?>("/plr/grcen/game/up-score") {
                        // The typed amount is parsed from its display format and sent as plain
                        // text.
                        json(
                            "money" to amount.text.toString().parseFormattedNumberToBigDecimal().toPlainString(),
                            "platformId" to platformId,
                            "kindId" to kindId,
                        )
                    }.await()
                    // The game opens only after the up-score request has succeeded; a failure ends
                    // the scope before this line.
                    activity.openActivity<X5WebH5GameActivity>(
                        "url" to args.getString("url"),
                        "platformId" to platformId,
                        "kindId" to kindId,
                    )
                    // The callback runs last, after the game screen has been started.
                    callBack()
                }
            }
            .create()
    }
}
