/*
 * Fetches a single notification's details by ID and feeds the result into the notification detail
 * LiveData.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * Digital Asset notification-details. No loading callback needed.
 */
internal suspend fun DigitalAssetWalletViewModel.loadNotificationDetails(notiID: String) {
    // With no onLoading argument the helper's default applies, so this fetch never touches
    // _isLoadingLiveData.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNotificationDetails(notiID)
        .collectToResource(
            liveData = _digitalAssetNotificationDetailLiveData,
        )
}
