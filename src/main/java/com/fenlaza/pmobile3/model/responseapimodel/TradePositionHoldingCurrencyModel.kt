package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.google.gson.annotations.SerializedName

/**
 * The holdings of one exchange in one currency with their totals, and how the rows are sorted.
 */
data class TradePositionHoldingCurrencyModel(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("mktValue")
    val mktValue: String? = null,
    @SerializedName("totalmarketvalue")
    val totalmarketvalue: String? = null,
    @SerializedName("unrealizedPL")
    val unrealizedPL: String? = null,
    @SerializedName("unrealizedPLPercent")
    val unrealizedPLPercent: String? = null,
    @SerializedName("list")
    var list: MutableList<ListModel>? = null,
    var sortType: Int = SortType.NORMAL.value,
    var sortField: String = TradePositionSortField.NAME_SORT.action
) {
    /**
     * Handles a header click: the current field steps through its three sort states, another field
     * becomes current starting with DES_SORT (as HoldingListModel does).
     */
    fun handleSortField(clickedSortFields: String) {
        if (sortField == clickedSortFields) {
            sortType = (sortType + 1) % 3
        } else {
            sortField = clickedSortFields
            sortType = SortType.DES_SORT.value
        }
    }
}
