package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

/**
 * Default no-op isLoading callback for the NFT drop collections fetch
 * when the caller does not need to observe the loading state.
 */
internal val NftDropCollectionsNoOpCallback: (Boolean) -> Unit = { _ -> }
