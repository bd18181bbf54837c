/*
 * Orders subscription bond models by status, descending, by swapping the arguments, so a null
 * status sorts after every non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import kotlin.comparisons.compareValues

class BondStatusDescendingComparator : Comparator<SubscriptionOrderBondsModel> {

    override fun compare(o1: SubscriptionOrderBondsModel, o2: SubscriptionOrderBondsModel): Int =
        compareValues(o2.status, o1.status)
}
