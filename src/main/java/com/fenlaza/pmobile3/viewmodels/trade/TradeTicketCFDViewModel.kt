/*
 * Keeps the CFD ticket's state in LiveData and runs its trade-service calls: ticket info, limit
 * balance, limit order, and validate followed by submit. The order's fields come from
 * mTradeTicketCFDModifyModel, which the ticket tabs fill. Validate and submit each read that model
 * when they are called, so changes made in between reach the submit but not the validation. A
 * successful validation stores its auth token in mAuthToken, and submitTradeCFD sends it; without
 * a prior successful validation the token sent is empty.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.LimitOrderCFDModel
import com.fenlaza.pmobile3.model.TradeCFDLimitBalanceModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * State of the CFD trade tickets (CFD, DMA, FX and index): the ticket info of the counter, the
 * limit balance, the chosen action and the order built by the current tab, which is validated and
 * then submitted with the validation's auth token.
 */
class TradeTicketCFDViewModel : ViewModel() {

    companion object {
        /**
         * Compared with the response code parsed as an integer. On a response that does not
         * succeed, only a body with this code is posted to observers.
         */
        private const val CODE_W8_FORM = -337
        private const val MARKET_US = "US"
    }

    val mTradeTicketCFDInfoLiveData = MutableLiveData<TradeTicketCFDInfoModel>()
    val mTradeTicketCFDBalanceLiveData = MutableLiveData<TradeCFDLimitBalanceModel>()
    val mTradeTicketCFDModifyModel = MutableLiveData<TradeTicketCFDModifyModel>()
    val mLimitOrderCFDLiveData = MutableLiveData<LimitOrderCFDModel>()
    /**
     * Holds the action given to setActionBuySell; the validate and submit calls take their own
     * action argument instead of reading this.
     */
    val mActionBuySell = MutableLiveData<String>()

    /** Ticket info of the counter picked in a contingency condition search. */
    val searchCounterInfo = MutableLiveData<TradeTicketCFDInfoModel?>()

    /**
     * Set by each successful validation, or set to null if the body or its token is missing; it is
     * never cleared after a submit.
     */
    private var mAuthToken: String? = null

    fun setActionBuySell(action: String) {
        mActionBuySell.value = action
    }

    /**
     * False while no ticket info is loaded, because null never equals "US".
     */
    fun isMarketUS(): Boolean = mTradeTicketCFDInfoLiveData.value?.market == MARKET_US

    /** Forgets the counter picked in the condition search. */
    fun setSearchCounterDefault() {
        searchCounterInfo.value = null
    }

    /**
     * Loads the ticket info of [counterId]. With [isCallApiList] the info is that of a counter
     * picked in the condition search and goes to [searchCounterInfo] instead.
     */
    fun getInfoTradeTicketCFD(
        context: Context,
        counterId: String,
        showLoading: Boolean = true,
        isCallApiList: Boolean = false,
        isGetBalanceInfo: Boolean = false,
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_ticket]/cfd/trade/info"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // With isGetBalanceInfo, the balance request starts only after the info has succeeded, and
        // it reuses showLoading. success is then called right after the balance request is
        // started, not after it returns.
        BuildClient.getTradeService(context).getInfoTradeTicketCFD(counterId).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let {
                    // The same response type can go to either LiveData, so a counter picked in the
                    // search never replaces the ticket's own counter.
                    if (isCallApiList) searchCounterInfo.value = it else mTradeTicketCFDInfoLiveData.value = it
                }
                if (isGetBalanceInfo) getTradeCFDBalance(context, showLoading)
                success?.invoke()
            },
            onLoading = onLoading,
            onNonSuccess = { response ->
                // The W-8 form code is handed to the observers, which show its message.
                response.body()?.takeIf { it.code?.toIntOrNull() == CODE_W8_FORM }?.let {
                    // The body is posted only when its code parses to CODE_W8_FORM. A non-numeric
                    // code such as "abc" gives null from toIntOrNull and is skipped. failure runs
                    // in every case here, and on network failure as well.
                    if (isCallApiList) searchCounterInfo.value = it else mTradeTicketCFDInfoLiveData.value = it
                }
                failure?.invoke()
            },
            onFailure = { failure?.invoke() },
            isShowDialogProgress = showLoading,
            keyLogPerformance = url,
            onRecallApi = {
                getInfoTradeTicketCFD(context, counterId, showLoading, isCallApiList, isGetBalanceInfo, success, failure, onLoading)
            }
        )
    }

    fun getTradeCFDBalance(context: Context, showLoading: Boolean = true) {
        val url = "[api_loading][trade_ticket]/cfd/trade/limitbalance"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // A null body leaves the previous balance in place. A retry reruns with the same loading
        // flag.
        BuildClient.getTradeService(context).getTradeCFDLimitBalance().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mTradeTicketCFDBalanceLiveData.value = it } },
            isShowDialogProgress = showLoading,
            keyLogPerformance = url,
            onRecallApi = { getTradeCFDBalance(context, showLoading) }
        )
    }

    fun getLimitOrderCFD(context: Context, counterId: String, showLoading: Boolean = true) {
        val url = "[api_loading][trade_ticket]/cfd/trade/limitorder"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // A null body leaves the previous limit order in place.
        BuildClient.getTradeService(context).getLimitOrderCFD(counterId).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mLimitOrderCFDLiveData.value = it } },
            isShowDialogProgress = showLoading,
            keyLogPerformance = url,
            onRecallApi = { getLimitOrderCFD(context, counterId, showLoading) }
        )
    }

    /**
     * Takes the first non-null of the three password fields, so the tab may fill any one of them.
     * For example, password null and passWord "abc" gives "abc", and if all three are null the
     * result is an empty string.
     */
    private fun getPassword(model: TradeTicketCFDModifyModel): String =
        model.password ?: model.passWord ?: model.mPassword ?: ""

    /**
     * Validates the order built by the current tab; [initDisplayBoardListener] opens the
     * confirmation once the validation succeeds. Nothing is sent while no order is built.
     */
    fun setValidateCFD(
        context: Context,
        counterId: String,
        action: String,
        currentCurrencyCode: String,
        eligibleTradingSessionType: Int? = null,
        initDisplayBoardListener: () -> Unit
    ) {
        val model = mTradeTicketCFDModifyModel.value ?: return
        val password = getPassword(model)
        // The password goes through getPassWordWithPolicy before encryption. An empty password is
        // sent unencrypted, and a null from encryption stops the method with no request and no
        // callback.
        val encryptedPIN = if (password.isEmpty()) password else
            EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password)) ?: return
        val url = "[api_loading][trade_ticket]/cfd/trade/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Null model fields are sent as empty strings, endDate is sent as expireTime, and
        // eligibleTradingSessionType is passed through as given, null included.
        BuildClient.getTradeService(context).validateTradeCFD(
            encryptedPIN = encryptedPIN,
            counterID = counterId,
            orderType = model.orderType.orEmpty(),
            action = action,
            timeInForce = model.timeInForce.orEmpty(),
            expireTime = model.endDate.orEmpty(),
            limitPrice = model.limitPrice.orEmpty(),
            quantity = model.quantity.orEmpty(),
            ifDoneLimitOrderNo = model.ifDoneLimitOrderNo.orEmpty(),
            ocoStopLimitPrice = model.ocoStopLimitPrice.orEmpty(),
            ocoStopLimitQuantity = model.ocoStopLimitQuantity.orEmpty(),
            stopPrice = model.stopPrice.orEmpty(),
            trailingStep = model.trailingStep.orEmpty(),
            limitSpread = model.limitSpread.orEmpty(),
            triggerPriceType = model.triggerPriceType.orEmpty(),
            conditionOperator = model.conditionOperator.orEmpty(),
            conditionCompanyCode = model.conditionCompanyCode.orEmpty(),
            conditionPrice = model.conditionPrice.orEmpty(),
            eligibleTradingSessionType = eligibleTradingSessionType
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                mAuthToken = response.body()?.authToken
                initDisplayBoardListener()
            },
            keyLogPerformance = url,
            onRecallApi = {
                setValidateCFD(context, counterId, action, currentCurrencyCode, eligibleTradingSessionType, initDisplayBoardListener)
            }
        )
    }

    /**
     * Submits the validated order; [onSuccess] gets the message of the result.
     */
    fun submitTradeCFD(
        context: Context,
        counterId: String,
        action: String,
        eligibleTradingSessionType: Int? = null,
        onSuccess: (String) -> Unit
    ) {
        // Returns without a request when no order model is set.
        val model = mTradeTicketCFDModifyModel.value ?: return
        val url = "[api_loading][trade_ticket]/cfd/trade/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Sends the token from the last successful validation, or an empty string if there is
        // none. The order fields are read from the model again here, with the same mapping as in
        // the validation.
        BuildClient.getTradeService(context).submitTradeCFD(
            authToken = mAuthToken ?: "",
            counterID = counterId,
            orderType = model.orderType.orEmpty(),
            action = action,
            timeInForce = model.timeInForce.orEmpty(),
            expireTime = model.endDate.orEmpty(),
            limitPrice = model.limitPrice.orEmpty(),
            quantity = model.quantity.orEmpty(),
            ifDoneLimitOrderNo = model.ifDoneLimitOrderNo.orEmpty(),
            ocoStopLimitPrice = model.ocoStopLimitPrice.orEmpty(),
            ocoStopLimitQuantity = model.ocoStopLimitQuantity.orEmpty(),
            stopPrice = model.stopPrice.orEmpty(),
            trailingStep = model.trailingStep.orEmpty(),
            limitSpread = model.limitSpread.orEmpty(),
            triggerPriceType = model.triggerPriceType.orEmpty(),
            conditionOperator = model.conditionOperator.orEmpty(),
            conditionCompanyCode = model.conditionCompanyCode.orEmpty(),
            conditionPrice = model.conditionPrice.orEmpty(),
            eligibleTradingSessionType = eligibleTradingSessionType
        ).enqueueWithLog(
            context,
            onSuccess = { response -> onSuccess(response.body()?.msg.orEmpty()) },
            keyLogPerformance = url
        )
    }
}
