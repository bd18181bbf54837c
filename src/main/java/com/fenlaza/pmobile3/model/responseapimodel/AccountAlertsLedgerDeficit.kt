package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** A ledger deficit of the account alerts: its currency and amount. */
data class AccountAlertsLedgerDeficit(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("amount")
    val amount: String? = null
)
