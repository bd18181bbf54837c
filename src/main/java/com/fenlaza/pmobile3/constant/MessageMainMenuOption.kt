package com.fenlaza.pmobile3.constant

enum class MessageMainMenuOption {
    CREATE_NEW_GROUP_CHAT,
    SETTING
}
