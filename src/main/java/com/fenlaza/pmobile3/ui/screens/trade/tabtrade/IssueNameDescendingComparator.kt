/*
 * Orders subscription bond models by newIssueName, descending, by swapping the arguments; a null
 * name sorts after every non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import kotlin.comparisons.compareValues

class IssueNameDescendingComparator : Comparator<SubscriptionOrderBondsModel> {
    override fun compare(o1: SubscriptionOrderBondsModel, o2: SubscriptionOrderBondsModel): Int {
        return compareValues(o2.newIssueName, o1.newIssueName)
    }
}
