/*
 * Requests details for one NFT collection by asset ID and contract address, collecting the result
 * into _nFTCollectionDetailLiveData and handing the caller's onLoading callback to
 * collectToResource.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun DigitalAssetWalletViewModel.getDigitalAssetNFTCollectionDetailsCoroutine(
    assetId: String,
    contractAddress: String,
    onLoading: (Boolean) -> Unit
) {
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNFTCollectionDetails(
            assetId = assetId,
            contractAddress = contractAddress
        )
        .collectToResource(_nFTCollectionDetailLiveData, onLoading = onLoading)
}
