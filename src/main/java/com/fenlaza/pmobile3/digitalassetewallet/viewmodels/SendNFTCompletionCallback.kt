/*
 * Zero-argument callback that holds every value of one NFT send request. When invoked, it asks the
 * view model to post that send again.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

// Repeats the same send request with the original arguments
internal class SendNFTCompletionCallback(
    private val viewModel: DigitalAssetWalletViewModel,
    private val addressType: Int?,
    private val assetId: String,
    private val authToken: String,
    private val contractAddress: String,
    private val country: String,
    private val destinationAddress: String,
    private val tokenId: String,
    private val tokenType: String,
    private val typeSendNFT: Int?,
) : () -> Unit {
    /**
     * Each invocation goes back through the view model rather than the service, so every retry is
     * a new request. SendNFTLoader passes this object as onRecallApi.
     */
    override fun invoke() {
        viewModel.postDigitalAssetSendNFT(
            addressType = addressType,
            assetId = assetId,
            authToken = authToken,
            contractAddress = contractAddress,
            country = country,
            destinationAddress = destinationAddress,
            tokenId = tokenId,
            tokenType = tokenType,
            typeSendNFT = typeSendNFT
        )

    }

}
