/*
 * Reacts to a claim result by publishing the drop info as a fragment result, showing a success
 * dialog with navigation to the claimed item, then starting a collector once the screen resumes.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import androidx.lifecycle.lifecycleScope

import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDrop
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetSuccessfulClaimNFTDropDialog

internal class ClaimNFTDropResponseObserver(
    private val screen: DigitalAssetsNFTDropMintScreen,
) : (ClaimNFTDropResponse?) -> Unit {

    override fun invoke(claimNFTDropResponse: ClaimNFTDropResponse?) {
        // A null response still shows the dialog, with a null claim passed to it and to the
        // navigation.
        val claimNFTDrop: ClaimNFTDrop? =
            claimNFTDropResponse?.claimNFTDrop
        screen.setFragmentResultNFTDropInfo()
        val dialog: DigitalAssetSuccessfulClaimNFTDropDialog =
            DigitalAssetSuccessfulClaimNFTDropDialog.invoke(screen.nFTDropDetails, claimNFTDrop)
        dialog.onNavigateNFTDetail =
            ClaimNFTDropNavigation(
                dialog,
                screen,
                claimNFTDrop
            )
        dialog.showDialog(screen.childFragmentManager)

        // The collector starts only once the screen is resumed, and pauses whenever it is not.
        screen.lifecycleScope.launchWhenResumed(ResumedNFTDropCollector(screen))
    }
}
