package com.fenlaza.pmobile3.model

data class MeInboxModel(
    val announcementID: String? = null,
    val product: String? = null,
    val title: String? = null,
    val important: String? = null,
    val timeStamp: String? = null,
    val highlight: Boolean = false
) {
    /** The time of the announcement, as the inbox list shows it. */
    val time: String? get() = timeStamp
}
