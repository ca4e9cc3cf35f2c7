/*
 * Fetches a hover button's game info off the main thread, then opens that game behind the login
 * check, as a hand-written suspend state machine. invoke builds a fresh copy through create and
 * runs invokeSuspend, which starts a POST on an IO async block and suspends awaiting it at label
 * 1; on resume the GameInfoData goes to RewardGameClickAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.model.GameInfoData
import com.nmmedit.protect.NativeUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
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
internal class RewardGameCoroutine(
        private val hoverButton: HoverButtonBean,
        private val activity: PlayerVideoSlideActivity,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * The scope the run starts in, then the slot for gameId while suspended; the DebugMetadata s
     * and n entries map L$0 to that name, so both must change together.
     */
    private var `L$0`: Any? = null

    /**
     * 0 on the first run, 1 after suspending at the await; any other value throws.
     */
    @JvmField
    var label: Int = 0

    companion object {
        init {
            NativeUtil.classes2Init0(80)
        }
    }

    /**
     * Asks the server for the hover button's game (the request runs off the main thread); with its
     * answer a signed-in user, or one who signs in first, opens it.
     */
    @Nullable
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: GameInfoData
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = `L$0` as CoroutineScope
                val gameId = hoverButton.gameId
                // The SupervisorJob replaces the scope's job as parent, so the request neither
                // cancels the outer scope on failure nor is cancelled with it.
                val request = scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = RewardGameRequestCoroutine(
                        "/plr/zbliv/reward-game/$gameId", null, { _: Any? -> }, null
                    ) as suspend CoroutineScope.() -> GameInfoData,
                )
                `L$0` = gameId
                // Set before awaiting so that a later resume takes branch 1.
                label = 1
                val await: suspend () -> GameInfoData = request::await
                val answer = await.startCoroutineUninterceptedOrReturn(this as Continuation<GameInfoData>)
                // When the await has not finished, the marker is returned; the await later resumes
                // this object with the result.
                if (answer === COROUTINE_SUSPENDED) return answer
                response = answer as GameInfoData
            }
            // A failed request rethrows here, so the game is not opened.
            1 -> response = result.getOrThrow() as GameInfoData
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The click action is the success callback, so a user who is not signed in sees the login
        // prompt first.
        showLoginTips(onSuccessful = RewardGameClickAction(hoverButton, response))
        return Unit
    }

    /**
     * Copies the constructor values and stores the scope in L$0 for the first run.
     */
    @NotNull
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RewardGameCoroutine(hoverButton, activity, completion as Continuation<Any?>)
            .also { it.`L$0` = value } as Continuation<Unit>

    /**
     * Each call runs a fresh copy, so the lambda can start more than once.
     */
    @Nullable
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (create(scope, completion) as RewardGameCoroutine).invokeSuspend(Result.success(Unit))
}
