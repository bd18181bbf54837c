/*
 * Handles an account-opening response: saves the first account's number, asks the view model for
 * the account number, and publishes the first account's status to the trade view model. A new or
 * rejected status leads to the open-account password check. A pending status reloads account
 * opening and switches to the orders tab. Any other status changes nothing.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel

internal class AccountOpeningStatusHandler(private val homeScreen: HomeScreen) : (AccountOpeningResponseModel?) -> Unit {
    override fun invoke(it: AccountOpeningResponseModel?) {
        // A null response or an empty account list saves null.
        val newAccNo = it?.accounts?.firstOrNull()?.accountNo
        PrefUser.saveAccountNo(newAccNo)

        with(homeScreen) {
            viewModel.getAccountNo()
            mTradeViewModel.mAccountStatusLiveData.value =
                it?.accounts?.firstOrNull()?.accountStatus
            when (it?.accounts?.firstOrNull()?.accountStatus) {
                PageTradeStatus.STATUS_NEW.status,
                PageTradeStatus.STATUS_REJECTED.status -> checkOpenAccountPassword()
                PageTradeStatus.STATUS_PENDING.status -> {
                    mTradeViewModel.getAccountOpening()
                    switchTab?.invoke(HomeModel(ItemHomeType.ORDERS, false, null, null, false))
                }
            }
        }
    }
}
