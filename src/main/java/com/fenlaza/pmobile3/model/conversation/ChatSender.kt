package com.fenlaza.pmobile3.model.conversation

data class ChatSender(
    val chat: String = "",
    var showTime: Boolean? = null,
    val type: Boolean? = null,
    val textZ: String? = null,
    val timeDay: String? = null,
    val userId: String? = null,
    var visibleTimeAndAvatar: Boolean? = null
)
