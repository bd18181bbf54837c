/*
 * Adapts history responses into order lists: each response becomes a new list that is emitted to
 * the wrapped collector.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlinx.coroutines.flow.FlowCollector

class ItemWithPastOrderCollector<T>(private val collector: FlowCollector<ArrayList<OrderStatusDetailModel>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val listData = arrayListOf<OrderStatusDetailModel>()
        // Any value that is not an OrderHistoryModel throws ClassCastException here.
        val data = value as OrderHistoryModel
        // A null orders field still emits, as an empty list.
        data.orders?.let {
            listData.addAll(it)
        }

        collector.emit(listData)
    }
}
