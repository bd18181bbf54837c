package com.fenlaza.pmobile3.viewmodels.fxinvest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Dashboard-scoped state of the FX Invest rates tab: set to true when the watchlist groups were
 * reordered or edited elsewhere, so the rates tab reloads (and sets it back to false).
 */
class RatesStockShareViewModel : ViewModel() {
    val mWatchlistChangePositionShareData = MutableLiveData(false)
}
