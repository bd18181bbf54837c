package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The asset categories of a robo account's holdings. */
data class GroupAssetResponse(val data: List<GroupAssetModel>? = null) : BaseResponseModel()
