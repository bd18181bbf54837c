/*
 * Sends an NFT transfer validation request through the phase-one wallet digital assets service and
 * feeds the outcome into the view model's validate-send-NFT live data.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

suspend fun DigitalAssetWalletViewModel.postSendNftValidation(
    addressType: Int?,
    assetId: String?,
    contractAddress: String?,
    country: String,
    destinationAddress: String?,
    encryptedPin: String?,
    tokenId: String?,
    tokenType: String?,
    typeSendNFT: Int?
) {
    // A null PIN goes out as an empty string; the onRecallApi lambda, run whenever
    // collectToResource invokes it, repeats the call with the same captured arguments but passes
    // encryptedPin as is.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .postDigitalAssetValidateSendNFT(
            addressType,
            assetId,
            contractAddress,
            country,
            destinationAddress,
            encryptedPin.orEmpty(),
            tokenId,
            tokenType,
            typeSendNFT
        ).collectToResource(_digitalAssetsValidateSendNFTLiveData, onRecallApi = {
            postDigitalAssetValidateSendNFT(
                addressType,
                assetId,
                contractAddress,
                country,
                destinationAddress,
                encryptedPin,
                tokenId,
                tokenType,
                typeSendNFT
            )
        })
}
