package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

// Collects the server time counter until the calling coroutine is cancelled.
internal suspend fun DigitalAssetsNFTDropMintScreen.collectCounterTime() {
    // Each call builds its own collector bound to this screen.
    digitalAssetWalletViewModel.counterCurrentDateTimeServerStateFlow.collect(
        CounterTimeCollector(
            this
        )
    )
}
