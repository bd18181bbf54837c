package com.fenlaza.pmobile3.model.conversation

/** The chat websocket's event names. */
enum class TypeEventMessage(val type: String) {
    POSTED("posted")
}
