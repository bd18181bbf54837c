/*
 * Keeps the trade-ticket state behind the trading screens and talks to the trade services for ST,
 * unit-share, futures and FX orders. Load methods fetch trade info, accounts, purchase balance and
 * trade settings into LiveData that the validation helpers later read, such as bid-size tiers,
 * tick size and payment modes. Each validate path reads the form bindings, or a given default
 * model, into one of the modify LiveData models, checks the inputs with alert dialogs, and calls a
 * validate endpoint that stores an auth token in mAuthToken. The matching submit method then
 * rebuilds its request from that same model and token, so a validate must complete before its
 * submit, and the latest validation of any product owns the shared token.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.constant.FundSourceUT

import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.ISubmitOrder
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.Market
import com.fenlaza.pmobile3.model.PurchaseBalanceModel
import com.fenlaza.pmobile3.model.RequestValidateModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeOrderResultModel
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.responseapimodel.AccountFutures
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.LoadingStates
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import unnamed.AppDataManager
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.databinding.FragmentMarketOrderScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.ValidateOrderRequest
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeValidateModel
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TimeInForceLimitUnitShare
import com.fenlaza.pmobile3.constant.TradeTicketForceKey
import com.fenlaza.pmobile3.databinding.DetailCounterTopPriceFxBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketFuturesBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToDoubleOrNull
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.service.TradeService
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.ui.common.dialogConfirmFuturesFx
import android.widget.EditText
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.extensions.getAmountNumberAfterDotsOfString
import kotlin.math.pow
import androidx.core.view.children
import androidx.core.view.isGone
import com.fenlaza.pmobile3.constant.FillDuring
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.utils.parseDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Response
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.constant.TradeTicketOrderTYpe
import com.fenlaza.pmobile3.constant.TriggerPriceTypeST
import com.fenlaza.pmobile3.model.SubmitModel
import com.fenlaza.pmobile3.model.SubmitOrderRequest
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.orEmptyPMP
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.CFDNoteResponse
import com.fenlaza.pmobile3.model.ItemDialogTBSCeil
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.formatDateStr

/**
 * Holds the latest trade-ticket order built from the screen and sends it for validation.
 *
 * Holds the trade ticket state for stock, futures and FX orders and submits them. Each submit
 * reads the current LiveData value, so it does nothing and calls no callback while that value is
 * unset.
 */
class TradeTicketViewModel : ViewModel() {
    companion object {
        const val DEFAULT_VALUE_EMPTY = "0"
        private const val DEFAULT_BID_SIZE = "0"
        const val DEFAULT_FORCE_KEY = 0
        const val NUMBER_ZERO = 0
        const val MAX_QUANTITY_VALUE = 999999999f
        /**
         * Pattern getDateTime uses for both reading and writing a gtd value, so the ST validate
         * and HK submit requests always carry their dates as yyyy-MM-dd.
         */
        private const val FORMAT_DATE_FETCHED_PRODUCT = "yyyy-MM-dd"
    }

    /**
     * Token returned by the latest validate call of any kind (ST, unit share, futures, FX). Every
     * submit sends whatever value is here at call time, so validating a second ticket before
     * submitting the first replaces the token the first would use. It stays null until a
     * validation response arrives; submits then send an empty string or, for unit share, a hyphen.
     */
    var mAuthToken: String? = null
    /**
     * Written by getFillDuringType each time the US form is read and copied into allowFillDuring;
     * it keeps its previous value when that helper gets a null binding.
     */
    var mFillDuring: String? = null
    var tabOrderIndexState: Int = 0
    /**
     * ST trade info; getPaymentType, getBidSize and isTradeSupportFractional read it, so they fall
     * back to SRS, "0" and false while it has no value.
     */
    var mTradeTicketInfoLiveData: MutableLiveData<TradeInfoModel> = MutableLiveData()
    /**
     * Fired with the same body stored in mTradeTicketInfoLiveData when trade info returns
     * CHECK_W8FORM_FIRST_TIME.
     */
    val w8FormCodeEvent = SingleLiveEvent<TradeInfoModel>()
    /**
     * Trade info shared by the futures, FX and mini FX loaders, so whichever of them finished last
     * decides the tickSize, currency, marginCurrency and display fields that the futures and FX
     * checks and models read.
     */
    var mTradeTicketInfoFuturesLiveData: MutableLiveData<TradeInfoFuturesModel> = MutableLiveData()
    /**
     * Account data written by both getAccountTradeTicketFutures and getAccountTradeTicketFX; the
     * last response to arrive is what observers see.
     */
    var mTradeAccountLiveData: MutableLiveData<AccountFutures> = MutableLiveData()
    var mMaxPurchaseBalance: MutableLiveData<PurchaseBalanceModel> = MutableLiveData()
    /**
     * Gross value set from outside through updateGrossValue; the US builder uses it only for
     * fractional (amount-in) tickets, while the futures and FX builders copy it as plain text.
     */
    var mGrossValueLiveData: MutableLiveData<BigDecimal> = MutableLiveData()
    var mGrossCurrencyLiveData: MutableLiveData<String> = MutableLiveData()
    //trade ticket modify
    val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    /**
     * Futures order last read from the form by handleFuturesFromUI; validateOrderFT hands it back
     * to the caller and submitOrderFT sends its fields.
     */
    val mTradeTicketFuturesLiveData = MutableLiveData<TradeTicketModifyFutures>()
    /**
     * FX order last read from the form by handleFXFromUI; both FX validate calls return it to the
     * caller and both FX submits send its fields.
     */
    val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()
    /**
     * Markets from getTradeSetting; getOrderHKList looks up order types in it.
     */
    val mTradeSettingLiveData = MutableLiveData<ArrayList<Market>>()
    val mQuantityValueLiveData = MutableLiveData<String>()
    val mLimitPriceLiveData = MutableLiveData<String>()
    val mActionBuySell = MutableLiveData<Boolean>()
    /**
     * Most alerts and confirm dialogs opened by the checks are kept here so onCleared can dismiss
     * the latest one; each new dialog replaces the reference.
     */
    private var dialogGlobal: Dialog? = null

    /**------------------------------------
     * TradeTicket State - Start
     *------------------------------------ */
    // Save Trade Ticket unit/share
    private var _orderType = MutableLiveData(TradeTicketType.BUY)
    /**
     * Written by saveUnitShareLimitPrice through postValue, so a read right after saving may still
     * see the old value until the main thread applies it.
     */
    internal var _limitPriceUnitShare = MutableLiveData("")
    private var _quantity = MutableLiveData("")
    /**
     * Order result from the last successful unit-share validation; unitShareSubmit sends nothing
     * while it is null.
     */
    private var _tradeOrderResultLiveData = MutableLiveData<TradeOrderResultModel>()
    /**
     * Holds the default model until a validation runs; each validation replaces it, so it supplies
     * the latest order's request, pre-market flag, order type and password when a submit has to be
     * revalidated before retrying.
     */
    private var requestValidateModel = RequestValidateModel()
    /**
     * Counter quote set through updateCounterInfoFromApi; its lastDone and bid feed the
     * estimated-shares calculation.
     */
    private val _counterInfoFromApi = MutableLiveData<CounterInformationModel?>()
    private val _estShares = MutableLiveData<String?>()

    val counterInfoFromApi: LiveData<CounterInformationModel?>
        get() = _counterInfoFromApi

    val orderType: LiveData<TradeTicketType>
        get() = _orderType

    val limitPriceUnitShare: LiveData<String>
        get() = _limitPriceUnitShare

    val quantity: LiveData<String>
        get() = _quantity

    val tradeOrderResultLiveData: LiveData<TradeOrderResultModel>
        get() = _tradeOrderResultLiveData

    /**
     * Read-only view of _estShares, whose current value is sent as estShares.
     */
    val estShares: LiveData<String?>
        get() = _estShares

    /**
     * Loading flags; slot 1 follows the ST trade info call and slot 2 the trade setting call.
     */
    val loadingStates = LoadingStates(3)

    // Trade info loads without a caller's loading callback report nothing.
    private val defaultTradeTicketLoading: (Boolean) -> Unit = {}
    private val defaultTradeInfoFuturesLoading: (Boolean) -> Unit = {}
    private val defaultTradeInfoFxLoading: (Boolean) -> Unit = {}

    fun updateCounterInfoFromApi(value: CounterInformationModel?) {
        _counterInfoFromApi.value = value
    }

    fun updateGrossValue(value: BigDecimal) {
        mGrossValueLiveData.value = value
    }

    /**
     * Turns an entered amount into an estimated share count: amount divided by last done for
     * market orders, by bid for limit orders, rounded to three decimals half up with trailing
     * zeros removed. For example amount 1000 and last done 3 give 333.333, and amount 500 with bid
     * 2.50 gives 200. Any other order type divides by zero.
     */
    fun calculateAmountEstSharesValue(inputAmountText: String?, isMarketOrderType: Boolean, isLimitOrderType: Boolean) {

        val lastDone = counterInfoFromApi.value?.lastDone.toString().convertStringToBigDecimalNumber()
        val bidPrice = counterInfoFromApi.value?.bid.toString().convertStringToBigDecimalNumber()
        var marketPrice: BigDecimal

        var amountEstShares: String? = null

        if (!inputAmountText.isNullOrEmpty()) {
            val amountInput = inputAmountText.convertStringToBigDecimalNumber()
            marketPrice = if (isMarketOrderType) {
                lastDone
            } else {
                if (isLimitOrderType) bidPrice else BigDecimal.ZERO
            }
            // An ArithmeticException from a zero divisor is swallowed here, which leaves
            // amountEstShares null.
            try {
                amountEstShares = amountInput.divide(marketPrice, 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            } catch (e: Exception) {
            }
        }

        // Always written, so an empty amount resets the estimate to null; handleMarketUSFromUI
        // copies this value into the model and the fractional validate sends it as estShares.
        _estShares.value = amountEstShares
    }

    /**------------------------------------
     * TradeTicket State - End
     *------------------------------------ */

    fun isTradeSupportFractional(): Boolean {
        return mTradeTicketInfoLiveData.value?.isFractionalEnable() == true
    }

    /**
     * Both validate paths and both ST submit paths pick their endpoint from the current modify
     * model, so the fractional flag set by handleMarketUSFromUI (amount-in section visible) routes
     * them to the fractional endpoints.
     */
    private fun getPathTradeValidateOrder(): String {
        return if (mTradeTicketModifyLiveData.value?.isTradingFractional == true) "fractional/validate" else "validate"
    }

    private fun getPathTradeSubmitOrder(): String {
        return if (mTradeTicketModifyLiveData.value?.isTradingFractional == true) "fractional/submit" else "submit"
    }

    fun setActionBuySell(action: Boolean) {
        mActionBuySell.value = action
    }

    /**
     * Loads ST trade info for a counter. TradeInfoResponseHandler receives the normal response
     * together with callBack; the extra response lambda acts only on the W8 form code, storing the
     * body and firing w8FormCodeEvent. Loading is reported into slot 1 of loadingStates, and the
     * retry lambda repeats this call with the same arguments, which starts a new trace each time.
     */
    fun getTradeTicketInfo(context: Context, counterID: String, showLoading: Boolean = true,
                           onLoading: (Boolean) -> Unit = defaultTradeTicketLoading, callBack: () -> Unit) {
        val url = "[api_loading][trade_ticket]/st/trade/info"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        val enqueue = BuildClient.getTradeService(context).getTradeInfo(AppDataManager.pathTradeSTInfo, counterID)

        enqueue.enqueueWithLog(context, TradeInfoResponseHandler(callBack, this, context, counterID, showLoading),{ loadingStates.setState(1, it) }, { response ->
            val body = response.body()
            if (body?.code == CHECK_W8FORM_FIRST_TIME) {
                mTradeTicketInfoLiveData.value = body
                w8FormCodeEvent.value = body
            }
        }, TradeInfoCallIgnorer, showLoading, false, url, onRecallApi = { getTradeTicketInfo(context, counterID, showLoading, onLoading, callBack) })

    }

    /**
     * Loads futures trade info into the shared info LiveData and calls callBack only when a body
     * is present; a response without a body leaves the old value and skips the callback. The retry
     * lambda repeats the request with the same arguments.
     */
    fun getTradeInfoTicketFutures(context: Context, counterID: String, showLoading: Boolean = true,
                                  onLoading: (Boolean) -> Unit = defaultTradeInfoFuturesLoading, callBack: () -> Unit) {
        val url = "[api_loading][trade_ticket]/ft/orders/tradeinfo"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        val enqueue = BuildClient.getTradeService(context).getTradeInfoFutures(counterID)

        enqueue.enqueueWithLog(context, { response ->
            response.body()?.let {
                mTradeTicketInfoFuturesLiveData.value = it
                callBack()
            }
        }, onLoading, null, TradeInfoFuturesCallIgnorer, showLoading, false, url, onRecallApi = {
            getTradeInfoTicketFutures(context, counterID, showLoading, onLoading, callBack)
        })
    }

    fun setActionBuySellFX(action: Boolean) {
        mActionBuySell.value = action
    }

    /**
     * Same flow as the futures loader but for the FX endpoint, writing to the same futures info
     * LiveData, so the tick size and currencies later read belong to whichever loader finished
     * last.
     */
    fun getTradeInfoTicketFX(context: Context, counterID: String, showLoading: Boolean = true,
                             onLoading: (Boolean) -> Unit = defaultTradeInfoFxLoading, callBack: () -> Unit) {
        val url = "[api_loading][trade_ticket]/fx/orders/tradeinfo"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        val enqueue = BuildClient.getTradeService(context).getTradeInfoFX(counterID)

        enqueue.enqueueWithLog(context, { response ->
            response.body()?.let {
                mTradeTicketInfoFuturesLiveData.value = it
                callBack()
            }
        }, onLoading, null, TradeInfoFuturesCallIgnorer, showLoading, false,
            url, onRecallApi = {
                getTradeInfoTicketFX(context, counterID, showLoading, onLoading, callBack)
            })
    }

    /**
     * Fills the shared futures info LiveData like the other FX loader, but starts no performance
     * trace and passes no trace key.
     */
    fun getTradeInfoTicketMiniFX(
        context: Context,
        counterID: String,
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {},
        callBack: () -> Unit
    ) {
        // Retries in onNonSuccess call this method again with the same arguments and have no
        // count limit. Each retry issues a fresh call and shows loading the same way.
        BuildClient.getTradeService(context).getTradeInfoMiniFX(counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let {
                    mTradeTicketInfoFuturesLiveData.value = it
                    callBack.invoke()
                }
            },
            onLoading = onLoading,
            onFailure = {},
            isShowDialogProgress = showLoading,
            // Retries the same request
            onNonSuccess = {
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

    /**
     * Writes the futures account into mTradeAccountLiveData; a response without a body leaves it
     * as is.
     */
    fun getAccountTradeTicketFutures(context: Context, showLoading: Boolean) {
        // The trace name here must equal keyLogPerformance below so that enqueueWithLog can match the
        // trace it ends. Each retry starts the trace again.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/account")
        BuildClient.getTradeService(context).getAccount().enqueueWithLog(
            context = context,
            keyLogPerformance = "[api_loading][trade_ticket]/ft/account",
            onSuccess = {
                it.body()?.let {
                    mTradeAccountLiveData.value = it
                }
            },
            onFailure = {},
            isShowDialogProgress = showLoading,
            onNonSuccess = { getAccountTradeTicketFutures(context, showLoading) },
        )
    }

    /**
     * FX counterpart of the futures account load, with no performance trace; it writes the same
     * LiveData, so the latest of the two account loads is what observers see.
     */
    fun getAccountTradeTicketFX(context: Context, showLoading: Boolean) {
        BuildClient.getTradeService(context).getAccountFX().enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let {
                    mTradeAccountLiveData.value = it
                }
            },
            onFailure = {},
            isShowDialogProgress = showLoading,
            onNonSuccess = { getAccountTradeTicketFX(context, showLoading) },
        )
    }

    /**
     * Fetches the maximum purchase balance for a counter, market and account type into
     * mMaxPurchaseBalance; the retry lambda re-runs it with identical arguments, and the trace key
     * matches the trace started just before.
     */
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
            keyLogPerformance = "[api_loading][trade_ticket]/st/trade/maxpurchasebalance",
            onSuccess = {

                it.body()?.let { body ->
                    mMaxPurchaseBalance.value = body
                }
            },
            onLoading = onLoading,
            onFailure = {},
            isShowDialogProgress = showLoading,
            onNonSuccess = {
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
     * Validates a US ticket in four steps: check the form (or take isSkipBinding as the result),
     * publish a TradeTicketModifyModel read from the form or taken from defaultValue, build a
     * ValidateOrderRequest from that model, and send it. The request is kept in
     * requestValidateModel with the pre-market flag, order type and password. If the check fails
     * or the model ends up null, nothing is sent and no callback runs.
     */
    fun setValidateMarketUS(
        binding: FragmentMarketOrderScreenBinding?,
        context: Context,
        tradeValidateModel: TradeValidateModel,
        limitOrder: MapModel,
        onFailure: (() -> Unit)? = null,
        onNonSuccess: ((ValidateOrderModel) -> Unit)? = null,
        callback: () -> Unit
    ) {
        // isSkipBinding true skips the form checks, and false stops here without any dialog.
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
        // Reads back the model just set synchronously by handleMarketUSFromUI; with isSkipBinding
        // and a null defaultValue the value is null and the whole block is skipped.
        mTradeTicketModifyLiveData.value?.apply {
            // Only counterID, action and orderType of this request reach the private
            // validateOrder; it rebuilds every other field from the same model, so this object
            // mainly serves as the copy saved in requestValidateModel.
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
            requestValidateModel = RequestValidateModel(
                request,
                tradeValidateModel.isPreMarket,
                tradeValidateModel.orderType,
                tradeValidateModel.password
            )
            validateOrder(
                context = context,
                action = request,
                tradeValidateModel = tradeValidateModel,
                onNonSuccess = onNonSuccess,
                onFailure = onFailure,
                callBack = callback
            )
        }
    }

    /**
     * SG variant of the same flow: the form check, then handleMarketSGFromUI, then a request
     * without fractional fields, and a validate with a TradeValidateModel built from the given
     * order type, pre-market flag and password. No failure callback is passed, so only callBack
     * and onNonSuccess can report back.
     */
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
        // As in the US path, a non-null isSkipBinding is the check result itself.
        if (!handleCheckValidOrderSG(context, binding, isSkipBinding)) return
        handleMarketSGFromUI(binding, orderType, limitOrder, isSkipBinding, defaultValue)
        mTradeTicketModifyLiveData.value?.apply {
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
            validateOrder(
                context = context,
                action = request,
                tradeValidateModel = TradeValidateModel(
                    orderType = orderType,
                    isPreMarket = isPreMarket,
                    password = password
                ),
                onNonSuccess = onNonSuccess,
                callBack = callBack
            )
        }
    }

    /**
     * Validates a unit-share ticket from values the caller has already read. After the form check,
     * which here also requires a time in force, it posts a modify model with a four-decimal gross
     * value (limit 2.35 and quantity 400 give 940.0000), stores all inputs in requestValidateModel
     * and validates them through validateUnitShare.
     */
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
        forceKey: String,
        password: String,
        onNonSuccess: ((ValidateOrderModel) -> Unit)? = null,
        callBack: (() -> Unit)? = null
    ) {
        if (!handleCheckValidOrderSG(
                context = context,
                binding = binding,
                isSkipBinding = null,
                isFromUnitShare = true,
                timeInForce = timeInForce
            )
        ) return
        // postValue applies the model later on the main thread, so a read of
        // mTradeTicketModifyLiveData right after this call may still return the previous model;
        // validateUnitShare does not read it and uses requestValidateModel instead.
        mTradeTicketModifyLiveData.postValue(
            TradeTicketModifyModel(
                order = action,
                orderType = orderType,
                limitPrice = limitPrice,
                quantity = quantity,
                currency = settlementCurrency,
                payment = payment,
                usedForceKey = forceKey.toForceKeyFlag(),
                grossValue = String.format(
                    Locale.US,
                    "%.4f",
                    calculateGrossValue(limitPrice, quantity)
                ),
                counterID = counterID,
                actionType = action.value?.toInt() ?: TradeTicketAction.ACTION_BUY.type,
                timeInForce = timeInForce,
            )
        )
        // This model, not the posted one, drives the request and is reused by unitShareSubmit when
        // a submit has to be validated again.
        requestValidateModel = RequestValidateModel(
            orderType = orderType,
            password = password,
            counterID = counterID,
            action = action,
            limitPrice = limitPrice,
            quantity = quantity,
            settlementCurrency = settlementCurrency,
            payment = payment,
            timeInForce = timeInForce,
            usedForceKey = forceKey.toForceKeyFlag(),
        )
        validateUnitShare(
            context = context,
            data = requestValidateModel,
            onNonSuccess = onNonSuccess,
            callBack = callBack
        )
    }

    // Validates a unit-share order; keeps the returned auth token and order result for the later submit.
    private fun validateUnitShare(
        context: Context,
        data: RequestValidateModel,
        onNonSuccess:((ValidateOrderModel) -> Unit)? = null,
        callBack: (() -> Unit)? = null,
        onRecallSuccess:(()->Unit)? = null
    ) {
        // The policy-adjusted password is what gets encrypted; the raw data.password only decides
        // whether encryption happens at all.
        val password = context.getPassWordWithPolicy(data.password ?: "")

        // An empty password is sent as it is; any other one is encrypted first.
        val encryptedPassCode: String =
            if (data.password?.isEmpty() == true) data.password.toString() else {
                // If encryption returns null the method returns without a request and without
                // calling any callback.
                EncryptUtil.encryptPassWord(context, password) ?: return
            }

        // Quantity is sent as an Int and limit price as a Double, 0.0 when
        // convertStringToDoubleOrNull gives null. A successful response replaces mAuthToken and
        // the order result before callBack and then onRecallSuccess run; onNonSuccess fires only
        // when the error response has a body.
        BuildClientPhase1.getTradeService(context)
            .validateTradeUnitShareInfo(
                encryptedPIN = encryptedPassCode,
                counterID = data.counterID.orEmpty(),
                action = data.action?.value?.toInt() ?: 0,
                orderType = data.orderType ?: "",
                limitPrice = data.limitPrice.convertStringToDoubleOrNull() ?: 0.0,
                quantity = data.quantity.convertStringToInt(),
                settlementCurrency = data.settlementCurrency?.value.orEmpty(),
                payment = getPaymentType(data.payment?.value),
                timeInForce = data.timeInForce.orEmpty(),
                usedForceKey = data.usedForceKey ?: 0
            ).enqueueWithLog(
                context,
                onSuccess = {
                    mAuthToken = it.body()?.authToken
                    _tradeOrderResultLiveData.postValue(it.body()?.tradeOrderResult)
                    callBack?.invoke()
                    onRecallSuccess?.invoke()
                },
                onNonSuccess = {
                    it.body()?.let { body -> onNonSuccess?.invoke(body) }
                },
                onFailure = {},
                isShowDialogProgress = false,
                onRecallApi = {
                    validateUnitShare(context, data, onNonSuccess, callBack, onRecallSuccess)
                }
            )
    }

    /**
     * Submits the order result saved by the last unit-share validation, so it does nothing until
     * validateUnitShare has succeeded and the posted value has been applied. The auth token falls
     * back to a hyphen when no validation token exists. The recall lambda validates
     * requestValidateModel again and, once that succeeds, calls this method anew, which then reads
     * the refreshed token and order result.
     */
    fun unitShareSubmit(context: Context, onFinish: ((String) -> Unit)? = null) {
        val response = _tradeOrderResultLiveData.value
        if (response != null) {
            // A null counterID in the result returns from the whole method before any request is
            // made, so onFinish never runs.
            BuildClientPhase1.getTradeService()
                .submitUnitShare(
                    authToken = mAuthToken ?: "-",
                    counterID = response.counterID ?: return,
                    action = response.action ?: 0,
                    orderType = response.orderType.orEmpty(),
                    limitPrice = response.limitPrice?.toPlainString()?.let { it.convertStringToDouble() } ?: 0.0,
                    quantity = response.quantity.toString(),
                    settlementCurrency = response.settlementCurrency.orEmpty(),
                    payment = response.payment ?: 0,
                    timeInForce = response.timeInForce
                        ?: TimeInForceLimitUnitShare.DAY.value,
                    usedForceKey = response.usedForceKey.toForceKeyFlag()
                ).enqueueWithLog(
                    context,
                    onSuccess = {
                        onFinish?.invoke(it.body()?.msg.orEmpty())
                    },
                    onNonSuccess = {},
                    onRecallApi = {
                        validateUnitShare(
                            context,
                            requestValidateModel,
                            onRecallSuccess = {
                                unitShareSubmit(context, onFinish)
                            }
                        )
                    }
                )
        }
    }

    /**
     * Validates an FX ticket only when handleCheckValidOrderFX approves the form; a false result
     * means an alert or a price confirm dialog is showing, and confirming that dialog runs
     * validateFX directly without these checks.
     */
    fun setValidateFX(
        binding: FragmentTabTradeTicketFxBinding?,
        typeTab: String,
        context: Context,
        accountNo: String,
        action: Int,
        orderType: Int,
        symbol: String,
        exchange: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        product: String,
        topPrice: DetailCounterTopPriceFxBinding?,
        callBack: (TradeModifyFX) -> Unit
    ) {
        if (handleCheckValidOrderFX(
                binding, typeTab, context, accountNo, action, orderType, symbol,
                exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
            )
        ) {
            validateFX(
                context, binding, orderType, action, symbol, exchange, accountNo,
                product, expriry, ocoType, ocoPrice, callBack
            )
        }
    }

    /**
     * Reads the FX form into mTradeTicketFXLiveData and validates it. RED_FX products go to the FX
     * endpoint with accountNo as the order number; every other product goes to the FXMN endpoint.
     * Both hand the stored FX model to callBack once a response arrives, success or not, and skip
     * callBack when that model is null.
     */
    private fun validateFX(
        context: Context,
        binding: FragmentTabTradeTicketFxBinding?,
        orderType: Int,
        action: Int,
        symbol: String,
        exchange: String,
        accountNo: String,
        product: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        callBack: (TradeModifyFX) -> Unit
    ) {
        // handleFXFromUI sets the model synchronously, so the read below sees the form values just
        // taken; with a null binding the previous model is reused.
        handleFXFromUI(binding, orderType, action, symbol, exchange, accountNo)
        val mTradeTicketFXLiveData = mTradeTicketFXLiveData.value
        if (mTradeTicketFXLiveData != null) {
            if (product == ProductFlag.RED_FX.nameID.product) {
                validateOrderFX(
                    context,
                    accountNo,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    mTradeTicketFXLiveData.limitPrice.convertStringToDouble().toString(),
                    mTradeTicketFXLiveData.quantity.orEmpty(),
                    mTradeTicketFXLiveData.stopPrice.convertStringToDouble().toString(),
                    ocoType,
                    ocoPrice,
                    mTradeTicketFXLiveData.password.orEmpty(),
                    { it?.let(callBack) }
                )
            } else {
                // For FXMN the stop price is passed as raw text here; validateOrderFXMN converts
                // both price strings itself.
                validateOrderFXMN(
                    context,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    mTradeTicketFXLiveData.limitPrice.convertStringToDouble().toString(),
                    mTradeTicketFXLiveData.quantity.orEmpty(),
                    mTradeTicketFXLiveData.stopPrice.toString(),
                    ocoType,
                    ocoPrice,
                    mTradeTicketFXLiveData.password.orEmpty(),
                    { it?.let(callBack) }
                )
            }
        }
    }

    /**
     * Runs the futures form checks, reads the form into mTradeTicketFuturesLiveData, then
     * validates it with prices normalised through convertStringToDouble. callBack gets the stored
     * model after the validate response, whether it succeeded or not; when the check fails nothing
     * is sent.
     */
    fun setValidateFutures(
        binding: FragmentTabTicketFuturesBinding?,
        typeTab: String,
        context: Context,
        action: Int,
        orderType: Int,
        symbol: String,
        exchange: String,
        expriry: Int,
        callBack: (TradeTicketModifyFutures) -> Unit
    ) {
        if (handleCheckValidOrderFutures(context, typeTab, binding)) {
            handleFuturesFromUI(binding, orderType, action)
            val mTradeTicketFuturesLiveData = mTradeTicketFuturesLiveData.value
            if (mTradeTicketFuturesLiveData != null) {
                validateOrderFT(
                    context,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    mTradeTicketFuturesLiveData.limitPrice.convertStringToDouble().toString(),
                    mTradeTicketFuturesLiveData.quantity.orEmpty(),
                    mTradeTicketFuturesLiveData.stopPrice.convertStringToDouble().toString(),
                    mTradeTicketFuturesLiveData.password.orEmpty(),
                    { it?.let(callBack) }
                )
            }
        }
    }

    /**
     * Checks the FX form in order: a zero quantity while the quantity field is shown, a zero limit
     * price, a limit price off the tick size, then the same two price checks for the second price
     * when its field is shown. Passing all of them hands over to the buy or sell rules against the
     * live bid and ask, and any other action passes. Each failure shows an alert and returns
     * false, and a null binding also returns false.
     */
    private fun handleCheckValidOrderFX(
        binding: FragmentTabTradeTicketFxBinding?,
        typeTab: String,
        context: Context,
        accountNo: String,
        action: Int,
        orderType: Int,
        symbol: String, exchange: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        product: String,
        topPrice: DetailCounterTopPriceFxBinding?,
        callBack: (TradeModifyFX) -> Unit
    ): Boolean {
        binding?.edtEnterPassword?.visibility

        if (binding != null) {
            val edtLimitPrice = binding.iclLimitPrice.edtTriggerPrice
            val edtLimitPriceSL = binding.iclLimitPriceSecond.edtTriggerPrice

            val tickSize =  mTradeTicketInfoFuturesLiveData.value?.data?.tickSize
            val quantity = binding.iclQuantity.edtTriggerPrice
            // A zero quantity is rejected only while the quantity field is visible; when it is
            // hidden the check falls through to the price checks.
            if (quantity.text.toString().convertStringToNumber() == (0).toFloat()) {
                if (binding.iclQuantity.root.visibility == View.VISIBLE) {

                    dialogGlobal = context.showAlertDialog(context.getString(R.string.validateQuantityLabel))
                    quantity.requestFocus()
                    return false
                }
            }
            if (edtLimitPrice.text.toString().convertStringToBigDecimalNumber()
                    .compareTo(BigDecimal("0")) == 0
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                edtLimitPrice.requestFocus()
                return false
            } else if (checkPrice(
                    context,
                    edtLimitPrice.text.toString().convertStringToBigDecimalNumber(),
                    tickSize?.convertStringToBigDecimalNumber()
                )
            ) {

                // Reached when checkPrice reports the price is off the tick grid, for example
                // 1.2345 with tick 0.0010 leaves 0.0005; the tick size is shown in the message.
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel,tickSize))
                return false
            } else if (edtLimitPriceSL.text.toString().convertStringToBigDecimalNumber().compareTo(
                    BigDecimal("0")
                ) == 0 && binding.iclLimitPriceSecond.root.visibility == View.VISIBLE
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                return false
            } else if (binding.iclLimitPriceSecond.root.visibility == View.VISIBLE && checkPrice(
                    context,
                    edtLimitPriceSL.text.toString().convertStringToBigDecimalNumber(),
                    tickSize?.convertStringToBigDecimalNumber()
                )
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel,tickSize))
                return false
            } else {
                // Only ACTION_BUY and ACTION_SELL_FX have price rules; those helpers return false
                // whenever they showed a dialog, including the confirm dialog that re-runs
                // validateFX.
                return if (action == TradeTicketAction.ACTION_BUY.type) {
                    validateDataWithActionBuy(
                        binding, typeTab, context, accountNo, action, orderType, symbol,
                        exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
                    )
                } else if (action == TradeTicketAction.ACTION_SELL_FX.type) {
                    validateDataWithActionSell(
                        binding, typeTab, context, accountNo, action, orderType, symbol,
                        exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
                    )
                } else {
                    true
                }
            }
        }
        return false
    }

    /**
     * Applies sell-side price rules against the bid and ask shown in topPrice. A limit below the
     * bid, or an OCO second price below the bid, opens a confirm dialog instead of blocking;
     * stop-on-bid and stop-on-offer need the price strictly below bid or ask, and the OCO stop
     * legs need it at or below. With bid 1.2050, a sell stop-on-bid at 1.2050 is rejected, while a
     * sell limit at 1.2040 asks for confirmation. Every dialog path returns false.
     */
    private fun validateDataWithActionSell(binding: FragmentTabTradeTicketFxBinding, typeTab: String?, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, topPrice: DetailCounterTopPriceFxBinding?, callBack: (TradeModifyFX) -> Unit): Boolean {
        val price = binding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToDouble()
        val priceSecond = binding.iclLimitPriceSecond.edtTriggerPrice.text.toString().convertStringToDouble()
        // Bid and ask are parsed from the text views, so they are only as current as the quote the
        // screen last drew.
        val bidPrice = (topPrice?.tvBidValue?.text?.takeIf { topPrice != null && topPrice.tvBidValue != null }.toString()).convertStringToDouble()
        val askPrice = (topPrice?.tvAskValue?.text?.takeIf { topPrice != null && topPrice.tvAskValue != null }.toString()).convertStringToDouble()
        if (typeTab == TypeTabTradeFX.LIMIT.nameType && price < bidPrice) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else if (typeTab == TypeTabTradeFX.STOP_ON_BID.nameType && price >= bidPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (typeTab == TypeTabTradeFX.STOP_ON_OFFER.nameType && price >= askPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && price > bidPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (priceSecond < bidPrice && typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && price > askPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (priceSecond < bidPrice && typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else {
            return true
        }
    }

    /**
     * Returns true when the price should be rejected for the tick size: when price divided by tick
     * leaves a remainder, and also when the tick size is zero. For price 1.25 and tick 0.1 the
     * remainder is 0.05, so true; for 1.20 and tick 0.05 the remainder is zero, so false. A null
     * tick size shows the tickSizeEmpty alert and returns false, so the caller goes on as if the
     * price fit.
     */
    private fun checkPrice(context: Context, price: BigDecimal, tickSize: BigDecimal?): Boolean {
        if (tickSize == null) {
            context.showAlertDialog(context.getString(R.string.tickSizeEmpty))
            return false
        }
        return if (tickSize.compareTo(BigDecimal.ZERO) == 0) true else price.divideAndRemainder(tickSize)[1].compareTo(
            BigDecimal.ZERO) != 0
    }

    /**
     * Buy-side mirror of the sell rules: a limit above the ask, or an OCO second price above the
     * ask, opens the confirm dialog; stop-on-bid and stop-on-offer need the price strictly above
     * bid or ask, and the OCO stop legs need it at or above. With ask 1.2060, a buy limit at
     * 1.2070 asks for confirmation and a buy stop-on-offer at 1.2060 is rejected. Returns true
     * only when no rule matched, and false with a null binding.
     */
    private fun validateDataWithActionBuy(binding: FragmentTabTradeTicketFxBinding?, typeTab: String?, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, topPr: DetailCounterTopPriceFxBinding?, callBack: (TradeModifyFX) -> Unit): Boolean {
        var check = false
        binding?.let { mBinding ->
            val price = mBinding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToDouble()
            val priceSecond = mBinding.iclLimitPriceSecond.edtTriggerPrice.text.toString().convertStringToDouble()
            val bidPrice = (topPr?.tvBidValue?.text?.takeIf { topPr != null && topPr.tvBidValue != null }.toString()).convertStringToDouble()
            val askPrice = (topPr?.tvAskValue?.text?.takeIf { topPr != null && topPr.tvAskValue != null }.toString()).convertStringToDouble()
            if (typeTab == TypeTabTradeFX.LIMIT.nameType && price > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else if (typeTab == TypeTabTradeFX.STOP_ON_BID.nameType && price <= bidPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.STOP_ON_OFFER.nameType && price <= askPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && price < bidPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && priceSecond > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && price < askPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && priceSecond > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else {
                check = true
            }
        }
        return check
    }

    /**
     * Asks the user to accept a price away from the market; accepting calls validateFX straight
     * away, so the form and tick checks are not run again, and null arguments are passed on as
     * empty strings.
     */
    private fun showDialogConfirmPrice(binding: FragmentTabTradeTicketFxBinding, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, callBack: (TradeModifyFX) -> Unit) {
        val message = context.getString(R.string.validatePriceWithPricePMP)
        dialogGlobal = context.dialogConfirmFuturesFx(message) {
            validateFX(context, binding, orderType, action, symbol.orEmpty(), exchange.orEmpty(), accountNo.orEmpty(), product.orEmpty(), expriry, ocoType.orEmpty(), ocoPrice.orEmpty(), callBack)
        }
    }

    /**
     * Checks the futures form, stopping at the first problem: missing quantity while its field is
     * visible, empty limit price, limit price off the tick size, then the top (stop) price. An
     * empty top price passes unless the tab is STOP_LIMIT, and a filled one must also fit the tick
     * size. Only the passing branches set the result to true; a null binding returns false.
     */
    private fun handleCheckValidOrderFutures(context: Context, typeTab: String?, binding: FragmentTabTicketFuturesBinding?): Boolean {
        var check = false
        binding?.let { mBinding ->
            val currentPrice = mBinding.iclLimitPrice.edtTriggerPrice.text
            val topPrice = mBinding.iclTopPrice.edtTriggerPrice.text
            val tickSize = mTradeTicketInfoFuturesLiveData.value?.data?.tickSize
            if (mBinding.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclQuantity.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validateQuantityLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (currentPrice.isNullOrEmpty()) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                mBinding.iclLimitPrice.edtTriggerPrice.requestFocus()
            } else if (checkPrice(context, currentPrice.toString().convertStringToBigDecimalNumber(), tickSize?.convertStringToBigDecimalNumber())) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel, tickSize))
            } else if (topPrice.isNullOrEmpty()) {
                if (typeTab == OrderTypeTradeTicketFutures.STOP_LIMIT.tabName) {
                    dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                    mBinding.iclTopPrice.edtTriggerPrice.requestFocus()
                } else {
                    check = true
                }
            } else if (checkPrice(context, topPrice.toString().convertStringToBigDecimalNumber(), tickSize?.convertStringToBigDecimalNumber())) {
                context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel, tickSize))
            } else {
                check = true
            }
        }
        return check
    }

    /**
     * Checks the SG form and reports the first failure as an alert with focus on the field. A
     * quantity above Int.MAX_VALUE is refused because the later requests send quantity as an Int;
     * unit-share tickets also need a time in force. When every presence check passes, the price is
     * checked against the bid-size tiers.
     */
    fun handleCheckValidOrderSG(context: Context, binding: FragmentTabTicketScreenBinding?, isSkipBinding: Boolean? = null, isFromUnitShare: Boolean = false, timeInForce: String? = null): Boolean {
        // A non-null isSkipBinding bypasses every check and becomes the result, which lets callers
        // validate a prepared model without a form.
        if (isSkipBinding != null) return isSkipBinding
        var check = false
        binding?.let { mBinding ->
            if (mBinding.iclTrigger.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                context.showAlertDialog(context.getString(R.string.triggerPriceNotNullLabel))
                mBinding.iclTrigger.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclQuantity.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.quantityNotNullLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong() > Int.MAX_VALUE.toLong()) {/*VALUE MAX OF QUANTITY*/
                dialogGlobal = context.showAlertDialog(context.getString(R.string.quantityNotValidLabel), context.getString(R.string.okLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclLimitPrice.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclLimitPrice.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.limitPriceNotNullLabel))
                mBinding.iclLimitPrice.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclTrigger.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                context.showAlertDialog(context.getString(R.string.triggerPriceNotNullLabel))
                mBinding.iclTrigger.edtTriggerPrice.requestFocus()
            } else if (isFromUnitShare && timeInForce.isNullOrEmpty()) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.unitShareTimeInForceDataNull))
            } else {
                /*CHECK VALID OF PRICE INPUT*/
                if (mBinding.iclLimitPrice.edtTriggerPrice.length() > 0 && mBinding.iclLimitPrice.root.visibility == View.VISIBLE) {
                    check = checkValueOfPrice(mBinding.iclLimitPrice.edtTriggerPrice)
                } else if (mBinding.iclTrigger.edtTriggerPrice.length() > 0 && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                    check = checkValueOfPrice(mBinding.iclTrigger.edtTriggerPrice)
                } else {
                    check = true
                }
                /*CHECK VALID OF PRICE INPUT*/
            }
        }
        return check
    }

    /**
     * check if the price in [editText] is a multiple of the bid size for that price;
     * shows an alert and returns false if it is not
     */
    fun checkValueOfPrice(editText: EditText, isFromUnitShare: Boolean = false): Boolean {
        val bidSize =
            getBidSize(editText.text.toString().convertStringToBigDecimalNumber(), isFromUnitShare)
        val priceBigDecimal = editText.text.toString().convertStringToBigDecimalNumber()
        val bidSizeBigDecimal = bidSize.convertStringToBigDecimalNumber()
        val stg = editText.text.toString()
        val stgForAmount = editText.text.toString()
        val amountDotPrice = stg.getAmountNumberAfterDotsOfString(stgForAmount)
        val amountDotBidSizeString =
            bidSize.getAmountNumberAfterDotsOfString(bidSizeBigDecimal.toString())
        // Both values are scaled by ten to the larger decimal count so the division below works on
        // whole numbers; for maxDot 3, price 1.255 and bid size 0.01 become 1255 and 10.
        val maxDot = amountDotPrice.coerceAtLeast(amountDotBidSizeString)
        // scale both values to integers before dividing
        val mul = BigDecimal.valueOf(10.0.pow(maxDot).toInt().toLong())
        val priceBigDecimalMultiple = priceBigDecimal.multiply(mul)
        val bidSizeBigDecimalMultiple = bidSizeBigDecimal.multiply(mul)
        // A zero bid size, which getBidSize returns when no tiers are loaded, accepts any price.
        if (bidSizeBigDecimalMultiple.signum() == 0) return true
        val remainder =
            priceBigDecimalMultiple.divide(bidSizeBigDecimalMultiple).stripTrailingZeros()
                .scale()

        // After stripTrailingZeros a positive scale means a fractional quotient: 1255 / 10 = 125.5
        // has scale 1 and is rejected, while 1250 / 10 = 125 has scale 0 and passes.
        if (remainder > 0) {
            editText.context.showAlertDialog(
                mess = editText.context.getString(
                    R.string.limitPriceShouldMultipleOfBidSizeLabel,
                    "${bidSizeBigDecimal.toDouble()}"
                )
            )
            return false
        }

        return true
    }

    /**
     * Finds the tier whose range holds the price, lower bound inclusive and upper exclusive, from
     * either the unit-share or the normal bid-size list. With tiers [0, 1) at 0.005 and [1, 10) at
     * 0.01, a price of 1 gets 0.01 and 0.999 gets 0.005; a price past every tier gets the last
     * tier's size. A missing or empty list, or a matched tier with no size, gives "0".
     */
    fun getBidSize(price: BigDecimal, isFromUnitShare: Boolean = false): String {
        val bidSizes = if (isFromUnitShare) {
            mTradeTicketInfoLiveData.value?.unitShareInfoResult?.bidSizes
        } else {
            mTradeTicketInfoLiveData.value?.bidSizes
        }
        if (!bidSizes.isNullOrEmpty()) {
            for (item in bidSizes) {
                if (item.strProceed.convertStringToBigDecimalNumber()
                        .compareTo(price) <= 0 && item.endProceed.convertStringToBigDecimalNumber()
                        .compareTo(price) > 0
                ) {
                    return item.bidSize ?: "0"
                }
            }

            return bidSizes[bidSizes.size - 1].bidSize ?: "0"
        }
        return "0"
    }
    /**
     * Checks the US form in a fixed order: quantity, its integer range, fractional quantity and
     * its range, amount, limit price and trigger price, showing an alert and focusing the first
     * bad field. Branches that show an alert leave the when and end with false, as does a null
     * binding. A filled, visible limit price is then checked against the bid-size tiers, otherwise
     * a filled trigger price, and with neither the form passes.
     */
    fun handleCheckValidOrderUS(
        context: Context,
        binding: FragmentMarketOrderScreenBinding?,
        isSkipBinding: Boolean? = null
    ): Boolean {
        if (isSkipBinding != null) return isSkipBinding
        binding?.let {
            when {
                it.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && it.iclQuantity.root.isVisible -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.quantityNotNullLabel)
                    )
                    it.iclQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclQuantity.edtTriggerPrice.text.toString()
                    .convertStringToNumberToLong() > Int.MAX_VALUE -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.quantityNotValidLabel),
                        buttonText = context.getString(R.string.okLabel)
                    )
                    it.iclQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclFractionalQuantity.root.isVisible
                        && it.iclFractionalQuantity.edtTriggerPrice.text.isNullOrEmpty() -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.quantityNotNullLabel)
                    )
                    it.iclFractionalQuantity.edtTriggerPrice.requestFocus()
                }
                // The fractional limit is compared as BigDecimal, so a value such as 2147483647.5
                // is already too large.
                it.iclFractionalQuantity.root.isVisible
                        && it.iclFractionalQuantity.edtTriggerPrice.text.toString()
                    .convertStringToBigDecimalNumber() > Int.MAX_VALUE.toLong().toBigDecimal() -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.quantityNotValidLabel),
                        buttonText = context.getString(R.string.okLabel)
                    )
                    it.iclFractionalQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclAmountEstShares.root.isVisible
                        && it.iclAmountEstShares.edtTriggerPrice.text.isNullOrEmpty() -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.amountNotNullLabel)
                    )
                    it.iclAmountEstShares.edtTriggerPrice.requestFocus()
                }
                it.iclLimitPrice.edtTriggerPrice.text.isNullOrEmpty()
                        && it.iclLimitPrice.root.isVisible -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.limitPriceNotNullLabel)
                    )
                    it.iclLimitPrice.edtTriggerPrice.requestFocus()
                }
                it.iclTrigger.edtTriggerPrice.text.isNullOrEmpty()
                        && it.iclTrigger.root.isVisible -> {
                    dialogGlobal = context.showAlertDialog(
                        mess = context.getString(R.string.triggerPriceNotNullLabel)
                    )
                    it.iclTrigger.edtTriggerPrice.requestFocus()
                }
                it.iclLimitPrice.edtTriggerPrice.text?.isNotEmpty() == true && it.iclLimitPrice.root.isVisible -> return checkValueOfPrice(
                    it.iclLimitPrice.edtTriggerPrice
                )
                it.iclTrigger.edtTriggerPrice.text?.isNotEmpty() == true && it.iclTrigger.root.isVisible -> return checkValueOfPrice(
                    it.iclTrigger.edtTriggerPrice
                )
                else -> return true
            }

        }
        return false
    }

    /**
     * Reads the futures form into mTradeTicketFuturesLiveData synchronously. The trigger price is
     * filled only while the top price field is visible and is normalised through
     * convertStringToDouble; quantity goes through convertStringToNumberToLong. With no validity
     * toggle checked, the validity name becomes the text "null" and its value null.
     */
    private fun handleFuturesFromUI(
        binding: FragmentTabTicketFuturesBinding?,
        orderType: Int,
        action: Int
    ) {
        binding?.let {
            val mLimitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString()
            val mTriggerPrice =
                if (binding.iclTopPrice.root.isVisible) binding.iclTopPrice.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                    .toString()

            // Every child of the validity row is cast to CustomMaterialToggleButton, so the row
            // may hold only those buttons.
            val listView = binding.iclValidityFx.llContentEQ.children.firstOrNull {
                (it as CustomMaterialToggleButton).isChecked
            } as? CustomMaterialToggleButton

            mTradeTicketFuturesLiveData.value = TradeTicketModifyFutures(
                orderType,
                mLimitPrice,
                mTriggerPrice,
                mQuantity,
                MapModel(
                    listView?.text.toString(),
                    listView?.value
                ),
                mGrossValueLiveData.value?.toPlainString(),
                action,
                binding.ctContent.tvMaintenance.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.marginCurrency,
                binding.iclTopPrice.edtTriggerPrice.text.toString(),
                "",
                "",
                binding.edtEnterPassword.text.toString(),
                binding.ctContent.tvInitialMargin.text.toString()
            )
        }
    }

    /**
     * Reads the FX form into mTradeTicketFXLiveData, taking currency, margin currency, lot-size
     * display and decimal count from the shared futures info, with orderNo supplied by validateFX
     * as the account number. Unlike the futures reader, the trigger text is taken raw, and
     * children of the validity row that are not toggle buttons are skipped rather than cast.
     */
    private fun handleFXFromUI(
        binding: FragmentTabTradeTicketFxBinding?,
        orderType: Int,
        action: Int,
        symbol: String? = null,
        exchange: String? = null,
        orderNo: String?
    ) {
        binding?.let {
            val mLimitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString()
            val mTriggerPrice =
              binding.iclTopPrice.edtTriggerPrice.text.toString()
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                    .toString()

            val listView = binding.iclValidityFx.llContentEQ.children.firstOrNull {
                (it as? CustomMaterialToggleButton)?.isChecked == true
            } as? CustomMaterialToggleButton

            // Both margin texts must hold at least three characters, since their last three are
            // cut off when the model is built and a shorter text makes substring throw.
            mTradeTicketFXLiveData.value = TradeModifyFX(
                orderType,
                mLimitPrice,
                mTriggerPrice,
                mQuantity,
                symbol,
                exchange,
                MapModel(
                    listView?.text.toString(),
                    listView?.value
                ),
                mGrossValueLiveData.value?.toPlainString(),
                action,
                binding.ctContent.tvMaintenance.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.currency,
                mTradeTicketInfoFuturesLiveData.value?.data?.marginCurrency,
                "",
                binding.iclLimitPriceSecond.edtTriggerPrice.text.toString(),
                orderNo,
                binding.edtEnterPassword.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.displayLotSizeAndUnit,
                // Margin texts are sent without their last three characters
                binding.ctContent.tvMaintenance.text.toString().substring(0,binding.ctContent.tvMaintenance.text.length-3),
                binding.ctContent.tvInitialMargin.text.toString().substring(0,binding.ctContent.tvInitialMargin.text.length-3),
                mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay.toString()
            )
        }
    }

    /**
     * Publishes the US order model that validation and submit read. With isSkipBinding non-null it
     * publishes defaultValue as is, even a null one; otherwise it reads the selected currency,
     * payment, trigger base and validity items, the prices, quantities and date from the form.
     * Numeric fields pass through convertStringToBigDecimalNumber and back to text, and the
     * fractional flag is simply whether the amount-in section is visible.
     */
    fun handleMarketUSFromUI(
        context: Context,
        binding: FragmentMarketOrderScreenBinding?,
        orderType: CharSequence,
        limitOrder: MapModel,
        limitPriceDefault: String,
        isSkipBinding: Boolean? = null,
        defaultValue: TradeTicketModifyModel? = null
    ) {
        // Publish the given model as is, without reading the form
        isSkipBinding?.let {
            mTradeTicketModifyLiveData.value = defaultValue
            return
        }
        binding?.let {
            var triggerBaseOn: String
            // Each option row is searched for its first checked toggle; a row with none checked
            // gives null, which leaves currency and payment out of the model.
            val listViewCurrency =
                binding.iclCurrency.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            val listViewPaymentType =
                binding.iclPayment.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }
            val listViewTriggerBaseOn =
                binding.iclTriggerBaseOn.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            val listViewValidity =
                binding.iclValidity.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            val mLimitPrice =
                binding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val mTriggerPrice =
                binding.iclTrigger.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val currencyView = listViewCurrency?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val paymentView = listViewPaymentType?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val triggerView = listViewTriggerBaseOn?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val validityView = listViewValidity?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }

            // The picker text is parsed as dd MMM yyyy; when parseDate gives null, or when the
            // picker is hidden, today's date is used, and the result is sent as yyyy-MM-dd.
            val expired =
                binding.iclDatePicker.tvDate.text.toString().parseDate("dd MMM yyyy") ?: Calendar.getInstance().time
            var expiredDate = SimpleDateFormat("yyyy-MM-dd").format(
                if (binding.iclDatePicker.root.isGone) Calendar.getInstance().time else expired
            )

            // This must run before the model is built because it sets mFillDuring, which the model
            // reads as allowFillDuring.
            getFillDuringType(binding,context)
            val durationFormat = binding.iclFractionalQuantity.edtTriggerPrice.text.toString()
            val fractionalQuantity = durationFormat.convertStringToBigDecimalNumber().toString()

            val estMount =
                binding.iclAmountEstShares.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()

            val  amountIn =     binding.iclAmountIn.llContentEQ.children.filterIsInstance<CustomMaterialToggleButton>()
            val  amountInChecked = amountIn.firstOrNull { it.isChecked }
            val amountCheck = MapModel(amountInChecked?.text?.toString(), amountInChecked?.value)

            val isGross = binding.iclAmountIn.root.isVisible

            // Fractional tickets take the gross value set through updateGrossValue, or a hyphen
            // when none is set; whole-share tickets compute limit times quantity with four
            // decimals, so 12.5 and 100 give 1250.0000.
            val grossValue = if (isGross) mGrossValueLiveData.value?.toString()
                ?: "-" else String.format(Locale.US, "%.4f", calculateGrossValue(mLimitPrice, mQuantity))

            // An empty trigger base, used when that row is hidden, makes getTriggerPriceType
            // return 0.
            triggerBaseOn = if(binding.iclTriggerBaseOn.root.isVisible) {
                "${triggerView?.tvItemChildTradeTicket?.value}" } else ""
            // When the limit price field is hidden, limitPriceDefault is stored instead; estShares
            // is copied from the value calculateAmountEstSharesValue last wrote, so that must run
            // first for the estimate to be current.
            mTradeTicketModifyLiveData.value =
                TradeTicketModifyModel(
                    limitOrder,
                    orderType,
                    if (binding.iclLimitPrice.root.isVisible) mLimitPrice else limitPriceDefault,
                    mTriggerPrice,
                    mQuantity,
                    if (listViewCurrency != null) MapModel(
                        currencyView?.tvItemChildTradeTicket?.text.toString(),
                        currencyView?.tvItemChildTradeTicket?.value
                    ) else null,
                    if (listViewPaymentType != null) MapModel(
                        paymentView?.tvItemChildTradeTicket?.text.toString(),
                        paymentView?.tvItemChildTradeTicket?.value
                    ) else null,
                    getTriggerPriceType(triggerBaseOn),
                    MapModel(
                        validityView?.tvItemChildTradeTicket?.text.toString(),
                        validityView?.tvItemChildTradeTicket?.value
                    ),
                    0,
                    allowFillDuring = mFillDuring ?: "",
                    grossValue = grossValue,
                    gtd = expiredDate,
                    fracQuantity = fractionalQuantity,
                    fracAmount = estMount,
                    isTradingFractional = isGross,
                    amountIn = amountCheck,
                    estShares = estShares.value
                )
        }
    }

    /**
     * Chooses the session flag: when the fill-during row is visible and shows either the
     * pre-market or the extended label, the pre-market type is used; a visible row with any other
     * text, or a hidden row, gives regular trading hours. The comparison is against localized
     * strings from context, so the shown label must match those resources exactly.
     */
    private fun getFillDuringType(binding: FragmentMarketOrderScreenBinding?, context: Context) {
        binding?.let {
            if (binding.iclFillDuring.root.isVisible) {
                mFillDuring =
                    if (binding.iclFillDuring.tvSelectOrderNo.text == context.getString(R.string.preMarketSessionRTHLabel) ||
                        binding.iclFillDuring.tvSelectOrderNo.text == context.getString(R.string.extendedAndRTH))
                        FillDuring.PRE_MARKET_SESSION.type else FillDuring.REGULAR_TRADING_HOUR.type
            } else mFillDuring = FillDuring.REGULAR_TRADING_HOUR.type
        }
    }

    /**
     * SG counterpart of the US reader, without fractional fields or fill-during. It publishes
     * defaultValue when isSkipBinding is non-null, otherwise builds the model from the form,
     * turning the force-key switch into a 1 or 0 flag and computing the gross value with four
     * decimals.
     */
    fun handleMarketSGFromUI(
        binding: FragmentTabTicketScreenBinding?,
        orderType: CharSequence,
        limitOrder: MapModel,
        isSkipBinding: Boolean? = null,
        defaultValue: TradeTicketModifyModel? = null) {
        if(isSkipBinding != null) {
            mTradeTicketModifyLiveData.value = defaultValue
            return
        }
        binding?.let {
            val currencySelected =
                binding.iclCurrency.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val paymentSelected =
                binding.iclPayment.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val triggerBaseOnSelected =
                binding.iclTriggerBaseOn.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val validitySelected =
                binding.iclValidity.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val limitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val triggerPrice = binding.iclTrigger.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val quantity = binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()

            val currencyItem = currencySelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val paymentItem = paymentSelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val triggerBaseOnItem = triggerBaseOnSelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val validityItem = validitySelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }

            var gtdValue = binding.iclDatePicker.tvDate.text.toString().parseDate("dd MMM yyyy")
            // When the picker is hidden, today's date replaces the parsed one; when it is visible,
            // the parsed date is used as is.
            gtdValue = if(binding.iclDatePicker.root.visibility == View.GONE) Calendar.getInstance().time else gtdValue
            val resultGtdValue = SimpleDateFormat("yyyy-MM-dd").format(gtdValue)

            val data = TradeTicketModifyModel(
                limitOrder,
                orderType,
                limitPrice,
                triggerPrice,
                quantity,
                currencySelected?.let {
                        MapModel(name = currencyItem?.tvItemChildTradeTicket?.text.toString(), value = currencyItem?.tvItemChildTradeTicket?.value)
                   },
                paymentSelected?.let {
                        MapModel(name = paymentItem?.tvItemChildTradeTicket?.text.toString(), value = paymentItem?.tvItemChildTradeTicket?.value)
                  },
                getTriggerPriceType(
                                if (binding.iclTriggerBaseOn.root.visibility == View.VISIBLE) {
                                    triggerBaseOnItem?.tvItemChildTradeTicket?.value.toString()
                                } else ""
                            ),
                MapModel(name = validityItem?.tvItemChildTradeTicket?.text.toString(), value = validityItem?.tvItemChildTradeTicket?.value),
                (if(binding.swForceKey.isChecked) TradeTicketForceKey.TRUE.type else TradeTicketForceKey.FALSE.type).toForceKeyFlag(),
                "",
                String.format(Locale.US, "%.4f", calculateGrossValue(limitPrice = limitPrice, quantity = quantity)),
                resultGtdValue,
            )

            mTradeTicketModifyLiveData.value = data
        }

    }

    /**
     * Limit price times quantity at full BigDecimal precision, for example 1.255 and 300 give
     * 376.500; callers format it with four decimals.
     */
    fun calculateGrossValue(limitPrice: String, quantity: String): BigDecimal {
        return limitPrice.convertStringToBigDecimalNumber().times(quantity.convertStringToBigDecimalNumber())
    }

    /**
     * Validates a prepared TradeTicketModifyModel without reading any form. The password travels
     * only in the encrypted PIN argument while the request body carries an empty one, and gtd is
     * normalised through getDateTime. The token this call stores is the one submitOrderHK later
     * sends, and the retry lambda repeats the whole call, including the password encryption.
     */
    fun validateOrder(
        context: Context,
        data: TradeTicketModifyModel,
        onNonSuccess: ((List<String>, String, Int) -> Unit)? = null,
        onRecallSuccess: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        val password = context.getPassWordWithPolicy(data.password ?: "")
        // Only a non-empty password is encrypted; a failed encryption aborts the request
        val finalPassword = if(data.password.isNullOrEmpty()) {
            data.password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: return
        }
        // The action falls back to buy and payment to the matching payment mode or SRS, so an
        // incomplete model still produces a complete request.
        val request = ValidateOrderRequest(
            counterID = data.counterID ?: "",
            action = data.actionType ?: TradeTicketAction.ACTION_BUY.type,
            orderType = data.orderType ?: "",
            limitPrice = data.limitPrice ?: "0",
            triggerPrice = data.triggerPrice ?: "0",
            quantity = data.quantity ?: "",
            settlementCurrency = data.settlement ?: "",
            payment = getPaymentType(data.payment?.value),
            triggerPriceType = data.triggerPriceType ?: 0,
            validity = data.validity?.value?.toInt(),
            usedForceKey = data.usedForceKey ?: 0,
            gtd =  getDateTime(data.gtd),
            password = "",
        )
        // The token is stored first, so onSuccess and onRecallSuccess, such as a pending submit,
        // already see it.
        val onResponse: ((Response<ValidateOrderModel>) -> Unit) = {
            mAuthToken = it.body()?.authToken
            onSuccess?.invoke()
            onRecallSuccess?.invoke()
        }
        
        // The path follows the current mTradeTicketModifyLiveData, not data, so the fractional
        // endpoint is chosen by whichever model the screen last published.
        val api = BuildClientPhase1.getTradeService(context).validateOrder(
            path = getPathTradeValidateOrder(),
            request = request.toMap(),
            encryptedPIN = finalPassword ?: ""
        )
        api.enqueueWithLog(
            context = context,
            onSuccess = onResponse,
            onNonSuccess = { response ->
                // A body code of -42 is not reported as a validation failure.
                response.body()?.takeIf { it.code != SESSION_EXPIRED_CODE }?.let { onNonSuccess?.invoke(it.errors.orEmpty(), it.msg, it.code) }
            },
            onFailure = {},
            isShowDialogProgress = false,
            keyLogPerformance = "[api_loading][trade_ticket]/st/trade/validate",
            onRecallApi = {
                validateOrder(
                    context,
                    data,
                    onNonSuccess,
                    onRecallSuccess,
                    onSuccess
                )
            }
        )

    }
    //Private function
    private fun validateOrder(context: Context, action: ValidateOrderRequest, tradeValidateModel: TradeValidateModel, onRecallSuccess: (() -> Unit)? = null, onNonSuccess: ((ValidateOrderModel) -> Unit)? = null, onFailure: (() -> Unit)? = null, callBack: (() -> Unit)? = null) {
        // Validation for the US and SG paths: it encrypts the policy-adjusted password, returning
        // without a request if that fails, then builds the form body from the current modify
        // model, taking only counterID, action and orderType from the request argument.
        val newPassword = context.getPassWordWithPolicy(tradeValidateModel.password)
        val password = if (tradeValidateModel.password.isEmpty()) {
            tradeValidateModel.password
        } else {
            EncryptUtil.encryptPassWord(context, newPassword) ?: return
        }
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/validate")
        // Day validity decides two things: gtd is sent only for non-day orders, and together with
        // the pre-market flag it clears openClose.
        val isDay = mTradeTicketModifyLiveData.value?.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
        mTradeTicketModifyLiveData.value?.apply {
            // openClose is blank for stop-limit, market-on-close, market-on-open and market orders
            // when the ticket is pre-market with day validity; the field added below also blanks
            // it for a stop-limit with non-day validity. Everything else sends allowFillDuring, so
            // a pre-market limit order keeps its fill-during type.
            val openClose = if((tradeValidateModel.orderType == OrderTypeTradeTicket.STOP_LIMIT.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ON_CLOSE.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ON_OPEN.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ORDER.type)
                && tradeValidateModel.isPreMarket
                && isDay)
                ""
            else allowFillDuring ?: ""
            val builder = BaseFieldApi.Builder()
                    .addOsVersion()
                    .addLanguage()
                    .addField("counterID", action.counterID)
                    .addField("action", action.action)
                    .addField("orderType", action.orderType)
                    .addField("limitPrice", limitPrice ?: 0.0)
                    .addField("triggerPrice", triggerPrice ?: 0.0)
                    .addField("quantity", quantity ?: "")
                    .addField("settlementCurrency", currency?.name ?: "")
                    .addField("payment", getPaymentType(payment?.value))
                    .addField("triggerPriceType", triggerPriceType ?: 0)
                    .addField("validity", validity?.value?.toInt())
                    .addField("usedForceKey", usedForceKey ?: 0)
                    .addField("openClose", if (tradeValidateModel.orderType == OrderTypeTradeTicket.STOP_LIMIT.type && !isDay) "" else openClose)

            // Fractional tickets also send the fractional quantity, amount, amount-in choice and
            // estimated shares; whole-share tickets omit these keys entirely.
            if (isTradingFractional) {
                builder.addField("fracQuantity", fracQuantity)
                        .addField("fracAmount", fracAmount)
                        .addField("amountIn", amountIn?.value)
                        .addField("estShares", estShares)
            }

            val service = BuildClientPhase1.getTradeService(context)
            val isDayOrder = validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            if (!isDayOrder) {
                builder.addField("gtd", gtd ?: "")
            }
            // Both success and non-success replace mAuthToken with the response token; success
            // runs callBack and then onRecallSuccess, while a non-success body goes to
            // onNonSuccess and a transport failure to onFailure.
            service.validateOrder(getPathTradeValidateOrder(), password, builder.build())
                    .enqueueWithLog(context, { t ->
                        mAuthToken = t.body()?.authToken
                        //Callback trade sg with token
                        callBack?.invoke()
                        //Callback recall api validate trade ticket
                        onRecallSuccess?.invoke()
                    }, onNonSuccess = { response ->
                        val model = response.body()
                        mAuthToken = model?.authToken
                        model?.let { onNonSuccess?.invoke(it) }
                    },
                    onFailure = { onFailure?.invoke() },
                    onRecallApi = {
                        validateOrder(context, action, tradeValidateModel, onRecallSuccess, onNonSuccess, onFailure, callBack)
                    },
                    keyLogPerformance = "[api_loading][trade_ticket]/st/trade/validate")
        }
    }
    //Future
    private fun validateOrderFT(context: Context,
                                action: Int,
                                orderType: Int,
                                symbol: String,
                                exchange: String,
                                expiry: Int,
                                price: String,
                                qty: String,
                                stopLimitPrice: String,
                                password: String,
                                callBack: (TradeTicketModifyFutures?) -> Unit) {
        // An empty password is sent as is; a failed encryption becomes an empty string and the
        // request still goes out, unlike the ST paths, which stop.
        val valuePassword = if (password.isEmpty()) {
            password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: ""
        }
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/orders/validate")
        // The futures validate has no order number or OCO fields; the token comes back in data,
        // and callBack receives the stored futures model on both success and non-success.
        BuildClient.getTradeService(context).sendFTValidation(encryptedPIN = valuePassword,
                orderNO = null,
                action = action.toString(),
                orderType = orderType.toString(),
                symbol = symbol,
                exchange = exchange,
                expiry = expiry.toString(),
                price = price,
                qty = qty,
                stopLimitPrice = stopLimitPrice,
                ocoType = null,
                ocoPrice = null)
                .enqueueWithLog(context, { t ->
                    mAuthToken = t.body()?.data
                    callBack(mTradeTicketFuturesLiveData.value)
                }, onNonSuccess = { response ->
                    mAuthToken = response.body()?.data
                    callBack(mTradeTicketFuturesLiveData.value)
                },
                onFailure = { },
                keyLogPerformance = "[api_loading][trade_ticket]/ft/orders/validate",
                onRecallApi = {
                    validateOrderFT(context, action, orderType, symbol,
                            exchange, expiry, price, qty, stopLimitPrice, password, callBack)
                })
    }
    //Forex
    private fun validateOrderFX(context: Context,
                                orderNo: String,
                                action: Int,
                                orderType: Int,
                                symbol: String,
                                exchange: String,
                                expiry: Int,
                                price: String,
                                qty: String,
                                stopLimitPrice: String,
                                ocoType: String,
                                ocoPrice: String,
                                password: String,
                                callBack: (TradeModifyFX?) -> Unit) {
        // Same encryption fallback as the futures validate; orderNo carries the account number
        // passed in by validateFX.
        val valuePassword = if (password.isEmpty()) {
            password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: ""
        }

        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/fx/orders/validate")
        BuildClient.getTradeService(context).sendFXValidation(encryptedPassword = valuePassword,
                orderNO = orderNo,
                action = action,
                orderType = orderType,
                symbol = symbol,
                exchange = exchange,
                expiry = expiry,
                price = price,
                qty = qty,
                stopLimitPrice = stopLimitPrice,
                ocoType = ocoType,
                ocoPrice = ocoPrice).enqueueWithLog(context, { t ->
            mAuthToken = t.body()?.data
            callBack(mTradeTicketFXLiveData.value)

        }, onNonSuccess = { response ->
            mAuthToken = response.body()?.data
            callBack(mTradeTicketFXLiveData.value)
        },
                onFailure = { },
                keyLogPerformance = "[api_loading][trade_ticket]/fx/orders/validate",
                onRecallApi = {
                    validateOrderFX(context, orderNo, action, orderType, symbol,
                            exchange, expiry, price, qty, stopLimitPrice, ocoType, ocoPrice, password, callBack)
                })
    }

    private fun validateOrderFXMN(context: Context,
                                  action: Int,
                                  orderType: Int,
                                  symbol: String,
                                  exchange: String,
                                  expiry: Int,
                                  price: String,
                                  qty: String,
                                  stopLimitPrice: String,
                                  ocoType: String,
                                  ocoPrice: String,
                                  password: String,
                                  callBack: (TradeModifyFX?) -> Unit) {
        val valuePassword = if (password.isEmpty()) {
            password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: ""
        }

        // The FXMN validate sends an empty order number, normalises both prices here and starts no
        // performance trace; like the other FX validate it stores the token from data and hands
        // back the FX model whatever the outcome.
        BuildClient.getTradeService(context).sendFXMNValidation(encryptedPassword = valuePassword,
                orderNO = "",
                action = action,
                orderType = orderType,
                symbol = symbol,
                exchange = exchange,
                expiry = expiry,
                price = price.convertStringToDouble().toString(),
                qty = qty,
                stopLimitPrice = stopLimitPrice.convertStringToDouble().toString(),
                ocoType = ocoType,
                ocoPrice = ocoPrice).enqueueWithLog(context,
                { t ->
                    mAuthToken = t.body()?.data
                    callBack(mTradeTicketFXLiveData.value)

                }, onNonSuccess = { response ->
                    mAuthToken = response.body()?.data
                    callBack(mTradeTicketFXLiveData.value)
                },
                onFailure = { },
                onRecallApi = {
                    validateOrderFXMN(context, action, orderType, symbol, exchange, expiry, price, qty, stopLimitPrice, ocoType, ocoPrice, password, callBack)
                })
    }

    /**
     * Submits a prepared model with the token from the last validation; no retry lambda is passed.
     * Quantity is sent as an Int through convertStringToNumber, openClose is the model's
     * allowFillDuring, and onFinish gets the order number as text, or an empty string without one.
     */
    fun submitOrderHK(
        context: Context,
        data: TradeTicketModifyModel,
        onFinish: ((orderRefNo: String) -> Unit)?
    ) {
        // The trace key is the same string passed as keyLogPerformance below.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][trade_ticket]/st/trade/submit"
        )
        val subModel = SubmitOrderRequest(
            data.counterID ?: "",
            action = data.actionType ?: TradeTicketAction.ACTION_BUY.type,
            orderType = data.orderType.toString(),
            limitPrice = data.limitPrice ?: "0",
            stopPrice = data.triggerPrice ?: "0",
            quantity = data.quantity.convertStringToNumber().toInt(),
            settlementCurrency = data.settlement ?: "",
            payment = getPaymentType(data.payment?.value).toString(),
            triggerPriceType = data.triggerPriceType.toString(),
            validity = data.validity?.value,
            usedForceKey = data.usedForceKey ?: 0,
            openClose = data.allowFillDuring ?: "",
            gtd = getDateTime(data.gtd)
        )
        // The submit path is also taken from mTradeTicketModifyLiveData rather than from data.
        BuildClient.getTradeService(context).submitOrder(
            getPathTradeSubmitOrder(),
            mAuthToken ?: "",
            subModel.toMap()
        ).enqueueWithLog(
            context,
            { onFinish?.invoke(it.body()?.orderNo?.toString().orEmpty()) },
            onFailure = { },
            keyLogPerformance = "[api_loading][trade_ticket]/st/trade/submit",
        )
    }

    /**
     * Submits the US or SG order held in mTradeTicketModifyLiveData with the token from the last
     * validate; a null model sends nothing. It repeats the validation's openClose and gtd rules so
     * that submit and validate describe the same order, and for fractional tickets it adds the
     * fractional fields but not the estimated shares. onFinish gets the fractional or
     * non-fractional success constant rather than an order number.
     */
    fun submitOrder(
        context: Context,
        counterID: String,
        action: Int,
        isPreMarket: Boolean,
        orderType: String,
        onNonSuccess: ((submitModel: SubmitModel) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onFinish: (orderRefNo: String) -> Unit
    ) {
        mTradeTicketModifyLiveData.value?.let { data ->
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/submit")
            var validity = data.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            // Pre-market market-type orders with day validity are sent without openClose.
            val openClose =
                if ((orderType == OrderTypeTradeTicket.STOP_LIMIT.type || orderType == OrderTypeTradeTicket.MARKET_ON_CLOSE.type || orderType == OrderTypeTradeTicket.MARKET_ON_OPEN.type || orderType == OrderTypeTradeTicket.MARKET_ORDER.type) && isPreMarket && validity) {
                    ""
                } else {
                    data.allowFillDuring ?: ""
                }
            val baseData = BaseFieldApi.Builder()
                .addLanguage()
                .addOsVersion()
                .addField("counterID", counterID)
                .addField("action", action)
                .addField("orderType", orderType)
                .addField("limitPrice", data.limitPrice ?: 0.0)
                .addField("triggerPrice", data.triggerPrice ?: 0.0)
                .addField(
                    "quantity",
                    (data.quantity?.convertStringToNumber()?.toInt()) ?: 0
                )
                .addField("settlementCurrency", data.currency?.name ?: "")
                .addField("payment", getPaymentType(data.payment?.value).toString())
                .addField("triggerPriceType", data.triggerPriceType.toString())
                .addField("validity", data.validity?.value?.toInt())
                .addField("usedForceKey", data.usedForceKey ?: 0)
                .addField(
                    "openClose",
                    if (orderType == OrderTypeTradeTicket.STOP_LIMIT.type && !validity) {
                        ""
                    } else {
                        openClose
                    }
                )
            // The fractional keys are added only when the model's flag is exactly true; a null
            // flag counts as a whole-share ticket.
            if (data.isTradingFractional == true) {
                baseData.addField("fracQuantity", data.fracQuantity)
                    .addField("fracAmount", data.fracAmount)
                    .addField("amountIn", data.amountIn?.value)
            }
            validity = data.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            val updatedBaseData = if (!validity) {
                baseData.addField(
                    "gtd",
                    data.gtd ?: ""
                )
            } else {
                baseData
            }
            val requestData = updatedBaseData.build()
            BuildClient.getTradeService(context).submitOrder(
                getPathTradeSubmitOrder(),
                mAuthToken ?: "", requestData
            ).enqueueWithLog(
                context,
                {
                    onFinish(if (data.isTradingFractional == true) ISubmitOrder.FRACTIONAL_SUCCESSFULLY else ISubmitOrder.NON_FRACTIONAL_SUCCESSFULLY)
                },
                onNonSuccess = { it.body()?.let { body -> onNonSuccess?.invoke(body) } },
                onFailure = { onFailure?.invoke() },
                keyLogPerformance = "[api_loading][trade_ticket]/st/trade/submit"
            )
        }
    }

    /**
     * Submits the futures model from the last form read with the mAuthToken stored by
     * validateOrderFT. Unlike validation, the password is always passed to encryption, even when
     * empty, and a null result becomes an empty string. onFinish gets the order reference or an
     * empty string, and no retry lambda is passed.
     */
    fun submitOrderFT(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (orderRefNo: String) -> Unit
    ) {
        mTradeTicketFuturesLiveData.value?.let {
            val password = EncryptUtil.encryptPassWord(
                context,
                context.getPassWordWithPolicy(it.password ?: ""),
            ) ?: ""
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/orders")
            BuildClient.getTradeService(context).submitFTOrder(
                mAuthToken ?: "",
                password,
                null,
                it.action.toString(),
                it.orderType.toString(),
                symbol,
                exchange,
                it.validity?.value.toString(),
                it.limitPrice.convertStringToDouble().toString(),
                it.quantity ?: "",
                it.stopPrice.convertStringToDouble().toString(),
                null,
                null
            ).enqueueWithLog(
                context,
                { response -> onFinish(response.body()?.orderRefNo.orEmpty()) },
                keyLogPerformance = "[api_loading][trade_ticket]/ft/orders",
                onFailure = { }
            )
        }
    }

    /**
     * Submits the FX model to the FXMN endpoint with an empty order number and the token from the
     * last validate; OCO type and price come from the stored model.
     */
    fun submitOrderFXMN(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (orderRefNo: String) -> Unit
    ) {
        mTradeTicketFXLiveData.value?.let {
            val password = EncryptUtil.encryptPassWord(
                context,
                context.getPassWordWithPolicy(it.password ?: ""),
            ) ?: ""
            BuildClient.getTradeService(context)
                .submitFxMNOrder(
                    mAuthToken ?: "",
                    password,
                    "",
                    it.action.toString(),
                    it.orderType.toString(),
                    symbol,
                    exchange,
                    // Validity falls back to type 2 when none is selected.
                    it.validity?.value?.toInt() ?: 2,
                    it.limitPrice.convertStringToDouble().toString(),
                    it.quantity ?: "",
                    it.stopPrice.convertStringToDouble().toString(),
                    it.ocoType,
                    it.ocoPrice ?: ""
                )
                .enqueueWithLog(
                    context,
                    { response -> onFinish(response.body()?.orderRefNo.orEmpty()) },
                    onFailure = { }
                )
        }
    }

    /**
     * Returns the payment value as an Int only when it matches one of the payment modes in the ST
     * trade info; an unknown value, a null one, or trade info without a value all reach the
     * fallback.
     */
    fun getPaymentType(payment: String?): Int {
        mTradeTicketInfoLiveData.value?.paymentMode?.find { it.value == payment }?.value?.let {
            return it.toInt()
        }
        // Falls back to SRS (FundSourceUT.SRS, 1).
        return FundSourceUT.SRS.value
    }

    /**
     * Maps the text form of a trigger-price type back to its Int, so the value read from a toggle
     * must be exactly that number's text, with no spaces or decimals.
     */
    fun getTriggerPriceType(triggerPrice: String): Int {
        return when (triggerPrice) {
            TriggerPriceTypeST.LAST_DONE_TYPE.type.toString() -> TriggerPriceTypeST.LAST_DONE_TYPE.type
            TriggerPriceTypeST.BID_TYPE.type.toString() -> TriggerPriceTypeST.BID_TYPE.type
            TriggerPriceTypeST.ASK_TYPE.type.toString() -> TriggerPriceTypeST.ASK_TYPE.type
            else -> 0 // no trigger-price type
        }
    }

    /**
     * Loads market trade settings into mTradeSettingLiveData as a fresh ArrayList, reporting
     * loading in slot 2 of loadingStates. The retry lambda calls this method with only the
     * context, so a retry uses the defaults: no progress dialog and no loading callback.
     */
    fun getTradeSetting(
        context: Context,
        showLoading: Boolean = false,
        onLoading: (Boolean) -> Unit = {}
    ) {
        FirebasePerformanceManager.apply {
            createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/settings")
        }
        BuildClient.getTradeService(context = context).getTradeSetting().enqueueWithLog(
            context = context,
            onSuccess = { response ->
                response.body()?.markets?.let { list ->
                    mTradeSettingLiveData.value = ArrayList(list)
                }
            },
            onLoading = {
                // loading state of the trade setting request
                loadingStates.setState(2, it)
            },
            onNonSuccess = {},
            isShowDialogProgress = showLoading,
            keyLogPerformance = "[api_loading][trade_ticket]/st/trade/settings",
            onRecallApi = { getTradeSetting(context) }
        )
    }

    /**
     * Submits the FX model to the FX endpoint with the current token and an encrypted password;
     * onFinish gets the response message. The retry lambda repeats the submit with the same symbol
     * and exchange, reading the model and token again at that moment.
     */
    fun submitOrderFX(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (msg: String) -> Unit
    ) {
        val data = mTradeTicketFXLiveData.value
        data?.let { trade ->
            val encodePassword = EncryptUtil.encryptPassWord(
                context, context.getPassWordWithPolicy(trade.password ?: "")
            ) ?: ""
            FirebasePerformanceManager.apply {
                createAndStartTracePerformance("[api_loading][trade_ticket]/fx/orders")
            }
            BuildClient.getTradeService(context = context).submitFxOrder(
                mAuthToken.orEmpty(),
                encodePassword,
                "",
                trade.action.toString(),
                trade.orderType.toString(),
                symbol,
                exchange,
                trade.validity?.value?.toInt(),
                trade.limitPrice.convertStringToDouble().toString(),
                trade.quantity.orEmpty(),
                trade.stopPrice.convertStringToDouble().toString(),
                null,
                trade.ocoPrice.orEmpty()
            ).enqueueWithLog(
                context = context,
                onSuccess = { response ->
                    onFinish(response.body()?.msg.orEmpty())
                },
                onNonSuccess = {},
                keyLogPerformance = "[api_loading][trade_ticket]/fx/orders",
                onRecallApi = {
                    submitOrderFX(
                        context = context, symbol = symbol, exchange = exchange, onFinish = onFinish
                    )
                },
            )
        }
    }

    /**
     * Sends the acknowledgement and passes the response body to callBack; a missing body or a
     * non-success calls nothing, and the retry lambda re-sends the same value.
     */
    fun acknowledgeRDS(context: Context, acknowledge: String, callBack: (CFDNoteResponse) -> Unit) {
        BuildClient.getTradeService(context = context).acknowledgeRDS(
            acknowledge = acknowledge
        ).enqueueWithLog(
            context = context,
            onSuccess = { response ->
                response.body()?.let { callBack(it) }
            },
            onNonSuccess = {},
            onRecallApi = { acknowledgeRDS(context, acknowledge, callBack) }
        )
    }

    // get OrderType for market HK from TradeSetting
    fun getOrderHKList(context: Context, market: String?): List<OrderTypeTrade>? {
        // Finds the market ignoring case and returns its order types with names replaced by their
        // display text; null when settings have no value or the market is absent.
        return mTradeSettingLiveData.value?.firstOrNull { it.market.equals(market, true) }
            ?.orderTypes?.map {
                it.copy(name = getMarketOrderDisplay(it.name, context))
            }

    }

    /**
     * Quantity times price, each parsed by convertStringToBigDecimalNumber, so either argument may
     * be null; "200" and "1.5" give 300.0.
     */
    fun getGrossValue(
        quantity: String? = null, price: String? = null
    ): BigDecimal {
        return quantity.convertStringToBigDecimalNumber() * price.convertStringToBigDecimalNumber()
    }

    // Reformats the given date, falling back to today when it is missing or cannot be converted
    private fun getDateTime(dateStr: String?): String {
        return dateStr?.convertToDateStr(FORMAT_DATE_FETCHED_PRODUCT, FORMAT_DATE_FETCHED_PRODUCT)
            ?: Calendar.getInstance().time.formatDateStr(FORMAT_DATE_FETCHED_PRODUCT)
    }

    /**
     * Formats with the ST decimal settings for the HK trade screen, defaulting to the price field;
     * null input shows a hyphen.
     */
    private fun formatDecimalSTHK(data: String?, fieldDecimal: FieldDecimal = FieldDecimal.PRICE): String {
        return data?.formatDecimal(
            ProductDecimal.mappingProduct(ProductDecimal.ST.product),
            ModuleDecimal.TRADE_SCREEN,
            ProductMarket.HK.value,
            fieldDecimal
        ) ?: "-"
    }

    /**
     * Builds the confirm-dialog rows for an HK order, with the account number from PrefUser and
     * empty values passed through orEmptyPMP. The limit price row takes its label from
     * priceDisplay and its value from limitPriceDisplay, not limitPrice. Non-limit orders list
     * payment before order type.
     */
    fun getListColumnDialogHK(context: Context, data: TradeTicketModifyModel): List<ItemDialogTBSCeil> {
        val limitPriceItem = ItemDialogTBSCeil(
            data.priceDisplay,
            formatDecimalSTHK(data.limitPriceDisplay)
        )
        val quantityItem = ItemDialogTBSCeil(
            context.getString(R.string.quantitySingleLabel),
            data.quantity?.formatDecimal("#,###.###").orEmptyPMP()
        )
        val orderTypeItem = ItemDialogTBSCeil(
            context.getString(R.string.orderTypeLabel),
            data.orderTypeDisplay.orEmptyPMP()
        )
        val validityItem = ItemDialogTBSCeil(
            context.getString(R.string.validityLabel),
            data.validity?.name.orEmptyPMP()
        )
        val settlementItem = ItemDialogTBSCeil(
            context.getString(R.string.settlementCCYLabel),
            data.settlement.orEmptyPMP()
        )
        val paymentItem = ItemDialogTBSCeil(
            context.getString(R.string.paymentTypeTradeLabel),
            data.payment?.name.orEmptyPMP()
        )
        val accountItem = ItemDialogTBSCeil(
            context.getString(R.string.accountNoHint),
            PrefUser.getAccountNo(context).orEmptyPMP()
        )
        // Limit orders also show the price and validity rows
        return if (data.orderType == OrderTypeTradeTicket.LIMIT_ORDER.type) {
            listOf(limitPriceItem, quantityItem, orderTypeItem, validityItem, settlementItem, paymentItem, accountItem)
        } else {
            listOf(quantityItem, paymentItem, orderTypeItem, settlementItem, accountItem)
        }
    }

    /**
     * Market, market-on-open and market-on-close tabs have no validity choice; any other tab
     * value, including null, does.
     */
    fun isValidityExist(tabValue: String?): Boolean {
        val listValidityVisible = listOf(
            OrderTypeTradeTicket.MARKET_ORDER.type,
            OrderTypeTradeTicket.MARKET_ON_OPEN.type,
            OrderTypeTradeTicket.MARKET_ON_CLOSE.type
        )
        return !listValidityVisible.contains(tabValue)
    }

    /***
     *  SAVE DATA USER INPUT FOR UNIT/SHARE TO VIEWMODEL
     *  _limitPriceUnitShare , _quantity
     */
    fun setOrderType(type: TradeTicketType) {
        // postValue lets callers on any thread set the type; the value changes only once the main
        // thread applies it.
        _orderType.postValue(type)
    }

    /**
     * Both values are posted rather than set, so reading limitPriceUnitShare or quantity right
     * after this call can still give the old values.
     */
    fun saveLimitPriceAndQuantity(
        limitPrice: String,
        quantity: String
    ) {
        saveUnitShareLimitPrice(limitPrice)
        saveUnitShareQuantity(quantity)
    }

    fun saveUnitShareLimitPrice(limitPrce: String) {
        _limitPriceUnitShare.postValue(limitPrce)
    }

    fun saveUnitShareQuantity(quantity: String){
        _quantity.postValue(quantity)
    }

    /**
     * Closes the last dialog kept in dialogGlobal so it does not outlive the ViewModel; dialogs
     * shown without being stored are not touched.
     */
    override fun onCleared() {
        super.onCleared()
        dialogGlobal?.dismiss()
    }
}

/** The force-key switch ("Y"/"N", TradeTicketForceKey) as the 1/0 flag the trade APIs take. */
internal fun String?.toForceKeyFlag(): Int = if (this == TradeTicketForceKey.TRUE.type) 1 else 0
