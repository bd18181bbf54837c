/*
 * Handles the reply to a USSO request. It reloads the funding history with true, calls
 * setEnableButton(false) on the cancel-request button, and toasts any message in the response.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class UssoResponseHandler(
    private val screen: FundingHistoryScreen
) : (USSOBaseResponse?, String?) -> Unit {
    override fun invoke(response: USSOBaseResponse?, error: String?) {
        // This runs before any null checks, so the reload happens even when the response is null.
        screen.getListFundingHistory(true)

        screen.mBinding?.let { binding ->
            binding.tvButtonCancelRequest?.setEnableButton(false)
        }
        screen.activity?.also { activity ->
            response?.msg?.let { msg -> showCustomToast(activity, msg) }
        }
    }
}
