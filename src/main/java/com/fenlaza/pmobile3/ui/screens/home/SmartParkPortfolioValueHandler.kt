/*
 * Passes a Smart Park portfolio value, possibly null, straight to the home adapter for display.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel

internal class SmartParkPortfolioValueHandler(private val homeScreen: HomeScreen) :
    (SmartParkPortfolioValueModel?) -> Unit {
    override fun invoke(it: SmartParkPortfolioValueModel?) {
        homeScreen.parentHomeAdapter.setDataPortfolioSmartPark(it)
    }
}
