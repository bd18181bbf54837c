package com.fenlaza.pmobile3.model.conversation

/**
 * The marker above the first unread message.
 */
object ChatUnread : ChatMessage()
