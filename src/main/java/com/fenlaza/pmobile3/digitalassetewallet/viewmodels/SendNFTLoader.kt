/*
 * Performs one NFT send by forwarding its nine request values unchanged to the wallet service's
 * postDigitalAssetSendNFT. A SendNFTCompletionCallback built from the same nine values is handed
 * to collectToResource as onRecallApi. Because of that, the retry path reruns through the view
 * model's postDigitalAssetSendNFT instead of calling the service directly.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * addressType and typeSendNFT are nullable and are passed through as they are; every other request
 * value is a non-null String. No onLoading callback is given, so this loader reports no loading
 * state of its own.
 */
internal class SendNFTLoader(
    private val addressType: Int?,
    private val assetId: String,
    private val authToken: String,
    private val contractAddress: String,
    private val country: String,
    private val destinationAddress: String,
    private val tokenId: String,
    private val tokenType: String,
    private val typeSendNFT: Int?,
    private val viewModel: DigitalAssetWalletViewModel,
) {
    suspend fun run() {
        // Results go to _digitalAssetsSendNFTLiveData. onRecallApi captures exactly these arguments,
        // so a retry repeats this request rather than sending with changed inputs.
        BuildClientPhase1.getWalletDigitalAssetsService()
            .postDigitalAssetSendNFT(
                addressType = addressType,
                assetId = assetId,
                authToken = authToken,
                contractAddress = contractAddress,
                country = country,
                destinationAddress = destinationAddress,
                tokenId = tokenId,
                tokenType = tokenType,
                typeSendNFT = typeSendNFT,
            )
            .collectToResource(
                liveData = viewModel._digitalAssetsSendNFTLiveData,
                onRecallApi = SendNFTCompletionCallback(
                    viewModel = viewModel,
                    addressType = addressType,
                    assetId = assetId,
                    authToken = authToken,
                    contractAddress = contractAddress,
                    country = country,
                    destinationAddress = destinationAddress,
                    tokenId = tokenId,
                    tokenType = tokenType,
                    typeSendNFT = typeSendNFT,
                )
            )
    }
}
