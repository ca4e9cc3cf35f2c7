/*
 * Configures a BindingAdapter so that GiftPackageModel.GiftItem models render with the first
 * top-up package item layout. It picks interface or class registration from the item type's
 * modifiers, then attaches the bind callback. Both type resolvers return that layout for every
 * model and position.
 */
package com.example.obs.player.ui.dialog.live

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.model.live.GiftPackageModel

import java.lang.reflect.Modifier

/**
 * Registers the gift item layout on the adapter and attaches the bind callback.
 */
internal object GiftPackageSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Modifier.INTERFACE is a bit flag, so masking the class modifiers gives a nonzero value
        // only when GiftItem is declared as an interface.
        if (GiftPackageModel.GiftItem::class.java.modifiers and Modifier.INTERFACE != 0) {//如果是接口
            setup.addInterfaceType(GiftPackageModel.GiftItem::class.java, GiftItemInterfaceType(R.layout.item_first_top_up_package))
        } else {
            // For a concrete class, the resolver is stored directly in the type pool, keyed by the
            // class object.
            setup.typePool[GiftPackageModel.GiftItem::class.java] = GiftItemClassType(R.layout.item_first_top_up_package)
        }
        setup.onBind(GiftPackageSetupCallback)
    }
}
