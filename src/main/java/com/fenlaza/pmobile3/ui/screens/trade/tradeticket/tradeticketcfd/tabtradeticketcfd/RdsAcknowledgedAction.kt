/*
 * Runs once the risk disclosure form is acknowledged: it marks the current trade ticket info as
 * the OTP RDS market type and switches the fill option to pre-market. It then dismisses the form.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import com.fenlaza.pmobile3.constant.EligibleTradingSessionIndex
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm

internal class RdsAcknowledgedAction(private val screen: TabTradeTicketCFDScreen, private val dialogRiskDisclosureForm: DialogRiskDisclosureForm?) : Function0<Unit?> {
    override fun invoke(): Unit? {
        // If the ticket info has no value yet, nothing is changed and the method only goes on to
        // the dismiss step.
        screen.mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.let {
            it.isOptExtMarket = OTP_MARKET.OTP_RDS.viewType.toInt()
            // The pre-market fill is set before its validity options are shown. If the ticket has
            // no pre-market fill, null text and value are passed on.
            val fillDuringPreMarket = it.getFillDuringPreMarket()
            screen.setOptionFillDuring(fillDuringPreMarket?.text, fillDuringPreMarket?.value)
            screen.showOptionValidity(EligibleTradingSessionIndex.PRE_MARKET_FILL_DURING.value)
        }
        // Null when there is no dialog to dismiss
        return dialogRiskDisclosureForm?.dismiss()
    }

}
