// Stand-in for the com.drake channel library (not served): events and tags sent through one
// broadcast channel to every receiver still alive; a receiver ends with its lifecycle owner.
@file:Suppress("DEPRECATION", "ClassName", "ObjectPropertyName")

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/** One message on the bus: an event or a tag (an event sent with a tag carries both). */
class _Bus(val event: Any?, val tag: String)

/** The bus every message goes through; each receiver opens its own subscription. */
val _channel = BroadcastChannel<_Bus>(Channel.BUFFERED)

fun sendEvent(event: Any, tag: String = "") {
    _channel.trySend(_Bus(event, tag))
}

fun sendTag(tag: String) {
    _channel.trySend(_Bus(null, tag))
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
    block: suspend CoroutineScope.(_Bus) -> Unit,
): Job {
    val job = lifecycleScope.launch { _channel.openSubscription().consumeEach { block(it) } }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) job.cancel()
        }
    })
    return job
}
