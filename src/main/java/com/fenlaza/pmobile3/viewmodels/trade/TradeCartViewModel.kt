/*
 * Backs the fund trade basket screen. It loads the basket grouped by currency, flattens the groups
 * into display rows with a total row per group, updates and deletes entries, validates the basket
 * and submits it. Results reach the UI through the LiveData fields and the caller's callbacks.
 * Every request starts a performance trace under the same key it passes to enqueueWithLog, and its
 * callbackResponse reissues the same method with the same arguments. Submitting reads the
 * authToken stored by validateBasket, so validation has to succeed before confirmCartBasketOrder
 * is called.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.formatStringRemoLast0
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.BasketOrderModel
import com.fenlaza.pmobile3.model.TradeFundValidateModel
import com.fenlaza.pmobile3.model.UtBasketResult
import com.fenlaza.pmobile3.model.responseapimodel.TradeBasketOrderDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeBasketOrderModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.setValueResource
import com.fenlaza.pmobile3.utils.EncryptUtil

import java.math.BigDecimal

class TradeCartViewModel : ViewModel() {

    val mListBasketOrderLiveData = MutableLiveData<TradeBasketOrderModel>()
    var mIsDoneApiDeleteBasketOrder = MutableLiveData<Boolean>()
    var mIsReload = false
    var mConfirmBasketOrder = MutableLiveData<Boolean>()
    /**
     * Lowered only in handleResponseBasket, and the delete-done flag is raised once it reaches
     * zero or below, so starting from 0 the first delete that does not succeed sets the flag.
     */
    private var mCountApi = 0
    val mValidateBasketFundLiveData = MutableLiveData<TradeFundValidateModel>()
    val mToastMessageLiveData = ResourceLiveData<String>()

    fun validateBasket(context: Context, callback: () -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_funds]/ut/trade/basket/validate")
        // The validation result is stored before callback runs, so the callback can read it and
        // confirmCartBasketOrder can later take its authToken.
        BuildClient.getTradeService(context).validateBasketFund().enqueueWithLog(
            context,
            onSuccess = {
                mValidateBasketFundLiveData.value = it.body()
                callback()
            },
            onFailure = {},
            keyLogPerformance = "[api_loading][trade_funds]/ut/trade/basket/validate",
            callbackResponse = { validateBasket(context, callback) }
        )
    }

    fun getListCart(context: Context, showLoading: Boolean, onLoading: (Boolean) -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_funds]/ut/trade/basket/getbygroup")
        BuildClient.getTradeService(context).getTradeBasketByGroup().enqueueWithLog(
            context,
            onSuccess = {
                if (it.body() != null) {
                    // A null body keeps the previously loaded basket rather than clearing the
                    // list.
                    mListBasketOrderLiveData.value = it.body()
                }
            },
            onFailure = {},
            isShowDialogProgress = showLoading,
            keyLogPerformance = "[api_loading][trade_funds]/ut/trade/basket/getbygroup",
            onLoading = onLoading,
            callbackResponse = { getListCart(context, showLoading, onLoading) }
        )
    }

    /**
     * Builds the rows for each group: the group's orders in their given order, then one footer
     * row. For example, orders with invAmount "100" and "50.5" give two order rows and a footer
     * for 150.5. A null input list returns an empty list, and a group with null orders yields only
     * a footer totalling 0.
     */
    fun getListBasketOrder(
        context: Context,
        list: ArrayList<TradeBasketOrderDataModel>?
    ): ArrayList<BasketOrderModel> {
        val tempList = arrayListOf<BasketOrderModel>()
        list?.forEach { tradeBasket ->
            tempList.addAll(ArrayList(tradeBasket.orders.orEmpty()))
            // The total is summed as BigDecimal, so decimal amounts are added without
            // floating-point rounding.
            var totalAmount = BigDecimal(0)
            tradeBasket.orders?.forEach { order ->
                totalAmount += order.invAmount.convertStringToBigDecimalNumber()
            }
            // Footer row holding the group's total amount
            val data = BasketOrderModel(
                null,
                null,
                null,
                null,
                totalAmount.formatStringRemoLast0(),
                null,
                null,
                context.getString(R.string.totalAmountLabel, tradeBasket.currency),
                isBottomItem = true
            )
            tempList.add(data)
        }
        return tempList
    }

    fun deleteCartBasketOrder(context: Context, basketId: String, onFinish: (() -> Unit)? = null) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_funds]/ut/trade/basket/delete")
        // A successful response calls only onFinish and leaves the counter alone; a non-success
        // response or a failed call goes through handleResponseBasket instead.
        BuildClient.getTradeService(context).deleteBaskeOrder(basketId).enqueueWithLog(
            context,
            onSuccess = {
                onFinish?.invoke()
            },
            onNonSuccess = {
                handleResponseBasket()
            },
            onFailure = {
                handleResponseBasket()
            },
            keyLogPerformance = "[api_loading][trade_funds]/ut/trade/basket/delete",
            callbackResponse = { deleteCartBasketOrder(context, basketId, onFinish) }
        )
    }

    private fun handleResponseBasket() {
        mCountApi--
        if (mCountApi <= 0) {
            // Raised only when the counter is at zero or below, so callers watching this flag hear
            // about the delete requests together rather than one at a time.
            mIsDoneApiDeleteBasketOrder.value = true
        }
    }

    fun updateCartBasketOrder(
        context: Context,
        updateEntry: String,
        isShowMsg: Boolean = false,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit,
        onComplete: () -> Unit
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_funds]/ut/trade/basket/update")
        // This request goes through BuildClientPhase1 and passes its callbacks and flags by
        // position, unlike the other calls, which use BuildClient and named arguments.
        BuildClientPhase1.getTradeService(context, true).updateBaskOrder(updateEntry)
            .enqueueWithLog(
                context,
                {
                    updateSuccessData(context, isShowMsg, it.body()?.utBasketResult, showLoading, onLoading)
                    // Runs as soon as the follow-up getListCart has been started, not after the
                    // refreshed list arrives.
                    onComplete()
                },
                onLoading,
                null,
                null,
                showLoading,
                false,
                keyLogPerformance = "[api_loading][trade_funds]/ut/trade/basket/update",
                callbackResponse = { updateCartBasketOrder(context, updateEntry, isShowMsg, showLoading, onLoading, onComplete) }
            )
    }

    fun updateSuccessData(
        context: Context,
        isShowMsg: Boolean,
        utBasketResult: List<UtBasketResult>?,
        showLoading: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        if (isShowMsg) {
            // Only the first result's message is shown, even when the response holds several
            // entries.
            val msg = utBasketResult?.firstOrNull()?.msg
            mToastMessageLiveData.setValueResource(msg.toString())
        }
        // Reloads the basket after every successful update, using the caller's loading settings.
        getListCart(context, showLoading, onLoading)
    }

    fun confirmCartBasketOrder(
        context: Context,
        password: String,
        emailNotification: String,
        callback: () -> Unit
    ) {
        // If encryption returns null, the request goes out with an empty password string.
        val encryptString = EncryptUtil.encryptPassWord(context, password)
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_funds]/ut/trade/basket/submit")
        // A missing validation result sends an empty authToken. The emailNotification value is
        // passed through unchanged.
        BuildClient.getTradeService(context).confirmOrderBasket(
            encryptString ?: "",
            mValidateBasketFundLiveData.value?.authToken ?: "", emailNotification, 1, "true"
        )
            .enqueueWithLog(
                context,
                onSuccess = {
                    mConfirmBasketOrder.value = true
                    callback()
                },
                onFailure = {},
                keyLogPerformance = "[api_loading][trade_funds]/ut/trade/basket/submit",
                callbackResponse = { confirmCartBasketOrder(context, password, emailNotification, callback) }
            )
    }
}
