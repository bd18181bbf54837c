/*
 * One bank option: nullable code, and displayName defaulting to an empty string.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeWithdrawBankDataModel(
    val code: String? = null,
    val displayName: String = ""
)
