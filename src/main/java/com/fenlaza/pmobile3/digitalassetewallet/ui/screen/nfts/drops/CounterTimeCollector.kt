/*
 * Feeds each server time into the screen, refreshing the countdown timer and the claim button
 * state from the drop details.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import kotlinx.coroutines.flow.FlowCollector

internal class CounterTimeCollector(
    private val screen: DigitalAssetsNFTDropMintScreen,
) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        // Null values are skipped, so the timer and button keep their last state.
        value?.let {
            screen.setEnableTimerCountDownNFT(it, screen.nFTDropDetails)
            screen.setStatusButtonClaimNFT(it, screen.nFTDropDetails)
        }
    }
}
