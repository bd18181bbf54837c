/*
 * Orders subscription bond models by status, ascending; compareValues places a null status before
 * any non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import kotlin.comparisons.compareValues

class BondStatusAscendingComparator : Comparator<SubscriptionOrderBondsModel> {

    override fun compare(o1: SubscriptionOrderBondsModel, o2: SubscriptionOrderBondsModel): Int =
        compareValues(o1.status, o2.status)
}
