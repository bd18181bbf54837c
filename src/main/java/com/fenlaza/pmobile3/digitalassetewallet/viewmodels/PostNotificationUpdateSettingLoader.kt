/*
 * Sends one notification setting change for a token, as a key and a boolean value. On success it
 * hands control to NotificationSettingHandler, which reloads the settings for that token.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal class PostNotificationUpdateSettingLoader(
    private val notificationToken: String,
    private val settingKey: String,
    private val settingValue: Boolean,
    private val viewModel: DigitalAssetWalletViewModel,
) {
    /**
     * No liveData or onLoading argument is passed, so only the success handler reacts to the
     * result.
     */
    suspend fun run() {
        BuildClientPhase1.getWalletDigitalAssetsService()
            .postDigitalAssetNotificationUpdateSetting(
                notificationToken = notificationToken,
                settingKey = settingKey,
                settingValue = settingValue,
            )
            .collectToResource(
                doOnSuccess = NotificationSettingHandler(
                    notificationToken = notificationToken,
                    viewModel = viewModel,
                ),
            )
    }
}
