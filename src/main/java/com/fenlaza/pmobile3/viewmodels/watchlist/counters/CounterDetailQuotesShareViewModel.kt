/*
 * Holds the data behind one counter detail screen and its related trade views: general counter
 * information, fund information, trade fund information, futures and FX contract details, and
 * small pieces of UI selection state. Each fetch method enqueues a service call through
 * enqueueWithLog and, on success with a non-null body, writes the result into its LiveData.
 * Non-success responses are parsed into a BaseResponseModel and passed to
 * handleOnNonSuccessCounterDetail, and transport failures open a retry dialog. The futures, FX and
 * mini FX fetches also replace mProductLiveData, so whichever of those succeeds last decides its
 * value.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.CounterInfoFundModel
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.DetailFXModel
import com.fenlaza.pmobile3.model.responseapimodel.DetailFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.ProductModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.handleOnNonSuccessCounterDetail
import com.fenlaza.pmobile3.network.handleRetryDialog

class CounterDetailQuotesShareViewModel : ViewModel() {
    companion object {
        /**
         * Compared by exact string equality with the server's msg; only a message that matches
         * character for character is swapped for the localized alert text.
         */
        private const val INVALID_PRODUCT = "Invalid Product."
    }

    /**
     * Besides a successful result, this receives null from clearCounterInformationLive and an
     * empty CounterInformationModel on non-success or failure, so observers must handle both null
     * and an empty model.
     */
    val mCounterInformationModelLivaData: MutableLiveData<CounterInformationModel> =
        MutableLiveData()

    val mTradeFundInfoModelLivaData: MutableLiveData<TradeFundInfoModel> = MutableLiveData()

    val mCounterInformationFundLivaData: MutableLiveData<CounterInfoFundModel> =
        MutableLiveData()

    /**
     * Written only through setSelectIndex, which uses setValue, so LiveData requires that call to
     * run on the main thread.
     */
    val mSelectIndexTabDetailFundLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The mutable backing stays private and is exposed read-only below, so only
     * setFundSourceSwitchSell can change it.
     */
    private val _fundSourceSwitchSell = MutableLiveData<Int>()
    val fundSourceSwitchSell: LiveData<Int> = _fundSourceSwitchSell

    private val _dividendSwitchSell = MutableLiveData<String>()

    val dividendSwitchSell: LiveData<String> = _dividendSwitchSell

    /**
     * Uses setValue rather than postValue, so callers must already be on the main thread.
     */
    fun setFundSourceSwitchSell(value: Int) = _fundSourceSwitchSell.setValue(value)

    fun setDividendSwitchSell(value: String) = _dividendSwitchSell.setValue(value)

    fun setSelectIndex(index: Int) {
        mSelectIndexTabDetailFundLiveData.value = index
    }

    val mCounterInForDetailFutures: MutableLiveData<DetailFuturesModel> = MutableLiveData()

    val mCounterInForDetailFX: MutableLiveData<DetailFXModel> = MutableLiveData()

    /**
     * No method in this class writes this value; callers set it directly.
     */
    val mQuantityCFDLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * A plain property, not LiveData, so changing it notifies no observer and readers get whatever
     * the last futures, FX or mini FX success stored.
     */
    var mProductLiveData: ProductModel = ProductModel()

    /**
     * Observers receive null here, unlike the error paths below, which store an empty model
     * instead.
     */
    fun clearCounterInformationLive() {
        mCounterInformationModelLivaData.value = null
    }

    fun getCounterInformation(
        context: Context,
        counterID: String,
        priceMode: Int = 2,
        onOkDismiss: (() -> Unit)? = null,
        onLoading: (hasLoading: Boolean) -> Unit = {},
        callBack: () -> Unit
    ) {
        // This trace name is also passed as keyLogPerformance below. Unlike the futures and FX calls, no
        // onRecallApi is supplied here.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/global/counter/info")
        // Unlike the other fetches, this uses BuildClientPhase1. On success callBack runs even
        // when the body is null and the LiveData keeps its old value; on non-success or failure
        // callBack is never invoked.
        BuildClientPhase1.getCounterService(context).getCounterInformation(
            counterID = counterID,
            priceMode = priceMode
        ).enqueueWithLog(
            context = context,
            onSuccess = { response ->
                response.body()?.let { result ->
                    mCounterInformationModelLivaData.value = result
                }
                callBack()
            },
            onLoading = onLoading,
            onNonSuccess = { response ->
                mCounterInformationModelLivaData.value = CounterInformationModel()
                val baseResponseModel =
                    JsonHelper.getObject(
                        JsonHelper.saveObject(
                            response.body()
                        ), BaseResponseModel::class.java
                    )
                if (baseResponseModel?.msg == INVALID_PRODUCT) {
                    // The message is rewritten before handleOnNonSuccessCounterDetail receives it,
                    // so that handler sees the localized text. If parsing yields null, the
                    // safe-call comparison is false and null is passed on unchanged.
                    baseResponseModel.msg =
                        context.getString(R.string.alertAvailableCounterMessage)
                }
                handleOnNonSuccessCounterDetail(baseResponseModel, response, context, onOkDismiss)
            },
            onFailure = {
                mCounterInformationModelLivaData.value = CounterInformationModel()
                context.handleRetryDialog(
                    context.getString(R.string.wrongConnectToServer),
                    call = it.first,
                    callback = it.second,
                    isShowDialogProgress = true
                )
            },
            isShowDialogProgress = false,
            false,
            keyLogPerformance = "[api_loading][counter_detail]/global/counter/info",
            onDismiss = onOkDismiss,
        )
    }

    /**
     * Starts no performance trace and ignores non-success responses, so a rejected request leaves
     * the fund LiveData unchanged with no message shown. showLoading decides whether a progress
     * dialog is shown.
     */
    fun getCounterInfoFund(
        context: Context,
        counterID: String,
        priceMode: Int = 2,
        showLoading: Boolean,
        onLoading: (hasLoading: Boolean) -> Unit
    ) {
        BuildClient.getCounterService(context)
            .getCounterInfoFund(counterID = counterID, priceMode = priceMode)
            .enqueueWithLog(
                context = context,
                onSuccess = {
                    it.body()?.let {
                        // Only a non-null body is stored; a successful response with an empty body
                        // keeps the previous fund data.
                        mCounterInformationFundLivaData.value = it
                    }
                },
                onLoading = onLoading,
                onNonSuccess = {},
                isShowDialogProgress = showLoading
            )
    }

    fun getCounterInfoFuturesDetail(
        context: Context,
        counterID: String,
        priceMode: Int = 1,
        onLoading: (hasLoading: Boolean) -> Unit = {},
        onOkDismiss: (() -> Unit)? = null
    ) {
        // This trace name and the keyLogPerformance passed below are the same string. Change both
        // together.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/ft/contract")
        // The onRecallApi lambda below calls this method again with the same arguments, so each
        // recall builds and enqueues a fresh call instead of reusing the old one.
        BuildClient.getCounterService(context)
            .getDetailFutures(counterID = counterID, priceMode = priceMode)
            .enqueueWithLog(
                context = context,
                onSuccess = {
                    it.body()?.let { result ->
                        mCounterInForDetailFutures.value = result
                        // The product is taken from the first element of data. For data = [a, b]
                        // the result is ProductModel(a.product, a.productIcon, a.market); if data
                        // is null or empty, all three fields are null.
                        mProductLiveData = ProductModel(
                            result.data?.firstOrNull()?.product,
                            result.data?.firstOrNull()?.productIcon,
                            result.data?.firstOrNull()?.market
                        )
                    }
                },
                onLoading = onLoading,
                onNonSuccess = { response ->
                    val baseResponseModel =
                        JsonHelper.getObject(
                            JsonHelper.saveObject(
                                response.body()
                            ), BaseResponseModel::class.java
                        )
                    handleOnNonSuccessCounterDetail(baseResponseModel, response, context, onOkDismiss)
                },
                onFailure = {
                    context.handleRetryDialog(
                        context.getString(R.string.wrongConnectToServer),
                        call = it.first,
                        callback = it.second,
                        isShowDialogProgress = true
                    )
                },
                isShowDialogProgress = false,
                false,
                keyLogPerformance = "[api_loading][trade_ticket]/ft/contract",
                onRecallApi = {
                    getCounterInfoFuturesDetail(
                        context,
                        counterID,
                        priceMode,
                        onLoading,
                        onOkDismiss
                    )
                },
                onDismiss = onOkDismiss
            )
    }

    fun getCounterInfoFXDetail(
        context: Context,
        counterID: String,
        priceMode: Int = 1,
        isShowProgress: Boolean? = true,
        onLoading: (hasLoading: Boolean) -> Unit = {},
        onOkDismiss: (() -> Unit)? = null
    ) {
        // This trace name is repeated as keyLogPerformance below. Keep the two in step.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_ticket]/fx/contract")
        // isShowProgress is nullable and falls back to true below. For example, a call with
        // isShowProgress = null still shows the progress dialog, and only an explicit false hides
        // it.
        BuildClient.getCounterService(context).getDetailCounterFX(counterID, priceMode).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let { result ->
                    mCounterInForDetailFX.value = result
                    // Same first-element rule as the futures fetch. This overwrites any product
                    // stored by a previous futures or mini FX success.
                    mProductLiveData = ProductModel(
                        result.data?.firstOrNull()?.product,
                        result.data?.firstOrNull()?.productIcon,
                        result.data?.firstOrNull()?.market
                    )
                }
            },
            onLoading = onLoading,
            onNonSuccess = { response ->
                val baseResponseModel =
                    JsonHelper.getObject(
                        JsonHelper.saveObject(
                            response.body()
                        ), BaseResponseModel::class.java
                    )
                handleOnNonSuccessCounterDetail(baseResponseModel, response, context, onOkDismiss)
            },
            onFailure = {
                context.handleRetryDialog(
                    context.getString(R.string.wrongConnectToServer),
                    call = it.first,
                    callback = it.second,
                    isShowDialogProgress = true
                )
            },
            isShowDialogProgress = isShowProgress ?: true,
            false,
            keyLogPerformance = "[api_loading][trade_ticket]/fx/contract",
            onRecallApi = {
                getCounterInfoFXDetail(
                    context,
                    counterID,
                    priceMode,
                    isShowProgress,
                    onLoading,
                    onOkDismiss
                )
            },
            onDismiss = onOkDismiss
        )
    }

    fun getCounterInfoMiniFXDetail(
        context: Context,
        counterID: String,
        priceMode: Int = 1,
        isShowProgress: Boolean? = true,
        onLoading: (hasLoading: Boolean) -> Unit = {},
        onOkDismiss: (() -> Unit)? = null
    ) {
        // Unlike the FX call, this one starts no performance trace and passes no keyLogPerformance.
        BuildClient.getCounterService(context).getDetailCounterMiniFX(counterID, priceMode).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let { result ->
                    mCounterInForDetailFX.value = result
                    // The mini FX result goes into the same mCounterInForDetailFX LiveData as the
                    // regular FX call. If both are in flight, the last response to succeed
                    // replaces the other's data and product.
                    mProductLiveData = ProductModel(
                        result.data?.firstOrNull()?.product,
                        result.data?.firstOrNull()?.productIcon,
                        result.data?.firstOrNull()?.market
                    )
                }
            },
            onLoading = onLoading,
            onNonSuccess = { response ->
                val baseResponseModel =
                    JsonHelper.getObject(
                        JsonHelper.saveObject(
                            response.body()
                        ), BaseResponseModel::class.java
                    )
                handleOnNonSuccessCounterDetail(baseResponseModel, response, context, onOkDismiss)
            },
            onFailure = {
                context.handleRetryDialog(
                    context.getString(R.string.wrongConnectToServer),
                    call = it.first,
                    callback = it.second,
                    isShowDialogProgress = true
                )
            },
            isShowDialogProgress = isShowProgress ?: true,
            false,
            onRecallApi = {
                getCounterInfoMiniFXDetail(
                    context,
                    counterID,
                    priceMode,
                    isShowProgress,
                    onLoading,
                    onOkDismiss
                )
            },
            onDismiss = onOkDismiss
        )
    }

    /**
     * Passes no loading callback, progress flag or failure handler, so those take whatever
     * defaults enqueueWithLog defines. A non-success response is ignored.
     */
    fun getTradeFundInfo(context: Context, counterID: String) {
        // The recall lambda repeats this request with the same counterID, and a successful result
        // replaces the trade fund LiveData.
        BuildClient.getTradeService(context).getOrderTradeInfo(counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let { result ->
                    mTradeFundInfoModelLivaData.value = result
                }
            },
            onNonSuccess = {},
            onRecallApi = { getTradeFundInfo(context, counterID) }
        )
    }

}
