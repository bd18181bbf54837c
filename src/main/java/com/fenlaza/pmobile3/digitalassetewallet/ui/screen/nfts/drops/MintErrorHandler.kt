/*
 * Intercepts mint errors whose code is -345 and whose message is non-empty by showing that message
 * in a dialog whose action backs out of the screen. It returns true only in that case, signalling
 * that the error was handled; any other error, or a null exception, yields false.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.showDialogDigitalAsset
import com.fenlaza.pmobile3.network.exception.AppException

internal class MintErrorHandler(private val screen: DigitalAssetsNFTDropMintScreen) :
    (AppException?) -> Boolean {
    override fun invoke(exception: AppException?): Boolean {
        val responseCode = exception?.model?.code
        val responseMsg = exception?.model?.msg
        var shouldIntercept = false
        responseCode?.let {
            if (it == -345 && !responseMsg.isNullOrEmpty()) {
                shouldIntercept = true
                screen.requireContext().showDialogDigitalAsset(
                    screen.childFragmentManager,
                    responseMsg,
                    BackPressAction(screen)
                )
            }
        }
        // For example, code -345 with an empty message returns false and shows nothing.
        return shouldIntercept
    }
}
