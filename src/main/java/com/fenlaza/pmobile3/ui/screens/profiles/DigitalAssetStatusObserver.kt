/*
 * Applies a digital asset enable-status response. The enabled flag goes to the profile view model
 * and to stored preferences. If the screen is awaiting an appsflyer digital asset result, the code
 * then either requests the wallet detail or shows an alert and clears the appsflyer data.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsEnableStatusResponse
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.ui.common.isShowingAlertDialog
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import kotlin.jvm.internal.Lambda

class DigitalAssetStatusObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (DigitalAssetsEnableStatusResponse?) -> Unit {
    override fun invoke(response: DigitalAssetsEnableStatusResponse?) {
        // A null response or a null enable flag changes nothing.
        response?.run {
            this.enable?.let {
                screen.mProfileViewModel.digitalAssetsEnable.value = screen.digitalAssetsEnable(it)
                PrefData.enableDigitalAsset = screen.digitalAssetsEnable(it)
                if (screen.isAppsflyerDigitalAsset) {
                    // Reset before branching, so the appsflyer follow-up runs only once until the
                    // flag is set again.
                    screen.isAppsflyerDigitalAsset = false
                    if (it)
                        screen.digitalAssetWalletViewModel.getDigitalAssetWalletDetailNone(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NONE.value)
                    else {
                        screen.context?.let { ctx ->
                            isShowingAlertDialog = false
                            screen.dialogGlobal = ctx.showAlertDialog(
                            screen.getString(R.string.digitalAssetNotEWalletMessage)
                        )
                        }
                        // Runs even when the screen has no context and no alert is shown.
                        screen.appsflyerViewModel.onClearData()
                    }
                }

            }
        }
    }
}
