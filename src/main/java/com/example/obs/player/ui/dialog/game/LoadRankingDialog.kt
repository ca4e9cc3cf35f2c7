package com.example.obs.player.ui.dialog.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.dialog.base.addRows
import com.example.obs.player.ui.dialog.base.titledSheet

/** The ranking of an anchor's room: who gave the most there, highest first. */
class LoadRankingDialog : BottomDialogFragment() {
    /**
     * Set by getDialogLoadRanking before the dialog shows, and read when its view is created.
     */
    private var anchorId = 0L

    lateinit var llRows: LinearLayout

    /** One place of the ranking: the member's name and the amount they gave. */
    class RankingItem(var nickname: String = "", var amount: String = "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet("ranking.title").apply {
            llRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            addView(llRows)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scopeNetLife {
            val ranking = Post<List<RankingItem>>("/plr/zbliv/live/ranking") { json("anchorId" to anchorId) }.await()
            // Places count from 1 in the server's order, for example "1. name  500".
            val rows = ranking.mapIndexed { i, it -> "${i + 1}. ${it.nickname}  ${it.amount}" }
            // An empty ranking shows the "ranking.empty" text.
            llRows.addRows(rows, "ranking.empty")
        }
    }

    companion object {
        /** The ranking of anchor [anchorId]'s room. */
        fun getDialogLoadRanking(anchorId: Long) = LoadRankingDialog().apply { this.anchorId = anchorId }
    }
}
