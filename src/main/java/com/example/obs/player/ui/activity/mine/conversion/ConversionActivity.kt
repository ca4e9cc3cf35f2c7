/*
 * Shows the wallet balance and one row per game platform, with buttons to move points in, move
 * them out, or refresh a row. loadData fills the rates and rows. The dialogs look up a platform's
 * rate in those rates. After a move out, everything is reloaded and the platform's row is fetched
 * again. The auto-transfer switch sends the user's choice through updateAutoTransfer.
 */
package com.example.obs.player.ui.activity.mine.conversion

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.adapter.ConversionAdapter
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.GameRateData
import com.example.obs.player.model.PlatformBalanceData
import com.example.obs.player.ui.dialog.SwitchButtonFinally
import com.example.obs.player.ui.dialog.fetchGameRates
import com.example.obs.player.ui.dialog.updateAutoTransfer
import com.example.obs.player.ui.widget.dialog.ConversionDialog
import com.example.obs.player.utils.languageString
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * The user's money in the game platforms: each platform's points, moving money in and out, and
 * the switch that moves it automatically.
 */
class ConversionActivity : AppCompatActivity(), ConversionAdapter.OnExchangeClickListener {
    /**
     * The adapter gets this activity as its listener, so the in, out and refresh buttons in its
     * rows call back here.
     */
    val adapter = ConversionAdapter(this)
    /**
     * Stays empty until loadData has fetched the rates; a dialog opened before then gets a null
     * rate.
     */
    private var rates: List<GameRateData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversion)
        requireViewById<RecyclerView>(R.id.rv_platforms).apply {
            layoutManager = LinearLayoutManager(this@ConversionActivity)
            adapter = this@ConversionActivity.adapter
        }
        val switchButton = requireViewById<View>(R.id.sw_auto)
        switchButton.setOnClickListener {
            // The switch stays disabled while the request runs; when the scope ends,
            // SwitchButtonFinally receives the button.
            switchButton.isEnabled = false
            // The requested state is the opposite of what the switch shows now: a selected switch
            // asks for false.
            val autoTransfer = Ref.BooleanRef().apply { element = !switchButton.isSelected }
            scopeNetLife { updateAutoTransfer(switchButton, autoTransfer) }.finally(SwitchButtonFinally(switchButton))
        }
        loadData()
    }

    /** The wallet, the platforms' rates and points, and the switch as the user has it. */
    fun loadData() = scopeNetLife {
        // The balance is read as text from the balance key. For example, "12.50" is shown
        // formatted and later counts as a positive wallet.
        val balance = Post<Map<String, Any?>>("/plr/grcen/member-wallets/get").await()["balance"].toString()
        requireViewById<TextView>(R.id.tv_balance).text = languageString("conversion.balance") + " " + UserConfig.getPriceMethod().getMoney(balance, true)
        // The rates are kept for rateOf, so the dialogs opened later use the rates from the last
        // load.
        rates = fetchGameRates("/plr/grcen/game/rates", null, null).await()
        val platforms = Post<PlatformBalanceData>("/plr/grcen/game/platform-balances").await().platforms
        // An isAuto of 1 means on; any other value shows the switch and the rows as off.
        requireViewById<View>(R.id.sw_auto).isSelected = UserConfig.isAuto == 1
        adapter.setAutoExchange(UserConfig.isAuto == 1)
        // The second argument is true only for a balance above zero. "12.50" gives true; "0" or
        // text that is not a number gives false.
        adapter.setNewData(platforms.toMutableList(), (balance.toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() > 0, rates)
    }

    /** Fetches [bean]'s points again and shows them in its row. */
    fun refreshPlatformMoney(bean: PlatformBalanceData.Platform) = scopeNetLife {
        val fresh = Post<PlatformBalanceData.Platform>("/plr/grcen/game/platform-balance") { json("platformId" to bean.platformId) }.await()
        // The row is found by platformId rather than by object, because loadData may have replaced
        // the list since the tap.
        val index = adapter.data.indexOfFirst { it.platformId == bean.platformId }
        // If the platform is no longer in the list, the fetched value is dropped.
        if (index >= 0) {
            adapter.data[index] = fresh
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Returns null when no rate has that platformId, including before the rates have loaded.
     */
    private fun rateOf(bean: PlatformBalanceData.Platform) = rates.firstOrNull { it.platformId == bean.platformId }

    override fun onClickIn(bean: PlatformBalanceData.Platform) {
        // true opens the dialog for moving money in; UpScoreConversionListener gets the platform
        // and its id.
        ConversionDialog(this, bean, rateOf(bean), true, UpScoreConversionListener(this, bean.platformId, bean)).show()
    }

    override fun onClickOut(bean: PlatformBalanceData.Platform) {
        ConversionDialog(this, bean, rateOf(bean), false, object : ConversionDialog.OnClickConversionListener {
            override fun onClickOk(money: BigDecimal, score: BigDecimal, dismissCallback: () -> Unit) {
                scopeDialog {
                    // toPlainString keeps the score out of exponent form; a score of 1E+3 is sent
                    // as "1000".
                    Post<Any?>("/plr/grcen/game/down-score") { json("platformId" to bean.platformId, "score" to score.toPlainString()) }.await()
                    // The dialog is closed only after the move out succeeds; after a failure it
                    // stays open.
                    dismissCallback()
                }.finally {
                    // Both reloads run whether or not the request succeeded, so the balance and
                    // the row show what the server now holds.
                    loadData()
                    refreshPlatformMoney(bean)
                }
            }
        }).show()
    }

    override fun onClickRefresh(bean: PlatformBalanceData.Platform) {
        refreshPlatformMoney(bean)
    }
}
