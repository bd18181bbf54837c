package com.fenlaza.pmobile3.constant

enum class MessageInfoGroupOption {
    GROUP_INFO,
    EXIT_GROUP
}
