/*
 * Adapts a collector of order lists so it can accept OrderStatusModel responses. Each response's
 * orders are sorted by the view model's sortListByTimeOrder before being passed on.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusModel
import kotlinx.coroutines.flow.FlowCollector

internal class TodayOrderSortCollector(
    private val collector: FlowCollector<java.util.ArrayList<OrderStatusDetailModel>>,
    private val viewModel: AccountDetailOrderViewModel
) : FlowCollector<OrderStatusModel> {

    override suspend fun emit(value: OrderStatusModel) {
        // Null orders become an empty list, so each response still produces exactly one emission.
        collector.emit(viewModel.sortListByTimeOrder(value.orders ?: emptyList()))
    }
}
