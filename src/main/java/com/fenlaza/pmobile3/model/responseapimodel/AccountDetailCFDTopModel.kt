package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailCFDTopModel(
    val currency: String? = null,
    val availableCash: String? = null,
    val equityBalance: String? = null,
    val maintenanceMargin: String? = null
) : BaseResponseModel()
