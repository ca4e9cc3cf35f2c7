package com.example.obs.player.component.data.dto

import java.io.Serializable

/**
 * An order of bets on one game ([orderArr]), as it is handed to the bet sheet (a followed order
 * from the live room's chat).
 */
data class PlayerGameOrderDto(var orderArr: OrderArr = OrderArr()) : Serializable {
    /** The game and its bet lines. */
    data class OrderArr(
        var gameId: String = "",
        var byteTypeList: MutableList<ByteType> = mutableListOf(),
    ) : Serializable

    /** One bet line: what it is on, the chip ([price], in gold), the multiple and the bet count. */
    class ByteType(
        var betTypeName: String = "",
        var price: String = "0",
        private var mMultiple: Int = 1,
        var betNum: Int = 1,
    ) : Serializable {
        /**
         * The multiple is private, so this is the only way to read it. It stays 1 unless the
         * constructor is given another value.
         */
        fun getmMultiple(): Int = mMultiple
    }
}
