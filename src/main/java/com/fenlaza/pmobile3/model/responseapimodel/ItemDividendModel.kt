/*
 * Gson fills each property from the JSON key named in its @SerializedName, and keys missing from
 * the payload leave the null default.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * Only paymentDate and exdate are var, so they can be reassigned after parsing. dvdPerUnit is the
 * only numeric field, and the rest stay strings.
 */
data class ItemDividendModel(
    @SerializedName("paymentDate") var paymentDate: String? = null,
    @SerializedName("anndate")val annDate: String? = null,
    @SerializedName("bookclosed")
    val bookClosed: String? = null,
    @SerializedName("div_no")

    val divNo: String? = null,
    @SerializedName("exdate")

    var exdate: String? = null,
    @SerializedName("fcode")
    val fCode: String? = null,

    @SerializedName("fmcode")
    val fmCode: String? = null,
    @SerializedName("particular")
    val particular: String? = null,
    @SerializedName("dvdPerUnit")
    val dvdPerUnit: Double? = null,

    )
