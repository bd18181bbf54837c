package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName

/**
 * Entries in the returns list may be null, so callers must skip them. The list defaults to empty.
 */
data class SmartParkHoldingMonthlyDataModel(
    @SerializedName("accNo") val accNo: String? = null,
    @SerializedName("currCd") val currCd: String? = null,
    @SerializedName("mmfMonthlyReturns") var mMFMonthlyReturns: ArrayList<MMFMonthlyReturnsModel?>? = arrayListOf()
)
