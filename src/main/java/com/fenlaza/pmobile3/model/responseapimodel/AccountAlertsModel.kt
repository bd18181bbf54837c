package com.fenlaza.pmobile3.model.responseapimodel

data class AccountAlertsModel(
    val marginCallDate: String? = null,
    val ledgerDeficitDate: String? = null,
    val marginCallDays: String? = null,
    val ledgerDeficits: String = "",
    val marginCallAmount: String? = null,
    val marginCallAmountColor: String? = null
) : BaseResponseModel()
