package com.fenlaza.pmobile3.constant

enum class RepostOptions {
    REPOST,
    REPOST_WITH_COMMENT
}
