/*
 * Loads the trading accounts of the stored user id and switches the session to one of them. The
 * chosen account number is saved locally only after the server accepts the switch. Both calls send
 * an empty string when no user id is stored.
 */
package com.fenlaza.pmobile3.viewmodels.profile.switchaccount

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The signed-in client's trading accounts, and switching the session to another of them.
 */
class MeSwitchAccountViewModel : BaseViewModel() {

    val mMeAccountListLiveData = ResourceLiveData<List<MeAccountListModel.AccountList>>()

    /** The switch result, with the new account number as its more data; told once. */
    val mSwitchAccountLiveData = SingleLiveEvent<Resource<AuthenticateModel>>()

    /**
     * Defaults to the non-sensitive mode value of StatusSensitive.
     */
    fun getAccountList(screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value) {
        viewModelScope.launch {
            BuildClientPhase1.getAuthenticationService()
                .getAccountList(PrefUser.getUserId().orEmpty(), screenMode)
                .map { it.list.orEmpty() }
                .collectToResource(mMeAccountListLiveData)
        }
    }

    fun switchAccount(accountNo: String) {
        viewModelScope.launch {
            BuildClientPhase1.getAuthenticationService()
                .switchAccount(accountNo, PrefUser.getUserId().orEmpty())
                .collectToResource(
                    mSwitchAccountLiveData,
                    moreData = accountNo,
                    doOnSuccess = { PrefUser.saveAccountNo(accountNo) }
                )
        }
    }
}
