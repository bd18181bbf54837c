package com.fenlaza.pmobile3.model

/** One inbox alert switch, with the switches of its message types under it. */
data class InboxSetting(
    val key: String? = null,
    val display: String? = null,
    var value: Boolean = false,
    val messageType: String? = null,
    val subSettings: List<SubSetting>? = null
)
