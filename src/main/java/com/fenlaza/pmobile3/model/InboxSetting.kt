package com.fenlaza.pmobile3.model

data class InboxSetting(
    val subSettings: String = ""
)
