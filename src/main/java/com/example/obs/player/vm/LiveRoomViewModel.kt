package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.component.net.ResponseThrowable
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.LiveRoomModel
import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.model.game.MultipleBetItem
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray

/**
 * The live room's state, shared by the room screen and its [com.example.obs.player.component.player.live.LiveManager]:
 * the room entered (its answer, a failure included), the rooms to slide through, the unread chat
 * rows and the orientation.
 */
class LiveRoomViewModel : ViewModel() {
    /** The anchor whose room is entered. */
    var anchorId: String? = null

    /** The room-entry answer; a failure comes with its code and message and no data. */
    val intoRoomDataNew = MutableLiveData<MicroServerResponse<IntoRoomRefactor>?>()

    /** Chat rows come while the list is not at its end. */
    val unreadCount = MutableLiveData(0)

    /**
     * Starts as portrait until the room's screen sets it.
     */
    val isLandscape = MutableLiveData(false)

    /** The live rooms of the home list, in its order, to slide through. */
    val rooms = mutableListOf<LiveRoomModel>()

    /** Enters [anchorId]'s room; its answer comes in [intoRoomDataNew]. */
    fun intoRoom(anchorId: String) {
        // Recorded first, so the check below can tell an answer for an earlier room apart.
        this.anchorId = anchorId
        // Each call starts its own scope. All of them are cancelled when the view model is
        // cleared.
        scopeNet {
            // The list loads once per view model, and later entries reuse it.
            if (rooms.isEmpty()) {
                // Rooms whose gameType is 3, 4 or 7 are left out of the slide list.
                rooms += Post<List<LiveRoomModel>>("/plr/zbliv/live/list").await().filter { it.gameType !in listOf(3, 4, 7) }
            }
            val room = Post<IntoRoomRefactor>("/plr/zbliv/live/into-room") { json("anchorId" to anchorId) }.await()
            // Only the room asked for last is published. A slow answer for a room slid past is
            // dropped.
            if (anchorId == this@LiveRoomViewModel.anchorId) intoRoomDataNew.value = MicroServerResponse(200, "success", room)
        }.catch { e ->
            val failure = e.cause as? ResponseThrowable
            // A failure with no ResponseThrowable cause gets code 0 and the exception's own
            // message.
            intoRoomDataNew.value = MicroServerResponse(failure?.httpCode ?: 0, failure?.localizedValue ?: e.message)
        }.also { scope -> addCloseable { scope.cancel() } }
    }

    /** Whether the room entered has its anchor's toy connected (its toys offered in the gift panel). */
    fun isToyDisplay(): Boolean = intoRoomDataNew.value?.data?.toyConnected == true

    /**
     * Places the double bet: the bets [list] of [noPrizeIssue] (not drawn yet) times their
     * multiple, on [issue], the open period of [gameId], from the room of [anchorId] ([liveId]).
     */
    suspend fun doMultipleBet(
        anchorId: String, liveId: String, gameId: String, noPrizeIssue: String, issue: String?, list: ArrayList<MultipleBetItem?>?,
    ): MemberWalletsDto = coroutineScope {
        // Null items in list are skipped, and a null list sends an empty array.
        Post<MemberWalletsDto>("/plr/order/doubleBet") {
            json(
                "anchorId" to anchorId, "liveId" to liveId, "gameId" to gameId, "noPrizeIssue" to noPrizeIssue, "issue" to issue,
                "list" to JSONArray(list.orEmpty().filterNotNull().map {
                    // Each bet is sent with these three fields only.
                    mapOf("realBetAmount" to it.realBetAmount, "multiple" to it.multiple, "totalAmount" to it.totalAmount)
                }),
            )
        }.await()
    }

    /** The room's lucky spin wheel turns (its button opens it). */
    var isLuckySpinDisplay = false
}
