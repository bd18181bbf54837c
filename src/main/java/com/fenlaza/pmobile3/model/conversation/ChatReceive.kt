package com.fenlaza.pmobile3.model.conversation

/**
 * A received message, under the name the chat screen uses.
 */
typealias ChatReceive = ChatReceiver
