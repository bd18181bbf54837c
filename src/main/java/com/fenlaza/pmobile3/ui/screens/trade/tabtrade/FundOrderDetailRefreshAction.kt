package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

/**
 * Reload callback of the order detail dialog: reloads the orders of the selected date.
 */
internal class FundOrderDetailRefreshAction(private val orders: TabTradeOrders) : () -> Unit {
    override fun invoke() {
        orders.resetDataAndLoadDataCurrentDate()
    }
}
