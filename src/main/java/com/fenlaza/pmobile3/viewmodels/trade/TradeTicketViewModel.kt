package com.fenlaza.pmobile3.viewmodels.trade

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

class TradeTicketViewModel : ViewModel() {
    companion object {
        const val DEFAULT_VALUE_EMPTY = "0"
        private const val DEFAULT_BID_SIZE = "0"
        const val DEFAULT_FORCE_KEY = 0
        const val NUMBER_ZERO = 0
        /**
         * As a Float this constant is stored as 1.0E9, because a float cannot hold 999999999
         * exactly.
         */
        const val MAX_QUANTITY_VALUE = 999999999f
    }

    var mAuthToken: String? = null
    var mFillDuring: String? = null
    var tabOrderIndexState: Int = 0
    var mTradeTicketInfoLiveData: MutableLiveData<TradeInfoModel> = MutableLiveData()
    val w8FormCodeEvent = SingleLiveEvent<TradeInfoModel>()
    var mTradeTicketInfoFuturesLiveData: MutableLiveData<TradeInfoFuturesModel> = MutableLiveData()
    var mTradeAccountLiveData: MutableLiveData<AccountFutures> = MutableLiveData()
    var mMaxPurchaseBalance: MutableLiveData<PurchaseBalanceModel> = MutableLiveData()
    var mGrossValueLiveData: MutableLiveData<BigDecimal> = MutableLiveData()
    var mGrossCurrencyLiveData: MutableLiveData<String> = MutableLiveData()
    val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    val mTradeTicketFuturesLiveData = MutableLiveData<TradeTicketModifyFutures>()
    val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()
    val mTradeSettingLiveData = MutableLiveData<ArrayList<Market>>()
    val mQuantityValueLiveData = MutableLiveData<String>()
    val mLimitPriceLiveData = MutableLiveData<String>()
    val mActionBuySell = MutableLiveData<Boolean>()
    private var dialogGlobal: Dialog? = null



    /**------------------------------------
     * TradeTicket State - Start
     *------------------------------------ */
    private var _orderType = MutableLiveData(TradeTicketType.BUY)
    private var _limitPriceUnitShare = MutableLiveData("")
    private var _quantity = MutableLiveData("")
    private var _tradeOrderResultLiveData = MutableLiveData<TradeOrderResultModel>()
    private var requestValidateModel = RequestValidateModel()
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

    val estShares: LiveData<String?>
        get() = _estShares

    val loadingStates = LoadingStates(3)

    fun updateCounterInfoFromApi(value: CounterInformationModel?) {
        _counterInfoFromApi.value = value
    }


    fun updateGrossValue(value: BigDecimal) {
        mGrossValueLiveData.value = value
    }

    fun calculateAmountEstSharesValue(inputAmountText: String?, isMarketOrderType: Boolean, isLimitOrderType: Boolean) {

        // When no counter info is set, the safe call yields null and toString() turns it into the
        // text "null" before conversion.
        val lastDone = counterInfoFromApi.value?.lastDone.toString().convertStringToBigDecimalNumber()
        val bidPrice = counterInfoFromApi.value?.bid.toString().convertStringToBigDecimalNumber()
        var marketPrice: BigDecimal

        var amountEstShares: String? = null

        if (!inputAmountText.isNullOrEmpty()) {
            val amountInput = inputAmountText.convertStringToBigDecimalNumber()
            // Market orders are priced at the last done price and limit orders at the bid. Any
            // other type uses zero, which never yields an estimate.
            marketPrice = if (isMarketOrderType) {
                lastDone
            } else {
                if (isLimitOrderType) bidPrice else BigDecimal.ZERO
            }
            try {
                // Division by zero throws ArithmeticException, which is swallowed here and leaves
                // the estimate null; that always happens for an order type that is neither market
                // nor limit, since its price is zero. Example: 100 / 3 gives 33.333, and 100 / 2
                // gives 50.000, which stripTrailingZeros turns into 5E+1 and toPlainString prints
                // as "50".
                amountEstShares = amountInput.divide(marketPrice, 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            } catch (e: Exception) {
            }
        }

        // Written on every call, so an empty input or a failed division clears any earlier
        // estimate rather than keeping it.
        _estShares.value = amountEstShares
    }


    /**------------------------------------
     * TradeTicket State - End
     *------------------------------------ */

    fun isTradeSupportFractional(): Boolean {
        // Returns false while the trade info has not loaded yet.
        return mTradeTicketInfoLiveData.value?.isFractionalEnable == true
    }

    private fun getPathTradeValidateOrder(): String {
        // The choice follows the modify model's isTradingFractional flag, not isFractionalEnable
        // from the trade info. When the modify model is unset, the non-fractional path is used.
        return if (mTradeTicketModifyLiveData.value?.isTradingFractional == true) "fractional/validate" else "validate"
    }

    private fun getPathTradeSubmitOrder(): String {
        // This must agree with getPathTradeValidateOrder, since both read the same flag.
        return if (mTradeTicketModifyLiveData.value?.isTradingFractional == true) "fractional/submit" else "submit"
    }


    fun setActionBuySell(action: Boolean) {
        mActionBuySell.value = action
    }

    fun getTradeTicketInfo(context: Context, counterID: String, showLoading: Boolean = true,
                           onLoading: (Boolean) -> Unit = defaultTradeTicketLoading, callBack: () -> Unit) {
        val url = "[api_loading][trade_ticket]/st/trade/info"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        val enqueue = BuildClient.getTradeService(context).getTradeInfo(AppDataManager.pathTradeSTInfo, counterID)

        enqueue.enqueueWithLog(context, getTradeTicketInfoResultHandler(callBack, this, context, counterID, showLoading),{ loadingStates.setState(1, it) }, { response ->
            val body = response.body()
            // This handler acts only on code -337. It publishes the same body both to the info
            // LiveData and to the one-shot event, so observers of either see it.
            if (body?.code == -337) {
                mTradeTicketInfoLiveData.value = body
                w8FormCodeEvent.value = body
            }
        }, tradeTicketInfoErrorHandler, showLoading, false, url, retryAction = { getTradeTicketInfo(context, counterID, showLoading, onLoading, callBack) })

    }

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
        }, onLoading, null, tradeInfoFuturesErrorHandler, showLoading, false, url, retryAction = {
            getTradeInfoTicketFutures(context, counterID, showLoading, onLoading, callBack)
        })
    }

    fun setActionBuySellFX(action: Boolean) {
        mActionBuySell.value = action
    }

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
        }, onLoading, null, tradeInfoFxErrorHandler, showLoading, false,
            url, retryAction = {
                getTradeInfoTicketFX(context, counterID, showLoading, onLoading, callBack)
            })
    }


}
