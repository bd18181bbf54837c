/*
 * Turns each value emitted upstream into a time-sorted order list for a downstream collector. It
 * takes the value's orders, or an empty list when they are null, sorts them with the view model's
 * sortListByTimeOrder, then emits the result.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the orders of each [OrderStatusModel] sorted by time.
 */
class BondOrdersCollector<T>(
    private val collector: FlowCollector<ArrayList<OrderStatusDetailModel>>,
    private val viewModel: AccountDetailOrderViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be an OrderStatusModel; any other type throws ClassCastException here.
        val orders = (value as OrderStatusModel).orders
        val listItem = viewModel.sortListByTimeOrder(orders.orEmpty())
        collector.emit(listItem)
    }
}
