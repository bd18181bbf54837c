package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * The number of today's orders in one status, for the home orders widget.
 */
data class StockDetail(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("count")
    val count: Int = 0
)
