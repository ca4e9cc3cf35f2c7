package com.example.obs.player.vm.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import java.math.BigDecimal

/**
 * The bet sheet's state: the order's type and game, its bet lines ([order]) and the wallet's
 * balance as shown.
 */
class GameOrderDialogViewModel : ViewModel() {
    var orderType: Int = 0
    var goodsId: String? = null
    val order = MutableLiveData<PlayerGameOrderDto>()
    val balance = MutableLiveData<String>()

    /** Line [position] now bets [pokerChip], in the sheet's own copy: the order handed in stays as it was. */
    fun updatePosition(position: Int, pokerChip: BigDecimal) {
        // Nothing to change until an order has been set.
        val dto = order.value ?: return
        // A position outside the lines changes none of them, but the order is still republished.
        val lines = dto.orderArr.byteTypeList.mapIndexed { i, line ->
            if (i != position) line else PlayerGameOrderDto.ByteType(line.betTypeName, pokerChip.toPlainString(), line.getmMultiple(), line.betNum)
        }
        // A new DTO and a new line list, so observers see a change.
        order.value = PlayerGameOrderDto(dto.orderArr.copy(byteTypeList = lines.toMutableList()))
    }
}
