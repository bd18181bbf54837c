package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R

/**
 * The deposit instructions for the bank picked in DepositBankingScreen (nested graph
 * nav_trade_instruction). ARG_CRASH_TRADE_SCREEN holds the string resource id of the bank name.
 */
class TradeInstructionScreen : DepositBaseScreen() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDepositBaseBinding()?.apply {
            layoutDeposit.visibility = View.GONE
            rvListBaseItem.visibility = View.GONE
            // A missing bank name id leaves the layout's title.
            arguments?.getInt(ARG_CRASH_TRADE_SCREEN)?.takeIf { it != 0 }?.let {
                tvTitleNameDeposit.text = getString(it)
            }
            tvInstructions.visibility = View.VISIBLE
            tvInstructions.text = getString(R.string.use_pay_now_to_deposit)
            tvTitleNameDeposit.setOnClickListener { onBackPressed() }
            imvBackBefore.setOnClickListener { onBackPressed() }
        }
    }
}
