package com.example.obs.player.ui.activity.live

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import android.widget.TextView
import com.example.obs.player.R
import com.nmmedit.protect.NativeUtil

/**
 * Callback that takes a BindingAdapter and a RecyclerView and keeps a reference to the owning
 * SearchLiveActivity.
 */
internal class SearchLiveHistorySetup(
    @JvmField internal val activity: SearchLiveActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * The recent keywords list: one text row per keyword, newest first.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // addType<String>(R.layout.item_search_history), as BRV registers it for a class.
        adapter.typePool[String::class.java] = SearchLiveHistoryLayout(R.layout.item_search_history)
        // The row's root view is cast to a TextView, so item_search_history must be a bare
        // TextView.
        adapter.onBind { (itemView as TextView).text = getModel<String>() }
        // Seeded once here; each search replaces the models afterwards.
        adapter.models = activity.history
    }

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(22)
        }
    }
}
