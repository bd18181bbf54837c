package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One order under a CFD position: its quantity, values and where its detail is. */
data class SubListModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("qty") val qty: String? = null,
    @SerializedName("contractValue") val contractValue: String? = null,
    @SerializedName("markToMarket") val markToMarket: String? = null,
    @SerializedName("rolloverPrice") val rolloverPrice: String? = null,
    @SerializedName("market") val market: String? = null,
    @SerializedName("unrealizedPL") val unrealizedPL: String? = null,
    @SerializedName("counterID") val counterID: String? = null,
    @SerializedName("detailURI") val detailURI: String? = null
) : Serializable
