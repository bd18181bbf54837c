package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Market
import com.google.gson.annotations.SerializedName

/**
 * A product whose prices the price feed (PMP) serves, with its markets.
 */
data class EnabledProduct(
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("markets")
    val markets: List<Market>? = null
)
