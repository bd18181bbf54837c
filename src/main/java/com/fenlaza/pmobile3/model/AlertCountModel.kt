package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AlertCountModel(
    val badgeTotalBellIcon: Int? = null,
    val account: String? = null,
    val order: String? = null,
    val announcement: String? = null,
    val inbox: String? = null,
    val isNeedShowBadgeTotal: Boolean? = null
) : BaseResponseModel()
