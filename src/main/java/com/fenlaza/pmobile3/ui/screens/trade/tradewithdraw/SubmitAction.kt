/*
 * Submits the withdrawal form through the screen's view model, passing the auth token (an empty
 * string when null) and a SubmitResultHandler for the outcome, then clears the screen's input
 * fields.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.content.Context
import com.fenlaza.pmobile3.model.WithdrawInfoModel
import com.fenlaza.pmobile3.model.WithdrawalStockModel

class SubmitAction(
    private val screen: WithDrawScreen,
    private val ct: Context,
    private val notify: WithdrawalStockModel,
    private val widthDrawInfoModel: WithdrawInfoModel
) : () -> Unit {
    override fun invoke() {
        screen.mWithDrawViewModel.submitWithdrawalFormInfo(
            ct,
            notify.authToken.orEmpty(),
            widthDrawInfoModel,
            SubmitResultHandler(screen)
        )
        // This runs as soon as submitWithdrawalFormInfo returns, so fields are cleared even if the
        // result has not arrived yet.
        screen.resetAllField()
    }
}
