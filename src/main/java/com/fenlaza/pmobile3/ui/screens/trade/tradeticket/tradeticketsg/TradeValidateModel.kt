package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel

/**
 * The inputs of an order validation (TradeTicketViewModel.setValidateMarketUS / validateOrder).
 */
data class TradeValidateModel(
    val counterId: String = "",
    val action: Int = 0,
    val orderType: CharSequence = "",
    val isPreMarket: Boolean = false,
    val algoOrderId: String = "",
    val password: String = "",
    val limitPriceDefault: String = "",
    val isSkipBinding: Boolean? = null,
    val defaultValue: TradeTicketModifyModel? = null
)
