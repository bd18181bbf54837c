/*
 * Data class pairing a market string with its order types, both optional and defaulting to null.
 */
package com.fenlaza.pmobile3.model

data class Market(val market: String? = null,
                  val orderTypes: List<OrderTypeTrade>? = null)
