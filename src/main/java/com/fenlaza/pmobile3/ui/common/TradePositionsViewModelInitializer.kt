package com.fenlaza.pmobile3.ui.common

import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

/**
 * The one TradePositionsViewModel of the dialogs that aren't tied to a screen's view model store
 * (the transaction detail of FX invest): made the first time it is asked for.
 */
object TradePositionsViewModelInitializer {

    private val viewModel by lazy { TradePositionsViewModel() }

    fun getInstance(): TradePositionsViewModel = viewModel
}
