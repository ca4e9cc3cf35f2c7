package com.example.obs.player.ui.activity.game

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.drake.serialize.delegate.lazyField
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.game.GameParentDialog
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.game.GameMainViewModel

/**
 * The screen of the game that has its own entry page (180204113800041), for the game in the
 * "gameId", "gameName" and "showType" extras: its period counted down to the closing; its bet
 * button opens the game panel.
 */
class OMWGMainActivity : AppCompatActivity() {
    // The extras, read as bundle() reads them.
    val showType: Int by lazyField(OMWGMainActivityIntExtra(null, 0)::invoke)
    /**
     * "" when the extra is missing.
     */
    val gameId: String by lazyField(OMWGMainActivityStringExtraA(null, "")::invoke)
    val gameName: String by lazyField(OMWGMainActivityStringExtraB(null, "")::invoke)

    // The view model, as viewModels() makes it.
    private val viewModel by ViewModelLazy(
        GameMainViewModel::class,
        OMWGMainActivityViewModelStore(this)::invoke,
        OMWGMainActivityFactory(this)::invoke,
        OMWGMainActivityCreationExtras(null, this)::invoke,
    )
    /**
     * Set in onCreate before the period observer is added, and cancelled in onDestroy.
     */
    private lateinit var header: GamePeriodHeader
    private var panel: GameParentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_main)
        requireViewById<TextView>(R.id.tv_title).text = gameName
        // At each closing the header asks for the next period; the observer below restarts the
        // header with the answer.
        header = GamePeriodHeader(
            requireViewById(R.id.tv_periods), requireViewById(R.id.tv_close_time),
            ::OMWGMainActivityPeriodSpan, ::OMWGMainActivityFinishSpan,
        ) { viewModel.loadPeriod(gameId) }
        requireViewById<TextView>(R.id.btn_bet).apply {
            languageString("common.bet")
            setOnClickListener {
                // The panel is made again only when the present one can't be reused for [gameId].
                if (!GameParentDialog.canReuseGameDialog(panel, gameId)) panel = GameParentDialog(this@OMWGMainActivity, gameId, gameName)
                panel?.show()
            }
        }
        // Each new period restarts the countdown; [GamePeriodHeader.start] cancels the old timer
        // first.
        viewModel.periodLiveData.observe(this) { header.start(it) }
        // The first period; later ones come from the header's closing.
        viewModel.loadPeriod(gameId)
    }

    override fun onDestroy() {
        // Cancelled first, so a closing can't ask for another period once the screen is going.
        header.cancel()
        // The panel is dismissed for good, not only hidden.
        panel?.dismissReally()
        super.onDestroy()
    }
}
