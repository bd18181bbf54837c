package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** Response callback for trade info: navigates with the current trade info. */
internal class TradeInfoRetryObserver(private val screen: OptionDetailScreen) :
    (BaseResponseModel?) -> Unit {
    override fun invoke(resource: BaseResponseModel?) {
        // Reads the last posted trade info instead of the response, so data may be null.
        val data = screen.ussoMarketViewModel.tradeInfoLiveData.value?.data
        screen.navigateToPlaceOrder(data)
    }
}
