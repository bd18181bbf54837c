/*
 * Moves input focus to the nominal-amount edit text through requestFocus or a no-argument call.
 * Unlike the other focus actions, its constructor takes the binding before the screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import com.fenlaza.pmobile3.databinding.FragmentTradeTicketBondScreenBinding

internal class FocusNominalAmountAction(
    private val binding: FragmentTradeTicketBondScreenBinding,
    private val screen: TradeTicketBondScreen
) : Function0<Unit> {
    override fun invoke() {
        requestFocus()
    }

    fun requestFocus() {
        val editText = binding.iclNominalAmount.edtNominalAmount
        // Inside with(screen), the screen is the receiver that requestFocusEditText resolves
        // against.
        with(screen) { editText.requestFocusEditText() }
    }
}
