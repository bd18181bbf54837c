/*
 * Requests the wallet detail for the NFT digital-asset type and collects the result into
 * _digitalAssetsLiveData, then reads that live data back and returns its NFT collection list.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollection
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun DigitalAssetWalletViewModel.fetchNFTCollectionsAsync(): List<NFTCollection>? {
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetWalletDetail(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NFT.value)
        .collectToResource(_digitalAssetsLiveData)
    // A null value or null data gives null here, while data of any other type throws
    // ClassCastException.
    val digitalAssetsResp = _digitalAssetsLiveData.value?.data() as DigitalAssetsResponse?
    val nftCollectionDetail = digitalAssetsResp?.walletDetails
    return nftCollectionDetail?.nftCollectionList
}
