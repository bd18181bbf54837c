package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The unit trusts found for a regular savings plan. */
data class UnitTrustCounterModel(
    @SerializedName("fundList")
    val fundList: ArrayList<FundCounterUnitTrustModel>? = null
) : BaseResponseModel()
