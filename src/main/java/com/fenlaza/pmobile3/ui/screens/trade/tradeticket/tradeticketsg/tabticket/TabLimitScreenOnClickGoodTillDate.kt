/*
 * Deferred block given to saveData from the click calendar path; it stores the date string as the
 * state's goodTillDate.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

internal class TabLimitScreenOnClickGoodTillDate(
    private val screen: TabLimitScreen,
    private val date: String
) : Function0<Unit> {
    override fun invoke() {
        screen.orderTabViewModel.state.goodTillDate = date
    }
}
