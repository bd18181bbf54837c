/*
 * Orders bond subscription orders by nominal amount, largest first.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class NominalAmountDescendingComparator : Comparator<SubscriptionOrderBondsModel> {
    override fun compare(
        o1: SubscriptionOrderBondsModel,
        o2: SubscriptionOrderBondsModel
    ): Int {
        // The arguments are swapped to reverse the order, so null amounts come last.
        return compareValues(o2.nominalAmount, o1.nominalAmount)
    }
}
