/*
 * Function object that stops the drop countdown by hiding the timer container and cancelling the
 * server time counter in the view model.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import android.view.View

import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNftDropMintScreenBinding

internal class CancelCountDownAction(
    private val binding: FragmentDigitalAssetsNftDropMintScreenBinding,
    private val screen: DigitalAssetsNFTDropMintScreen
) : (() -> Unit) {

    override fun invoke() {
        // GONE also removes the timer from layout, so it takes no space.
        binding.containerNFTCountDownTimer.visibility = View.GONE
        screen.digitalAssetWalletViewModel.cancelCounterDateTimeServer()
    }
}
