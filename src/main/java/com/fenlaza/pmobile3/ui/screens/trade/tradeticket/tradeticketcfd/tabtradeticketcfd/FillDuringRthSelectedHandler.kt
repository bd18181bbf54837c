/*
 * Applies the regular-trading-hours fill choice when that option is selected, without any
 * arguments of its own.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import com.fenlaza.pmobile3.constant.EligibleTradingSessionIndex
import com.fenlaza.pmobile3.model.FundSource

internal class FillDuringRthSelectedHandler(private val screen: TabTradeTicketCFDScreen,
private val fillDuringRTH: FundSource,
) : Function0<Unit> {
    override fun invoke() {
        // The fund source is bound when the handler is built, so each instance always applies the
        // same choice with the RTH session index.
        screen.updateFillDuringValidity(fillDuringRTH, EligibleTradingSessionIndex.RTH_FILL_DURING.value)
    }

}
