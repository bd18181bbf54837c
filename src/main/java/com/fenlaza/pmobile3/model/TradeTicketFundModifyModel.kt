package com.fenlaza.pmobile3.model

data class TradeTicketFundModifyModel(
    val action: String? = null,
    val unit: String? = null,
    val paymentCurrency: String? = null,
    var invAmount: String? = null,
    val dividendOption: String? = null,
    val salesCharge: String? = null,
    val fundSourceText: String? = null,
    val fundCurrency: String? = null,
    val indicativeNAVSwitchOut: String? = null,
    val productIconSwitchIn: String? = null,
    val titleSwitchIn: String? = null,
    val symbolSwitchIn: String? = null,
    val indicativeNAVSwitchIn: String? = null,
    val amount: String? = null,
    val frequency: String? = null,
    val pagerTradeTicketUT: String = "",
    var fundName: String? = null
)
