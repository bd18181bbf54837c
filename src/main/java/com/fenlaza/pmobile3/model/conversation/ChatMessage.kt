package com.fenlaza.pmobile3.model.conversation

data class ChatMessage(
    val chat: Boolean = false,
    var visibleTimeAndAvatar: Boolean? = null,
    var showTime: Boolean? = null,
    val type: Boolean? = null,
    val textZ: String? = null,
    val timeDay: String? = null,
    val userId: String? = null,
    var finalMessage: Boolean? = null,
    val totalMember: String? = null
)
