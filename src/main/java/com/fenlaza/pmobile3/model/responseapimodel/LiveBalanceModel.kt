package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * An account's live balances. Amounts come as text, as the API sends them.
 */
data class LiveBalanceModel(
    @SerializedName("marginExcessDeficit")
    val marginExcessDeficit: String? = null,
    @SerializedName("accountBalance")
    val accountBalance: String? = null,
    @SerializedName("availableCashWoMargin")
    val availableCashWoMargin: String? = null,
    @SerializedName("equityBalance")
    val equityBalance: String? = null,
    @SerializedName("cashBalance")
    val cashBalance: String? = null,
    @SerializedName("availableCash")
    val availableCash: String? = null,
    @SerializedName("maintenanceMargin")
    val maintenanceMargin: String? = null,
    @SerializedName("optedInSmartPark")
    val optedInSmartPark: Boolean? = null
) : BaseResponseModel()
