/*
 * Success callback for a unit-share submit: it closes the confirmation dialog held in the shared
 * ref, then hands the returned message to the screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicket
import kotlin.jvm.internal.Ref

internal class TradeTicketSGScreenConfirmSuccess(
    private val dialogConfirm: Ref.ObjectRef<DialogConfirmTradeTicket>,
    private val screen: TradeTicketSGScreen
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        // The ref's element must be set by the time this runs.
        dialogConfirm.element.dismiss()
        screen.moveToTradeOrderWhenSuccess(msg)
    }
}
