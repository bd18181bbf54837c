/*
 * Orders subscription bond models alphabetically by newIssueName, ascending; compareValues puts a
 * null name before any non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import kotlin.comparisons.compareValues

class IssueNameAscendingComparator : Comparator<SubscriptionOrderBondsModel> {
    override fun compare(o1: SubscriptionOrderBondsModel, o2: SubscriptionOrderBondsModel): Int {
        return compareValues(o1.newIssueName, o2.newIssueName)
    }
}
