package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketOrderTYpe
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.constant.TriggerPriceTypeST
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.RequestValidateModel
import com.fenlaza.pmobile3.model.SubmitModel
import com.fenlaza.pmobile3.model.SubmitOrderRequest
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.ValidateOrderRequest
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeValidateModel
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * Holds the trade ticket state for stock, futures and FX orders and submits them. Each submit
 * reads the current LiveData value, so it does nothing and calls no callback while that value is
 * unset.
 */
class TradeTicketViewModel : ViewModel() {
    /**
     * Sent as an empty string while null.
     */
    private var mAuthToken: String? = null
    private var mTradeTicketInfoLiveData = MutableLiveData<TradeInfoModel>()
    private val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    private val mTradeTicketFuturesLiveData = MutableLiveData<TradeTicketModifyFutures>()
    private val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()
    /**
     * Supplies the validation request, pre-market flag, order type and password used when a submit
     * has to be revalidated before retrying.
     */
    private var requestValidateModel = RequestValidateModel()

    fun submitOrderHK(
        context: Context,
        data: TradeTicketModifyModel,
        onFinish: ((orderRefNo: String) -> Unit)?
    ) {
        // The trace key is the same string passed as endPoint below.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][trade_ticket]/st/trade/submit"
        )
        // Missing fields fall back to defaults: buy for action, "0" for both prices, and empty
        // strings for counter, settlement and fill option.
        val subModel = SubmitOrderRequest(
            data.counterID ?: "",
            actionType = data.actionType ?: TradeTicketAction.ACTION_BUY.type,
            orderType = data.orderType.toString(),
            limitPrice = data.limitPrice ?: "0",
            triggerPrice = data.triggerPrice ?: "0",
            quantity = data.quantity.convertStringToNumber().toInt(),
            settlementCurrency = data.settlement ?: "",
            payment = getPaymentType(data.payment?.value).toString(),
            triggerPriceType = data.triggerPriceType.toString(),
            validity = data.validity?.value,
            usedForceKey = data.usedForceKey ?: 0,
            allowFillDuring = data.allowFillDuring ?: "",
            gtd = getDateTime(data.gtd)
        )
        // On forceRefresh the order is validated again and, once validation succeeds, submitted
        // again with the same data and callback.
        BuildClient.getTradeService(context).submitOrder(
            getPathTradeSubmitOrder(),
            mAuthToken ?: "",
            subModel.toMap()
        ).enqueueWithLog(
            context,
            { onFinish?.invoke(it.orderRefNo ?: "") },
            failureBlock = { },
            endPoint = "[api_loading][trade_ticket]/st/trade/submit",
            forceRefresh = {
                validateOrder(
                    context,
                    data,
                    submitOrderHKValidated = { submitOrderHK(context, data, onFinish) }
                )
            },
        )
    }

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
        // With no modify data set, nothing is sent and none of onFinish, onNonSuccess or onFailure
        // runs.
        mTradeTicketModifyLiveData.value?.let { data ->
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/submit")
            // True only for day validity. A null validity counts as non-day.
            var validity = data.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            // Pre-market market-type orders with day validity are sent without openClose.
            val openClose =
                if ((orderType == OrderTypeTradeTicket.STOP_LIMIT.type || orderType == OrderTypeTradeTicket.MARKET_ON_CLOSE.type || orderType == OrderTypeTradeTicket.MARKET_ON_OPEN.type || orderType == OrderTypeTradeTicket.MARKET_ORDER.type) && isPreMarket && validity) {
                    ""
                } else {
                    // Outside that pre-market case, openClose carries allowFillDuring, or an empty
                    // string when it is null.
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
                        // A stop-limit order with non-day validity always sends an empty
                        // openClose. Otherwise the pre-market rule above decides.
                        openClose
                    }
                )
            // Fractional fields are added only when the flag is true. A null flag sends a
            // whole-share order.
            if (data.isTradingFractional == true) {
                baseData.addField("fracQuantity", data.fracQuantity)
                    .addField("fracAmount", data.fracAmount)
                    .addField("amountIn", data.amountIn?.value)
            }
            validity = data.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            // Only non-day orders carry gtd. Day orders omit the field rather than sending it
            // empty.
            val updatedBaseData = if (!validity) {
                baseData.addField(
                    "gtd",
                    data.gtd ?: ""
                )
            } else {
                baseData
            }
            // Build only after every conditional field has been added, or those fields are lost
            // from the request.
            val requestData = updatedBaseData.build()
            BuildClient.getTradeService(context).submitOrder(
                getPathTradeSubmitOrder(),
                mAuthToken ?: "", requestData
            ).enqueueWithLog(
                context,
                { onFinish(it.orderRefNo ?: "") },
                nonSuccessBlock = { onNonSuccess?.invoke(it) },
                failureBlock = { onFailure?.invoke() },
                endPoint = "[api_loading][trade_ticket]/st/trade/submit",
                forceRefresh = {
                    validateOrder(
                        context,
                        requestValidateModel.validateOrderModel ?: ValidateOrderRequest(),
                        TradeValidateModel(
                            isPreOpen = requestValidateModel.isPreMarket ?: false,
                            orderType = requestValidateModel.orderType ?: "",
                            password = requestValidateModel.password ?: "",
                        ),
                        {
                            // After revalidation, the whole submit runs again with the same
                            // arguments and callbacks, so it rereads the current modify data.
                            submitOrder(
                                context,
                                counterID,
                                action,
                                isPreMarket,
                                orderType,
                                onNonSuccess,
                                onFailure,
                                onFinish
                            )
                        },
                        { onNonSuccess?.invoke(it) },
                        { onFailure?.invoke() },
                    )
                }
            )
        }
    }

    fun submitOrderFT(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (orderRefNo: String) -> Unit
    ) {
        // Without futures ticket data, nothing is sent and onFinish never runs.
        mTradeTicketFuturesLiveData.value?.let {
            // The password policy is applied before encryption. If encryption yields null, an
            // empty password is sent.
            val password = EncryptUtil.encryptPassWord(
                context,
                getPassWordWithPolicy(context, it.password ?: ""),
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
                { response -> onFinish(response.orderRefNo ?: "") },
                endPoint = "[api_loading][trade_ticket]/ft/orders",
                failureBlock = { },
                forceRefresh = {
                    submitOrderFT(context, symbol, exchange, onFinish)
                }
            )
        }
    }

    fun submitOrderFXMN(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (orderRefNo: String) -> Unit
    ) {
        // Without futures/FX ticket data, nothing is sent and onFinish never runs.
        mTradeTicketFXLiveData.value?.let {
            val password = EncryptUtil.encryptPassWord(
                context,
                getPassWordWithPolicy(context, it.password ?: ""),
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
                    { response -> onFinish(response.orderRefNo ?: "") },
                    failureBlock = { },
                    forceRefresh = {
                        submitOrderFXMN(context, symbol, exchange, onFinish)
                    }
                )
        }
    }

    /**
     * Returns the payment as an Int only if it matches a value in the ticket's paymentMode list.
     * For example, payment "3" with "3" listed gives 3. A null or unlisted payment, or missing
     * ticket info, gives the SRS type. A listed value that is not numeric makes toInt throw.
     */
    fun getPaymentType(payment: String?): Int {
        mTradeTicketInfoLiveData.value?.paymentMode?.find { it.value == payment }?.value?.let {
            return it.toInt()
        }
        return TradeTicketOrderTYpe.SRS_TYPE.type
    }

    /**
     * Maps the string form of a known trigger type code back to that code, e.g. the bid code as
     * text gives the bid code. Any other text, including an empty string, gives the default type.
     */
    fun getTriggerPriceType(triggerPrice: String): Int {
        return when (triggerPrice) {
            TriggerPriceTypeST.LAST_DONE_TYPE.type.toString() -> TriggerPriceTypeST.LAST_DONE_TYPE.type
            TriggerPriceTypeST.BID_TYPE.type.toString() -> TriggerPriceTypeST.BID_TYPE.type
            TriggerPriceTypeST.ASK_TYPE.type.toString() -> TriggerPriceTypeST.ASK_TYPE.type
            else -> TriggerPriceTypeST.DEFAULT_TYPE.type
        }
    }

}
