/*
 * Holds one holding row from the API, with its values kept as nullable strings plus a nested
 * sub-list. It also carries mutable sort state, a sort field and a sort type, which
 * handleSortField updates each time a sort column is clicked.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import java.io.Serializable

data class HoldingListModel(

    val counterID: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val unrealizedPL: String? = null,
    val name: String? = null,
    val mktValue: String? = null,
    val qty: String? = null,
    val rolloverPrice: String? = null,
    val entryPrice: String? = null,
    val markToMarket: String? = null,
    val market: String? = null,
    val exchange: String? = null,
    val currency: String? = null,
    val detailURI: String? = null,
    val delayIndicator: String? = null,
    val symbol: String? = null,
    val tradable: String? = null,
    val contractValue: String? = null,
    val subList: List<SubListModel>? = null,

    var sortType: Int = SortType.NORMAL.value,
    var sortField: String = TradePositionSortField.NAME_SORT.action,

    ) : Serializable {


    fun handleSortField(clickedSortFields: String) {

        when (sortField) {
            clickedSortFields -> {

                // When the same column is clicked again, sortType steps forward and wraps modulo
                // 3, so it cycles 0, 1, 2 and back to 0. For example, 2 becomes 3 and then 0.
                sortType += 1
                sortType %= 3

            }
            else -> {
                // When a different column is clicked, it becomes the sort field and starts at the
                // descending sort value, whatever sortType held before.
                sortField = clickedSortFields
                sortType = SortType.DES_SORT.value
            }

        }

    }
}
