/*
 * Moves input focus to the edit text in the indicative-price section. Calling it as a no-argument
 * function does the same as calling requestFocus.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import com.fenlaza.pmobile3.databinding.FragmentTradeTicketBondScreenBinding

internal class FocusIndicativePrice2(
    private val screen: TradeTicketBondScreen,
    private val binding: FragmentTradeTicketBondScreenBinding
) : Function0<Unit> {
    override fun invoke() {
        requestFocus()
    }

    fun requestFocus() {
        val editText = binding.iclIndicativePrice.edtTriggerPrice
        // Inside with(screen), the screen is the receiver that requestFocusEditText resolves
        // against.
        with(screen) { editText.requestFocusEditText() }
    }
}
