/*
 * Observer callback that writes each emitted currency string into the estimated-total gross
 * currency label.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding

internal class InitObserverCurrencyAction(private val binding: FragmentTradeTicketSGScreenBinding) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        binding.layoutEstimatedTotal.tvGrossCurrency.text = it
    }
}
