package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

/**
 * Forwards the helper's onLoading callback into the viewmodel's
 * _isLoadingLiveData.
 */
internal class NotificationSettingLoadingCallback(
    private val viewModel: DigitalAssetWalletViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Shares _isLoadingLiveData with NftDropLoadingCallback; postValue works off the main
        // thread.
        viewModel._isLoadingLiveData.postValue(isLoading)
    }
}
