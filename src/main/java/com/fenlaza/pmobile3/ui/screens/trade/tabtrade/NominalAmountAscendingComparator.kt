/*
 * Orders bond subscription orders by nominal amount, smallest first.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class NominalAmountAscendingComparator : Comparator<SubscriptionOrderBondsModel> {
    override fun compare(
        o1: SubscriptionOrderBondsModel,
        o2: SubscriptionOrderBondsModel
    ): Int {
        // compareValues places a null amount before any non-null one.
        return compareValues(o1.nominalAmount, o2.nominalAmount)
    }
}
