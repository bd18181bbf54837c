/*
 * Sends account, order and stock-transfer requests to a remote service and publishes each result
 * to a LiveData field. Each public method launches a coroutine in viewModelScope and passes
 * requestApi, from the base class, an endpoint path, an HTTP method, loading flags and a lambda
 * that makes the service call. It then collects each emitted USSOResource into the field that
 * belongs to that call. Most methods also pass an onRecallApi lambda that runs the same method
 * again with the same arguments. Transfer-in and transfer-out calls write to the same validation
 * and submission fields, so these two fields do not show which direction a result came from.
 */
package com.fenlaza.pmobile3.viewmodels.usso

import com.fenlaza.pmobile3.network.ussoapi.mapData
import com.fenlaza.pmobile3.model.usso.response.DataTransferSubmissionResponse
import com.fenlaza.pmobile3.model.usso.response.StockPositionResponse
import com.fenlaza.pmobile3.model.usso.response.OrderHistoryDateResponse
import com.fenlaza.pmobile3.model.usso.response.TodayOrderResponse
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.AccountPositionItemModel
import com.fenlaza.pmobile3.model.usso.model.StockPositionAccountModel
import com.fenlaza.pmobile3.model.usso.response.HoldingsUSResponse
import com.fenlaza.pmobile3.model.usso.response.OrderDetailsModel
import com.fenlaza.pmobile3.model.usso.response.OrderHistoryDateModel
import com.fenlaza.pmobile3.model.usso.response.PastOrderModel
import com.fenlaza.pmobile3.model.usso.response.TodayOrderModel
import com.fenlaza.pmobile3.model.usso.response.TransferSubmissionModel
import com.fenlaza.pmobile3.model.usso.response.TransferValidateResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Has no state apart from the result fields. Each method writes only to its own field, except the
 * four transfer methods, which share two fields in pairs.
 */
class TradingViewModel : USSOBaseViewModel() {

    /**
     * Holds the inner list taken from the response body by mapData, not the whole response, so
     * observers get status and list together.
     */
    var accountPositionList = MutableLiveData<USSOResource<List<AccountPositionItemModel>>>()

    /**
     * Gets each emission of postWithdrawOrder unchanged, including the full base response.
     */
    var postWithdrawOrderLiveData = SingleLiveEvent<USSOResource<USSOBaseResponse>>()

    var todayOrderLiveData = MutableLiveData<USSOResource<TodayOrderResponse>>()

    var orderHistoryDateLiveData = MutableLiveData<USSOResource<OrderHistoryDateResponse>>()

    /**
     * Holds the domain model built by convertToDomainModel, not the raw PastOrder response.
     */
    var pastOrderLiveData = MutableLiveData<USSOResource<PastOrderModel>>()

    var orderDetailLiveData = SingleLiveEvent<USSOResource<OrderDetailsModel>>()

    //TRANSFER-----------------------------------------------
    var stockPositionListLiveData = MutableLiveData<USSOResource<StockPositionResponse>>()
    var holdingUSLiveData = MutableLiveData<USSOResource<HoldingsUSResponse>>()
    /**
     * Written by both postTransferOutValidation and postTransferInValidation, so the last call to
     * finish decides what observers see.
     */
    var transferValidationLiveData = SingleLiveEvent<USSOResource<TransferValidateResponse>>()
    /**
     * Written by both submission methods in the same way as the validation field above.
     */
    var transferSubmissionLiveData = SingleLiveEvent<USSOResource<DataTransferSubmissionResponse>>()
    //TRANSFER-----------------------------------------------

    var mCancelStockLiveData = SingleLiveEvent<USSOResource<USSOBaseResponse>>()

    /**
     * Unlike postWithdrawOrder, this method takes the plain password and applies the policy and
     * encryption itself. processNo may be null and is passed on unchanged as processNoList.
     */
    fun cancelStock(context: Context, showLoading : Boolean, password: String, processNo : Int?) {
        // Reads the account type from encrypted storage under a fixed key. Calling toString() on a
        // null result gives the text "null" rather than throwing.
        val accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        val passWordWithPolicy = context.getPassWordWithPolicy(password)
        // Nothing is sent when the PIN cannot be encrypted
        val encryptedPIN = EncryptUtil.encryptPassWord(context, passWordWithPolicy) ?: return
        // The encryption above runs before the coroutine starts, so an early return skips the
        // launch and the LiveData is never written.
        viewModelScope.launch {
            // Passes an empty onLoading callback and no onRecallApi, so the defaults in requestApi
            // apply.
            requestApi(showLoading, {}, "st/v1/onlineforms/cancelstock", "POST") {
                BuildClientPhase1.getUSSOService().cancelStock(
                    encryptedPIN = encryptedPIN,
                    accountType = accountType,
                    processNoList = processNo
                )
            }.collect {
                // Builds a new USSOResource from the four fields of each emission, keeping the
                // status, data and both messages as they are.
                mCancelStockLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    fun getAccountPositionList(showLoading: Boolean, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            // onRecallApi calls this method again with the same arguments, which starts a fresh
            // coroutine rather than resuming this one.
            requestApi(
                showLoading,
                onLoading,
                "usso/portfolio/accounts/positions",
                onRecallApi = { getAccountPositionList(showLoading, onLoading) }
            ) {
                BuildClientPhase1.getUSSOService().getAccountPositionList()
            }.collect {
                // mapData keeps the status and messages but swaps the body for response.data. For
                // example, a success emission whose body holds a list of three positions becomes a
                // success resource holding just those three items.
                accountPositionList.value = it.mapData { response -> response.data }
            }
        }
    }

    /**
     * The caller must pass an already encrypted PIN. The retry lambda captures that same value, so
     * a recall sends the identical ciphertext.
     */
    fun postWithdrawOrder(
        encryptedPIN: String,
        exchange: String,
        instrument: String,
        orderNo: String,
        product: String,
        withdrawBy: String
    ) {
        viewModelScope.launch {
            // No showLoading or onLoading is given, so the defaults in requestApi control the
            // loading state for withdrawals.
            requestApi(
                url = "usso/trade/withdraw",
                method = "POST",
                onRecallApi = {
                    postWithdrawOrder(encryptedPIN, exchange, instrument, orderNo, product, withdrawBy)
                }
            ) {
                BuildClientPhase1.getUSSOService().postWithdrawOrder(
                    encryptedPIN = encryptedPIN,
                    exchange = exchange,
                    instrument = instrument,
                    orderNo = orderNo,
                    product = product,
                    withdrawBy = withdrawBy
                )
            }.collect {
                // Each emission is assigned as it is, so a loading state and then a result reach
                // the field in turn.
                postWithdrawOrderLiveData.value = it
            }
        }
    }

    /**
     * The product filter is sent to the service and also captured for the recall, so a retry asks
     * for the same product.
     */
    fun getOrderToday(product : String, showLoading: Boolean, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            requestApi(
                showLoading,
                onLoading,
                "usso/order/today",
                onRecallApi = { getOrderToday(product, showLoading, onLoading) }
            ) {
                BuildClientPhase1.getUSSOService().getOrderToday(product = product)
            }.collect {
                // Stores the full response without any mapping.
                todayOrderLiveData.value = it
            }
        }
    }

    /**
     * Fetches the dates for which order history exists, with no parameters, and stores the
     * response as it is.
     */
    fun getOrderHistoryDate(showLoading: Boolean, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            requestApi(
                showLoading,
                onLoading,
                "usso/order/history/dates",
                onRecallApi = { getOrderHistoryDate(showLoading, onLoading) }
            ) {
                BuildClientPhase1.getUSSOService().getOrderHistoryDates()
            }.collect {
                orderHistoryDateLiveData.value = it
            }
        }
    }

    /**
     * Passes page and pageSize straight through, and the recall reuses the same values. Moving to
     * another page therefore needs a new call from the caller.
     */
    fun getPastOrder(pastOrderDate: String, isMonthPastOrders: Boolean, page: Int, pageSize: Int, showLoading: Boolean, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            requestApi(
                showLoading,
                onLoading,
                "usso/order/pastOrders",
                onRecallApi = {
                    getPastOrder(pastOrderDate, isMonthPastOrders, page, pageSize, showLoading, onLoading)
                }
            ) {
                BuildClientPhase1.getUSSOService().getPastOrders(
                    pastOrderDate = pastOrderDate,
                    isMonthPastOrders = isMonthPastOrders,
                    page = page,
                    pageSize = pageSize
                )
            }.collect {
                // Unlike most methods here, this one maps the body to a domain model before
                // storing it, so observers of pastOrderLiveData never see the raw response.
                pastOrderLiveData.value = it.mapData { response -> response.convertToDomainModel() }
            }
        }
    }

    /**
     * Sends orderID twice: once in the path string given to requestApi and once as an argument to
     * the service call.
     */
    fun getOrderDetail(orderID: String, exchange: String, isToday: Boolean, orderSource: String) {
        viewModelScope.launch {
            // Like the withdrawal, this passes no loading arguments, so the defaults in requestApi
            // apply.
            requestApi(
                url = "usso/order/details/$orderID",
                onRecallApi = { getOrderDetail(orderID, exchange, isToday, orderSource) }
            ) {
                BuildClientPhase1.getUSSOService().getOrderDetailWithOrderID(
                    orderID = orderID,
                    exchange = exchange,
                    isToday = isToday,
                    orderSource = orderSource
                )
            }.collect {
                orderDetailLiveData.value = it
            }
        }
    }

    /**
     * Has the same shape as getAccountPositionList but stores the whole StockPositionResponse
     * without mapping.
     */
    fun getStockPosition(showLoading : Boolean, onLoading: (Boolean) -> Unit){
        viewModelScope.launch {
            requestApi(
                showLoading,
                onLoading,
                "usso/portfolio/accounts/stockpositions",
                onRecallApi = { getStockPosition(showLoading, onLoading) }
            ) {
                BuildClientPhase1.getUSSOService().getStockPosition()
            }.collect {
                stockPositionListLiveData.value = it
            }
        }
    }

    /**
     * accType is sent to the service under the name accountType, and this endpoint uses the
     * "st/opt" path prefix rather than "usso".
     */
    fun getHoldingUS(accType : String, showLoading : Boolean, onLoading : (Boolean) -> Unit) {
        viewModelScope.launch {
            requestApi(
                showLoading,
                onLoading,
                "st/opt/portfolio/holding",
                onRecallApi = { getHoldingUS(accType, showLoading, onLoading) }
            ) {
                BuildClientPhase1.getUSSOService().getHoldingsUS(accountType = accType)
            }.collect {
                holdingUSLiveData.value = it
            }
        }
    }

    /**
     * encryptedPIN is nullable and is passed on as it is, with no encryption step here, unlike
     * cancelStock.
     */
    fun postTransferOutValidation(encryptedPIN : String?,
                                  counterID : String,
                                  quantity : Long,
                                  accType : String,
                                  instrument : String) {
        viewModelScope.launch {
            // No onRecallApi is given here or in the other transfer calls, so any retry depends on the
            // default in requestApi.
            requestApi(url = "st/opt/onlineforms/transferout/validate", method = "POST") {
                // quantity is a Long and goes to the service without any range check here.
                BuildClientPhase1.getUSSOService().postTransferOutValidation(
                    encryptedPIN = encryptedPIN,
                    counterID = counterID,
                    quantity = quantity,
                    accType = accType,
                    instrument = instrument
                )
            }.collect {
                transferValidationLiveData.value = it
            }
        }
    }

    /**
     * Takes a nullable authToken in place of the PIN. Otherwise its arguments match
     * postTransferOutValidation.
     */
    fun postTransferOutSubmission(authToken: String?,
                           counterID: String,
                           quantity: Long,
                           accType: String,
                           instrument: String) {
        viewModelScope.launch {
            requestApi(url = "st/opt/onlineforms/transferout/submit", method = "POST") {
                BuildClientPhase1.getUSSOService().postTransferOutSubmission(
                    authToken = authToken,
                    counterID = counterID,
                    quantity = quantity,
                    accType = accType,
                    instrument = instrument
                )
            }.collect {
                // Shares this field with postTransferInSubmission, so an observer sees whichever
                // submission emitted last.
                transferSubmissionLiveData.value = it
            }
        }
    }

    /**
     * Has the same arguments as the transfer-out validation plus a stockCode, which is forwarded
     * to the service.
     */
    fun postTransferInValidation(encryptedPIN: String?,
                          counterID: String,
                          quantity: Long,
                          accType: String,
                          instrument: String,
                          stockCode: String
    ) {
        viewModelScope.launch {
            requestApi(url = "st/opt/onlineforms/transferin/validate", method = "POST") {
                BuildClientPhase1.getUSSOService().postTransferInValidation(
                    encryptedPIN = encryptedPIN,
                    counterID = counterID,
                    quantity = quantity,
                    accType = accType,
                    instrument = instrument,
                    stockCode = stockCode
                )
            }.collect {
                // Writes to the same field as the transfer-out validation.
                transferValidationLiveData.value = it
            }
        }
    }

    /**
     * Like postTransferOutSubmission, this uses a nullable authToken and adds a stockCode. It also
     * has no onRecallApi.
     */
    fun postTransferInSubmission(authToken : String?,
                          counterID : String,
                          quantity : Long,
                          accType : String,
                          instrument : String,
                          stockCode : String
    ) {
        viewModelScope.launch {
            requestApi(url = "st/opt/onlineforms/transferin/submit", method = "POST") {
                BuildClientPhase1.getUSSOService().postTransferInSubmission(
                    authToken = authToken,
                    counterID = counterID,
                    quantity = quantity,
                    accType = accType,
                    instrument = instrument,
                    stockCode = stockCode
                )
            }.collect {
                // Writes to the same field as the transfer-out submission.
                transferSubmissionLiveData.value = it
            }
        }
    }

}
