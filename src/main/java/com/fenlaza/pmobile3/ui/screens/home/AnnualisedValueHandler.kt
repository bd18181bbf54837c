/*
 * Forwards an annualised-value result, possibly null, to the home screen's Smart Park display
 * setter.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.model.AnnualisedValueModel

internal class AnnualisedValueHandler(private val homeScreen: HomeScreen) : (AnnualisedValueModel?) -> Unit {
    override fun invoke(it: AnnualisedValueModel?) {
        homeScreen.setDataSmartPark(it)
    }
}
