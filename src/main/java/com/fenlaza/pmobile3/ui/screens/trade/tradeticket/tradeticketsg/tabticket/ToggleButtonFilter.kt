/*
 * Predicate that keeps only CustomMaterialToggleButton instances; null and every other type give
 * false.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton

object ToggleButtonFilter : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it is CustomMaterialToggleButton
}
