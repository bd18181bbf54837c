/*
 * Applies a fetched drop-details response to the mint screen. It sets isLogEventReserve and stores
 * the collections, then refreshes the screen's data and claim display name from the stored value.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetailsResponse

internal class NFTDropDetailsHandler(private val screen: DigitalAssetsNFTDropMintScreen) :
    (NFTDropDetailsResponse?) -> Unit {
    override fun invoke(data: NFTDropDetailsResponse?) {
        screen.isLogEventReserve = true
        screen.nFTDropDetails = data?.nftDropCollections
        screen.initData(screen.nFTDropDetails)
        screen.setDisplayNameClaimNFT(screen.nFTDropDetails)
    }
}
