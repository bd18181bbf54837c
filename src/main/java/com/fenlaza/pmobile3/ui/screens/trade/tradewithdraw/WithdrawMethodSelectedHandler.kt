/*
 * A callback for a chosen withdrawal method: it stores the method code on the screen (empty when
 * null) and shows the label text in the method field.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalStockBinding

class WithdrawMethodSelectedHandler(
    private val screen: WithDrawScreen,
    private val binding: FragmentCrashWithdrawalStockBinding
) : (String?, String?, Int?) -> Unit {
    override fun invoke(text: String?, method: String?, idx: Int?) {
        screen.mWithDrawalMethod = method ?: ""
        binding.tvWidthDrawMethod.setText(text)
    }
}
