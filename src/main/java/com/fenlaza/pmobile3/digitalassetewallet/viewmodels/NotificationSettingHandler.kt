/*
 * Success callback that reloads the notification settings for the same token after a setting
 * update succeeds.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

internal class NotificationSettingHandler(
    private val notificationToken: String,
    private val viewModel: DigitalAssetWalletViewModel,
) : (BaseResponseModel?) -> Unit {
    override fun invoke(p1: BaseResponseModel?) {
        // An empty token skips the reload, and the response argument is ignored either way.
        if (notificationToken != "")
            viewModel.getDigitalAssetNotificationSetting(notificationToken)
    }
}
