/*
 * Loads and holds the data behind a robo deposit screen: the client reference number, the US
 * equity flag, the robo account list, one account's detail and its holdings grouped by asset
 * category. Every request follows the same pattern: it launches in viewModelScope and collects a
 * service flow into a ResourceLiveData through collectToResource. The shared field mClientRefNo is
 * written only when the client-info request succeeds. Methods that depend on it must run after
 * that: the account-list request skips silently while it is null, and the account-detail request
 * sends an empty string in its place. mIsLoading is a single flag shared by all requests and is
 * cleared from their error callbacks.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.AccountRoboDetailModel
import com.fenlaza.pmobile3.model.AccountRoboModel
import com.fenlaza.pmobile3.model.ClientRefNoModel
import com.fenlaza.pmobile3.model.GroupAssetResponse
import com.fenlaza.pmobile3.model.HoldingData
import com.fenlaza.pmobile3.model.HoldingResponse
import com.fenlaza.pmobile3.model.ListAccountRoboModel
import com.fenlaza.pmobile3.model.robo.USEquityFlagModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.success
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.DepositAccountTypeSubTabType
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TradeRoboDepositFunViewModel : BaseViewModel() {

    /**
     * Null until getClientRefNo succeeds. Each later success overwrites it, even with null.
     */
    var mClientRefNo: String? = null
    var mListAccountRoboBasic = ResourceLiveData<ListAccountRoboModel>()
    /**
     * Never written in this class. getCurrentAccountBasic and getAccountDetailAndHoldingData read
     * its value, taking accNo from it.
     */
    var mCurrentAccountBasic = MutableLiveData<AccountRoboModel>()
    var mCurrentAccountDetailLiveData = ResourceLiveData<AccountRoboDetailModel>()

    var mListHoldingByCurrencyLiveData: ResourceLiveData<HoldingResponse> = ResourceLiveData()
    var mUSEquityFlagModelLiveData: ResourceLiveData<USEquityFlagModel> = ResourceLiveData()
    val mListClientRefNo = ResourceLiveData<ClientRefNoModel>()

    fun getCurrentAccountBasic() = mCurrentAccountBasic.value
    fun getCurrentAccountDetail() = mCurrentAccountDetailLiveData.value?.data()
    /**
     * Runs two requests in sequence. The US equity flag is fetched only after client info
     * succeeds, and only if that response produced a non-null reference number.
     */
    fun getClientRefNoAndRoboAccount(onLoading: (Boolean) -> Unit = {}) {
        getClientRefNo({
            mClientRefNo?.let {
                getFlagEnableUSEquity(it, onLoading)
            }
        }, onLoading)
    }

    /**
     * If mClientRefNo is null, nothing is launched, so neither onLoading nor successCallBack is
     * ever called.
     */
    fun getRoboAccount(successCallBack: () -> Unit = {}, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            mClientRefNo?.let {
                BuildClientPhase1.getRoboService()
                    .getAccountDetailsByNricPassport(it)
                    .collectToResource(
                        liveData = mListAccountRoboBasic,
                        keyLogPerformance = "[api_loading][account_details_by_NRICOr_passport]/smart/smartportfolio/holding/smartportfoliolist",
                        onLoading = onLoading,
                        doOnError = { mIsLoading.value = false },
                        doOnSuccess = { successCallBack() },
                    )
            }
        }
    }

    /**
     * The same LiveData instance is returned at once, before the request finishes. Callers observe
     * it rather than read a value.
     */
    fun getAccountRoboDetailModel(
        clientRefNo: String,
        accountNo: String,
        successCallBack: () -> Unit = {},
        onLoading: (Boolean) -> Unit = {}
    ): ResourceLiveData<AccountRoboDetailModel> {
        viewModelScope.launch {
            BuildClientPhase1.getRoboService()
                .getAumForSpecificAccount(
                    accountNo = accountNo,
                    clientRefNo = clientRefNo,
                    serviceType = "S2"
                )
                .collectToResource(
                    liveData = mCurrentAccountDetailLiveData,
                    keyLogPerformance = "[api_loading][total_AUM_for_specific_account]/smart/smartportfolio/holding/accounts/meta",
                    onLoading = onLoading,
                    doOnError = { mIsLoading.value = false },
                    doOnSuccess = { successCallBack() }
                )
        }
        return mCurrentAccountDetailLiveData
    }

    /**
     * successCallBack runs only when the response data is non-null. mClientRefNo is assigned
     * before that check.
     */
    fun getClientRefNo(successCallBack: (ClientRefNoModel) -> Unit = {}, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getRoboService().getClientInfo().collectToResource(
                liveData = mListClientRefNo,
                keyLogPerformance = "[api_loading][client_refNo]/smart/smartportfolio/holdings/clientinfo",
                onLoading = onLoading,
                doOnError = { mIsLoading.value = false },
                doOnSuccess = { response ->
                    mClientRefNo = response?.data?.roboClientRefNo
                    response?.data?.let { successCallBack(it) }
                }
            )
        }
    }

    fun getAccountDetailAndHoldingData(onLoading: (Boolean) -> Unit = {}) {
        // Only the error path of the detail request sets this back to false.
        mIsLoading.value = true
        // Null inputs become empty strings, so the request is still sent rather than skipped.
        getAccountRoboDetailModel(mClientRefNo ?: "", mCurrentAccountBasic.value?.accNo ?: "", onLoading = onLoading)
    }

    //region Holding
    val mListGroupAssetLiveData = ResourceLiveData<GroupAssetResponse>()
    /**
     * Every per-category request writes into this one LiveData. With three categories there are
     * three concurrent requests, and the value left behind is from whichever completes last.
     */
    val mGroupAssetModelLiveData = ResourceLiveData<ArrayList<HoldingData>>()

    /**
     * Declared after the methods that use it. It is still initialised at construction, before any
     * request callback can run.
     */
    val mIsLoading = MutableLiveData<Boolean>()

    fun getDataHolding(accNo: String?, clientRefNo: String?) {
        // Returns without emitting anything and without changing mIsLoading.
        if (accNo == null || clientRefNo == null)
            return
        viewModelScope.launch {
            // Through onRecallApi the whole method can be re-run with the same arguments. That
            // repeats the group request and all the per-category requests.
            BuildClientPhase1.getRoboService().getHoldingByGroupAssetCategory(clientRefNo, "UWT", accNo = accNo)
                .collectToResource(
                    liveData = mListGroupAssetLiveData,
                    keyLogPerformance = "[api_loading][holding_account_asset_category]/smart/smartportfolio/holdings/accounts/assetcategories",
                    doOnError = { mIsLoading.value = false },
                    onRecallApi = { getDataHolding(accNo, clientRefNo) },
                    doOnSuccess = {
                        if (mListGroupAssetLiveData.value?.data()?.data.isNullOrEmpty()) {
                            // A null or empty group list still ends the load and publishes an
                            // empty list, so observers receive a success rather than no update.
                            mIsLoading.value = false
                            mGroupAssetModelLiveData.success(ArrayList())
                        } else {
                            // Load the holdings of every asset category separately
                            mListGroupAssetLiveData.value?.data()?.data?.forEach { model ->
                                viewModelScope.launch {
                                    // One coroutine is started per category, so these requests run
                                    // independently of one another.
                                    BuildClientPhase1.getRoboService().getHoldingByAssetCategory(accNo, clientRefNo, model.catName.toString())
                                        .map {
                                            // As a side effect, the category's holdings are also
                                            // stored on the group model held in
                                            // mListGroupAssetLiveData. A null list is stored there
                                            // as null.
                                            model.listAssetDetailModel = it.data
                                            // The LiveData receives an empty list in place of null
                                            // data.
                                            it.data ?: ArrayList()
                                        }
                                        .collectToResource(
                                            liveData = mGroupAssetModelLiveData,
                                            keyLogPerformance = "[api_loading][holding_by_asset_category]/smart/smartportfolio/holdings/assetcategory",
                                            doOnError = { mIsLoading.value = false },
                                            doOnSuccess = { mIsLoading.value = false }
                                        )
                                }
                            }
                        }
                    }
                )
        }
    }

    //endregion


    private fun getFlagEnableUSEquity(clientRefNo: String, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // There is no doOnError, so a failure here leaves mIsLoading as it was.
            BuildClientPhase1.getRoboService().getFlagEnableUSEquity(clientRefNo)
                .collectToResource(
                    liveData = mUSEquityFlagModelLiveData,
                    onLoading = onLoading
                )
        }
    }

    var serviceName = MutableLiveData<String>()

    /**
     * Starts at DEPOSIT. Nothing in this class changes it.
     */
    var roboAccountTypeSubTabType = MutableLiveData<DepositAccountTypeSubTabType>(DepositAccountTypeSubTabType.DEPOSIT)
}
