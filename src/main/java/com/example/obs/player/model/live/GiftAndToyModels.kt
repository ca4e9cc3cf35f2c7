package com.example.obs.player.model.live

/** A gift the user may send to the anchor, at its [price] from the wallet. */
data class GiftModel(var giftId: String = "", var name: String = "", var price: String = "")

/** A play of the anchor's toy for [seconds], at its [price] from the wallet. */
data class ToyModel(var toyId: String = "", var name: String = "", var price: String = "", var seconds: Int = 0)

/** A toy play waiting in (or at the head of) the anchor's toy queue: who sent which, how long it runs. */
data class ToyQueueModel(var nickname: String = "", var toyName: String = "", var seconds: Int = 0)

/** The answer to a gift or toy sent: the wallet's balance left. */
data class SendGiftModel(var balance: String = "0")
