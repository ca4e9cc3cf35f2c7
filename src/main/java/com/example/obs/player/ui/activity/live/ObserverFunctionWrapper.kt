package com.example.obs.player.ui.activity.live

import androidx.lifecycle.Observer
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(
        private val function: Function1<Any?,
                Unit>) : Observer<Any?>, FunctionAdapter {
    companion object {
        init {
            NativeUtil.classes2Init0(53)
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Every LiveData change, null included, goes to the wrapped function unchanged. Observer removal
     * matches wrappers of the same function, through equals and hashCode.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
