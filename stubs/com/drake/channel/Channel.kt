// Stand-in for the com.drake channel library (not served): events and tags sent through one bus
// to every receiver still alive; a receiver ends with its lifecycle owner.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** One message on the bus: an event or a tag (an event sent with a tag carries both). */
class ChannelBus(val event: Any?, val tag: String)

@PublishedApi
internal val bus = MutableSharedFlow<ChannelBus>(extraBufferCapacity = 64)

fun sendEvent(event: Any, tag: String = "") {
    bus.tryEmit(ChannelBus(event, tag))
}

fun sendTag(tag: String) {
    bus.tryEmit(ChannelBus(null, tag))
}

/** Receives events of type [T] (with one of [tags], if any are given) until [lifeEvent]. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job = receive(lifeEvent) { message ->
    val event = message.event
    if (event is T && (tags.isEmpty() || message.tag in tags)) block(event)
}

/** Receives tags sent without an event, one of [tags] if any are given, until [lifeEvent]. */
fun LifecycleOwner.receiveTag(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit,
): Job = receive(lifeEvent) { message ->
    if (message.event == null && (tags.isEmpty() || message.tag in tags)) block(message.tag)
}

@PublishedApi
internal fun LifecycleOwner.receive(
    lifeEvent: Lifecycle.Event,
    block: suspend CoroutineScope.(ChannelBus) -> Unit,
): Job {
    val job = lifecycleScope.launch { bus.collect { block(it) } }
    lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) job.cancel()
        }
    })
    return job
}
