package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reloads the parent drop screen's data after a short delay.
 */
internal suspend fun DigitalAssetsNFTDropMintScreen.reloadAfterClaim() {
    withContext(Dispatchers.IO) {
        // The caller waits at least one second; nothing reloads under another parent.
        delay(1000L)
        (parentFragment as? DigitalAssetsNFTDropScreen)?.loadDataApi()
    }
}
