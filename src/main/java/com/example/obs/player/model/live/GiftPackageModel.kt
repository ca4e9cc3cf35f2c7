package com.example.obs.player.model.live

/** The first top-up package: what a first top-up of at least [amount] gives, item by item. */
data class GiftPackageModel(
    var amount: String = "",
    var items: List<GiftItem> = emptyList(),
) {
    /** One of the package's items: [count] of [name]. */
    data class GiftItem(var name: String = "", var count: Int = 0)
}
