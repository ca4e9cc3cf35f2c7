@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.obs.player.ui.activity.live

import com.drake.net.NetConfig
import com.drake.net.execute
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.GameInfoData
import com.nmmedit.protect.NativeUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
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
 * Two-argument suspend lambda taking the scope and the continuation. invokeSuspend yields a
 * GameInfoData built from path, tag and block.
 */
internal class RewardGameRequestCoroutine(
        private val path: String,
        private val tag: Any?,
        private val block: Function1<*,
                *>,
        completion: Continuation<Any?>?
) : SuspendLambda(
        2,
        completion
), Function2<CoroutineScope, Continuation<in GameInfoData>, Any?> {
    /**
     * Holds the scope the request runs in.
     */
    private var `L$0`: Any? = null

    /**
     * Resume state of the suspend machine. It starts at 0; the request does not suspend, so it
     * never moves on.
     */
    @JvmField
    var label: Int = 0

    companion object {
        init {
            NativeUtil.classes2Init0(14)
        }
    }

    /** Builds the POST request to path, applies block and runs it on this (an IO) thread. */
    @Nullable
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.getOrThrow()
        val scope = `L$0` as CoroutineScope
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineName])
        request.tag(tag)
        (block as (BodyRequest) -> Unit).invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GameInfoData>())
        return request.execute<GameInfoData>(GameInfoData::class.java)
    }

    @NotNull
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RewardGameRequestCoroutine(path, tag, block, completion as Continuation<Any?>)
            .also { it.`L$0` = value } as Continuation<Unit>

    @Nullable
    override fun invoke(scope: CoroutineScope, completion: Continuation<in GameInfoData>): Any? =
        (create(scope, completion) as RewardGameRequestCoroutine).invokeSuspend(Result.success(Unit))
}
