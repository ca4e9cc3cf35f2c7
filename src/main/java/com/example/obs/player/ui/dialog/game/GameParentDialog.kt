package com.example.obs.player.ui.dialog.game

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.drake.spannable.replaceSpan
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GamePeriodDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.ui.fragment.game.GameOrderDialogFragment
import com.example.obs.player.ui.fragment.game.LiveGameOrderDialogFragment
import com.example.obs.player.utils.languageString

/**
 * A game's panel: the game and its open period. An order handed to it (a followed bet) goes to
 * the bet sheet. Dismissing it only hides it, so it can be shown again for the same game;
 * [dismissReally] closes it. Once an order of this game is placed it hides.
 */
class GameParentDialog(
    private val activity: FragmentActivity,
    val gameId: String,
    private val gameName: String = "",
    private val roomId: String? = null,
    private val videoId: String? = null,
) : Dialog(activity) {
    /**
     * The panel's running work. It is cancelled and replaced on each start, and cancelled by
     * dismissReally.
     */
    private var scopes = emptyList<NetCoroutineScope>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_game_parent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        requireViewById<TextView>(R.id.tv_game_name).text = gameName
    }

    override fun onStart() {
        super.onStart()
        // Earlier scopes are cancelled first, so a repeated start never leaves two listeners or
        // two period requests.
        scopes.forEach { it.cancel() }
        scopes = listOf(
            scopeNet { receiveTaggedEvents(GameOrderDialogFragment.ORDER_PLACED) { if (it == gameId) dismiss() } },
            scopeNet {
                // If the period request fails, the period text stays as it was.
                val period = Post<GamePeriodDto>("/plr/game/lottery/period") { json("gameId" to gameId) }.await()
                requireViewById<TextView>(R.id.tv_period).text =
                    languageString("game.bet.distance.format").replaceSpan("%s") { period.issue }
            },
        )
    }

    /** Shows the panel and hands [dto] to the bet sheet. */
    fun setFollowOrderAndShow(dto: PlayerGameOrderDto) {
        show()
        // The bet sheet goes to the activity's fragment manager, separate from this panel's
        // window.
        LiveGameOrderDialogFragment.getInstance(arrayListOf(dto), ORDER_TYPE_FOLLOW, roomId, videoId, gameId, gameName)
            .show(activity.supportFragmentManager, "LiveGameOrderDialogFragment")
    }

    /** Hides the panel; it stays ready to be shown again. */
    override fun dismiss() {
        // hide keeps the window and its scopes alive. Only dismissReally cancels them and removes
        // the window.
        hide()
    }

    fun dismissReally() {
        scopes.forEach { it.cancel() }
        super.dismiss()
    }

    companion object {
        /** The order type of a followed order. */
        const val ORDER_TYPE_FOLLOW = 1

        /** Whether [dialog] is there and shows [gameId], so it can take that game's order. */
        fun canReuseGameDialog(dialog: GameParentDialog?, gameId: String?): Boolean = dialog != null && dialog.gameId == gameId
    }
}
