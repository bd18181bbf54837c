package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail

import android.content.Context
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel

/**
 * Handles the open accounts response model. Updates the account status value in Preference Data
 * and updates the account holder status in User Preference.
 *
 * @param screen CounterDetailScreen instance.
 * @param context App Context.
 */
internal class AccountStatusHandler(
    private val screen: CounterDetailScreen,
    private val context: Context
) :
    (AccountOpeningResponseModel?) -> Unit {
    override fun invoke(response: AccountOpeningResponseModel?) {
        val accountNo = PrefUser.getAccountNo()
        // A null stored account number is compared as an empty string. No match or a null response
        // gives an empty status.
        val accountStatus = response?.accounts?.firstOrNull {
            it.accountNo.equals(accountNo ?: "", ignoreCase = true)
        }?.accountStatus ?: ""
        screen.mDashBoardViewModel.mOpenAccount.value = accountStatus
        // Stores the whole account list, which may be null.
        screen.mDashBoardViewModel.mListOpenAccounts.value = response?.accounts
        // An approved account with a stored account number makes the user an account holder
        PrefUser.isAccountHolder =
            screen.mDashBoardViewModel.mOpenAccount.value.equals(
                PageTradeStatus.STATUS_APPROVAL.status,
                ignoreCase = true
            ) && PrefUser.getAccountNo().isNotNullOrEmpty()
        // Saves the same status, possibly empty, as in mOpenAccount.
        PrefData.setStatusTradePage(context, accountStatus)
    }
}
