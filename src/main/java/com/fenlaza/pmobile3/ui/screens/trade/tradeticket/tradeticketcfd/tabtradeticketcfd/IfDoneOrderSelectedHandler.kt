/*
 * Reacts to an if-done order being picked.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketCFDScreenBinding

internal class IfDoneOrderSelectedHandler(
    private val binding: FragmentTabTradeTicketCFDScreenBinding,
    private val screen: TabTradeTicketCFDScreen) : Function2<String, String, Unit> {
    override fun invoke(value: String, orderNo: String) {
        binding.iclCondition.tvSelectOrderNo.text = value
        // The label shown and the order number stored may differ, because the order number is what
        // the screen keeps for later use.
        screen.mIfDoneOrderNo = orderNo
    }

}
