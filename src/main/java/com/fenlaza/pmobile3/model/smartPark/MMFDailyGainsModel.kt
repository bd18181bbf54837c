/*
 * Holds one currency's money market fund gains: a total, the per-day rows, and view state for
 * expansion and sorting. Sorting starts on the date column in descending order. handleSortField
 * updates that state when a column header is clicked.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.SmartParkPositionSortField
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.nextSortType
import java.math.BigDecimal

data class MMFDailyGainsModel(
    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("totalReturns")
    val totalReturns: BigDecimal?,

    @SerializedName("dailyReturns")
    var dailyReturns: ArrayList<DailyReturnsModel>? = null,

    var isExpand: Boolean = false,

    var sortType: Int = SortType.DES_SORT.value,

    var sortField: Int = SmartParkPositionSortField.DATE_SORT.action,

    var isNotFirstSort: Boolean? = false
) {
    /**
     * Clicking the current column moves sortType on through nextSortType. Clicking another column
     * switches to it and restarts at descending.
     */
    fun handleSortField(clickedSortFields: Int) {
        // If table header is clicked already
        if (sortField == clickedSortFields) {
            sortType = nextSortType(sortType)
        } else {
            sortField = clickedSortFields
            sortType = SortType.DES_SORT.value
        }
    }
}
