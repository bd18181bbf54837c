package com.fenlaza.pmobile3.model

data class WidthDrawCFDModification(
    val accountType: String? = null,
    val withdrawalType: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val remarks: String? = null,
    val taAccountNo: String? = null,
    val taSpellCd: String? = null,
    val taDetails: String? = null,
    val dcBank: String? = null,
    val dcAcctNo: String? = null,
    val encryptedPIN: String? = null
)
