/*
 * Routes the profile screen into the digital-asset wallet flow based on the wallet details in the
 * response. If wallet creation was requested but there is no address yet, it enters the wallet
 * graph and opens the creating screen. If there is an address, it enters the graph and opens the
 * wallet screen with the details bundled. In any other case it clears the appsflyer data and opens
 * the wallet graph itself.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsResponse
import kotlin.jvm.internal.Lambda

internal class DigitalAssetWalletNavigation(
    private val screen: ProfileScreen
) : Lambda<Unit>(1), Function1<DigitalAssetsResponse?, Unit> {
    override fun invoke(userExist: DigitalAssetsResponse?) {
        // A null response, null walletDetails, or a false or null flag all take the else branch; a
        // null or empty address counts as still being created.
        if (userExist?.walletDetails?.walletCreateRequested == true) {
            if (userExist.walletDetails?.address.isNullOrEmpty()) {
                screen.setNavigate(
                    R.id.toGraphDigitalEWallet,
                    isAccountHolder = true
                )
                screen.setNavigate(
                    R.id.creatingDigitalAssetScreen,
                    isAccountHolder = true,
                    popupToId = R.id.createNewWalletDigitalScreen
                )
            } else {
                screen.setNavigate(
                    R.id.toGraphDigitalEWallet,
                    isAccountHolder = true
                )
                screen.setNavigate(
                    R.id.digitalEWalletScreen,
                    bundleOf("digital_assets_wallet_details_model" to userExist.walletDetails),
                    popupToId = R.id.digitalEWalletScreen,
                    isAccountHolder = true,
                )
            }
        } else {
            screen.appsflyerViewModel.onClearData()
            screen.setNavigate(
                R.id.nav_graph_digital_e_wallet,
                isAccountHolder = true,
                popupToId = R.id.nav_graph_digital_e_wallet
            )
        }
    }
}
