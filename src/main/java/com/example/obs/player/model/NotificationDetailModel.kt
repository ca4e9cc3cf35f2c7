package com.example.obs.player.model

/** A page of notices of one type: its [records] and how many there are in all ([total]). */
data class NotificationDetailModel(
    var total: Int = 0,
    var records: List<Record> = emptyList(),
) {
    /** A notice: its type (3 a transaction), title, text, time and the page it leads to. */
    data class Record(
        var type: Int = 0,
        var title: String = "",
        var content: String = "",
        var createTime: String = "",
        var url: String = "",
    )
}
