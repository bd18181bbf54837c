/*
 * Exposes a flow of order status responses as a flow of sorted order lists. Nothing runs until
 * collect is called. Each collect call then collects the source flow once through a
 * TodayOrderSortCollector, which sorts every response's orders before emitting them.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TodayOrderSortFlow(private val flow: Flow<OrderStatusModel>, private val viewModel: AccountDetailOrderViewModel): Flow<java.util.ArrayList<OrderStatusDetailModel>> {
    override suspend fun collect(collector: FlowCollector<java.util.ArrayList<OrderStatusDetailModel>>) {
        flow.collect(TodayOrderSortCollector(collector, viewModel))
    }
}
