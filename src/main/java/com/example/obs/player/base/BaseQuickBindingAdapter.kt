package com.example.obs.player.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseQuickBindingAdapter], holding its binding. */
class BaseBindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/**
 * A list of [T] shown in rows of layout [layoutId]; [onConvert] fills a row from its item.
 */
abstract class BaseQuickBindingAdapter<T, B : ViewDataBinding>(private val layoutId: Int) :
    RecyclerView.Adapter<BaseBindingViewHolder<B>>() {
    /**
     * Changing data directly redraws nothing until a notify call is made; setNewData makes one.
     */
    val data = mutableListOf<T>()

    /**
     * Replaces every item and redraws all rows. An empty list leaves the adapter with no rows.
     */
    open fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun onConvert(helper: BaseBindingViewHolder<B>, item: T, binding: B)

    override fun getItemCount() = data.size

    /**
     * attachToRoot is false because RecyclerView adds each row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseBindingViewHolder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<B>, position: Int) = onConvert(holder, data[position], holder.binding)
}
