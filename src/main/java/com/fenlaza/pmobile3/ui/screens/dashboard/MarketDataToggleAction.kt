/*
 * Turns a market data toggle into two preference flags, both forced false for the F account type
 * read from the encrypted session.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.utils.EncryptUtil

internal class MarketDataToggleAction(
    private val screen: DashBoardScreen,
) : (Boolean) -> Unit {
    override fun invoke(isEnableMarketData: Boolean) {
        val accountType = screen.context?.let {
            EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION")
        }
        PrefData.isEnableMarketDataCounterDetail =
            isEnableMarketData && accountType != AccountType.F_ACCOUNT.accountType
        // The main flag also requires the user to be an account holder; the counter detail flag
        // does not.
        PrefData.isEnableMarketData =
            isEnableMarketData && accountType != AccountType.F_ACCOUNT.accountType && PrefUser.isAccountHolder
    }
}
