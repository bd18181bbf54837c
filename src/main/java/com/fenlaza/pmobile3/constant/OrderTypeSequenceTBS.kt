package com.fenlaza.pmobile3.constant

/**
 * Order of the US order types in the trade ticket.
 */
data class OrderTypeSequenceModel(val orderType: String, val sortType: Int?)

enum class OrderTypeSequenceTBS(val value: OrderTypeSequenceModel) {
    LIMIT_ORDER(OrderTypeSequenceModel("LMT", 0)),
    MARKET_ORDER(OrderTypeSequenceModel("MKT", 1)),
    STOP_LIMIT_ORDER(OrderTypeSequenceModel("STL", 2))
}
