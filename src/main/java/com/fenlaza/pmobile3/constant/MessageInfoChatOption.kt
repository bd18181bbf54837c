package com.fenlaza.pmobile3.constant

enum class MessageInfoChatOption {
    CHAT_INFO,
    DELETE_CHAT
}
