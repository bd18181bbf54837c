/*
 * Observer callback that shows each emitted total price in the estimated-total price label.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import java.math.BigDecimal

internal class InitObserverTotalPriceAction(
    private val binding: FragmentTradeTicketSGScreenBinding
) : Function1<BigDecimal, Unit> {

    override fun invoke(t: BigDecimal) {
        // toPlainString avoids exponent notation before formatting, so 1E+3 becomes 1000.
        binding.layoutEstimatedTotal.tvEstimatedPrice.text = t.toPlainString().formatDecimal()
    }
}
