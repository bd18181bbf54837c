/*
 * Orders holdings descending by two keys: the comparator passed in orders first, and ties are
 * broken by a second key chosen from the sort field stored in the view model for this group, with
 * the larger value placed first.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.adapter.TradePositionHoldingItemAdapter.Companion.formatDecimalAcctHoldings
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.HoldingListModel

class SortDesListByFieldThenByDescending(
    private val thisThenByDescending: Comparator<HoldingListModel>,
    private val viewModel: TradeCFDViewModel,
    private val position: Int
) : Comparator<HoldingListModel> {
    /**
     * The lambda binds the first argument to y, so compareValues(x, y) compares b to a. With
     * contract values a=5 and b=3 it yields compareValues(3, 5) < 0, so a is placed ahead of b.
     */
    override fun compare(a: HoldingListModel, b: HoldingListModel): Int {
        // the parameters are swapped so the secondary key sorts in descending order
        return thisThenByDescending.then { y, x ->
            when (viewModel.hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action) {
                // The tie keys match the ascending comparator: contractValue for QTY_SORT,
                // formatted rolloverPrice for LAST_PRICE_SORT, and unrealizedPL otherwise.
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
}
