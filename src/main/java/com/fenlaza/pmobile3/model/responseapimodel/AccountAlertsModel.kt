/*
 * Holds the margin call date, days, amount and colour, plus the per-currency ledger deficits;
 * marginCallDays defaults to an empty string.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountAlertsModel(
    val marginCallDate: String? = null,
    val ledgerDeficitDate: String? = null,
    val marginCallDays: String = "",
    val ledgerDeficits: List<AccountAlertsLedgerDeficit>? = null,
    val marginCallAmount: String? = null,
    val marginCallAmountColor: String? = null
) : BaseResponseModel()
