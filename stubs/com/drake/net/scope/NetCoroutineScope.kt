// Stand-in for the com.drake.net library (not served): a scope whose failures go to a catch block,
// else to NetConfig.errorHandler, and which ends with its lifecycle owner.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {
    private var catch: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (NetCoroutineScope.(Throwable?) -> Unit)? = null
    val scopeJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = dispatcher + scopeJob

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        (this as CoroutineScope).launch {
            var failure: Throwable? = null
            try {
                block()
            } catch (e: CancellationException) {
                failure = e
            } catch (e: Throwable) {
                failure = e
                catch?.invoke(this@NetCoroutineScope, e) ?: handleError(e)
            } finally {
                finally?.invoke(this@NetCoroutineScope, failure)
            }
        }
        scopeJob.complete() // completes once the block has ended, so scopeJob.join() waits for it
        return this
    }

    open fun handleError(e: Throwable) {
        NetConfig.errorHandler?.onError(e)
    }

    fun catch(block: NetCoroutineScope.(Throwable) -> Unit): NetCoroutineScope {
        catch = block
        return this
    }

    fun finally(block: NetCoroutineScope.(Throwable?) -> Unit): NetCoroutineScope {
        finally = block
        return this
    }

    fun cancel() = scopeJob.cancel()
}
