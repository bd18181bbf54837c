/*
 * Handles the reserve-drop response by showing a dialog with the reserve claim message, then
 * reloading the parent drop screen's data about a second later. The reload is scheduled even when
 * there is no message, and it waits until the mint screen is resumed.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.PreserveNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetNFTDropDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PreserveDropResponseHandler(private val screen: DigitalAssetsNFTDropMintScreen) :
    (PreserveNFTDropResponse?) -> Unit {
    override fun invoke(it: PreserveNFTDropResponse?) {
        val responseMsg = it?.preserveNFTDrop?.reserveClaimMsg
        if (responseMsg != null) {
            // The reserved-basic code gets a dialog even without text, using an empty message;
            // other codes show one only when msg is non-null.
            if (responseMsg.code == "DA_NFT_DROPS_RESERVED_BASIC_NFT") {
                val dialog =
                    DigitalAssetNFTDropDialog.invoke(responseMsg.msg ?: "", responseMsg, screen.nFTDropDetails)
                dialog.showDialog(screen.childFragmentManager)
            } else {
                responseMsg.msg?.apply {
                    val dialog =
                        DigitalAssetNFTDropDialog.invoke(this, responseMsg, screen.nFTDropDetails)
                    dialog.showDialog(screen.childFragmentManager)
                }
            }
        }
        screen.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                delay(1000L)
                (screen.parentFragment as? DigitalAssetsNFTDropScreen)?.loadDataApi()
            }
        }
    }
}
