/*
 * Claims one NFT drop, identified by contract address and drop ID, through the wallet digital
 * assets service and collects the outcome into _claimNFTDrop.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun DigitalAssetWalletViewModel.claimDigitalAssetNFTDropCoroutine(
    contractAddress: String,
    nftDropId: String
) {
    BuildClientPhase1.getWalletDigitalAssetsService()
        .claimDigitalAssetNFTDrop(contractAddress, nftDropId)
        .collectToResource(_claimNFTDrop)
}
