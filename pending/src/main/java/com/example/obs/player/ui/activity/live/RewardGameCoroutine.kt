@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.HoverButtonBean
import com.nmmedit.protect.NativeUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * 打开打赏游戏的协程，先请求游戏信息
 */
@DebugMetadata(
        f = "PlayerVideoSlideActivity.kt",
        l = [477],
        i = [0],
        s = ["L\$0"],
        n = ["gameId"],
        m = "invokeSuspend",
        c = "com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity\$openRewardGame\$1"
)
/**
 * Captures the hover button and the owning activity for the whole request. The debug data records
 * gameId held across one suspension.
 */
internal class `PlayerVideoSlideActivity$openRewardGame$1`(
        private val `$hoverButton`: HoverButtonBean,
        private val `this$0`: PlayerVideoSlideActivity,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Slot for gameId while suspended; the DebugMetadata s and n entries map L$0 to that name, so
     * both must change together.
     */
    private var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    companion object {
        init {
            NativeUtil.classes2Init0(80)
        }
    }

    @Nullable
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    @NotNull
    external override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit>

    @Nullable
    external override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any?
}
