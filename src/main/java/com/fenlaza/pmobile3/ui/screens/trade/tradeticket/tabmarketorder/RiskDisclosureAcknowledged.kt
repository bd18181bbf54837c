package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

/**
 * Button of the acknowledgement alert: closes the alert and the risk disclosure form, then sets
 * the fill-during choice that was waiting for the acknowledgement.
 */
internal class RiskDisclosureAcknowledged(
    private val tab: TabMarketOrderScreen,
    private val textContinue: String,
    private val txtClose: String
) : () -> Unit {
    override fun invoke() {
        tab.dialogGlobal?.dismiss()
        tab.dialogRiskDisclosureForm?.dismiss()
        tab.setViewAcknowledgement(textContinue, txtClose)
    }
}
