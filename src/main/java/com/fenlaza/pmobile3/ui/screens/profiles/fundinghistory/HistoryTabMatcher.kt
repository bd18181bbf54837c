/*
 * Tests whether a deposit tab is the HISTORY entry, using identity comparison.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import com.fenlaza.pmobile3.constant.DepositTab

internal object HistoryTabMatcher : (DepositTab) -> Boolean {
    override fun invoke(tab: DepositTab) = tab === DepositTab.HISTORY
}
