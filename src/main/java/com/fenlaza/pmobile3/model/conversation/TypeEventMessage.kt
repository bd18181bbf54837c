enum class TypeEventMessage {
    POSTED
}
