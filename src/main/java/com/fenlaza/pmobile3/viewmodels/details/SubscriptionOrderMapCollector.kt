/*
 * Maps each subscription order response to its list of bond orders and forwards that list to the
 * wrapped collector.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import com.fenlaza.pmobile3.model.SubscriptionOrderListModel
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionOrderMapCollector(private val collector: FlowCollector<List<SubscriptionOrderBondsModel>>): FlowCollector<SubscriptionOrderListModel> {
    override suspend fun emit(value: SubscriptionOrderListModel) {
        // A null data field becomes an empty list, so downstream still receives one list per
        // response.
        val subscriptionOrderList = value.data ?: listOf()
        collector.emit(subscriptionOrderList)
    }
}
