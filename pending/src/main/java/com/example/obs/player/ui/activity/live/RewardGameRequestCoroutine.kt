@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.obs.player.ui.activity.live

import com.example.obs.player.model.GameInfoData
import com.nmmedit.protect.NativeUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * 打开打赏游戏时内联的 Post 请求，结果为 GameInfoData
 */
@DebugMetadata(
        f = "NetCoroutine.kt",
        l = [],
        i = [],
        s = [],
        n = [],
        m = "invokeSuspend",
        c = "com.drake.net.NetCoroutineKt\$Post\$1"
)
/**
 * Two-argument suspend lambda taking the scope and the continuation. The native invokeSuspend
 * yields a GameInfoData built from $path, $tag and $block.
 */
class `PlayerVideoSlideActivity$openRewardGame$1$invokeSuspend$$inlined$Post$default$1`(
        private val `$path`: String,
        private val `$tag`: Any?,
        private val `$block`: Function1<*,
                *>,
        completion: Continuation<Any?>?
) : SuspendLambda(
        2,
        completion
), Function2<CoroutineScope, Continuation<in GameInfoData>, Any?> {
    /**
     * Holds a value that must survive a suspension point between resumes.
     */
    private var `L$0`: Any? = null

    /**
     * Resume state of the suspend machine. It starts at 0 and the native invokeSuspend reads and
     * advances it, so it stays a plain field.
     */
    @JvmField
    var label: Int = 0

    companion object {
        init {
            NativeUtil.classes2Init0(14)
        }
    }

    @Nullable
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    @NotNull
    external override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit>

    @Nullable
    external override fun invoke(p1: CoroutineScope, p2: Continuation<in GameInfoData>): Any?
}
