/*
 * Passes each loading flag straight to the screen's showShimmerLoading and does nothing else.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

internal class CancelFundingHistoryShimmer(
    private val receiver: FundingHistoryScreen
) : (Boolean) -> Unit {
    override fun invoke(isShowed: Boolean) {
        receiver.showShimmerLoading(isShowed)
    }
}
