package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The suggested community groups. */
data class SuggestedGroupListModel(
    @SerializedName("data")
    val data: DataGroup? = null
) : BaseResponseModel()
