package com.example.obs.player.ui.activity.live

import androidx.lifecycle.Observer
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.FunctionAdapter

internal class `PlayerVideoSlideActivity$sam$androidx_lifecycle_Observer$0`(
        private val `val$function`: Function1<Any?,
                Unit>) : Observer<Any?>, FunctionAdapter {
    companion object {
        init {
            NativeUtil.classes2Init0(53)
        }
    }

    override fun getFunctionDelegate(): Function<*> = `val$function`

    /**
     * Every LiveData change, null included, goes to the wrapped function unchanged. Observer removal
     * matches wrappers of the same function, through equals and hashCode.
     */
    override fun onChanged(p: Any?) {
        `val$function`.invoke(p)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
