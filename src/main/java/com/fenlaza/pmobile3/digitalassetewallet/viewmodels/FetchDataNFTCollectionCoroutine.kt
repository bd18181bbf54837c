/*
 * Runs the drop fetch and the collection fetch concurrently in the caller's scope, calling
 * onLoading(true) first and onLoading(false) after both finish.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Get digital asset nft collection
 */
internal suspend fun DigitalAssetWalletViewModel.fetchDataNFTCollectionCoroutine(
    coroutineScope: CoroutineScope,
    onLoading: (Boolean) -> Unit
) {
    onLoading.invoke(true)
    val (nftDrop, nftCollections) = awaitAll(
        coroutineScope.async { fetchNFTDropCollectionsAsync() },
        coroutineScope.async { fetchNFTCollectionsAsync() }
    )
    onLoading.invoke(false)
    // This is true only when both lists are null or empty, so one non-empty list clears the flag.
    _noDataNFTCollection.value =
        nftDrop.isNullOrEmpty() && nftCollections.isNullOrEmpty()
}
