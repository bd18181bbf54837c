/*
 * Adapts a Boolean checked-state callback into a call to the parent trade ticket's paymentChecked,
 * passing the fund source layout and view captured at construction.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import android.view.View
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket

internal class OnClickPaymentTypePaymentCheckedAction(
    private val parent: BaseTradeTicket,
    private val layout: LayoutFundSourceBinding,
    private val view: View
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        parent.paymentChecked(it, layout, view)
    }
}
