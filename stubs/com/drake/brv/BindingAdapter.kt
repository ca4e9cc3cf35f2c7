// Stand-in for the com.drake brv library (not served): a RecyclerView adapter over a list of models,
// each model's class mapped to an item layout, inflated through data binding where it can be.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Modifier

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Model class to layout, for exact classes. */
    val typePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()

    /** Interface to layout, for models that implement it. */
    val interfacePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()

    private val headers = mutableListOf<Any?>()
    private var list = mutableListOf<Any?>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clicks = mutableMapOf<Int, Pair<Boolean, BindingViewHolder.(viewId: Int) -> Unit>>()
    private var lastClick: Long? = null

    /** Clicks on [onClick] views closer than this (ms) to the last one are dropped. */
    var clickThrottle = 500L

    /** The models after the header rows; setting them replaces the list. */
    var models: List<Any?>?
        get() = list
        set(value) {
            list = value?.toMutableList() ?: mutableListOf()
            notifyDataSetChanged()
        }

    val headerCount get() = headers.size

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) = addType<M> { layout }

    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val type = block as Any.(Int) -> Int
        if (Modifier.isInterface(M::class.java.modifiers)) addInterfaceType(M::class.java, type)
        else typePool[M::class.java] = type
    }

    fun addInterfaceType(type: Class<*>, block: Any.(position: Int) -> Int) {
        interfacePool[type] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** [block] runs on a click on any view with one of [id] in an item, within [clickThrottle]. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clicks[it] = true to block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block = block)

    /** As [onClick], without the throttle. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clicks[it] = false to block }
    }

    fun Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onFastClick(this, block = block)

    /** Adds [model] as a header row at [index] (-1: after the others). */
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    /** Appends [models] after the current ones. */
    fun addModels(models: List<Any?>?, animation: Boolean = true) {
        if (models.isNullOrEmpty()) return
        val at = itemCount
        list.addAll(models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    private fun modelAt(position: Int): Any? =
        if (position < headers.size) headers[position] else list[position - headers.size]

    override fun getItemCount() = headers.size + list.size

    override fun getItemViewType(position: Int): Int {
        val model = modelAt(position) ?: error("null model at $position")
        val type = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: error("no item type for ${model.javaClass.name}: add it with addType")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        clicks.forEach { (id, click) ->
            val (throttled, block) = click
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (throttled && lastClick?.let { now - it < clickThrottle } == true) return@setOnClickListener
                lastClick = now
                holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = modelAt(position)
        holder.binding?.run { setVariable(MODEL_ID, holder.model); executePendingBindings() }
        onBind?.invoke(holder)
    }

    /**
     * MODEL_ID is fixed here, while BRV reads the model variable's id from BRV.modelId, which the
     * app sets.
     */
    companion object {
        /** The item layouts' model variable ("m"), as the app's bindings number it. */
        const val MODEL_ID = 22
    }

    inner class BindingViewHolder(
        itemView: View,
        /** The item's data binding; null for a layout without one. */
        @get:JvmName("getViewDataBinding") val binding: ViewDataBinding?,
    ) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The row's place among the models, header rows not counted. */
        val modelPosition get() = layoutPosition - headers.size

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified M> getModelOrNull(): M? = getModel<Any?>() as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = binding as B

        fun <V : View> findView(@IdRes id: Int): V =
            itemView.findViewById<V>(id) ?: error("no view ${context.resources.getResourceName(id)} in the item")
    }
}
