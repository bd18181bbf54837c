package com.fenlaza.pmobile3.constant

enum class TabInboxType {
    ANNOUNCEMENT,
    LATESTUPDATES
}
