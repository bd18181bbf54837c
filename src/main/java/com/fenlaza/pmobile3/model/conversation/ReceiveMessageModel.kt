package com.fenlaza.pmobile3.model.conversation

/** A websocket event of the chat server; for a posted event, data.post is the message as JSON. */
data class ReceiveMessageModel(
    val event: String? = null,
    val data: ReceiveMessageData? = null
)

data class ReceiveMessageData(val post: String? = null)
