/*
 * Two sub-tabs with zero-based positions: positions first at 0, orders at 1.
 */
package com.fenlaza.pmobile3.constant

enum class TradeSubTab(val position: Int) {
    POSITIONS(0),
    ORDERS(1)
}
