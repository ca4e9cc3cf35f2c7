/*
 * Runs a lottery game screen where the header and the view model drive each other. loadPeriod
 * posts a period to periodLiveData, and the observer restarts the header's countdown with it. When
 * that countdown ends, the header calls loadPeriod again for the next period. The bet button keeps
 * one game panel, reused while it still suits this game, and onDestroy stops the countdown and
 * dismisses the panel.
 */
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
 * A lottery game's screen, for the game in the "gameId", "gameName" and "showType" extras: its
 * period counted down to the closing; its bet button opens the game panel.
 */
class GameMainActivity : AppCompatActivity() {
    // The extras, read as bundle() reads them.
    val showType: Int by lazyField(GameMainActivityIntBundleDelegate(null, 0))
    val gameId: String by lazyField(GameMainActivityStringBundleDelegate(null, ""))
    val gameName: String by lazyField(GameMainActivityStringBundleDelegate(null, ""))

    // The view model, as viewModels() makes it.
    private val viewModel by ViewModelLazy(
        GameMainViewModel::class,
        GameMainActivityViewModelStoreProvider(this),
        GameMainActivityViewModelFactoryProvider(this),
        GameMainActivityViewModelExtrasProvider(null, this),
    )
    private lateinit var header: GamePeriodHeader
    private var panel: GameParentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_main)
        requireViewById<TextView>(R.id.tv_title).text = gameName
        // The lambda is the header's onClosed, which asks for the next period when the current one
        // closes.
        header = GamePeriodHeader(
            requireViewById(R.id.tv_periods), requireViewById(R.id.tv_close_time),
            ::GameMainActivityPeriodsCountDownSpan, ::GameMainActivityFinishCountDownSpan,
        ) { viewModel.loadPeriod(gameId) }
        requireViewById<TextView>(R.id.btn_bet).apply {
            languageString("common.bet")
            setOnClickListener {
                // A panel that canReuseGameDialog accepts for this gameId is shown again;
                // otherwise a new panel replaces it.
                if (!GameParentDialog.canReuseGameDialog(panel, gameId)) panel = GameParentDialog(this@GameMainActivity, gameId, gameName)
                panel?.show()
            }
        }
        viewModel.periodLiveData.observe(this) { header.start(it) }
        viewModel.loadPeriod(gameId)
    }

    override fun onDestroy() {
        // Cancelling the timer stops further ticks and the onClosed reload once the screen is
        // gone.
        header.cancel()
        panel?.dismissReally()
        super.onDestroy()
    }
}
