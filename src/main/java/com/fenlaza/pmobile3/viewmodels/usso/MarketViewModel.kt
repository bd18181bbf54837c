/*
 * Serves market data, contract details and trade requests to the UI as LiveData holders, each
 * filled by one fetch method. Every fetch method launches a coroutine in viewModelScope and hands
 * an endpoint path and a service call to the inherited requestApi. It then collects the resulting
 * flow, posting a success with the response data unwrapped one or more levels and an error with
 * its message, while any other status is dropped. The W8 acknowledgement works differently: it
 * goes through the 2FA service and collectToResource instead of requestApi.
 */
package com.fenlaza.pmobile3.viewmodels.usso

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.config.USW8
import com.fenlaza.pmobile3.model.apirequestmodel.PostNewOrderRequest
import com.fenlaza.pmobile3.model.apirequestmodel.PostTradeValidateRequest
import com.fenlaza.pmobile3.model.apirequestmodel.PriceCounterInfoRequest
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel
import com.fenlaza.pmobile3.model.usso.response.CommodityItemModel
import com.fenlaza.pmobile3.model.usso.response.ContractDetailModel
import com.fenlaza.pmobile3.model.usso.response.ExpiredDatesModel
import com.fenlaza.pmobile3.model.usso.response.PriceCounterInfoModel
import com.fenlaza.pmobile3.model.usso.response.TokenGenerateResponse
import com.fenlaza.pmobile3.model.usso.response.TradeValidateResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.ussoapi.Status
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Each holder below is written only by its matching method, so two overlapping calls of the same
 * method race on the same holder and whichever result arrives last stays.
 */
class MarketViewModel : USSOBaseViewModel() {
    /**
     * The holders are declared var, so assigning a new instance after observers attach would leave
     * them watching the old one; the methods here only set values and never reassign.
     */
    var commodityListLiveData = MutableLiveData<USSOResource<List<CommodityItemModel>>>()
    var expiryDateLiveData = MutableLiveData<USSOResource<ExpiredDatesModel>>()
    var priceCounterInfoLiveData = MutableLiveData<USSOResource<PriceCounterInfoModel>>()
    var tokenGenerateLiveData = MutableLiveData<USSOResource<TokenGenerateResponse>>()
    var contractDetailLiveData = MutableLiveData<USSOResource<ContractDetailModel>>()
    var postPlaceOrderLiveData = MutableLiveData<USSOResource<USSOBaseResponse>>()
    /**
     * Validation and trade info use SingleLiveEvent instead of MutableLiveData, so how a stored
     * value reaches later observers follows that class rather than plain LiveData.
     */
    var tradeValidateLiveData = SingleLiveEvent<USSOResource<TradeValidateResponse>>()
    var tradeInfoLiveData = SingleLiveEvent<USSOResource<TradeInfoUSSOModel>>()
    /**
     * This holder is filled by collectToResource, so its states are whatever that helper maps, not
     * the success and error split used by the other methods.
     */
    var acknowledgementLiveData = ResourceLiveData<BaseResponseModel>()

    /**
     * showLoading and onLoading are passed straight to requestApi, with onLoading defaulting to a
     * no-op; the posted value is the commodityList field taken two levels below the response.
     */
    fun getCommodityList(
        mainFeedCode: String,
        priceAccess: String,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // viewModelScope runs on the main dispatcher and cancels on clear, which is why the
        // results can be assigned through value rather than postValue.
        viewModelScope.launch {
            // The path string travels alongside apiCall, but the HTTP request itself is built only
            // inside the apiCall lambda.
            requestApi(
                showLoading,
                onLoading,
                "usso/price/counter/commodityList",
                apiCall = {
                    BuildClientPhase1.getUSSOService()
                        .getCommodityList(mainFeedCode = mainFeedCode, priceAccess = priceAccess)
                }
            ).collect {
                // Any status other than SUCCESS or ERROR falls to the else branch and leaves the
                // holder unchanged.
                when (it.status) {
                    Status.SUCCESS -> {
                        // Because of the ?. chain, a missing response, data or commodityList still
                        // posts a success whose data is null, so observers must cope with a null
                        // list on success.
                        commodityListLiveData.value = USSOResource.success(data = it.data?.data?.commodityList)
                    }
                    // Only the message of an error is kept.
                    Status.ERROR -> {
                        // For example, a failed call carrying the message "timeout" posts
                        // error("timeout") with no data, replacing any earlier success in this
                        // holder.
                        commodityListLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Forwards its four query values unchanged; unlike getCommodityList, it posts the data object
     * itself rather than a field inside it.
     */
    fun getExpiryDate(
        mainFeedCode: String,
        optionType: String,
        priceAccess: String,
        optindex: String,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            requestApi(showLoading,
                onLoading,
                "usso/price/counter/expiredDates",
                apiCall = {
                    BuildClientPhase1.getUSSOService()
                        .getExpiryDate(mainFeedCode = mainFeedCode, optionType = optionType, priceAccess = priceAccess, optindex = optindex)
                }).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        expiryDateLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        expiryDateLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Unpacks the request object field by field into named service arguments. No showLoading or
     * onLoading is given, so requestApi's default values for them apply.
     */
    fun getPriceCounterInfo(request: PriceCounterInfoRequest) {
        viewModelScope.launch {
            requestApi(
                url = "usso/price/counter/info",
                apiCall = {
                    BuildClientPhase1.getUSSOService().getPriceCounterInfo(
                        counterId = request.counterId,
                        cp = request.cp,
                        feedCode = request.feedCode,
                        lastDone = request.lastDone,
                        mainFeedCode = request.mainFeedCode,
                        priceAccess = request.priceAccess,
                        priceMode = request.priceMode,
                        optionType = request.optionType,
                        market = request.market
                    )
                }
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        priceCounterInfoLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        priceCounterInfoLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Requests a chart token by POST with no arguments, and tokenGenerateLiveData receives the
     * data field of the response.
     */
    fun postTokenGenerate() {
        viewModelScope.launch {
            // No onRecallApi is supplied here, so requestApi is given no callback for repeating
            // this call.
            requestApi(
                url = "global/chart/generatetoken",
                method = "POST",
                apiCall = { BuildClientPhase1.getUSSOService().postTokenGenerate() }
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenGenerateLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        tokenGenerateLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    fun getContractDetail(contractCode: String) {
        viewModelScope.launch {
            // The onRecallApi callback calls this method again with the same contractCode. A
            // repeat therefore launches a new coroutine, goes through requestApi again and posts
            // to the same holder.
            requestApi(
                url = "usso/portfolio/accounts/contractdetail",
                onRecallApi = {
                    getContractDetail(contractCode)
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().getContractDetail(contractCode = contractCode)
                })
                .collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            contractDetailLiveData.value =
                                USSOResource.success(data = it.data?.data)
                        }
                        Status.ERROR -> {
                            contractDetailLiveData.value = USSOResource.error(message = it.message)
                        }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Submits an order by POST. The request object is captured by the recall lambda, so a repeat
     * resends exactly the same order fields.
     */
    fun postNewOrder(request: PostNewOrderRequest) {
        viewModelScope.launch {
            // The trailing lambda after the call is the apiCall argument.
            requestApi(
                url = "usso/trade/submit",
                method = "POST",
                onRecallApi = { postNewOrder(request) }) {
                // These arguments are positional, so their order must match the service method's
                // parameter order. Reordering two parameters of the same type there would still
                // compile but send the values to the wrong fields.
                BuildClientPhase1.getUSSOService().postNewOrder(
                    request.authToken,
                    request.action,
                    request.clearingClient,
                    request.currency,
                    request.dynamicTags,
                    request.instrument,
                    request.limitPrice,
                    request.orderQty,
                    request.orderType,
                    request.payment,
                    request.position,
                    request.tradingClient,
                    request.validity
                )
            }.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        postPlaceOrderLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        postPlaceOrderLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends order fields by POST for validation. It uses encryptedPIN where postNewOrder uses
     * authToken, and the other twelve fields are the same in both requests.
     */
    fun postTradeValidate(request: PostTradeValidateRequest) {
        viewModelScope.launch {
            requestApi(
                url = "usso/trade/validate",
                method = "POST",
                onRecallApi = { postTradeValidate(request) }) {
                // These arguments are named, so unlike postNewOrder the mapping does not depend on
                // the service's parameter order.
                BuildClientPhase1.getUSSOService().postTradeValidate(
                    encryptedPIN = request.encryptedPIN,
                    action = request.action,
                    clearingClient = request.clearingClient,
                    currency = request.currency,
                    dynamicTags = request.dynamicTags,
                    instrument = request.instrument,
                    limitPrice = request.limitPrice,
                    orderQty = request.orderQty,
                    orderType = request.orderType,
                    payment = request.payment,
                    position = request.position,
                    tradingClient = request.tradingClient,
                    validity = request.validity
                )
            }.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        tradeValidateLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        tradeValidateLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Like trade validation, the result goes to a SingleLiveEvent; onRecallApi repeats the call
     * for the same counterId.
     */
    fun getTradeInfo(counterId: String) {
        viewModelScope.launch {
            requestApi(
                url = "usso/trade/info",
                onRecallApi = { getTradeInfo(counterId) },
                apiCall = {
                    BuildClientPhase1.getUSSOService().getTradeInfo(counterID = counterId)
                }
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        tradeInfoLiveData.value =
                            USSOResource.success(data = it.data?.data)
                    }
                    Status.ERROR -> {
                        tradeInfoLiveData.value = USSOResource.error(message = it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends an acknowledgement with the USW8 code through the 2FA service, which needs a Context.
     * It does not go through requestApi, so none of the path, loading or recall handling used
     * above applies here.
     */
    fun updateCheckBoxW8Form(context: Context) {
        viewModelScope.launch {
            // collectToResource feeds each emission of this request into acknowledgementLiveData.
            BuildClientPhase1.get2FAService(context).sendAcknowledgementRequest(
                code = USW8
            ).collectToResource(acknowledgementLiveData)
        }
    }

}
