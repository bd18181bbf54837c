/*
 * Shows a risk-disclosure form dialog on the given tab, using pre-market disclosure text and
 * content from AppDataManager. Confirming the form calls the view model's acknowledgeRDS with the
 * OTP_RDS type. The response message is then shown in an alert whose button runs
 * RiskDisclosureAcknowledged with the continue and close texts. Both dialogs are kept on tab
 * fields, dialogRiskDisclosureForm and dialogGlobal.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import unnamed.AppDataManager

internal class RiskDisclosureCallback(
    private val isOptPreMarket: String,
    private val tab: TabMarketOrderScreen,
    private val context: Context,
    private val textContinue: String,
    private val txtClose: String
) : () -> Unit {
    override fun invoke() {
        // Only the NOT_OTP_RDS value opens the form; any other value makes the call a no-op.
        if (isOptPreMarket == OTP_MARKET.NOT_OTP_RDS.viewType) {
            tab.dialogRiskDisclosureForm =
                DialogRiskDisclosureForm.newInstance(WithDrawTermConditionModify(
                    tab.getString(R.string.preMarketRiskDisclosureContent),
                    AppDataManager.getContentTcnRDS()
                ), callBack = {
                    tab.mTradeTicketViewModel.acknowledgeRDS(context = context, acknowledge = OTP_MARKET.OTP_RDS.viewType) {
                        // Runs inside the acknowledge callback, so the alert appears only after
                        // acknowledgeRDS responds, with its msg as the text.
                        tab.dialogGlobal = context.showAlertDialog(
                            mess = it.msg,
                            buttonText = tab.getString(R.string.acknowledgementLabel),
                            callBack = RiskDisclosureAcknowledged(tab, textContinue, txtClose)
                        )
                    }
                })

            // Uses the tab's child fragment manager with the tag "TAG_DIALOG_TERM".
            tab.dialogRiskDisclosureForm?.show(
                tab.childFragmentManager,
                "TAG_DIALOG_TERM"
            )
        }
    }
}
