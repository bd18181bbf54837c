/*
 * Chains a descending tie-breaker onto an existing comparator. A nonzero result from the earlier
 * comparator is returned unchanged, so only ties are reversed. The tie is decided by marketVal,
 * avgPrice or unrealizedPL, chosen by this position's entry in the view model's hashMapSortValue.
 * That entry is read on every comparison. Both items are cast to TradePositionExchangeDetail, so
 * any other T throws ClassCastException.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeDetail

class TradePositionsViewModelSortDesListByFieldThenByDescending1<T>(
    private val previousComparator: Comparator<T>,
    private val model: TradePositionsViewModel,
    private val position: Int
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val previousCompare = previousComparator.compare(a, b)
        return if (previousCompare != 0) previousCompare
        else {
            // Ties are broken by the sort field chosen for this position, in descending order
            model.hashMapSortValue[position].let { sortValueHolding ->
                when (sortValueHolding?.sortField ?: "NAME") {
                    TradePositionSortField.QTY_SORT.action -> {
                        val mktValueA = (a as TradePositionExchangeDetail).marketVal.convertStringToNumber()
                        val mktValueB = (b as TradePositionExchangeDetail).marketVal.convertStringToNumber()
                        // Arguments are swapped: with converted values 1200 and 800 the result is
                        // negative, so a sorts first.
                        compareValues(mktValueB, mktValueA)
                    }

                    TradePositionSortField.LAST_PRICE_SORT.action -> {
                        val averagePriceA = (a as TradePositionExchangeDetail).avgPrice.convertStringToNumber()
                        val averagePriceB = (b as TradePositionExchangeDetail).avgPrice.convertStringToNumber()
                        compareValues(averagePriceB, averagePriceA)
                    }
                    else -> {
                        // Any sortField other than the two actions above, including the NAME
                        // fallback unless it matches one of them, orders by unrealizedPL, largest
                        // first.
                        val nameA = (a as TradePositionExchangeDetail).unrealizedPL.convertStringToNumber()
                        val nameB = (b as TradePositionExchangeDetail).unrealizedPL.convertStringToNumber()
                        compareValues(nameB, nameA)
                    }
                }
            }
        }
    }
}
