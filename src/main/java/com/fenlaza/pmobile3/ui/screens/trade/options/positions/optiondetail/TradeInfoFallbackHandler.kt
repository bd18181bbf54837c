package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import com.fenlaza.pmobile3.network.exception.AppException

/** Exception handler for trade info: navigates with the current trade info and reports the error as handled. */
internal class TradeInfoFallbackHandler(private val screen: OptionDetailScreen) :
    (AppException?) -> Boolean {
    override fun invoke(error: AppException?): Boolean {
        // Uses the last posted trade info, which may be null; the exception itself is ignored.
        val data = screen.ussoMarketViewModel.tradeInfoLiveData.value?.data
        screen.navigateToPlaceOrder(data)
        return true
    }
}
