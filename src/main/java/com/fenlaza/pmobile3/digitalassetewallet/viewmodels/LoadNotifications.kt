/*
 * Fetches one page of notifications, sized by pageSize, and feeds the result into the notification
 * list LiveData.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * Digital Asset notifications. Accepts an injectable loading callback
 * for the fetch boundary.
 */
internal suspend fun DigitalAssetWalletViewModel.loadNotifications(
    page: Int,
    pageSize: Int,
    onLoading: (Boolean) -> Unit,
) {
    // page and pageSize pass to the service unchanged and in that order; loading changes go only
    // to the caller's onLoading callback.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNotification(
            page,
            pageSize,
        )
        .collectToResource(
            liveData = _digitalAssetNotificationLiveData,
            onLoading = onLoading,
        )
}
