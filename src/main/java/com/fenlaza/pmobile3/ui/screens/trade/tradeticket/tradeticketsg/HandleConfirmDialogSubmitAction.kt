/*
 * Handles confirmation of the trade ticket dialog. It closes the dialog and logs the trade event.
 * It then builds a MamboModel that describes the order and hands it to the screen's Mambo view
 * model. Finally it moves on to the trade order step with the confirmed string.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoEvent
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicket

/** Xử lý submit confirm dialog. */
internal class HandleConfirmDialogSubmitAction(
    private val dialog: DialogConfirmTradeTicket,
    private val screen: TradeTicketSGScreen,
    private val action: Int,
    private val orderType: CharSequence,
    private val counterInfo: CounterInformationModel,
    private val tradeInfo: TradeInfoEvent?,
    private val counterId: String
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        dialog.dismiss()
        screen.logTradeTicketStockEvent(action = action, orderType, counterInfo, tradeInfo)
        // Missing trade info leaves fund source and settlement currency as empty strings rather
        // than null.
        val mamboModel = MamboModel(
            verb = VerbType.SUBMIT_ORDER.verb,
            side = screen.getActionTradeTicket().let { act ->
                when (act) {
                    // The side label comes from the screen's current action, not from the action
                    // field. Any action other than buy or short sell, including an unknown one, is
                    // labelled as sell.
                    TradeTicketAction.ACTION_BUY.type -> screen.resources.getString(R.string.buyLabel)
                    TradeTicketAction.ACTION_SHORT_SELL.type -> screen.resources.getString(R.string.shortSellLabel)
                    else -> screen.resources.getString(R.string.sellLabel)
                }
            },
            orderType = orderType.toString(),
            fundSource = tradeInfo?.paymentType?.name ?: "",
            settlementCurrency = tradeInfo?.currency?.name ?: "",
            counterCode = counterId,
            productType = "${counterInfo.product}"
        )
        screen.mMamboViewModel.onMamboSubmit(mamboModel)
        // Navigation runs only after the model has been passed to onMamboSubmit.
        screen.moveToTradeOrderWhenSuccess(it)
    }
}
