package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** A bid size step of a CFD: the size that applies to prices from fromPrice to toPrice. */
data class BidSize(
    @SerializedName("fromPrice")
    val fromPrice: String? = null,
    @SerializedName("toPrice")
    val toPrice: String? = null,
    @SerializedName("size")
    val size: String? = null
)
