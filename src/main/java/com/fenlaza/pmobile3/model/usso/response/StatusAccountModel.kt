package com.fenlaza.pmobile3.model.usso.response

/**
 * What the options account still needs before trading: RWS, W-8BEN, e-statement and price access.
 */
data class StatusAccountModel(
    val isAllowedAcctType: Boolean = false,
    val isRwsActive: Boolean = false,
    val rwscontent: String = "",
    val isW8BenActive: Boolean = false,
    val isEstatementStatusActive: Boolean = false,
    val isShowProceed: Boolean = false,
    val optionsMsg: String = "",
    val priceAccessValue: String = "",
    var isCarActive: Boolean = false
)
