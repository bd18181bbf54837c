/*
 * The CFD withdrawal form: an already encrypted PIN, account and withdrawal type, amount as a
 * Double, currency and remarks, plus five detail fields that default to empty strings rather than
 * null.
 */
package com.fenlaza.pmobile3.model

data class WidthDrawCFDModification(
    val encryptedPIN: String? = null,
    val accountType: String? = null,
    val withdrawalType: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val remarks: String? = null,
    val taSpellCd: String = "",
    val taDetails: String = "",
    val dcBank: String = "",
    val dcAcctNo: String = "",
    val taAccountNo: String = ""
)
