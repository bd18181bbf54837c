package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel

/** Observer callback for trade info. Navigates to place order screen with tradeInfo. */
internal class TradeInfoNavigationObserver(private val screen: OptionDetailScreen) :
    (TradeInfoUSSOModel?, String?) -> Unit {
    override fun invoke(data: TradeInfoUSSOModel?, error: String?) {
        // Navigates even when data is null; the error argument is not checked here.
        screen.navigateToPlaceOrder(data)
    }
}
