package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import com.fenlaza.pmobile3.adapter.MorningStarAdapter
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.isHaveDefaultAccount
import com.fenlaza.pmobile3.viewmodels.watchlist.ChartPhillipViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

/*
 * The view models and adapter of OverviewCounterDetailFunds, made the same way as in the stock
 * quotes tab: plain instances owned by the fragment.
 */

internal fun OverviewCounterDetailFunds.createCounterDetailFundsVM() = CounterDetailFundsVM()

internal fun OverviewCounterDetailFunds.createChartPhillipViewModel() = ChartPhillipViewModel()

internal fun OverviewCounterDetailFunds.createMorningStarAdapter() = MorningStarAdapter()

internal fun OverviewCounterDetailFunds.createIsHaveDefaultAccount(): Boolean =
    activity?.application?.isHaveDefaultAccount() ?: false
