package com.fenlaza.pmobile3.model.conversation

/**
 * A system line of the chat: a notice or a date separator.
 */
data class ChatSystem(
    val text: String?
) : ChatMessage()
