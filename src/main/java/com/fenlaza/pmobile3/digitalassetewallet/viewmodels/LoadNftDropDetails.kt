package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * Digital Asset NFT nft-drop-details. Composes
 * [NftDropLoadingCallback] so the loading state is posted to
 * `_isLoadingLiveData`.
 */
internal suspend fun DigitalAssetWalletViewModel.loadNftDropDetails(nftDropId: String) {
    // Loading posts to the shared _isLoadingLiveData, which the notification-setting fetch also
    // writes, so overlapping fetches overwrite each other's flag.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNFTDropDetails(nftDropId)
        .collectToResource(
            liveData = _nFTDropDetailsLiveData,
            onLoading = NftDropLoadingCallback(this),
        )
}
