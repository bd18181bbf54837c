/*
 * Triggers the host activity's back press for the mint screen; does nothing once detached.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

internal class BackPressAction(private val screen: DigitalAssetsNFTDropMintScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
