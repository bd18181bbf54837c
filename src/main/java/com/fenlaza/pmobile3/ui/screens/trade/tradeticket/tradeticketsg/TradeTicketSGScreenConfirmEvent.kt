/*
 * Handles the confirm callback from the trade-ticket confirmation dialog. For unit-share orders it
 * submits through the screen's view model and passes a success callback that dismisses the dialog.
 * Otherwise it forwards the event, with the screen's current action and order type, to the
 * screen's confirm handler.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoEvent
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicket
import kotlin.jvm.internal.Ref

internal class TradeTicketSGScreenConfirmEvent(
    private val isUnitShare: Boolean,
    private val screen: TradeTicketSGScreen,
    private val counterId: String,
    private val counterInformation: CounterInformationModel,
    private val dialogConfirm: Ref.ObjectRef<DialogConfirmTradeTicket>
) : Function1<TradeInfoEvent?, Unit> {
    override fun invoke(event: TradeInfoEvent?) {
        if (isUnitShare) {
            // Nothing is submitted if the screen has no context at the moment of confirming.
            screen.context?.let {
                screen.mTradeTicketViewModel.unitShareSubmit(
                    context = it,
                    TradeTicketSGScreenConfirmSuccess(dialogConfirm, screen)
                )
            }
        } else {
            // A null event returns without calling the handler; the dialog is read from the ref at
            // call time, so a dialog assigned after construction is used.
            screen.handleConfirmDialog(
                counterId,
                counterInformation,
                event ?: return,
                screen.getActionTradeTicket(),
                screen.mOrderType,
                dialogConfirm.element
            )
        }
    }
}
