/*
 * Forwards a clicked goods row, as its GoodsEntity and adapter position, to the dialog's listener,
 * and does nothing when no listener is set.
 */
package com.example.obs.player.ui.dialog.game

import com.drake.brv.BindingAdapter
import com.example.obs.player.component.data.dto.GoodsDtoNew

/**
 * Item click handler
 *
 * 处理商品项的点击事件
 */
internal class GoodsItemClickHandler(
    private val dialog: PlayerGameSelectDialog
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Throws if the row holds any other model type.
        val item = holder.getModel<Any?>() as GoodsDtoNew.GoodsEntity
        dialog.onClickListener?.onItemOnClick(item, holder.modelPosition)
    }
}
