// Stand-in for the com.drake brv library (not served): setting up a RecyclerView with a layout
// manager, a BindingAdapter and a divider.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView = apply { layoutManager = LinearLayoutManager(context, orientation, reverseLayout) }

/** A new BindingAdapter, set up by [block], becomes this list's adapter. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    BindingAdapter().also {
        it.block(this)
        adapter = it
    }

/** This list's adapter, which [setup] made. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: error("RecyclerView has no BindingAdapter: call setup first")

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView =
    apply { addItemDecoration(DefaultDecoration(context).apply(block)) }
