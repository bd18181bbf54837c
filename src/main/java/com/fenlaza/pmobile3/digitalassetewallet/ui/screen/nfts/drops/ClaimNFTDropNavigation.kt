/*
 * Navigates from the claim-success dialog to the NFT detail screen. The bundle carries three
 * values: a flag marking the mint flow as the origin, the mint screen's drop details and the claim
 * result.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDrop
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetSuccessfulClaimNFTDropDialog
import com.fenlaza.pmobile3.extensions.navigateWithAnim

internal class ClaimNFTDropNavigation(
    private val dialog: DigitalAssetSuccessfulClaimNFTDropDialog,
    private val screen: DigitalAssetsNFTDropMintScreen,
    private val claimNFTDrop: ClaimNFTDrop?
) : () -> Unit {
    override fun invoke() {
        dialog.findNavController().navigateWithAnim(
            R.id.toDigitalAssetsNFTDetailScreen,
            bundleOf(
                "navigate_from_nft_drop_min" to true,
                "nft_drop_detail_model" to screen.nFTDropDetails,
                "claim_nft_drop_model" to claimNFTDrop
            )
        )
    }
}
