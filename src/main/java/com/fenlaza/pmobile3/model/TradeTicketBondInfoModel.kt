/*
 * Carries the response for a bond trade ticket, with accrued interest and settlement date kept
 * separately for the buy side and the sell side.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * Every field defaults to null, so callers must handle each one being absent.
 */
data class TradeTicketBondInfoModel(
    val passwordRequire: Boolean? = null,
    val twoFARequire: Boolean? = null,
    val bondCounterInfo: BondCounterInfo? = null,
    val nominalAmountList: List<String>? = null,
    val buyAccruedInterest: String? = null,
    val buySettlementDate: String? = null,
    val sellAccruedInterest: String? = null,
    val sellSettlementDate: String? = null,
    val currencyList: List<CurrencyList>? = null,
    val riskDisclosureAcknowledgement: RiskDisclosureModel? = null,
    val aiAccount: AiAccount? = null
) : BaseResponseModel()
