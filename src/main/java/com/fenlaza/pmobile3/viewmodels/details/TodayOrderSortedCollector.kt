/*
 * Collects order status responses, updates view-model state from each one, then forwards its
 * orders sorted by time. It sets the session-timeout flag to true on an expired-session code but
 * never resets it to false.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusModel
import kotlinx.coroutines.flow.FlowCollector

internal class TodayOrderSortedCollector(private val collector: FlowCollector<java.util.ArrayList<OrderStatusDetailModel>>, private val viewModel: AccountDetailOrderViewModel)
    : FlowCollector<OrderStatusModel> {
    override suspend fun emit(value: OrderStatusModel) {
        // -42 marks an expired session
        if (value.code == SESSION_EXPIRED_CODE) {
            viewModel._isShowSessionTimeOut.postValue(true)
        }
        // Posted for every response, including one carrying the expired-session code.
        viewModel._hasSyntheticOrder.postValue(value.hasSyntheticOrder)
        // Orders are still emitted after an expired session. Null orders become an empty list, so
        // downstream gets one emission per response.
        collector.emit(viewModel.sortListByTimeOrder(value.orders ?: emptyList()))
    }
}
