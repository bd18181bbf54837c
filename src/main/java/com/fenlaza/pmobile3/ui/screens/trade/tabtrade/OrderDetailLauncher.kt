/*
 * Shows the order detail dialog for one order inside the given TabTradeOrders fragment, wiring in
 * a refresh action for that fragment and a callback that opens the withdraw dialog. Both dialogs
 * attach to the fragment's child fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.common.DialogOrderDetail
import com.fenlaza.pmobile3.ui.common.DialogWithDrawAmen

internal class OrderDetailLauncher(
    private val model: TradeOrderDetailModel,
    private val orderStatusDetailModel: OrderStatusDetailModel,
    private val orders: TabTradeOrders
) {
    fun show() {
        DialogOrderDetail.newInstance(
            model,
            orderStatusDetailModel.market.orEmpty(),
            OrderDetailRefreshAction(orders),
            ::showWithdrawDialog
        ).apply {
            // Assigned before show so the product type is in place once the dialog appears.
            productFlag = orders.mTypeProduct
        }.show(orders.childFragmentManager, "DIALOG_ORDER_DETAIL")
    }

    private fun showWithdrawDialog(fromAmen: Boolean, isFeeDialog: Boolean) {
        DialogWithDrawAmen.newInstance(
            model,
            fromAmen,
            orderStatusDetailModel.market.orEmpty(),
            orderStatusDetailModel.orderSource ?: -1
        ).show(orders.childFragmentManager, "DIALOG_AMEN_WITHDRAW")
    }
}
