package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

/**
 * Results that TradeTicketViewModel.submitOrder hands to its onFinish callback: whether the
 * submitted order was a whole-share or a fractional order.
 */
interface ISubmitOrder {
    companion object {
        const val NON_FRACTIONAL_SUCCESSFULLY = "NON_FRACTIONAL_SUCCESSFULLY"
        const val FRACTIONAL_SUCCESSFULLY = "FRACTIONAL_SUCCESSFULLY"
    }
}
