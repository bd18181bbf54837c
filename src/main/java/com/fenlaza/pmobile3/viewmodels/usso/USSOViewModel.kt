/*
 * Exposes a set of USSO requests to the UI. Each one is a method that launches a coroutine in
 * viewModelScope, hands a URL, HTTP method and service call to the inherited requestApi, and
 * collects the resulting flow. Every collected emission is rebuilt as a USSOResource with the same
 * status, message and errorMessage, with its data converted, unwrapped or passed through, and then
 * written to one of the LiveData fields below. Screens observe those fields rather than receiving
 * return values. One side effect reaches outside the ViewModel: the RDS status request stores a
 * sub-account number in USSOSession.
 */
package com.fenlaza.pmobile3.viewmodels.usso

import com.fenlaza.pmobile3.model.usso.response.convertToDomainModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.usso.model.InterestRateResponse
import com.fenlaza.pmobile3.model.usso.model.MessageSubmitRDSandRWSModel
import com.fenlaza.pmobile3.model.usso.response.AccountBalanceItemResponse
import com.fenlaza.pmobile3.model.usso.response.CounterPriceListModel
import com.fenlaza.pmobile3.model.usso.response.HistoryListResponse
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel
import com.fenlaza.pmobile3.model.usso.response.StatusAccountModel
import com.fenlaza.pmobile3.model.usso.response.W8BenFormModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.toSingleLiveEvent
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.utils.USSOSession
import kotlinx.coroutines.launch

/**
 * Each method launches its own coroutine, so calling one twice runs two requests at once; both
 * write the same field, and observers see whichever emission is set last.
 */
class USSOViewModel : USSOBaseViewModel() {

    /**
     * Both the RDS and RWS acknowledgement calls write this event, so an observer cannot tell from
     * the channel alone which submission an emission belongs to.
     */
    var messageSubmitRDSandRWSLiveData =
        SingleLiveEvent<USSOResource<MessageSubmitRDSandRWSModel?>>()

    var rdsStatusLiveData = MutableLiveData<USSOResource<RDSStatusModel?>>()

    /**
     * Built once from the LiveData instance held at construction; assigning a new object to
     * rdsStatusLiveData later would not rebuild this, because the initializer does not run again.
     */
    var rdsStatusSingleEvent = rdsStatusLiveData.toSingleLiveEvent()

    var statusAccountLiveData = MutableLiveData<USSOResource<StatusAccountModel?>>()

    /**
     * Derived from statusAccountLiveData in the same way and tied to the instance present when the
     * ViewModel was created.
     */
    var statusAccountSingleEvent = statusAccountLiveData.toSingleLiveEvent()

    var w8BenFormLiveData = SingleLiveEvent<USSOResource<W8BenFormModel?>>()

    var counterPriceListLiveData = MutableLiveData<USSOResource<CounterPriceListModel?>>()

    var historyListLiveData = MutableLiveData<USSOResource<HistoryListResponse?>>()

    /**
     * Holds the inner data field of the balance response, not the outer response object.
     */
    var accountBalance = MutableLiveData<USSOResource<AccountBalanceItemResponse?>>()

    val interestRateLiveData = MutableLiveData<USSOResource<InterestRateResponse?>>()

    /**
     * isLoading is fixed to false while onLoading is still forwarded, so requestApi's handling of
     * the two arguments decides whether the callback fires.
     */
    fun postRDSAcknowLedge(
        acknowledge: Boolean, onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            // viewModelScope uses the main dispatcher and collect runs its block in the collecting
            // coroutine, which is why the collector can set .value directly.
            requestApi(
                isLoading = false,
                onLoading = onLoading,
                url = "global/options/rds/acknowledge",
                method = "POST",
                apiCall = {
                    BuildClientPhase1.getUSSOService().postRDSAcknowledge(acknowledge = acknowledge)
                },
            ).collect {
                // Every emission replaces the event value, including ones without data; a null
                // data stays null because convertToDomainModel is only reached through the safe
                // call.
                messageSubmitRDSandRWSLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * Passes no isLoading, onLoading or onRecallApi, so requestApi's own defaults apply to all
     * three.
     */
    fun postRWSAcknowLedge(rwsStatus: String) {
        viewModelScope.launch {
            requestApi(
                url = "global/rws/submitacknowledgeform",
                method = "POST",
                apiCall = {
                    BuildClientPhase1.getUSSOService().postRWSAcknowledge(rwsStatus = rwsStatus)
                }
            ).collect {
                messageSubmitRDSandRWSLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * The defaults let a caller poll quietly with getRDSStatus(false). The same arguments are
     * captured in onRecallApi so that a repeated request keeps the caller's loading choice and
     * callback.
     */
    fun getRDSStatus(
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                url = "global/options/rds/status",
                onRecallApi = {
                    getRDSStatus(showLoading, onLoading)
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().getRDSstatus()
                }
            ).collect {
                // This runs for every emission, not only successful ones. Only an emission that
                // carries data updates accode before observers are notified.
                it.data?.let { data -> USSOSession.accode = data.subAccNo }
                rdsStatusLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    fun getAccountBalance(
        showLoading: Boolean = true, onLoading: (Boolean) -> Unit = {},
    ) {
        viewModelScope.launch {
            // Only this call and getRDSStatus supply onRecallApi; the lambda calls the public
            // method again, which starts a new coroutine rather than resuming this one.
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                onRecallApi = {
                    getAccountBalance(showLoading, onLoading)
                },
                url = "usso/portfolio/accounts/balance",
                apiCall = {
                    BuildClientPhase1.getUSSOService().getAccountBalance()
                }
            ).collect {
                // it.data?.data yields null both when the emission has no body and when the body's
                // own data is null, so observers cannot tell those two cases apart from this
                // field.
                accountBalance.value = USSOResource(
                    status = it.status,
                    data = it.data?.data,
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * exchange defaults to null and is handed to the service unchanged. No loading indicator is
     * requested, though onLoading is still forwarded.
     */
    fun getStatusAccount(
        exchange: String? = null, onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            requestApi(isLoading = false,
                onLoading = onLoading,
                url = "global/options/status/account",
                apiCall = {
                    BuildClientPhase1.getUSSOService().getAccountStatus(exchange = exchange)
                }
            ).collect {
                statusAccountLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * Only url and apiCall are passed, so every other requestApi parameter takes its default. The
     * result goes to a SingleLiveEvent rather than a plain MutableLiveData.
     */
    fun getW8BenForm() {
        viewModelScope.launch {
            requestApi(url = "global/options/w8BenForm", apiCall = {
                BuildClientPhase1.getUSSOService().getW8BenForm()
            }).collect {
                w8BenFormLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * showLoading has no default here, unlike getRDSStatus and getAccountBalance, so every caller
     * must choose it.
     */
    fun getInterestRate(
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                url = "usso/price/counter/interestrate",
                apiCall = {
                    BuildClientPhase1.getUSSOService().getInterestRate()
                }
            ).collect {
                // The response is stored as returned, with no domain conversion, because the
                // field's type already matches the emitted data.
                interestRateLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data,
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * All fifteen parameters are required. The first thirteen are forwarded by name to the
     * service's getCounterPriceList, so their order here need not match the service signature, and
     * no onRecallApi is given.
     */
    fun getCounterPriceList(
        counterId: String,
        cp: Int,
        expiredDate: String,
        lastDone: String,
        strikePrice: String,
        mainFeedCode: String,
        optionType: String,
        indicator: Int,
        noofrows: Int,
        market: String,
        priceAccess: String,
        priceMode: Int,
        optindex: String,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                url = "usso/price/counter/pricelistbystrike",
                apiCall = {
                    BuildClientPhase1.getUSSOService().getCounterPriceList(
                        counterId = counterId,
                        cp = cp,
                        expiredDate = expiredDate,
                        lastDone = lastDone,
                        strikePrice = strikePrice,
                        mainFeedCode = mainFeedCode,
                        optionType = optionType,
                        indicator = indicator,
                        noofrows = noofrows, priceAccess = priceAccess, priceMode = priceMode, market = market, optindex = optindex
                    )
                }
            ).collect {
                // The converted list replaces the previous value on every emission, so an emission
                // without data puts null in place of the last list.
                counterPriceListLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data?.convertToDomainModel(),
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

    /**
     * Starts at the string "0". getCounterPriceList takes priceAccess as its own argument rather
     * than reading this field.
     */
    var priceAccess = MutableLiveData("0")

    /**
     * Sent as a POST, with accType and historyMonth forwarded to the service's postHistoryDate.
     */
    fun postHistoryList(
        accType: String,
        historyMonth: String, showLoading: Boolean, onLoading: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                url = "st/opt/onlineforms/stocktransfer/history",
                method = "POST",
                apiCall = {
                    BuildClientPhase1.getUSSOService().postHistoryDate(accType = accType, historyMonth = historyMonth)
                }
            ).collect {
                // As in getInterestRate, data is copied through unchanged and only the wrapper is
                // rebuilt.
                historyListLiveData.value = USSOResource(
                    status = it.status,
                    data = it.data,
                    message = it.message,
                    errorMessage = it.errorMessage
                )
            }
        }
    }

}
