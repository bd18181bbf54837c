package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

/**
 * Forwards the helper's `onLoading` callback into the viewmodel's
 * `_isLoadingLiveData`.
 */
internal class NftDropLoadingCallback(
    private val viewModel: DigitalAssetWalletViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // postValue works off the main thread; quick successive posts deliver only the last value.
        viewModel._isLoadingLiveData.postValue(isLoading)
    }
}
