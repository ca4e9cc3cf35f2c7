/*
 * Lets the user pick one of the live room's games from a bottom sheet. setGameData may be called
 * before or after the dialog is built: onCreate binds whatever list is stored then, and later
 * calls rebind only while the dialog is showing. Each row shows the game's name, a live label and
 * a selected state, and taps on a row go to GoodsItemClickHandler.
 */
package com.example.obs.player.ui.dialog.game

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GoodsDtoNew
import com.example.obs.player.utils.languageString

/**
 * The live room's game picker: the room's games, live ones first, the room's current game
 * marked; a tap hands the game to [onClickListener].
 */
class PlayerGameSelectDialog(context: Context) : Dialog(context) {
    interface OnClickListener {
        fun onItemOnClick(entity: GoodsDtoNew.GoodsEntity, position: Int)
    }

    var onClickListener: OnClickListener? = null
    /**
     * Compared with each row's gameId to mark the row selected.
     */
    private var currentGameId: String? = null
    /**
     * Held here so onCreate can bind a list stored before the dialog was built.
     */
    private var goods: List<GoodsDtoNew.GoodsEntity> = emptyList()

    /** The room's games and the game the room plays now ([currentGameId]). */
    fun setGameData(currentGameId: String?, goodsList: List<GoodsDtoNew.GoodsEntity>) {
        this.currentGameId = currentGameId
        // Kept sorted so the stored list and the adapter's list are in the same order.
        goods = goodsList.sortedWith(LiveFirstComparator)
        // While the dialog is not showing, only the stored list changes, and it is bound when
        // onCreate runs.
        if (isShowing) requireViewById<RecyclerView>(R.id.rv_games).bindingAdapter.models = goods
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_player_game_select)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        requireViewById<TextView>(R.id.tv_title).text = languageString("game.select.title")
        requireViewById<RecyclerView>(R.id.rv_games).linear().setup {
            // addType<GoodsDtoNew.GoodsEntity>(R.layout.item_player_game_select), as BRV registers it.
            val layout = R.layout.item_player_game_select
            // An interface type and a class type are registered in different ways, so the right
            // registration is chosen at runtime.
            if (GoodsDtoNew.GoodsEntity::class.java.isInterface) {
                addInterfaceType(GoodsDtoNew.GoodsEntity::class.java, InterfaceLayoutTypeSelector(layout))
            } else {
                typePool[GoodsDtoNew.GoodsEntity::class.java] = ClassLayoutTypeSelector(layout)
            }
            onBind {
                val entity = getModel<GoodsDtoNew.GoodsEntity>()
                findView<TextView>(R.id.tv_game_name).apply {
                    text = entity.gameName
                    // A null currentGameId never matches, so no row is selected.
                    isSelected = entity.gameId == currentGameId
                }
                // Games that are not live get empty text rather than a hidden view.
                findView<TextView>(R.id.tv_live).text = if (entity.isLive) languageString("game.live") else ""
            }
            onClick(R.id.item_game, block = GoodsItemClickHandler(this@PlayerGameSelectDialog))
        }.models = goods
    }
}
