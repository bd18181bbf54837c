package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.constant.Exchange
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionProfitLos

/**
 * Same reshaping as ForeignHoldingModel.reMapListHolding, for positions: each profitLoss group is
 * split into one expanded group per listExchange entry (so the first entry of a group is its
 * only one), then ordered by the Exchange enum order with the remaining groups sorted by
 * exchange last. Groups without listExchange are dropped. profitLoss is changed in place.
 */
internal fun TradePositionModel.reMapListProfitLoss() {
    val list = profitLoss ?: return
    val result = list.flatMap { group ->
        group.listExchange.orEmpty().map { entry ->
            TradePositionProfitLos(exchange = group.exchange, listExchange = listOf(entry), isExpand = true)
        }
    }.toMutableList()
    val ordered = mutableListOf<TradePositionProfitLos>()
    Exchange.values().forEach { exchange ->
        val selected = result.filter { it.exchange == exchange.exchangeTypeModel }
        result.removeAll(selected)
        ordered.addAll(selected)
    }
    ordered.addAll(result.sortedBy { it.exchange })
    list.clear()
    list.addAll(ordered)
}
