/*
 * Opens the order detail dialog for one order inside the given TabTradeOrders fragment, with a
 * refresh action bound to that fragment and a callback that opens the withdraw dialog. Both
 * dialogs are shown through the fragment's child fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.common.DialogOrderDetail
import com.fenlaza.pmobile3.ui.common.DialogWithDrawAmen

internal class CfdOrderDetailLauncher(
    private val model: TradeOrderDetailModel,
    private val orderStatusDetailModel: OrderStatusDetailModel,
    private val orders: TabTradeOrders
) {
    fun show() {
        DialogOrderDetail.newInstance(
            model,
            orderStatusDetailModel.market.orEmpty(),
            CfdOrderDetailRefreshAction(orders),
            ::showWithdrawDialog
        ).apply {
            // Set before show so the dialog has the product type when it is displayed.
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
