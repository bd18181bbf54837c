package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.google.gson.annotations.SerializedName

/**
 * The rows of one exchange in an intraday section, and how they are sorted (local state).
 */
data class TradePositionExchangeModel(
    @SerializedName("exchange")
    val exchange: String? = null,
    @SerializedName("marktValueTotal")
    val marktValueTotal: String? = null,
    @SerializedName("subTotalCurrency")
    val subTotalCurrency: String? = null,
    @SerializedName("unrealizedPLTotal")
    val unrealizedPLTotal: String? = null,
    @SerializedName("unrealizedPLtotalPercent")
    val unrealizedPLtotalPercent: String? = null,
    @SerializedName("list")
    @set:JvmName("assignList")
    var list: MutableList<TradePositionExchangeDetail>? = null,
    var sortType: Int = SortType.NORMAL.value,
    var sortField: String = TradePositionSortField.NAME_SORT.action
) {
    /** Replaces the rows (the sorted list from the screen). */
    fun setList(newList: ArrayList<TradePositionExchangeDetail>) {
        list = newList
    }

    /**
     * Handles a header click: the current field steps through its three sort states, another field
     * becomes current starting with DES_SORT.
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
