package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** One quest with its tasks. */
data class QuestDetailResponseModel(
    @SerializedName("quest")
    val quest: QuestDetailModel? = null
) : BaseResponseModel()
