// Stand-in for the com.drake.net library (not served): the scopes the app starts requests in.
package com.drake.net.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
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
 * A scope on the main thread that shows NetConfig.dialogFactory's dialog while it runs; it ends
 * with the activity.
 */
fun FragmentActivity.scopeDialog(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope {
    val dialog = NetConfig.dialogFactory?.onCreate(this)
    dialog?.show()
    return NetCoroutineScope(this, Lifecycle.Event.ON_DESTROY, dispatcher).launch(block).finally { dialog?.dismiss() }
}

fun Fragment.scopeDialog(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = requireActivity().scopeDialog(dispatcher, block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
