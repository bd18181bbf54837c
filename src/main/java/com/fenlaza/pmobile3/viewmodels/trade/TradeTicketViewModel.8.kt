package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.ValidateOrderRequest
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeValidateModel
import com.fenlaza.pmobile3.utils.EncryptUtil

class TradeTicketViewModel : ViewModel() {
    //trade ticket modify
    private val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    //Private function
    private fun validateOrder(context: Context, action: ValidateOrderRequest, tradeValidateModel: TradeValidateModel, onRecallSuccess: (() -> Unit)? = null, onNonSuccess: ((ValidateOrderModel) -> Unit)? = null, onFailure: (() -> Unit)? = null, callBack: (() -> Unit)? = null) {
        val newPassword = context.getPassWordWithPolicy(tradeValidateModel.password)
        // An empty password is sent unencrypted, and the policy result above is unused in that
        // case.
        val password = if (tradeValidateModel.password.isEmpty()) {
            tradeValidateModel.password
        } else {
            // If encryption yields null, the call stops here with no request and no callback. The
            // futures and forex variants send an empty password instead.
            EncryptUtil.encryptPassWord(context, newPassword) ?: return
        }
        // The same trace name is passed as path when the call is enqueued.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/st/trade/validate")
        val isDay = mTradeTicketModifyLiveData.value?.validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
        // When no ticket is loaded, nothing is sent and none of the callbacks fire.
        mTradeTicketModifyLiveData.value?.apply {
            // Stop-limit, market-on-close, market-on-open and market orders placed pre-market with
            // day validity send a blank openClose. All other orders fall back to allowFillDuring,
            // or blank when that is null.
            val openClose = if((tradeValidateModel.orderType == OrderTypeTradeTicket.STOP_LIMIT.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ON_CLOSE.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ON_OPEN.type
                        || tradeValidateModel.orderType == OrderTypeTradeTicket.MARKET_ORDER.type)
                && tradeValidateModel.isPreMarket
                && isDay)
                ""
            else allowFillDuring ?: ""
            // The openClose field below also blanks stop-limit orders that are not day orders. A
            // stop-limit order therefore carries allowFillDuring only when it is a day order
            // outside pre-market. Counter, action and order type come from the request, while
            // prices, quantity and validity come from the loaded ticket.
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

            // Fractional fields are added only for fractional trading.
            if (isTradingFractional) {
                builder.addField("fracQuantity", fracQuantity)
                        .addField("fracAmount", fracAmount)
                        .addField("amountIn", amountIn?.value)
                        .addField("estShares", estShares)
            }

            val service = BuildClientPhase1.getTradeService(context)
            // This matches isDay, since both read validity from the same ticket.
            val isDayOrder = validity?.value?.toInt() == TradeTicketValidity.DAY_TYPE.type
            // A null validity is not a day order, so gtd is sent, empty if unset.
            if (!isDayOrder) {
                builder.addField("gtd", gtd ?: "")
            }
            // On success the token is stored before callBack, and callBack runs before
            // onRecallSuccess. On a non-success the token is still stored, but onNonSuccess runs
            // only when the body parsed. The recall hook re-runs the whole method with the raw
            // password, so it is encrypted again and the current ticket is re-read.
            service.validateOrder(pathTradeValidateOrder, password, builder.build())
                    .enqueueWithLog(context, { t ->
                        setMAuthToken(t.body()?.authToken)
                        //Callback trade sg with token
                        callBack?.invoke()
                        //Callback recall api validate trade ticket
                        onRecallSuccess?.invoke()
                    }, validateOrderNonSuccess = { response ->
                        val model = response.body()
                        setMAuthToken(model?.authToken)
                        model?.let { onNonSuccess?.invoke(it) }
                    },
                    validateOrderFailure = { onFailure?.invoke() },
                    codeIgnoreAuthorization = false,
                    callOnDataTradeSG = {
                        validateOrder(context, action, tradeValidateModel, onRecallSuccess, onNonSuccess, onFailure, callBack)
                    },
                    path = "[api_loading][trade_ticket]/st/trade/validate")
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
        // An empty password passes through unchanged. If encryption fails, an empty string is sent
        // rather than aborting.
        val valuePassword = if (password.isEmpty()) {
            password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: ""
        }
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/orders/validate")
        BuildClient.getTradeService(context).sendFTValidation(password = valuePassword,
                null,
                action = action.toString(),
                orderType = orderType.toString(),
                symbol = symbol,
                exchange = exchange,
                validity = expiry.toString(),
                price = price,
                qty = qty,
                stopPrice = stopLimitPrice,
                null,
                null)
                .enqueueWithLog(context, { t ->
                    setMAuthToken(t.body()?.data)
                    // The callback gets the stored futures ticket, not the response body, and it
                    // may be null. On failure callBack is never invoked.
                    callBack(mTradeTicketFuturesLiveData.value)
                }, validateOrderNonSuccess = { response ->
                    setMAuthToken(response.body()?.data)
                    callBack(mTradeTicketFuturesLiveData.value)
                },
                validateOrderFailure = { },
                path = "[api_loading][trade_ticket]/ft/orders/validate",
                callOnDataTradeSG = {
                    validateOrderFT(context, action, orderType, symbol,
                            exchange, expiry, price, qty, stopLimitPrice, password, callBack)
                },
                codeIgnoreAuthorization = false)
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
        val valuePassword = if (password.isEmpty()) {
            password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: ""
        }

        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/fx/orders/validate")
        BuildClient.getTradeService(context).sendFXValidation(password = valuePassword,
                orderNo = orderNo,
                action = action,
                orderType = orderType,
                symbol = symbol,
                exchange = exchange,
                expiry = expiry,
                price = price,
                qty = qty,
                stopPrice = stopLimitPrice,
                ocoType = ocoType,
                ocoPrice = ocoPrice).enqueueWithLog(context, { t ->
            setMAuthToken(t.body()?.data)
            // The callback gets the stored forex ticket, which may be null, on both success and
            // non-success. Nothing is reported on failure.
            callBack(mTradeTicketFXLiveData.value)

        }, validateOrderNonSuccess = { response ->
            setMAuthToken(response.body()?.data)
            callBack(mTradeTicketFXLiveData.value)
        },
                validateOrderFailure = { },
                path = "[api_loading][trade_ticket]/fx/orders/validate",
                callOnDataTradeSG = {
                    validateOrderFX(context, orderNo, action, orderType, symbol,
                            exchange, expiry, price, qty, stopLimitPrice, ocoType, ocoPrice, password, callBack)
                },
                codeIgnoreAuthorization = false)
    }

    /**
     * Unlike validateOrderFX, this starts no performance trace and passes no path, and orderNo is
     * always empty.
     */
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

        // Price and stop price go through convertStringToDouble and are sent as Double text, so a
        // value of 2.0 goes out as "2.0".
        BuildClient.getTradeService(context).sendFXMNValidation(password = valuePassword,
                orderNo = "",
                action = action,
                orderType = orderType,
                symbol = symbol,
                exchange = exchange,
                expiry = expiry,
                price = convertStringToDouble(price).toString(),
                qty = qty,
                stopPrice = convertStringToDouble(stopLimitPrice).toString(),
                ocoType = ocoType,
                ocoPrice = ocoPrice).enqueueWithLog(context,
                { t ->
                    setMAuthToken(t.body()?.data)
                    // Failure leaves callBack uncalled, as in the other forex validation.
                    callBack(mTradeTicketFXLiveData.value)

                }, validateOrderNonSuccess = { response ->
                    setMAuthToken(response.body()?.data)
                    callBack(mTradeTicketFXLiveData.value)
                },
                validateOrderFailure = { },
                callOnDataTradeSG = {
                    validateOrderFXMN(context, action, orderType, symbol, exchange, expiry, price, qty, stopLimitPrice, ocoType, ocoPrice, password, callBack)
                },
                codeIgnoreAuthorization = false)
    }

}
