/*
 * Holds one page of a stock counter's time and sales response, mapped from JSON by Gson.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The keys PmpFID and PmpTopic start with capitals, unlike the property names, so renaming the
 * properties leaves the JSON mapping unchanged; totalPage gives the page count behind timeSales.
 */
data class StockTimeSalesModel(@SerializedName("PmpFID")
                               val pmpFID: String? = null,
                               @SerializedName("PmpTopic")
                               val pmpTopic: String? = null,
                               @SerializedName("code")
                               val code: Int? = null,
                               @SerializedName("msg")
                               val msg: String? = null,
                               @SerializedName("timeSales")
                               val timeSales: ArrayList<TimeSalesModel>? = null,
                               @SerializedName("totalPage")
                               val totalPage: Int? = null)
