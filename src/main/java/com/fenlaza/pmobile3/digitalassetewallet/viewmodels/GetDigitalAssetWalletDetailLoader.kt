/*
 * Fetches the digital asset wallet detail for one type and collects the result into the view
 * model's _digitalAssetsLiveData, reporting loading changes through the supplied onLoading
 * callback.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal class GetDigitalAssetWalletDetailLoader(
    private val type: Int,
    private val viewModel: DigitalAssetWalletViewModel,
    private val onLoading: (Boolean) -> Unit,
) {
    suspend fun run() {
        BuildClientPhase1.getWalletDigitalAssetsService()
            .getDigitalAssetWalletDetail(type)
            .collectToResource(
                liveData = viewModel._digitalAssetsLiveData,
                onLoading = onLoading,
            )
    }
}
