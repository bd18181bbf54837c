package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the dashboard graph: the trade screen ("TRADE_STOCK" ...) whose order was just placed,
 * so that trade tab opens its orders.
 */
class TradeTicketShareViewModel : ViewModel() {
    private val _mOrderSuccessfullyTradeFlagDataShare = MutableLiveData<String>()
    val mOrderSuccessfullyTradeFlagDataShare: LiveData<String> get() = _mOrderSuccessfullyTradeFlagDataShare

    fun setOrderSuccessWithTradeFlag(tradeFlag: String) {
        _mOrderSuccessfullyTradeFlagDataShare.value = tradeFlag
    }
}
