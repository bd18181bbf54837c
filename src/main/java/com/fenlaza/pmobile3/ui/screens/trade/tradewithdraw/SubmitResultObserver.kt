/*
 * Handles the submit response and its error message. A non-null response that passes
 * checkValidateSuccess clears the fields and marks a STOCK order as successful on the shared view
 * model. It then asks the parent, if it is a WithDrawScreenBase, to show funding history, and
 * toasts the response message.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.usso.response.OnlineFormsWithdrawlSubmitModel
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class SubmitResultObserver(private val screen: WithDrawScreen) : (OnlineFormsWithdrawlSubmitModel?, String?) -> Unit {
    override fun invoke(res: OnlineFormsWithdrawlSubmitModel?, err: String?) {
        if (res != null && res.checkValidateSuccess()) {
            screen.resetAllField()
            screen.mTradeWithdrawFeatureShareViewModel.setOrderSuccessWithTradeFlag(ProductFlag.STOCK)
            (screen.parentFragment as? WithDrawScreenBase)?.switchToFundingHistoryBase()
            screen.activity?.let {
                it.showCustomToast(res.msg.orEmpty())
            }
        } else {
            // A null response or a failed validation shows a generic alert instead; err is not
            // read. The dialog is kept in dialogGlobal, which becomes null when the screen has no
            // activity.
            screen.dialogGlobal = screen.activity?.let {
                it.showAlertDialog(screen.getString(R.string.unableToSubmitThisMomentLabel), null, true)
            }
        }
    }
}
