/*
 * Numbers the position tabs 0 to 2, matching their declaration order.
 */
package com.fenlaza.pmobile3.constant

enum class TypeModeTabPositionTrade(val value: Int) {
    INTRADAY(0),
    HOLDINGS(1),
    FOREIGN_SHARE_HOLDING(2)
}
