/*
 * Helpers for the screener table, where each FilteredItemModel row holds a display name and a list
 * of column strings in value. handleColumAndValueFromResponse fills value from the response's
 * dynamic filters, in filterNameDisplays order, and appends the latest traded price. It has to run
 * before sortColumns or handleSortAUMFirstTime, which read value[index - 1] because table column 0
 * is the name. The other functions work out the delete-icon state, the product icon and
 * unit-suffixed amounts for the screener UI.
 */
package com.fenlaza.pmobile3.ui.common

import com.fenlaza.pmobile3.constant.COLUM_LATEST_TRADED_PRICE
import com.fenlaza.pmobile3.constant.FilterValueMobilesUnit
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.getValueMobileUnit
import com.fenlaza.pmobile3.extensions.isFloat
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel

object ScreenerUtils {

    const val COLUMN_AUM = "AUM"

    /**
     * Returns a new sorted list, or originData itself for NORMAL. Column 0 sorts by lowercased
     * name, with null names first when ascending; other columns sort by value[index - 1].
     */
    fun sortColumns(
        index: Int,
        currentSortType: SortType,
        originData: List<FilteredItemModel>
    ): List<FilteredItemModel> {
        var data: List<FilteredItemModel> = originData
        if (index == 0) {
            when (currentSortType) {
                SortType.ASC_SORT -> {
                    data = originData.sortedBy { it.nameDisplay?.lowercase() }
                }
                SortType.DES_SORT -> {
                    data = originData.sortedByDescending { it.nameDisplay?.lowercase() }
                }
                SortType.NORMAL -> {
                }
            }
        } else {
            // only evaluated when a sort is actually applied
            val isFloatOrBillion by lazy {
                // Only the first row is checked: if its cell passes isFloat, every row of that
                // column is compared by getValueMobileUnit, otherwise as plain strings.
                val valueColumnString =
                    originData.firstOrNull()?.value?.get(index - 1)
                valueColumnString?.isFloat() == true
            }

            when (currentSortType) {
                SortType.ASC_SORT -> {
                    data =
                        if (isFloatOrBillion) originData.sortedBy {
                            it.value[
                                index - 1
                            ].getValueMobileUnit()
                        } else {
                            // Plain string order is lexicographic, so "10" sorts before "9".
                            originData.sortedBy { it.value[index - 1] }
                        }
                }

                SortType.DES_SORT -> {
                    data = if (isFloatOrBillion) originData.sortedByDescending {
                        it.value[index - 1].getValueMobileUnit()
                    } else {
                        originData.sortedByDescending { it.value[index - 1] }
                    }
                }

                SortType.NORMAL -> {
                }
            }
        }
        return data
    }

    fun handleSortAUMFirstTime(
        index: Int,
        originData: List<FilteredItemModel>
    ): List<FilteredItemModel> {
        // Sorts descending only. An index of 0 (the name column) or one not below the first row's
        // value count returns an empty list instead.
        if (index >= 1 && index < originData.first().value.size) {
            val valueColumnString =
                originData.firstOrNull()?.value?.get(
                    index - 1
                )
            val isFloat = valueColumnString?.isFloat() == true
            return if (isFloat) {
                originData.sortedByDescending { it.value[index - 1].getValueMobileUnit() }
            } else {
                originData.sortedByDescending { it.value[index - 1] }
            }
        }
        return listOf()
    }

    /**
     * Mutates each filtered item in place, replacing value with one string per filter name, in the
     * order of filterNameDisplays.
     */
    fun handleColumAndValueFromResponse(data: SearchByCriteriaDataModel) {
        data.filteredItems?.forEach {
            val value = mutableListOf<String>()
            data.filterNameDisplays?.forEach { filter ->
                when (val data = it.dynamicFilters?.get(filter.key)) {
                    is String -> value.add(data)
                    is Double -> value.add(data.toString())
                    is Int -> value.add(data.toString())
                    is List<*> -> {
                        // Empty lists still take a slot so later columns stay aligned; non-empty
                        // ones are joined with ", ", e.g. [a, b] gives "a, b".
                        if (data.isEmpty()) {
                            value.add("")
                        } else {
                            value.add(data.joinToString())
                        }
                    }
                    else -> {
                        // The price has no filter value of its own; it comes last.
                        if (filter.key != COLUM_LATEST_TRADED_PRICE) value.add("")
                    }
                }
            }

            // A missing price still adds an empty cell, so every row ends with the same price
            // column.
            value.add(it.latestTradedPrice ?: "")

            it.value = value
        }
    }

    fun getDeleteIconVisibilityForSearchingScreener(keyWord: String): Boolean {
        // True for any non-empty keyword, including one made only of spaces; false only for "".
        return keyWord != "" && (keyWord.trim().isBlank() || keyWord.isNotEmpty())
    }

    /**
     * Uses productIcon only when it equals the ETF flag's icon; otherwise falls back to product,
     * then to "".
     */
    fun getProductIconForScreener(item: FilteredItemModel): String =
        (if (item.productIcon == ProductFlag.ETF.nameID.icon) item.productIcon else item.product) ?: ""

    fun convertValueForScreener(value: String): Long? = when {
        value.contains(FilterValueMobilesUnit.THOUSAND_UNIT.unit) -> {
            (value.replace(FilterValueMobilesUnit.THOUSAND_UNIT.unit, "")
                .replace(",", "").toDouble() * FilterValueMobilesUnit.THOUSAND_UNIT.factor).toLong()
        }
        value.contains(FilterValueMobilesUnit.MILLION_UNIT.unit) -> {
            (value.replace(FilterValueMobilesUnit.MILLION_UNIT.unit, "")
                .replace(",", "").toDouble() * FilterValueMobilesUnit.MILLION_UNIT.factor).toLong()
        }
        value.contains(FilterValueMobilesUnit.BILLION_UNIT.unit) -> {
            (value.replace(FilterValueMobilesUnit.BILLION_UNIT.unit, "")
                .replace(",", "").toDouble() * FilterValueMobilesUnit.BILLION_UNIT.factor).toLong()
        }
        else -> {
            value.convertStringToBigDecimal()?.toLong()
        }
    }
}
