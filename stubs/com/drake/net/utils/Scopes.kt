// Stand-in for the com.drake.net library (not served): the scopes the app starts requests in.
package com.drake.net.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A scope that outlives any screen; its block runs on the main thread, its requests off it. */
fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(dispatcher = dispatcher).launch(block)

/** A scope on the main thread that is cancelled when the owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent, dispatcher).launch(block)

/**
 * A scope on the main thread that shows NetConfig.dialogFactory's dialog while it runs and
 * dismisses it at the end; it ends with the activity. A [cancelable] dialog cancelled by the user
 * cancels the scope.
 */
fun FragmentActivity.scopeDialog(
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope {
    val dialog = NetConfig.dialogFactory?.onCreate(this)
    val scope = DialogCoroutineScope(this, dialog, dispatcher)
    dialog?.setCancelable(cancelable)
    dialog?.setOnCancelListener { scope.cancel() }
    dialog?.show()
    return scope.launch(block)
}

fun Fragment.scopeDialog(
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = requireActivity().scopeDialog(cancelable, dispatcher, block)

/** The dialog is dismissed at the scope's end, before the caller's finally block. */
private class DialogCoroutineScope(
    owner: LifecycleOwner,
    private val dialog: Dialog?,
    dispatcher: CoroutineDispatcher,
) : NetCoroutineScope(owner, Lifecycle.Event.ON_DESTROY, dispatcher) {
    override fun onFinally(e: Throwable?) {
        if (dialog?.isShowing == true) dialog.dismiss()
        super.onFinally(e)
    }
}

/**
 * A scope for one page load of a [PageRefreshLayout]: a failure ends the page's refresh or load
 * as failed; the scope is cancelled when the layout leaves the window.
 */
fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = PageCoroutineScope(this, dispatcher).launch(block)

private class PageCoroutineScope(
    private val page: PageRefreshLayout,
    dispatcher: CoroutineDispatcher,
) : NetCoroutineScope(dispatcher = dispatcher) {
    init {
        page.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = cancel()
        })
    }

    override fun onFinally(e: Throwable?) {
        if (e != null) page.finish(success = false)
        super.onFinally(e)
    }
}

/** Runs [block] on the main thread: now when called there, else posted to it. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
