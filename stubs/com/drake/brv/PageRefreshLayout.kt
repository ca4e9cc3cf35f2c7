// Stand-in for the com.drake brv library (not served): a layout around a RecyclerView that loads it
// page by page: refresh loads page 1, reaching the list's end loads the next page while there is
// more; an empty first page shows the empty view.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

/**
 * This is a plain FrameLayout with no pull gesture, so a refresh starts only from refresh(). The
 * library's PageRefreshLayout builds on SmartRefreshLayout, which also refreshes on a pull.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The page being loaded: 1 on a refresh, one more on each further page. */
    var index = 1
    var isRefreshing = false
        private set
    var isLoading = false
        private set
    private var hasMore = true
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null

    /** The layout shown for an empty first page (none: an empty view). */
    @LayoutRes
    var emptyLayout = View.NO_ID
    private var emptyView: View? = null

    private val rv: RecyclerView? get() = findRecyclerView(this)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rv?.run { removeOnScrollListener(scrollListener); addOnScrollListener(scrollListener) }
    }

    /** [block] loads page [index]: the first on a refresh, the next ones as the list is scrolled. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { onRefresh = block }

    /** [block] styles the empty view when it is shown (with the tag given to [showEmpty]). */
    fun onEmpty(block: View.(Any?) -> Unit) = apply { onEmpty = block }

    /** Loads the first page again. */
    fun refresh() {
        index = 1
        hasMore = true
        isRefreshing = true
        isLoading = false
        onRefresh?.invoke(this)
    }

    /** Loads the next page, when there is more and nothing is loading. */
    fun loadMore() {
        if (!hasMore || isRefreshing || isLoading || onRefresh == null) return
        isLoading = true
        index++
        onRefresh?.invoke(this)
    }

    /**
     * Puts a loaded page into [adapter] (else the RecyclerView's): page 1 replaces its models,
     * later pages are appended. [isEmpty] decides whether the empty view shows instead,
     * [hasMore] whether another page follows.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { index == 1 && data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true },
    ) {
        val target = adapter ?: rv?.bindingAdapter ?: error("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == 1) target.models = data else target.addModels(data)
        if (isEmpty()) showEmpty() else showContent()
        finish(true, target.hasMore())
    }

    /** Ends the refresh or page load under way; a failed page load is given back to be retried. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (!success && isLoading) index--
        if (success) this.hasMore = hasMore
        isRefreshing = false
        isLoading = false
    }

    /** Shows the empty view in place of the list. */
    fun showEmpty(tag: Any? = null) {
        val view = emptyView ?: (if (emptyLayout != View.NO_ID) LayoutInflater.from(context).inflate(emptyLayout, this, false)
        else View(context)).also {
            emptyView = it
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === view) VISIBLE else GONE }
        onEmpty?.invoke(view, tag)
    }

    /** Shows the list again. */
    fun showContent() {
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === emptyView) GONE else VISIBLE }
    }

    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }
}
