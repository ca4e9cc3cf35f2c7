// Stand-in for the com.drake.net library (not served): a request's result, awaited like any
// Deferred.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
