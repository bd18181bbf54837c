package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * A counter of a watch list.
 */
data class Counter(
    @SerializedName("counterID")
    val counterID: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("productIcon")
    val productIcon: String? = null,
    @SerializedName("market")
    val market: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null
)
