/*
 * Chains a tie-breaker onto an existing comparator. The earlier comparator decides first, and only
 * on 0 are the items compared ascending by marketVal, avgPrice or unrealizedPL. The view model's
 * hashMapSortValue entry for this position chooses the field, and it is read on every comparison,
 * not at construction. Both items are cast to TradePositionExchangeDetail, so any other T throws
 * ClassCastException.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeDetail

class TradePositionsViewModelSortAscListByFieldThenBy1<T>(
    private val previousComparator: Comparator<T>,
    private val model: TradePositionsViewModel,
    private val position: Int
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val previousCompare = previousComparator.compare(a, b)
        return if (previousCompare != 0) previousCompare
        else {
            // Ties are broken by the sort field chosen for this position
            model.hashMapSortValue[position].let { sortValueHolding ->
                when (sortValueHolding?.sortField ?: "NAME") {
                    // With converted marketVal values 1200 and 800, compareValues returns a
                    // positive number and b sorts first.
                    TradePositionSortField.QTY_SORT.action -> {
                        val mktValueA = (a as TradePositionExchangeDetail).marketVal.convertStringToNumber()
                        val mktValueB = (b as TradePositionExchangeDetail).marketVal.convertStringToNumber()
                        compareValues(mktValueA, mktValueB)
                    }

                    TradePositionSortField.LAST_PRICE_SORT.action -> {
                        val averagePriceA = (a as TradePositionExchangeDetail).avgPrice.convertStringToNumber()
                        val averagePriceB = (b as TradePositionExchangeDetail).avgPrice.convertStringToNumber()
                        compareValues(averagePriceA, averagePriceB)
                    }
                    else -> {
                        // Every other sortField lands here, so the NAME fallback orders by
                        // unrealizedPL unless it equals one of the actions above.
                        val nameA = (a as TradePositionExchangeDetail).unrealizedPL.convertStringToNumber()
                        val nameB = (b as TradePositionExchangeDetail).unrealizedPL.convertStringToNumber()
                        compareValues(nameA, nameB)
                    }
                }
            }
        }
    }
}
