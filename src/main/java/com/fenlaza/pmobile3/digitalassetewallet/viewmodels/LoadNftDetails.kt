/*
 * Fetches one NFT's details by asset ID, contract address and token ID, and feeds the service
 * result into the viewmodel's NFT detail LiveData.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * Digital Asset NFT nft-details. Delegates isLoading callbacks to the caller.
 */
internal suspend fun DigitalAssetWalletViewModel.loadNftDetails(
    assetId: String,
    contractAddress: String,
    tokenId: String,
    onLoading: (Boolean) -> Unit,
) {
    // The caller's onLoading goes to the helper unchanged, so unlike the drop-details fetch
    // nothing here writes _isLoadingLiveData; loading state reaches only what the caller passes.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNFTDetails(
            assetId,
            contractAddress,
            tokenId,
        )
        .collectToResource(
            liveData = _nFTDetailLiveData,
            onLoading = onLoading,
        )
}
