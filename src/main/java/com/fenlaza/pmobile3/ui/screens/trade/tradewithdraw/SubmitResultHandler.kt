/*
 * A callback that takes a WithdrawInfoModel, logs a withdrawal event on the screen and may also
 * send an empty fragment result back toward the market data screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.local.DEPOSIT_BACK_TO_MARKET_DATA_KEY
import com.fenlaza.pmobile3.model.WithdrawInfoModel

class SubmitResultHandler(private val screen: WithDrawScreen) : (WithdrawInfoModel) -> Unit {
    override fun invoke(withdrawInfoModel: WithdrawInfoModel) {
        screen.logWithdrawalEvent(withdrawInfoModel)
        // The comparison with true treats null like false, so the result is sent only when the
        // flag is set to true.
        if (screen.isFromMarketDataScreen == true) {
            screen.setFragmentResultExt(DEPOSIT_BACK_TO_MARKET_DATA_KEY, bundleOf())
        }
    }
}
