package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** A community group's information. */
data class GroupInfoModel(val data: GroupInfo? = null) : BaseResponseModel()
