package com.fenlaza.pmobile3.viewmodels.trade

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.orEmptyPMP
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.CFDNoteResponse
import com.fenlaza.pmobile3.model.ItemDialogTBSCeil
import com.fenlaza.pmobile3.model.Market
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.formatDateStr
import java.math.BigDecimal
import java.util.Calendar

class TradeTicketViewModel : ViewModel() {

    companion object {
        private const val FORMAT_DATE_FETCHED_PRODUCT = "yyyy-MM-dd"
    }

    private var dialogGlobal: Dialog? = null
    private var mAuthToken: String? = null

    private val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()
    val mTradeSettingLiveData = MutableLiveData<ArrayList<Market>>()

    // Save Trade Ticket unit/share
    private var _orderType = MutableLiveData(TradeTicketType.BUY)

    private var _limitPriceUnitShare = MutableLiveData("")

    private var _quantity = MutableLiveData("")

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
            onSuccessResponse = { response ->
                response.body()?.markets?.let { list ->
                    mTradeSettingLiveData.value = ArrayList(list)
                }
            },
            onLoadingStateChange = {
                // loading state of the trade setting request
                loadingStates.setState(2, it)
            },
            onErrorResponse = {},
            isShowCircularLoading = showLoading,
            apiUrlSegment = "[api_loading][trade_ticket]/st/trade/settings",
            retryAction = { getTradeSetting(context) }
        )
    }

    fun submitOrderFX(
        context: Context,
        symbol: String,
        exchange: String,
        onFinish: (msg: String) -> Unit
    ) {
        val data = mTradeTicketFXLiveData.value
        // The ticket is read when this runs, so a retry submits whatever the ticket holds at retry
        // time. With no ticket set, nothing is sent and onFinish is never called.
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
                onSuccessResponse = { response ->
                    onFinish(response.body()?.message.orEmpty())
                },
                onErrorResponse = {},
                apiUrlSegment = "[api_loading][trade_ticket]/fx/orders",
                retryAction = {
                    submitOrderFX(
                        context = context, symbol = symbol, exchange = exchange, onFinish = onFinish
                    )
                },
            )
        }
    }

    fun acknowledgeRDS(context: Context, acknowledge: String, callBack: (CFDNoteResponse) -> Unit) {
        BuildClient.getTradeService(context = context).acknowledgeRDS(
            accept = acknowledge
        ).enqueueWithLog(
            context = context,
            onSuccessResponse = { response ->
                response.body()?.let { callBack(it) }
            },
            onErrorResponse = {},
            retryAction = { acknowledgeRDS(context, acknowledge, callBack) }
        )
    }

    // get OrderType for market HK from TradeSetting
    fun getOrderHKList(context: Context, market: String?): List<OrderTypeTrade>? {
        // Markets match case-insensitively and the first match wins. The result is null until
        // settings have loaded or when no market matches.
        return mTradeSettingLiveData.value?.firstOrNull { it.market.equals(market, true) }
            ?.orderTypes?.map {
                // Each entry is copied with its display name, so the stored settings keep their
                // raw names.
                it.copy(name = getMarketOrderDisplay(it.name, context))
            }

    }

    fun getGrossValue(
        quantity: String? = null, price: String? = null
    ): BigDecimal {
        // BigDecimal multiply adds the operands' scales, so a scale-0 quantity times a scale-1
        // price gives a scale-1 result.
        return quantity.convertStringToBigDecimalNumber() * price.convertStringToBigDecimalNumber()
    }

    // Reformats the given date, falling back to today when it is missing or cannot be converted
    private fun getDateTime(dateStr: String?): String {
        // Input and output use the same pattern, so this only re-renders a yyyy-MM-dd value.
        return dateStr?.convertToDateStr(FORMAT_DATE_FETCHED_PRODUCT, FORMAT_DATE_FETCHED_PRODUCT)
            ?: Calendar.getInstance().time.formatDateStr(FORMAT_DATE_FETCHED_PRODUCT)
    }

    /**
     * A null value shows "-". Decimals follow the ST product rules for the HK market on the trade
     * screen.
     */
    private fun formatDecimalSTHK(data: String?, fieldDecimal: FieldDecimal = FieldDecimal.PRICE): String {
        return data?.formatDecimal(
            ProductDecimal.mappingProduct(ProductDecimal.ST.product),
            ModuleDecimal.TRADE_SCREEN,
            ProductMarket.HK.value,
            fieldDecimal
        ) ?: "-"
    }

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
            data.settlement.orEmptyPMP(),
            R.color.colorHighLight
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
            // List order is display order. Non-limit orders put payment ahead of order type.
            listOf(limitPriceItem, quantityItem, orderTypeItem, validityItem, settlementItem, paymentItem, accountItem)
        } else {
            listOf(quantityItem, paymentItem, orderTypeItem, settlementItem, accountItem)
        }
    }

    fun isValidityExist(tabValue: String?): Boolean {
        val listValidityVisible = listOf(
            OrderTypeTradeTicket.MARKET_ORDER.type,
            OrderTypeTradeTicket.MARKET_ON_OPEN.type,
            OrderTypeTradeTicket.MARKET_ON_CLOSE.type
        )
        // Validity is hidden only for market, market-on-open and market-on-close orders. A null or
        // unknown tab value returns true.
        return !listValidityVisible.contains(tabValue)
    }

    /***
     *  SAVE DATA USER INPUT FOR UNIT/SHARE TO VIEWMODEL
     *  _limitPriceUnitShare , _quantity
     */
    fun setOrderType(type: TradeTicketType) {
        // postValue applies later on the main thread, so an immediate read may still return the
        // old value. Only the last of several quick posts is delivered.
        _orderType.postValue(type)
    }

    fun saveLimitPriceAndQuantity(
        limitPrice: String,
        quantity: String
    ) {
        // These are two separate posts, so observers may see the price change before the quantity.
        saveUnitShareLimitPrice(limitPrice)
        saveUnitShareQuantity(quantity)
    }

    fun saveUnitShareLimitPrice(limitPrce: String) {
        _limitPriceUnitShare.postValue(limitPrce)
    }

    fun saveUnitShareQuantity(quantity: String){
        _quantity.postValue(quantity)
    }

    override fun onCleared() {
        super.onCleared()
        // The dialog is dismissed here so it does not outlive the ViewModel.
        dialogGlobal?.dismiss()
    }
}
