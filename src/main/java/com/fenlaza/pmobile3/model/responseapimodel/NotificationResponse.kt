package com.fenlaza.pmobile3.model.responseapimodel

/** One page of the notification centre. */
data class NotificationResponse(val data: NotificationPageData? = null) : BaseResponseModel()

/** The notifications of the page. */
data class NotificationPageData(val response: List<NotificationDataResponse>? = null)
