/*
 * Column kinds of a futures market depth row: the price and the volume on each side.
 */
package com.fenlaza.pmobile3.constant

enum class MarketDepthFutureType {
    BUY,
    SELL,
    BUY_VOL,
    SELL_VOL
}
