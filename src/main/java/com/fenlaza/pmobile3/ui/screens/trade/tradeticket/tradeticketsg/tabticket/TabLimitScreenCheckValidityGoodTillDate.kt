/*
 * Deferred block given to saveData that sets the limit tab's state goodTillDate to the already
 * formatted date string.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

internal class TabLimitScreenCheckValidityGoodTillDate(
    private val screen: TabLimitScreen,
    private val date: String
) : Function0<Unit> {
    override fun invoke() {
        screen.orderTabViewModel.state.goodTillDate = date
    }
}
