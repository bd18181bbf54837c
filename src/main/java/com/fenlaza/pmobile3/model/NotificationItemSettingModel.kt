package com.fenlaza.pmobile3.model

data class NotificationItemSettingModel(
    val title: String? = null,
    val description: String = "",
    val flag: String? = null,
    var isEnable: Boolean? = null,
    val notifyNameFlag: String? = null
)
