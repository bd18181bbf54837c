package com.fenlaza.pmobile3.model.responseapimodel

/** Unread counts of the notification centre. */
data class UnReadNotificationResponse(val data: UnReadNotificationData? = null) : BaseResponseModel()

/** Unread count per category (all, groups, engagements, others) and per engagement type. */
data class UnReadNotificationData(
    val all: Int? = null,
    val groups: Int? = null,
    val engagements: Int? = null,
    val others: Int? = null,
    val tag: Int? = null,
    val like: Int? = null,
    val share: Int? = null,
    val comment: Int? = null,
    val follow: Int? = null
)
