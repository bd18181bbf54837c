package com.fenlaza.pmobile3.model.conversation

/**
 * A row of the chat screen: a message sent by the user, one received, a system line (notices
 * and date separators) or the unread marker.
 */
sealed class ChatMessage
