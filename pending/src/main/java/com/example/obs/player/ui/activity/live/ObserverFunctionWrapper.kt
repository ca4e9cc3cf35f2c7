package com.example.obs.player.ui.activity.live

import androidx.lifecycle.Observer
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class `PlayerVideoSlideActivity$sam$androidx_lifecycle_Observer$0`(
        private val `val$function`: Function1<Any?,
                Unit>) : Observer<Any?>, FunctionAdapter {
    companion object {
        init {
            NativeUtil.classes2Init0(53)
        }
    }

    external override fun getFunctionDelegate(): Function<*>

    /**
     * Every LiveData change, null included, goes to the wrapped function unchanged. Because equals
     * and hashCode are native, observer removal matching relies on them.
     */
    override fun onChanged(p: Any?) {
        `val$function`.invoke(p)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int
}
