package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The MyInfo page address for the robo account setup. */
data class InfoURLResponse(
    @SerializedName("data")
    var data: String? = null
) : BaseResponseModel()
