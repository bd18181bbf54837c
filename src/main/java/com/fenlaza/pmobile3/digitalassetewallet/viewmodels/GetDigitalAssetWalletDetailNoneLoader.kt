/*
 * Fetches the same wallet detail as GetDigitalAssetWalletDetailLoader, but collects it into
 * _digitalAssetsNoneLiveData and passes no onLoading callback.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal class GetDigitalAssetWalletDetailNoneLoader(
    private val type: Int,
    private val viewModel: DigitalAssetWalletViewModel,
) {
    suspend fun run() {
        BuildClientPhase1.getWalletDigitalAssetsService()
            .getDigitalAssetWalletDetail(type)
            .collectToResource(viewModel._digitalAssetsNoneLiveData)
    }
}
