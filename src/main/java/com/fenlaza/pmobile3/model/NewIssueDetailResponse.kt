package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The detail of a new bond issue. */
data class NewIssueDetailResponse(
    @SerializedName("data")
    val data: NewIssueDetailModel? = null
) : BaseResponseModel()
