package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** The bond of a bond ticket: its identity, coupon and maturity, prices and yields, and amount limits. */
data class BondCounterInfo(
    @SerializedName("counterID") val counterID: String? = null,
    @SerializedName("issuer") val issuer: String? = null,
    @SerializedName("instrumentCode") val instrumentCode: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("couponRate") val couponRate: String? = null,
    @SerializedName("maturityDate") val maturityDate: String? = null,
    @SerializedName("bidPrice") val bidPrice: String? = null,
    @SerializedName("offerPrice") val offerPrice: String? = null,
    @SerializedName("bidYield") val bidYield: String? = null,
    @SerializedName("offerYield") val offerYield: String? = null,
    @SerializedName("minimumInvAmt") val minimumInvAmt: String? = null,
    @SerializedName("maximumInvAmt") val maximumInvAmt: String? = null,
    @SerializedName("incrementInvAmt") val incrementInvAmt: String? = null
)
