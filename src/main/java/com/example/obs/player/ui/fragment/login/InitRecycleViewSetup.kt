/*
 * Sets up the login/register list adapter by registering the item layout for the model type, then
 * adding a bind handler and an item click handler. The fixed maximum width goes to the bind step.
 * The fragment and the shared width ref go to the click handler.
 */
package com.example.obs.player.ui.fragment.login

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref

internal class InitRecycleViewSetup(
    private val measureGroupMaxWidth: Int,
    private val fragment: LoginOrRegisterFragment,
    private val measureGroup1MaxWidth: Ref.IntRef,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Throttle interval in milliseconds for the click handler below.
        setup.clickThrottle = 500L
        // The registration path depends on whether the model class is an interface, and both paths
        // map it to the same layout.
        if (Modifier.isInterface(com.example.obs.player.model.LoginOrRegisterModel::class.java.modifiers)) {
            setup.addInterfaceType(com.example.obs.player.model.LoginOrRegisterModel::class.java) {
                com.example.obs.player.R.layout.item_login_register
            }
        } else {
            setup.typePool.put(com.example.obs.player.model.LoginOrRegisterModel::class.java) {
                com.example.obs.player.R.layout.item_login_register
            }
        }
        setup.onBind(
            InitRecycleViewMeasure(
                measureGroupMaxWidth = measureGroupMaxWidth,
            ),
        )
        setup.onClick(
            com.example.obs.player.R.id.item,
            block = InitRecycleViewItemClick(fragment = fragment, measureGroup1MaxWidth = measureGroup1MaxWidth),
        )
    }
}
