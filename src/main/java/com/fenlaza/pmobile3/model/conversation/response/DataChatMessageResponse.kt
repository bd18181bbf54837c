package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.conversation.MessageChatModel

/** One page of a chat's messages, oldest first, with the room's member count and the user's admin state. */
data class DataChatMessageResponse(
    val messages: List<MessageChatModel>? = null,
    val totalMember: Int? = null,
    val isAdmin: Boolean? = null
)
