/*
 * Holds one day's money market fund return row as read by Gson: report date, units held and NAV
 * gain.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DailyReturnsModel(
    @SerializedName("reportDate")
    val reportDate: String? = null,

    @SerializedName("holdingUnits")
    val holdingUnits: BigDecimal?,

    @SerializedName("navGain")
    val navGain: BigDecimal?
)
