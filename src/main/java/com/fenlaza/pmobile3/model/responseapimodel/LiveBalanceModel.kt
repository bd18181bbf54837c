package com.fenlaza.pmobile3.model.responseapimodel

open class LiveBalanceModel(
    val marginExcessDeficit: String? = null,
    val accountBalance: String? = null,
    val maintenanceMargin: String? = null,
    val cashBalance: String? = null,
    val equityBalance: String? = null,
    val availableCashWoMargin: String? = null,
    val availableCash: String? = null,
    val optedInSmartPark: Boolean? = null
) : BaseResponseModel()
