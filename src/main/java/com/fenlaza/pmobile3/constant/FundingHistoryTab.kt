/*
 * Positions of the three funding history tabs, from 0 for stocks to 2 for futures and FX.
 */
package com.fenlaza.pmobile3.constant

enum class FundingHistoryTab(val position: Int) {
    STOCK_TAB(0),
    CFD_TAB(1),
    FUTURE_FX_TAB(2)
}
