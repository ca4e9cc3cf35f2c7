/*
 * List bind callback that gives each item's name view the width held in a shared IntRef.
 */
package com.example.obs.player.ui.fragment.login

import com.drake.brv.BindingAdapter
import com.example.obs.player.databinding.ItemLoginRegisterBinding
import kotlin.jvm.internal.Ref

internal class InitRecycleViewOnBind(
    private val measureGroup1MaxWidth: Ref.IntRef,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        (holder.binding as ItemLoginRegisterBinding).tvName.width =
            measureGroup1MaxWidth.element
    }
}
