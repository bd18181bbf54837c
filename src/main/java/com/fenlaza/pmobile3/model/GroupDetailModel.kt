package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** A community group's detail. */
data class GroupDetailModel(val data: GroupDetail? = null) : BaseResponseModel()
