package com.fenlaza.pmobile3.constant

/**
 * One field of a futures market depth row, as the price feed updates it.
 */
data class MarketDepthField(val type: MarketDepthFutureType, var value: String = "")

/**
 * The price-feed columns of the futures market depth, by column id.
 */
val marketDepthFutures: Map<String, MarketDepthField> = linkedMapOf(
    "BUY" to MarketDepthField(MarketDepthFutureType.BUY),
    "SELL" to MarketDepthField(MarketDepthFutureType.SELL),
    "BUY_VOL" to MarketDepthField(MarketDepthFutureType.BUY_VOL),
    "SELL_VOL" to MarketDepthField(MarketDepthFutureType.SELL_VOL)
)
