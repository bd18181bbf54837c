package com.fenlaza.pmobile3.constant

/**
 * Trade sides: type is the side code, action the side sent to the API.
 */
enum class TradeTicketAction(val type: Int, val action: String) {
    ACTION_BUY(1, "B"),
    ACTION_SELL(2, "S"),
    ACTION_SHORT_SELL(3, "SS"),
    ACTION_SELL_FX(4, "S")
}
