package com.fenlaza.pmobile3.model

data class NewsSettingInfo(
    var checked: Boolean? = null
)
