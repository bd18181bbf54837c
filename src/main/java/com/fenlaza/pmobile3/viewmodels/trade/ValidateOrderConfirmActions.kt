package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures

/*
 * What a confirmed futures or FX order does: it hands the ticket being validated on to the
 * submission. Nothing happens while the ticket is unset.
 */

internal class ValidateOrderFTConfirmAction(
    private val function: (TradeTicketModifyFutures) -> Unit,
    private val model: TradeTicketViewModel
) : () -> Unit {
    override fun invoke() {
        model.mTradeTicketFuturesLiveData.value?.let(function)
    }
}

internal class ValidateOrderFXConfirmAction(
    private val function: (TradeModifyFX) -> Unit,
    private val model: TradeTicketViewModel
) : () -> Unit {
    override fun invoke() {
        model.mTradeTicketFXLiveData.value?.let(function)
    }
}

internal class ValidateOrderFXMNConfirmAction(
    private val function: (TradeModifyFX) -> Unit,
    private val model: TradeTicketViewModel
) : () -> Unit {
    override fun invoke() {
        model.mTradeTicketFXLiveData.value?.let(function)
    }
}
