package com.fenlaza.pmobile3.model.databasemodel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The home-screen widget settings of a client. */
data class WidgetItemSettings(
    @SerializedName("data")
    val data: List<CustomizeHomeWidgetModel>? = null
) : BaseResponseModel()
