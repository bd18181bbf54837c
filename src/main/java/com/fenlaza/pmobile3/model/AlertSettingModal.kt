package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The client's alert settings. */
data class AlertSettingModal(
    val alertSettings: List<AlertSetting>? = null
) : BaseResponseModel()
