package com.fenlaza.pmobile3.model.conversation

/**
 * A message the user sent. showTime marks where its time is shown; finalMessage marks the last
 * one of a run of the user's messages.
 */
data class ChatSender(
    val chat: MessageChatModel,
    var showTime: Boolean = false,
    var finalMessage: Boolean = false
) : ChatMessage()
