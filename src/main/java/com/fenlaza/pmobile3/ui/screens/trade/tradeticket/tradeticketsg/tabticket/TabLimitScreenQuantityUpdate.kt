/*
 * Quantity callback for the limit tab that passes the result string, the edit-text layout and the
 * screen's trigger-price text watcher to the OCO tab's static setQuantity helper.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import com.fenlaza.pmobile3.databinding.LayoutEdittextTradeTicketBinding
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen

internal class TabLimitScreenQuantityUpdate(
    private val layout: LayoutEdittextTradeTicketBinding,
    private val screen: TabLimitScreen
) : Function1<String, Unit> {
    override fun invoke(result: String) {
       TabOCOScreen.setQuantity(
            layout,
            result,
            screen.mTriggerPriceTextWatcher
        )
    }
}
