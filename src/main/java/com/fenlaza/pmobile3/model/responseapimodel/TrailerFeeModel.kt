package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The trailer fees of a fund. */
data class TrailerFeeModel(
    @SerializedName("data")
    val data: List<CPFTrailerFeeModel>? = null
) : BaseResponseModel()
