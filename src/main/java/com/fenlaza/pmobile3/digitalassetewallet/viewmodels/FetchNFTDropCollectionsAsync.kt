/*
 * Fetches NFT drop collections and collects the resource into _nFTDropCollectionLiveData, then
 * returns the list read back from that live data once collection completes.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollection
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollectionResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun DigitalAssetWalletViewModel.fetchNFTDropCollectionsAsync(): List<NFTDropCollection>? {
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNFTDropCollections()
        .collectToResource(_nFTDropCollectionLiveData)
    // The result is null when the stored value, its data, or the list itself is null.
    val nftDropCollectionsResp = _nFTDropCollectionLiveData.value?.data() as NFTDropCollectionResponse?
    return nftDropCollectionsResp?.nftDropCollections
}
