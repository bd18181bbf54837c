package com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency

import com.fenlaza.pmobile3.model.CurrencyConversionModel

/**
 * Passes the loaded conversion data, null included, to initViewWithData.
 */
internal class InitObserverCallback(private val screen: ConvertAmountScreen) : (CurrencyConversionModel?) -> Unit {
    override fun invoke(data: CurrencyConversionModel?) = screen.initViewWithData(data)
}
