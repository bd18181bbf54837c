/*
 * Posts a preserve request for one NFT drop, identified by its contract address and drop id. The
 * outcome is collected into the view model's _preserveNFTDrop, and no loading callback is passed.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal class PreserveNFTDropLoader(
    private val contractAddress: String,
    private val nftDropId: String,
    private val viewModel: DigitalAssetWalletViewModel,
) {
    suspend fun run() {
        BuildClientPhase1.getWalletDigitalAssetsService()
            .postDigitalAssetPreserveNFTDrop(
                contractAddress = contractAddress,
                nftDropId = nftDropId
            )
            .collectToResource(viewModel._preserveNFTDrop)
    }
}
