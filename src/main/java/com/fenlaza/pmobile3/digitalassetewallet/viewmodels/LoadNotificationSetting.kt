package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

/**
 * Digital Asset notification-setting. Composes
 * [NotificationSettingLoadingCallback] so the loading state is posted
 * to _isLoadingLiveData.
 */
internal suspend fun DigitalAssetWalletViewModel.loadNotificationSetting(notificationToken: String) {
    // A new callback bound to this viewmodel is built per call; its loading flag shares
    // _isLoadingLiveData with the NFT drop fetch.
    BuildClientPhase1.getWalletDigitalAssetsService()
        .getDigitalAssetNotificationSetting(notificationToken)
        .collectToResource(
            liveData = _digitalAssetsNotificationSettingLiveData,
            onLoading = NotificationSettingLoadingCallback(this),
        )
}
