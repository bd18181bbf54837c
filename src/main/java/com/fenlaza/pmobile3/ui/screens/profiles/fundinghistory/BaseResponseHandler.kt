/*
 * Reacts to a base response on the funding-history screen. Only when the held resource reports
 * success does it call setEnableButton(false) on the cancel-request button and show the model's
 * message as a toast.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class BaseResponseHandler(
    private val resource: Resource<BaseResponseModel>,
    private val screen: FundingHistoryScreen
) : (BaseResponseModel?) -> Unit {
    override fun invoke(model: BaseResponseModel?) {
        // The success check reads the constructor's resource, not the model argument, so a null
        // model still passes it.
        if (resource.isSuccess()) {
            screen.mBinding?.let { binding ->
                binding.tvButtonCancelRequest?.setEnableButton(false)
            }
            // The toast is skipped when the activity or the message is null.
            screen.activity?.also { activity ->
                model?.msg?.let { msg -> showCustomToast(activity, msg) }
            }
        }
    }
}
