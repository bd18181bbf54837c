/*
 * Reacts to a condition being picked from a list of Action items: it shows the picked text and
 * stores its operator and trigger type on the screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketCFDScreenBinding
import com.fenlaza.pmobile3.model.Action

internal class ConditionSelectedHandler(private val binding: FragmentTabTradeTicketCFDScreenBinding,
private val screen: TabTradeTicketCFDScreen) : Function1<Action, Unit> {
    override fun invoke(action: Action) {
        binding.iclCondition.tvSelectOrderNo.text = action.text
        screen.mConditionOperator = action.value
        // A missing trigger type is stored as an empty string, so the screen never holds null
        // here.
        screen.triggerTypesValue = action.triggerTypesValue ?: ""
        // Runs last, once the operator and trigger type for the new condition are stored.
        screen.setDefaultTriggerPrice()
    }
}
