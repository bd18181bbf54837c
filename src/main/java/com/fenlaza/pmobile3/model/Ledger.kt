package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** The balance of one currency ledger, and whether it can be withdrawn. */
data class Ledger(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("withdrawable")
    val withdrawable: Boolean = false
)
