package com.example.obs.player.vm.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.component.data.dto.GamePeriodDto

/**
 * A lottery game screen's state: the game's open period, as the server tells it.
 */
class GameMainViewModel : ViewModel() {
    private val period = MutableLiveData<GamePeriodDto>()
    val periodLiveData: LiveData<GamePeriodDto> = period

    /** Asks the server for the open period of [gameId]. */
    fun loadPeriod(gameId: String) {
        // Each call sends another request. With two in flight, whichever answers last sets period.
        scopeNet {
            // A failed request leaves period as it was.
            period.value = Post<GamePeriodDto>("/plr/game/lottery/period") { json("gameId" to gameId) }.await()
        }.also { scope -> addCloseable { scope.cancel() } }
    }
}
