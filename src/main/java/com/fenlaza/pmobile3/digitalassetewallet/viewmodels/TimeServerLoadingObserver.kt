/*
 * Forwards each loading flag to _isLoadingLiveData via postValue, which works off the main thread.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

internal class TimeServerLoadingObserver(
    private val viewModel: DigitalAssetWalletViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel._isLoadingLiveData.postValue(p1)
    }

}
