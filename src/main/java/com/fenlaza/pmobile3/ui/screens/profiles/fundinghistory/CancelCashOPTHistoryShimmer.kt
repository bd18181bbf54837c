/*
 * Forwards every Boolean it receives unchanged to the screen's showShimmerLoading, with no other
 * logic.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

internal class CancelCashOPTHistoryShimmer(
    private val receiver: FundingHistoryScreen
) : (Boolean) -> Unit {
    override fun invoke(isShowed: Boolean) {
        receiver.showShimmerLoading(isShowed)
    }
}
