package com.fenlaza.pmobile3.model.usso.request

import com.google.gson.annotations.SerializedName

/**
 * A trading or clearing client of an options order, sent as JSON.
 */
data class TradingClient(
    @SerializedName("clientType")
    val clientType: String? = null,
    @SerializedName("accountNo")
    val accountNo: String? = null
)
