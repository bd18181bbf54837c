package com.fenlaza.pmobile3.model.conversation

/**
 * The date separator between messages, which the chat shows as a system line.
 */
typealias ChatSeparateTimeBetweenMessage = ChatSystem
