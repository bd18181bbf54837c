package com.fenlaza.pmobile3.model.responseapimodel

data class NotificationCentreModel(
    val title: String? = null,
    val type: String? = null,
    val notifyType: String? = null,
    var notifyCount: String? = null
)
