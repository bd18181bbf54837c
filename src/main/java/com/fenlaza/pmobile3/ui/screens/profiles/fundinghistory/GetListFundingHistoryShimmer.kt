/*
 * Hands every show-or-hide flag unchanged to the screen's showShimmerLoading, adding no logic.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

internal class GetListFundingHistoryShimmer(
    private val receiver: FundingHistoryScreen
) : (Boolean) -> Unit {
    override fun invoke(isShowed: Boolean) {
        receiver.showShimmerLoading(isShowed)
    }
}
