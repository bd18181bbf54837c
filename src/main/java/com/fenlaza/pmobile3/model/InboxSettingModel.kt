package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The inbox setting: its switch, and one switch per message type under it. */
data class InboxSettingModel(
    val key: String? = null,
    val display: String? = null,
    val value: Boolean = false,
    val subSettings: List<SubSetting>? = null
) : BaseResponseModel()
