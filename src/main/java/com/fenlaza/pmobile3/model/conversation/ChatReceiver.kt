package com.fenlaza.pmobile3.model.conversation

data class ChatReceiver(
    val chat: String = "",
    var visibleTimeAndAvatar: Boolean? = null,
    val type: Boolean? = null,
    val textZ: String? = null,
    val timeDay: String? = null,
    val userId: String? = null,
    var showTime: Boolean? = null
)
