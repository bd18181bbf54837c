package com.fenlaza.pmobile3.model

open class NewsSettingInfo(
    var checked: Boolean? = null
)
