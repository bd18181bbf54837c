package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName

/**
 * The monthly returns of a Smart Park account; the list defaults to empty.
 */
data class SmartParkHoldingMonthlyDataModel(
    @SerializedName("accNo") val accNo: String? = null,
    @SerializedName("currCd") val currCd: String? = null,
    @SerializedName("mmfMonthlyReturns") var mMFMonthlyReturns: ArrayList<MMFMonthlyReturnsModel>? = arrayListOf()
) {
    // The monthly returns, also read and written under this name by the Smart Park screens.
    @get:JvmName("getMMFMonthlyReturnsAlias")
    @set:JvmName("setMMFMonthlyReturnsAlias")
    var MMFMonthlyReturns: ArrayList<MMFMonthlyReturnsModel>?
        get() = mMFMonthlyReturns
        set(value) {
            mMFMonthlyReturns = value
        }
}
