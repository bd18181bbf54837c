/*
 * Maps the response's enable value through the dashboard screen and stores the result as the
 * digital asset preference flag.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsEnableStatusResponse
import com.fenlaza.pmobile3.local.PrefData

internal class DigitalAssetEnableAction(
    private val screen: DashBoardScreen,
) : (DigitalAssetsEnableStatusResponse?) -> Unit {
    /**
     * A null response or a null enable field leaves the stored preference as it was.
     */
    override fun invoke(response: DigitalAssetsEnableStatusResponse?) {
        response?.enable?.let {
            PrefData.enableDigitalAsset = screen.digitalAssetsEnable(it)
        }
    }
}
