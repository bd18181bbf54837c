package com.fenlaza.pmobile3.model.usso.response

data class StatusAccountModel(
    val priceAccessValue: String? = null,
    val isRwsActive: Boolean? = null,
    val rwscontent: String = "",
    val isShowProceed: Boolean? = null,
    val optionsMsg: String = "",
    val isAllowedAcctType: Boolean? = null,
    val isW8BenActive: Boolean? = null,
    val isEstatementStatusActive: Boolean? = null
)
