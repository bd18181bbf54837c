package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.databinding.FragmentMarketOrderScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.RequestValidateModel
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.ValidateOrderRequest
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeValidateModel

class TradeTicketViewModel : ViewModel() {

    private val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    fun getTradeInfoTicketMiniFX(
        context: Context,
        counterID: String,
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {},
        callBack: () -> Unit
    ) {
        // Retries in onRequestError call this method again with the same arguments and have no
        // count limit. Each retry issues a fresh call and shows loading the same way.
        BuildClient.getTradeService(context).getTradeInfoMiniFX(counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let {
                    // callBack runs only when the body is non-null. An empty body leaves the
                    // LiveData unchanged and the caller is never notified.
                    mTradeTicketInfoFuturesLiveData.value = it
                    callBack.invoke()
                }
            },
            onRequestLoading = onLoading,
            onFailure = {},
            showLoading = showLoading,
            // Retries the same request
            onRequestError = {
                getTradeInfoTicketMiniFX(
                    context,
                    counterID,
                    showLoading,
                    onLoading,
                    callBack
                )
            },
        )
    }

    fun getAccountTradeTicketFutures(context: Context, showLoading: Boolean) {
        // The trace name here must equal traceName below so that enqueueWithLog can match the
        // trace it ends. Each retry starts the trace again.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/account")
        BuildClient.getTradeService(context).getAccount().enqueueWithLog(
            context = context,
            traceName = "[api_loading][trade_ticket]/ft/account",
            onSuccess = {
                it.body()?.let {
                    // Futures and FX accounts both write mTradeAccountLiveData, so whichever
                    // response arrives last is what observers see.
                    mTradeAccountLiveData.value = it
                }
            },
            onFailure = {},
            showLoading = showLoading,
            onRequestError = { getAccountTradeTicketFutures(context, showLoading) },
        )
    }

    fun getAccountTradeTicketFX(context: Context, showLoading: Boolean) {
        BuildClient.getTradeService(context).getAccountFX().enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let {
                    mTradeAccountLiveData.value = it
                }
            },
            onFailure = {},
            showLoading = showLoading,
            onRequestError = { getAccountTradeTicketFX(context, showLoading) },
        )
    }

    fun getMaxPurchaseBalance(
        context: Context,
        counterID: String,
        market: String,
        accountType: String,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/maxpurchasebalance")
        BuildClient.getTradeService(context).getMaxPurchaseBalance(
            counterID,
            market,
            accountType
        ).enqueueWithLog(
            context = context,
            traceName = "[api_loading][trade_ticket]/st/trade/maxpurchasebalance",
            onSuccess = {

                it.body()?.let { body ->
                    mMaxPurchaseBalance.value = body
                }
            },
            onRequestLoading = onLoading,
            onFailure = {},
            showLoading = showLoading,
            onRequestError = {
                getMaxPurchaseBalance(
                    context,
                    counterID,
                    market,
                    accountType,
                    showLoading,
                    onLoading
                )
            },
        )
    }

    /**
     * Holds the default model until a validation runs. Each setValidate call replaces it, so it
     * always reflects the latest order submitted.
     */
    private var requestValidateModel: RequestValidateModel =
        RequestValidateModel()

    fun setValidateMarketUS(
        binding: FragmentMarketOrderScreenBinding?,
        context: Context,
        tradeValidateModel: TradeValidateModel,
        limitOrder: MapModel,
        onFailure: (() -> Unit)? = null,
        onNonSuccess: ((ValidateOrderModel) -> Unit)? = null,
        callback: () -> Unit
    ) {
        if (!handleCheckValidOrderUS(context, binding, tradeValidateModel.isSkipBinding)) return
        handleMarketUSFromUI(
            context,
            binding,
            tradeValidateModel.orderType,
            limitOrder,
            tradeValidateModel.limitPriceDefault,
            tradeValidateModel.isSkipBinding,
            tradeValidateModel.defaultValue
        )
        // The request is read from this value only after handleMarketUSFromUI runs. If the value
        // is null, apply is skipped, so nothing is validated and neither callback nor onFailure
        // fires.
        mTradeTicketModifyLiveData.value?.apply {
            // Missing prices default to "0", and missing quantity, currency, fill window and gtd
            // default to "". validity stays null when absent.
            val request = ValidateOrderRequest(
                counterID = tradeValidateModel.counterId,
                action = tradeValidateModel.action,
                orderType = tradeValidateModel.orderType,
                limitPrice = limitPrice ?: "0",
                triggerPrice = triggerPrice ?: "0",
                quantity = quantity ?: "",
                currency = currency?.name ?: "",
                paymentType = getPaymentType(payment?.value),
                triggerPriceType = triggerPriceType ?: 0,
                validity = validity?.value?.toInt(),
                usedForceKey = usedForceKey ?: 0,
                allowFillDuring = allowFillDuring ?: "",
                gtd = gtd ?: "",
                fracQuantity = fracQuantity,
                fracAmount = fracAmount,
                amountIn = amountIn?.value
            )
            // The request is stored before validateOrder is called, so later steps see the same
            // request that was sent.
            requestValidateModel = RequestValidateModel(
                request,
                tradeValidateModel.isPreMarket,
                tradeValidateModel.orderType,
                tradeValidateModel.password
            )
            validateOrder(
                context = context,
                request = request,
                tradeValidateModel = tradeValidateModel,
                onNonSuccess = onNonSuccess,
                onFailure = onFailure,
                callback = callback
            )
        }
    }

    fun setValidateMarketSG(
        binding: FragmentTabTicketScreenBinding?,
        counterID: String,
        context: Context,
        action: Int,
        orderType: CharSequence,
        isPreMarket: Boolean,
        limitOrder: MapModel,
        password: String,
        isSkipBinding: Boolean? = null,
        defaultValue: TradeTicketModifyModel? = null,
        onNonSuccess: ((ValidateOrderModel) -> Unit)? = null,
        callBack: () -> Unit
    ) {
        if (!handleCheckValidOrderSG(context, binding, isSkipBinding)) return
        handleMarketSGFromUI(binding, orderType, limitOrder, isSkipBinding, defaultValue)
        mTradeTicketModifyLiveData.value?.apply {
            // Unlike the US path, fracQuantity, fracAmount and amountIn are not set, so they keep
            // the ValidateOrderRequest defaults.
            val request = ValidateOrderRequest(
                counterID = counterID,
                action = action,
                orderType = orderType,
                limitPrice = limitPrice ?: "0",
                triggerPrice = triggerPrice ?: "0",
                quantity = quantity ?: "",
                currency = currency?.name ?: "",
                paymentType = getPaymentType(payment?.value),
                triggerPriceType = triggerPriceType ?: 0,
                validity = validity?.value?.toInt(),
                usedForceKey = usedForceKey ?: 0,
                allowFillDuring = allowFillDuring ?: "",
                gtd = gtd ?: ""
            )
            requestValidateModel = RequestValidateModel(request, isPreMarket, orderType, password)
            // Only orderType, isPreMarket and password are carried over. No onFailure is passed,
            // so a failed call has no caller hook here.
            validateOrder(
                context = context,
                request = request,
                tradeValidateModel = TradeValidateModel(
                    orderType = orderType,
                    isPreMarket = isPreMarket,
                    password = password
                ),
                onNonSuccess = onNonSuccess,
                callback = callBack
            )
        }
    }

    fun setValidateSGUnitShare(
        binding: FragmentTabTicketScreenBinding,
        counterID: String,
        context: Context,
        action: MapModel,
        orderType: CharSequence,
        limitPrice: String,
        quantity: String,
        settlementCurrency: MapModel,
        payment: MapModel,
        timeInForce: String?,
        forceKey: Int,
        password: String,
        onNonSuccess: ((ValidateOrderModel) -> Unit)? = null,
        callBack: (() -> Unit)? = null
    ) {
        // Unit-share orders pass isSkipBinding as null and check timeInForce as well. Nothing is
        // posted or validated when this check fails.
        if (!handleCheckValidOrderSG(
                context = context,
                binding = binding,
                isSkipBinding = null,
                isFromUnitShare = true,
                timeInForce = timeInForce
            )
        ) return
        // postValue sets the value later on the main thread, so a read right after this call may
        // still see the old model. validateUnitShare reads requestValidateModel instead, which is
        // assigned synchronously below.
        mTradeTicketModifyLiveData.postValue(
            TradeTicketModifyModel(
                action = action,
                orderType = orderType,
                limitPrice = limitPrice,
                quantity = quantity,
                currency = settlementCurrency,
                payment = payment,
                usedForceKey = forceKey,
                estimatedProceeds = String.format(
                    "%.4f",
                    calculateGrossValue(limitPrice, quantity)
                ),
                counterID = counterID,
                buyOrSell = action.value?.toInt() ?: TradeTicketAction.ACTION_BUY.type,
                timeInForce = timeInForce,
            )
        )
        requestValidateModel = RequestValidateModel(
            orderType = orderType,
            password = password,
            counterID = counterID,
            action = action,
            limitPrice = limitPrice,
            quantity = quantity,
            currency = settlementCurrency,
            paymentType = payment,
            timeInForce = timeInForce,
            usedForceKey = forceKey,
        )
        validateUnitShare(
            context = context,
            requestValidateModel = requestValidateModel,
            onNonSuccess = onNonSuccess,
            callback = callBack
        )
    }



}
