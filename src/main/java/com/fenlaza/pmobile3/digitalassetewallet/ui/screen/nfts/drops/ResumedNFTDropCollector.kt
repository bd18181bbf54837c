package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import kotlinx.coroutines.CoroutineScope

/**
 * Run once the mint screen is resumed after a claim: the parent drop screen reloads its data.
 */
internal class ResumedNFTDropCollector(
    private val screen: DigitalAssetsNFTDropMintScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.reloadAfterClaim()
    }
}
