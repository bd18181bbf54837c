package com.fenlaza.pmobile3.model

/**
 * A unit-trust order (buy, sell or switch) as built by the fund ticket and sent by its view model,
 * with what the confirmation shows. The first eleven fields are what the request sends; the order
 * of all fields follows the positional caller in TabBuyScreen.
 */
data class TradeTicketFundModifyModel(
    val action: String? = null,
    val fundSource: String? = null,
    val paymentCurrency: String? = null,
    var invAmount: String? = null,
    val unit: String? = null,
    val switchInID: String? = null,
    val dividendOption: String? = null,
    val salesCharge: String? = null,
    val fundSourceText: String? = null,
    val frequency: String? = null,
    val amount: String? = null,
    val counterFundCode: String? = null,
    val indicativeNAVSwitchOut: String? = null,
    val fundCurrency: String? = null,
    val indicativeNAVSwitchIn: String? = null,
    val totalAmount: String? = null,
    val fundCode: String? = null,
    val fundSourceValue: String? = null,
    val frequencyValue: String? = null,
    val productIconSwitchIn: String? = null,
    val titleSwitchIn: String? = null,
    val symbolSwitchIn: String? = null,
    var fundName: String? = null
)
