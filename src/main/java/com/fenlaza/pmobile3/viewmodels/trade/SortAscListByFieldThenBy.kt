/*
 * Orders holdings ascending by two keys: the comparator passed in decides first, and only on a tie
 * does a second comparison run. That second key is picked from the sort field the view model
 * stores for this group, and it is looked up again on every comparison, so the map must not change
 * while a list is being sorted.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.adapter.TradePositionHoldingItemAdapter.Companion.formatDecimalAcctHoldings
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.HoldingListModel

class SortAscListByFieldThenBy(
    private val thisThenBy: Comparator<HoldingListModel>,
    private val viewModel: TradeCFDViewModel,
    private val position: Int
) : Comparator<HoldingListModel> {
    /**
     * Ties under QTY_SORT fall back to contractValue, and under LAST_PRICE_SORT to rolloverPrice
     * formatted to the market's price decimals. Any other field, or a missing map entry, compares
     * unrealizedPL.
     */
    override fun compare(a: HoldingListModel, b: HoldingListModel): Int =
        thisThenBy.then { x, y ->
            when (viewModel.hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action) {
                TradePositionSortField.QTY_SORT.action -> compareValues(
                    x.contractValue.convertStringToNumber(),
                    y.contractValue.convertStringToNumber()
                )
                TradePositionSortField.LAST_PRICE_SORT.action -> compareValues(
                    formatDecimalAcctHoldings(x.rolloverPrice, x.market, FieldDecimal.PRICE).convertStringToDouble(),
                    formatDecimalAcctHoldings(y.rolloverPrice, y.market, FieldDecimal.PRICE).convertStringToDouble()
                )
                else -> compareValues(
                    formatDecimalAcctHoldings(x.unrealizedPL, x.market, FieldDecimal.PRICE_CHANGE).convertStringToDouble(),
                    formatDecimalAcctHoldings(y.unrealizedPL, y.market, FieldDecimal.PRICE_CHANGE).convertStringToDouble()
                )
            }
        }.compare(a, b)
}
