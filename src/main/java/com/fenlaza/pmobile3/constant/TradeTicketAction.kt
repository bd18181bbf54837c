package com.fenlaza.pmobile3.constant

/**
 * Trade sides: type is the side code, action the side's name as the tickets' side toggles and
 * confirmations read it.
 */
enum class TradeTicketAction(val type: Int, val action: String) {
    ACTION_BUY(1, "Buy"),
    ACTION_SELL(2, "Sell"),
    ACTION_SHORT_SELL(3, "Short sell"),
    ACTION_SELL_FX(4, "Sell")
}
