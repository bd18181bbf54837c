/*
 * Publishes an account-opening response to the view model and recomputes the stored account-holder
 * flag from it.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel

class AccountOpeningResultHandler(val viewModel: TradeViewModel) : Function1<AccountOpeningResponseModel?, Unit> {
    override fun invoke(res: AccountOpeningResponseModel?){
        viewModel.accountOpeningMutableLiveData.postValue(res)
        val status = res?.accounts?.firstOrNull()?.accountStatus?:""
        // True only if the first account's status equals the approval status, ignoring case, and
        // an account number is stored; a null response or no accounts gives false.
        PrefUser.isAccountHolder = status.equals(PageTradeStatus.STATUS_APPROVAL.status, true) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }
}
