/*
 * Predicate that accepts an object only if it is a CustomMaterialToggleButton. It returns false
 * for null and for any other type.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton

object ItemChildTradeTicketSelectedToggleFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is CustomMaterialToggleButton
    }
}
