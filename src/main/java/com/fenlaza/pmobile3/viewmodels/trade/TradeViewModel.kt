/*
 * Backs the trading screens. It loads balances, product access, account-opening data and option
 * data, and it sends amend and withdraw requests for placed orders. Each network call goes through
 * a trade service from BuildClient or BuildClientPhase1 and is sent with enqueueWithLog. Loaded
 * data is posted into the public LiveData fields that observers watch. Order actions report back
 * through an onFinish callback instead. The order methods follow one pattern: encrypt the password
 * with the password policy, stop silently if that gives null, start a Firebase trace whose name
 * equals keyLogPerformance, and usually pass an onRecallApi lambda that calls the same method
 * again with the same arguments.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AppConstants
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ThemeMt5Cfd
import com.fenlaza.pmobile3.constant.TypeMt5Cfd
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.LimitBalanceModel
import com.fenlaza.pmobile3.model.OptionModel
import com.fenlaza.pmobile3.model.OptionsStatusModel
import com.fenlaza.pmobile3.model.TradeBondValidateResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.model.responseapimodel.MeCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.Mt5CfdResponse
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.model.responseapimodel.TradeCashEquityBalanceModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil
import kotlinx.coroutines.launch
import retrofit2.Response
import java.math.BigDecimal

/**
 * Holds no state besides its LiveData fields. Repeated calls to the same loader write the same
 * field, so observers see whichever response arrives last.
 */
class TradeViewModel : ViewModel() {
    /**
     * Set by getProfileItem to the url taken from the MeCurrencyModel body, so it holds a link
     * rather than an amount.
     */
    val mCashBalanceLiveData = MutableLiveData<String>()
    val mAccountStatusLiveData = MutableLiveData<String>()
    val mCashTradeUrlLiveData = ResourceLiveData<String>()
    /**
     * Set by getLiveBalanceAccount on every success, including to null when the response has no
     * body.
     */
    val mLiveBalanceLivaData = MutableLiveData<LiveBalanceModel>()
    /**
     * Set by getLimitBalance on every success; it is null when the body is missing.
     */
    val mLimitBalanceLivaData = MutableLiveData<LimitBalanceModel>()

    /**
     * Set by getProductAccess right after the same body is saved through
     * PrefData.saveProductAccess, so the stored copy and this value come from one response.
     */
    val mProductAccessLiveData = MutableLiveData<ProductAccess>()
    val mCashEquityBalanceLiveData = MutableLiveData<TradeCashEquityBalanceModel>()
    /**
     * Default target of getAccountOpening. Callers can pass another ResourceLiveData to keep
     * results apart.
     */
    val mAccountOpeningLiveData = ResourceLiveData<AccountOpeningResponseModel>()
    val accountOpeningMutableLiveData = MutableLiveData<AccountOpeningResponseModel>()
    val mAccountOpeningPwLiveData = ResourceLiveData<AccountOpeningResponseModel>()
    val mMt5CfdLiveData = ResourceLiveData<Mt5CfdResponse>()
    val mOptionStatusLiveData = ResourceLiveData<OptionsStatusModel>()
    val mOptionLiveData = ResourceLiveData<OptionModel>()

    val mIsFirstConfirmPw = MutableLiveData(false)

    /**
     * Set by rejectRequoted to the response body on success.
     */
    val mRejectStatus = MutableLiveData<BaseResponseModel>()
    var isReceiveFragmentResult = MutableLiveData(false) //false -> did not receive fragment result
    /**
     * Has the same type as getAccountOpening's liveData parameter, so it can be passed there to
     * route a deep-link load away from mAccountOpeningLiveData.
     */
    val mDeeplinkSmartParkAccountLiveData = ResourceLiveData<AccountOpeningResponseModel>()

    /**
     * Runs collectOptionStatus in viewModelScope with this ViewModel as the target, so the work is
     * cancelled when the ViewModel is cleared.
     */
    fun getOptionStatus(context: Context) {
        viewModelScope.launch {
            collectOptionStatus(context, this@TradeViewModel)
        }

    }

    /**
     * Same as getOptionStatus, but collectOptions also gets the caller's clientIP.
     */
    fun getOption(context: Context, clientIP: String) {
        viewModelScope.launch {
            collectOptions(context, clientIP, this@TradeViewModel)
        }

    }

    /**
     * The decrypted session value stored under "ACCOUNT_TYPE_SESSION" is sent as the accountType
     * argument of the cash-balance web view request.
     */
    fun getProfileItem(context: Context) {
        val accountID = EncryptUtil.decryptData(
            context,
            "ACCOUNT_TYPE_SESSION"
        ).toString()
        // onNonSuccess is empty, so on failure mCashBalanceLiveData keeps its old value. A missing body
        // or url posts null.
        BuildClient.getTradeService(context).getCashBalanceWebView(accountType = accountID).enqueueWithLog(
            context = context,
            onSuccess = { response: Response<MeCurrencyModel> ->
                mCashBalanceLiveData.value = response.body()?.url
            },
            onNonSuccess = {},
        )
    }

    /**
     * Runs without the progress dialog (isShowDialogProgress = false), so loading state reaches
     * the screen only through onLoading. The retry lambda calls this method again with the same
     * context and onLoading.
     */
    fun getTradeCashEquityBalance(
        context: Context,
        onLoading: ((Boolean) -> Unit)?
    ) {
        // The same name is used to start the trace and is passed as keyLogPerformance, so the two strings
        // must stay equal.
        val traceName = "[api_loading][trade_future_fx]/ft/account/equitybalance"
        FirebasePerformanceManager.createAndStartTracePerformance(traceName)
        BuildClient.getTradeService(context)
            .getTradeCashEquityBalance().enqueueWithLog(
                context = context,
                onLoading = onLoading,
                onSuccess = { response: Response<TradeCashEquityBalanceModel> ->
                    response.body()?.let { equity ->
                        mCashEquityBalanceLiveData.value = equity
                    }
                },
                onNonSuccess = {},
                isShowDialogProgress = false,
                keyLogPerformance = traceName,
                onRecallApi = { getTradeCashEquityBalance(context, onLoading) }
            )
    }

    //region -- Cash
    fun getCashUrl(context: Context, product: String, onLoading: (Boolean) -> Unit = {}) {
        // loadCashUrl runs inside viewModelScope. The default onLoading does nothing, so a caller
        // that does not pass one gets no loading signal.
        viewModelScope.launch {
            loadCashUrl(context, product, onLoading)
        }
    }

    //endregion

    /**
     * Get live balance for account
     *
     **/
    fun getLiveBalanceAccount(
        context: Context,
        showProgressLoading: Boolean = true,
        onLoading: ((Boolean) -> Unit)? = null,
    ) {
        val traceName = "[api_loading][trade]/global/portfolio/livebalance"
        FirebasePerformanceManager.createAndStartTracePerformance(traceName)
        // On success this stops the screen-level trace "[screen_loading]trade_bond_screen", not
        // traceName. traceName goes to enqueueWithLog as keyLogPerformance. showProgressLoading
        // controls the dialog and is passed unchanged to the retry so the retry behaves the same.
        BuildClient.getTradeService(context).getLiveBalance().enqueueWithLog(
            context = context,
            onSuccess = { response: Response<LiveBalanceModel> ->
                FirebasePerformanceManager.stopTracePerformance("[screen_loading]trade_bond_screen")
                mLiveBalanceLivaData.value = response.body()
            },
            onLoading = onLoading,
            onNonSuccess = {},
            keyLogPerformance = traceName,
            isShowDialogProgress = showProgressLoading,
            onRecallApi = { getLiveBalanceAccount(context, showProgressLoading, onLoading) },
        )
    }

    fun getProductAccess(
        context: Context,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // Sends an empty BaseMapRequest map. There is no retry lambda and no progress dialog. A
        // success with no body still passes null both to PrefData.saveProductAccess and to
        // mProductAccessLiveData.
        BuildClientPhase1.getTradeService(context)
            .getProductAccess(BaseMapRequest().toMap()).enqueueWithLog(
                context = context,
                onSuccess = {
                    var response = it.body()
                    PrefData.saveProductAccess(it.body())
                    mProductAccessLiveData.value = it.body()
                },
                onLoading = onLoading,
                onNonSuccess = {},
                isShowDialogProgress = false
            )
    }

    /**
     * Amends a placed order's quantity. STOCK, CFD, CFD_DMA and ETF use the stock/CFD endpoint,
     * which also takes orderSource. Every other flag uses the generic endpoint, and a null
     * typeProduct also takes that branch because a when on a nullable enum falls through to else.
     * On success onFinish gets AppConstants.SUCCESS_FUll whatever the body holds.
     */
    fun tradeOrderDetailsAmen(
        context: Context,
        url: String,
        amendQty: String,
        counterID: String,
        unitShareOrder: String,
        password: String,
        orderSource: Int,
        typeProduct: ProductFlag?,
        onFinish: ((String) -> Unit)? = null,
    ) {
        // The password is first passed through getPassWordWithPolicy and then encrypted. If
        // encryption gives null, the method returns with no request, no trace and no onFinish
        // call, so the caller gets no signal.
        val encryptedPassword = EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password))
        if (encryptedPassword == null) {

            return
        }

        when (typeProduct) {
            ProductFlag.STOCK,
            ProductFlag.CFD,
            ProductFlag.CFD_DMA,
            ProductFlag.ETF
            -> {
                FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_stocks]/[amendURI]")
                // orderSource -1 means none was given and is sent as null. For example, 3 is sent
                // as 3 and -1 is left out. amendQty goes through convertStringToNumberToLong and
                // back to a String before it is sent. The retry passes the raw password, so it is
                // encrypted again on each recall.
                BuildClient.getTradeService(context).tradeOrderDetailsAmenStockAndCFD(
                    uri = url,
                    encryptedPIN = encryptedPassword,
                    counterID = counterID,
                    unitShareOrder = unitShareOrder,
                    amendQty = amendQty.convertStringToNumberToLong().toString(),
                    orderSource = if (orderSource == -1) null else orderSource
                ).enqueueWithLog(
                    context = context,
                    onSuccess = { response ->
                        Log.e("", response.body().toString())
                        onFinish?.invoke(AppConstants.SUCCESS_FUll)
                    },
                    onNonSuccess = {},
                    keyLogPerformance = "[api_loading][trade_stocks]/[amendURI]",
                    onRecallApi = {
                        tradeOrderDetailsAmen(
                            context = context,
                            url = url,
                            amendQty = amendQty,
                            counterID = counterID,
                            unitShareOrder = unitShareOrder,
                            password = password,
                            orderSource = orderSource,
                            typeProduct = typeProduct,
                            onFinish = onFinish
                        )
                    },
                )
            }
            else -> {
                FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_stocks]/[amendURI]")
                // The generic endpoint takes no orderSource, so that argument only reaches the
                // retry call, which keeps the full argument list.
                BuildClient.getTradeService(context).tradeOrderDetailsAmen(
                    uri = url,
                    encryptedPIN = encryptedPassword,
                    counterID = counterID,
                    unitShareOrder = unitShareOrder,
                    amendQty = amendQty.convertStringToNumberToLong().toString()
                ).enqueueWithLog(
                    context = context,
                    onSuccess = { response ->
                        Log.e("", response.body().toString())
                        onFinish?.invoke(AppConstants.SUCCESS_FUll)

                    },
                    onNonSuccess = {},
                    keyLogPerformance = "[api_loading][trade_stocks]/[amendURI]",
                    onRecallApi = {
                        tradeOrderDetailsAmen(
                            context = context,
                            url = url,
                            amendQty = amendQty,
                            counterID = counterID,
                            unitShareOrder = unitShareOrder,
                            password = password,
                            orderSource = orderSource,
                            typeProduct = typeProduct,
                            onFinish = onFinish
                        )
                    }
                )
            }
        }
    }
    /**
     * Cancels a placed order, using the same product split as tradeOrderDetailsAmen. On success
     * onFinish gets AppConstants.SUCCESS_FUll without the body being checked.
     */
    fun tradeOrderDetailsWithDraw(
        context: Context,
        url: String,
        counterID: String,
        password: String,
        orderSource: Int = -1,
        typeProduct: ProductFlag?,
        onFinish: ((String) -> Unit)? = null,
    ) {
        // A null encrypted password ends the call silently, before any trace starts.
        val encryptedPassword = EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password))
        if (encryptedPassword == null) {
            return
        }
        when (typeProduct) {
            ProductFlag.STOCK,
            ProductFlag.CFD,
            ProductFlag.CFD_DMA,
            ProductFlag.ETF -> {
                FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/[withdrawURI]")
                // orderSource is sent as given here, including the default -1. The amend method
                // instead turns -1 into null, so changing either mapping changes what the server
                // gets.
                BuildClient.getTradeService(context).tradeOrderDetailsWithDrawStockAndCFD(
                    uri = url ,
                    encryptedPIN = encryptedPassword,
                    counterID = counterID,
                    orderSource = orderSource
                ).enqueueWithLog(
                    context = context,
                    onSuccess = { response ->
                        Log.e("", response.body().toString())
                        onFinish?.invoke(AppConstants.SUCCESS_FUll)
                    },
                    onNonSuccess = {},
                    keyLogPerformance = "[api_loading][trade]/[withdrawURI]",
                    onRecallApi = {
                        tradeOrderDetailsWithDraw(
                            context = context,
                            url = url,
                            counterID = counterID,
                            password = password,
                            orderSource = orderSource,
                            typeProduct = typeProduct,
                            onFinish = onFinish
                        )
                    }
                )
            }
            else -> {
                FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/[withdrawURI]")
                // The non-stock endpoint takes only uri, PIN and counterID. orderSource is carried
                // only so the retry call has the same arguments.
                BuildClient.getTradeService(context).tradeOrderDetailsWithDraw(
                    uri = url,
                    encryptedPIN = encryptedPassword,
                    counterID = counterID
                ).enqueueWithLog(
                    context = context,
                    onSuccess = { response ->
                        Log.e("", response.body().toString())
                        onFinish?.invoke(AppConstants.SUCCESS_FUll)

                    },
                    onNonSuccess = {},
                    keyLogPerformance = "[api_loading][trade]/[withdrawURI]",
                    onRecallApi = {
                        tradeOrderDetailsWithDraw(
                            context = context,
                            url = url,
                            counterID = counterID,
                            password = password,
                            orderSource = orderSource,
                            typeProduct = typeProduct,
                            onFinish = onFinish)
                    }
                )
            }
        }
    }

    // bonds
    fun tradeOrderDetailsAmenBonds(
        context: Context,
        url: String,
        password: String,
        counterID: String,
        exChange: String,
        nominalAmount: Int,
        price: BigDecimal,
        action: Int,
        currency: String,
        mode: Int? = null,
        onFinish: ((TradeBondValidateResponse) -> Unit)? = null,
    ) {
        // The trace starts before the password is encrypted. Its name matches the
        // keyLogPerformance value passed below.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/[amendURI]")
        val encryptedPassword = EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password))
        if (encryptedPassword == null) {
            return
        }
        // onFinish gets the body only when it is non-null, so a success with an empty body does
        // not call onFinish.
        BuildClientPhase1.getTradeService(context).tradeOrderDetailsAmenBonds(
            uri = url,
            encryptedPIN = encryptedPassword,
            counterID = counterID,
            exchange = exChange,
            nominalAmount = nominalAmount,
            price = price,
            action = action,
            currency = currency,
            mode = mode
        ).enqueueWithLog(
            context = context,
            onSuccess = { response: Response<TradeBondValidateResponse> ->

                response.body()?.let { onFinish?.invoke(it) }
            },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][trade_tab_bond]/[amendURI]",
            onRecallApi = {
                tradeOrderDetailsAmenBonds(
                    context = context,
                    url = url,
                    password = password,
                    counterID = counterID,
                    exChange = exChange,
                    nominalAmount = nominalAmount,
                    price = price,
                    action = action,
                    currency = currency,
                    mode = mode,
                    onFinish = onFinish
                )
            }
        )
    }

    /**
     * Withdraws a bond order through the phase-1 service. onFinish gets the response status, or an
     * empty string when the body or its status is null, so callers must treat "" as an unknown
     * result.
     */
    fun tradeOrderDetailsWithDrawBonds(
        context: Context,
        url: String,
        password: String,
        counterID: String,
        onFinish: ((String) -> Unit)? = null,
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/[withdrawURI]")
        val encryptedPassword = EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password))
        if (encryptedPassword == null) {
            return
        }
        // A null encrypted password returns before this request, but the trace started above is
        // already running.
        BuildClientPhase1.getTradeService(context)
            .tradeOrderDetailsWithDrawBonds(
                uri = url,
                encryptedPIN = encryptedPassword,
                counterID = counterID
            ).enqueueWithLog(
                context = context,
                onSuccess = { response ->
                    Log.e("", response.body().toString())
                    onFinish?.invoke(response.body()?.status ?: "")
                },
                onNonSuccess = {},
                keyLogPerformance = "[api_loading][trade_tab_bond]/[withdrawURI]",
                onRecallApi = {
                    tradeOrderDetailsWithDrawBonds(
                        context = context,
                        url = url,
                        password = password,
                        counterID = counterID,
                        onFinish = onFinish
                    )
                }
            )
    }
    /**
     * Amends a futures/FX order's price and OCO price. The password defaults to "", which still
     * goes through the policy and encryption. No retry lambda is passed, so nothing here calls the
     * method again.
     */
    fun tradeOrderDetailsAmendFuturesFx(
        context: Context,
        url: String,
        password: String = "",
        oCoPrice: String,
        price: String,
        onFinish: ((String) -> Unit)? = null
    ) {
        val encryptedPassword =
            EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password))
        if (encryptedPassword == null) {
            return
        }
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_future_fx]/[amendURI]")
        // url is passed by position as the first argument. The other values are named. On success
        // onFinish gets AppConstants.SUCCESS_FUll.
        BuildClient.getTradeService(context).tradeOrderDetailsAmenFuturesFx(
            url,
            encryptedPIN = encryptedPassword,
            ocoPrice = oCoPrice,
            price = price
        ).enqueueWithLog(
            context = context,
            onSuccess = { response ->
                onFinish?.invoke(AppConstants.SUCCESS_FUll)
            },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][trade_future_fx]/[amendURI]",
        )
    }

    fun tradeOrderDetailsAmendFxInvest(
        context: Context,
        url: String,
        password: String?,
        newPrice: Double = 0.0,
        toAmount: Double = 0.0,
        onFinish: ((String) -> Unit)? = null,
        closeDialog: (() -> Unit)? = null,
    ) {
        // A null password is treated as an empty string before the policy is applied. closeDialog
        // runs on both onFailure and onNonSuccess, while onFinish runs only on success, so the dialog
        // must be closed by one path or the other.
        val encryptedPassword = EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password ?: ""))
        if (encryptedPassword == null) {
            return
        }
        // The trace name used here is the same string passed as keyLogPerformance below.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_future_fx]/[withdrawURI]")
        BuildClient.getTradeService(context).tradeOrderDetailsAmenFxInvest(
            uri = url,
            encryptedPIN = encryptedPassword,
            toAmount = toAmount,
            newPrice = newPrice
        ).enqueueWithLog(
            context = context,
            onSuccess = { response ->
                onFinish?.invoke(AppConstants.SUCCESS_FUll)

            },
            onFailure = {
                closeDialog?.invoke()
            },
            onNonSuccess = {
                closeDialog?.invoke()
            },
            keyLogPerformance = "[api_loading][trade_future_fx]/[withdrawURI]",
        )
    }

    /**
     * Maps an account type code to its display label. The first AccountType whose accountType
     * equals accountID wins. Any other value, including an empty string, gives the unknown label.
     * For example, AccountType.MARGIN.accountType gives R.string.marginLabel.
     */
    fun getLiveAccountWithAccountID(accountID: String, context: Context) = when (accountID) {
        AccountType.CASH_PLUS.accountType -> context.getString(R.string.cashPlusAccountLabel)
        AccountType.PREPAID.accountType -> context.getString(R.string.prepaidLabel)
        AccountType.MARGIN.accountType -> context.getString(R.string.marginLabel)
        AccountType.SHARE_FINANCING.accountType -> context.getString(R.string.shareFinancingLabel)
        AccountType.CASH_TRADING.accountType -> context.getString(R.string.cashTradingLabel)
        AccountType.CUSTODIAN.accountType -> context.getString(R.string.custodianLabel)
        AccountType.CASH_MANAGEMENT.accountType -> context.getString(R.string.cashManagerLabel)
        AccountType.F_ACCOUNT.accountType -> context.getString(R.string.futuresFxLabel)
        else -> context.getString(R.string.unknownLabel)
    }

    /**
     * Loads the stock limit balance without the progress dialog. On success the body, possibly
     * null, is written to mLimitBalanceLivaData. onRecallApi repeats the call with the same
     * onLoading.
     */
    fun getLimitBalance(context: Context, onLoading: ((Boolean) -> Unit)?) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_stocks]/st/trade/limitbalance")
        BuildClient.getTradeService(context).getLimitBalance().enqueueWithLog(
            context = context,
            onSuccess = {
                mLimitBalanceLivaData.value = it.body()
            },
            onLoading = onLoading,
            onNonSuccess = {},
            isShowDialogProgress = false,
            keyLogPerformance = "[api_loading][trade_stocks]/st/trade/limitbalance",
            onRecallApi = { getLimitBalance(context, onLoading) }
        )
    }

    /**
     * The trace starts synchronously before the coroutine launches. loadAccountOpening then
     * reports through the chosen liveData and onLoading.
     */
    fun getAccountOpening(
        screenMode: String? = null,
        onLoading: (Boolean) -> Unit = {},
        liveData: ResourceLiveData<AccountOpeningResponseModel> = mAccountOpeningLiveData
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/global/aop/details")
        viewModelScope.launch {
            // A null screenMode falls back to StatusSensitive.MODE_API_NON_SENSITIVE's value, so
            // the default request is the non-sensitive mode.
            loadAccountOpening(screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value, liveData, onLoading)
        }
    }

    /**
     * A failure leaves mAccountOpeningPwLiveData's previous data to observers until a retry.
     */
    fun getAccountOpeningPw(pw: String) {
        // loadAccountOpeningPw runs in viewModelScope and is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            loadAccountOpeningPw(pw)
        }
    }

    /**
     * With no arguments this asks for the light-theme summary form, from the ThemeMt5Cfd.LIGHT and
     * TypeMt5Cfd.SUMMARY values.
     */
    fun getMt5CfdOnlineForms(
        theme: String = ThemeMt5Cfd.LIGHT.value,
        type: String = TypeMt5Cfd.SUMMARY.value
    ) {
        viewModelScope.launch {
            loadMt5CfdOnlineForms(theme, type)
        }
    }

    /**
     * Rejects a requoted order. Unlike the other order methods, the password is encrypted without
     * getPassWordWithPolicy.
     */
    fun rejectRequoted(context: Context, password: String, orderNo: String) {
        viewModelScope.launch {
            // A null encryption result becomes an empty string through orEmpty(), so the request
            // is still sent. Only onSuccess is given, and it writes the body to mRejectStatus. The
            // coroutine just enqueues the call, so the response arrives through the callback.
            BuildClientPhase1.getTradeService(context = context)
                .requestRejectRequote(encryptedPIN = EncryptUtil.encryptPassWord(context, password).orEmpty(), orderNo = orderNo).enqueueWithLog(
                    onSuccess = {
                        mRejectStatus.value = it.body()
                    }, context = context
                )
        }
    }
}
