/*
 * Wraps a no-argument callback that opens the screen's confirm dialog for the given counter, but
 * only for orders that are not unit-share orders; for unit-share orders invoking it does nothing.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel

/** Show dialog confirm khi !isUnitShare. */
internal class HandelEventOnNonSuccessAction(
    private val isUnitShare: Boolean,
    private val screen: TradeTicketSGScreen,
    private val counterInformation: CounterInformationModel?,
    private val counterId: String
) : Function0<Unit> {

    override fun invoke() {
        if (!isUnitShare) {
            screen.showDialogConfirm(counterInformation = counterInformation, counterID = counterId)
        }
    }
}
