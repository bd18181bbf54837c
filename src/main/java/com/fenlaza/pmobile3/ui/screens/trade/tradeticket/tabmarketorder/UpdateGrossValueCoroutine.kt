/*
 * Suspend wrapper that calls the tab's updateGrossValue, so it can run from a coroutine.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

internal suspend fun updateGrossValueCoroutine(tab: TabMarketOrderScreen) {
    tab.updateGrossValue()
}
