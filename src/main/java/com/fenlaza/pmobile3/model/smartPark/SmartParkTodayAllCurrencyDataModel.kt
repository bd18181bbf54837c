package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SmartParkTodayAllCurrencyDataModel(

    @SerializedName("accNo")
    val accNo: String? = null,
    @SerializedName("month")
    val month: Int? = 0,
    @SerializedName("year")
    val year: Int? = 0,
    @SerializedName("unrealizedPandL")
    val unrealizedPandL: BigDecimal?,
    @SerializedName("currCd")
    val currCd: String? = null,
    @SerializedName("mmfDailyGains")
    var mMFDailyGains: ArrayList<MMFDailyGainsModel>? = null
) {
    // The daily gains, also read under this name by the Smart Park screens.
    @get:JvmName("getMMFDailyGainsAlias")
    val MMFDailyGains: ArrayList<MMFDailyGainsModel>?
        get() = mMFDailyGains

    /** The same list, under its JSON name. */
    val mmfDailyGains: ArrayList<MMFDailyGainsModel>?
        get() = mMFDailyGains
}
