package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * An outstanding fee in one currency; contraFeeKey says which fee it is (ContraFeeKey).
 */
data class ContraFeeGroup(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("settlementAmount")
    val settlementAmount: String? = null,
    @SerializedName("contraFeeName")
    val contraFeeName: String? = null,
    @SerializedName("contraFeeKey")
    val contraFeeKey: String? = null
)
