/*
 * Fills in one first top-up package item when its row is bound.
 */
package com.example.obs.player.ui.dialog.live

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.model.live.GiftPackageModel

/** Binds a first top-up package's item: its name and how many. */
internal object GiftPackageSetupCallback : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<GiftPackageModel.GiftItem>()
        holder.findView<TextView>(R.id.tv_package_name).text = item.name
        // The count gets an "x" in front, so a count of 3 shows as "x3".
        holder.findView<TextView>(R.id.tv_package_count).text = "x${item.count}"
    }
}
