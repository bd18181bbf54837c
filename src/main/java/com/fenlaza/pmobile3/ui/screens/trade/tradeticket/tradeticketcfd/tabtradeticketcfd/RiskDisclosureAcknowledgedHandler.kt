/*
 * Passes an acknowledged risk disclosure form, which may be null, to the screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm

internal class RiskDisclosureAcknowledgedHandler(private val screen: TabTradeTicketCFDScreen) : Function1<DialogRiskDisclosureForm?, Unit> {
    override fun invoke(form: DialogRiskDisclosureForm?) {
        // All of the handling takes place in the screen.
        screen.submitAcknowledgeRDS(form)
    }

}
