// Stand-in for the com.drake.net library (not served): a coroutine scope on the main thread whose
// failures go to a catch block, whose end runs a finally block, and which ends with its owner.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null
    val scopeJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = dispatcher + scopeJob

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    /** Runs [block]; a failure goes to the catch block, else to [handleError]; then finally runs. */
    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        (this as CoroutineScope).launch {
            var failure: Throwable? = null
            try {
                block()
            } catch (e: CancellationException) {
                failure = e
            } catch (e: Throwable) {
                failure = e
                catch?.invoke(this@AndroidScope, e) ?: handleError(e)
            } finally {
                onFinally(failure)
            }
        }
        scopeJob.complete() // completes once the block has ended, so scopeJob.join() waits for it
        return this
    }

    /** A failure that no catch block took. */
    open fun handleError(e: Throwable) {
        Log.e("AndroidScope", "uncaught failure", e)
    }

    /** The scope's end, with its failure if any (a cancellation included). */
    protected open fun onFinally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    fun cancel() = scopeJob.cancel()
}
