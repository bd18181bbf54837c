package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The sales charge of a unit-trust switch. */
data class SalesChargeModel(
    @SerializedName("salesCharge")
    val salesCharge: String? = null
) : BaseResponseModel()
