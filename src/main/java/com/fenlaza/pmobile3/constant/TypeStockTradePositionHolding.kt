/*
 * Holding kinds EQ and BO, each pairing a colour resource with its shown name.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class TypeStockTradePositionHolding(val colorRes: Int, val nameStock: String) {
    EQ(R.color.blue2571E7, "EQ"),
    BO(R.color.blue6FA8DC, "BO")
}
