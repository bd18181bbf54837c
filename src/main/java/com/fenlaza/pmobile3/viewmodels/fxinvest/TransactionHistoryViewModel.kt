/*
 * Loads an investment account's transaction history and publishes it through LiveData for a screen
 * to observe. getTransactionHistoryType fills the list of history types.
 * getTransactionHistoryInvestToday then reads the first type's uri, so it sends nothing until that
 * list has arrived. Both history requests overwrite the same history LiveData, and
 * sortTransactionHistory reads it to build sorted copies for display. Detail lookups skip LiveData
 * and pass the response straight to a callback.
 */
package com.fenlaza.pmobile3.viewmodels.fxinvest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.FxInvest
import com.fenlaza.pmobile3.model.HistoryType
import com.fenlaza.pmobile3.model.TransactionHistoryInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.service.TradeService
import kotlinx.coroutines.launch

class TransactionHistoryViewModel : ViewModel() {

    /**
     * Only the first entry's uri is read here, by getTransactionHistoryInvestToday.
     */
    val mTransactionTypeLiveData: MutableLiveData<ArrayList<HistoryType>> = MutableLiveData()
    /**
     * Holds whichever history response came back last, from either the url-based request or the
     * today request.
     */
    val mTransactionHistoryLiveData: MutableLiveData<TransactionHistoryInvestModel> =
        MutableLiveData()

    fun getTransactionHistoryType(
        context: Context,
        onLoading: (Boolean) -> Unit,
        onError: (Boolean) -> Unit
    ) {

        viewModelScope.launch {
            // Unlike the other requests, this uses the Phase1 client with the session ID attached.
            // onRecallApi receives a lambda that repeats this call with the same arguments. A null
            // body leaves the LiveData unchanged, and null data becomes an empty list.
            BuildClientPhase1.getTradeService(isUseSessionID = true).getTransactionHistoryType()
                .enqueueWithLog(
                    context,
                    onLoading = onLoading,
                    onRecallApi = {
                        getTransactionHistoryType(context, onLoading, onError)
                    },
                    isShowAlertDialog = false,
                    onSuccess = {
                        it.body()?.let { response ->
                            mTransactionTypeLiveData.value = ArrayList(response.data.orEmpty())
                        }
                    },
                    onNonSuccess = { onError(true) }
                )
        }
    }

    fun getTransactionHistoryInvest(
        context: Context,
        url: String,
        onLoading: (Boolean) -> Unit
    ) {
        // Not launched in viewModelScope, unlike the type request. Failures are ignored because
        // onNonSuccess is empty.
        BuildClient.getTradeService(context).getTransactionHistoryInvest(url)
            .enqueueWithLog(
                context,
                onLoading = onLoading,
                onRecallApi = {
                    getTransactionHistoryInvest(context, url, onLoading)
                },
                isShowAlertDialog = false,
                onNonSuccess = {},
                onSuccess = {
                    it.body()?.let { response ->
                        mTransactionHistoryLiveData.value = response
                    }
                })
    }

    fun getTransactionHistoryInvestToday(context: Context) {
        // No request is sent, and nothing is reported, when the types have not loaded, the list is
        // empty or the first uri is null. onLoading and onRecallApi are left to enqueueWithLog's
        // defaults.
        mTransactionTypeLiveData.value?.firstOrNull()?.uri?.let {
            BuildClient.getTradeService(context).getTransactionHistoryInvest(it)
                .enqueueWithLog(
                    context,
                    onNonSuccess = {},
                    onSuccess = {
                        it.body()?.let { response ->
                            mTransactionHistoryLiveData.value = response
                        }
                    }
                )
        }
    }

    fun sortTransactionHistory(
        sortBy: String,
        sortMode: Int,
        isFxInvest: Boolean
    ): ArrayList<FxInvest> {
        val transactionHistory = mTransactionHistoryLiveData.value
        // Copies either the fxInvest list or the onlineWithdrawal list from the current response
        // into a new ArrayList, so the returned list stays separate from the response held in
        // LiveData. A missing response or missing list gives an empty list.
        val list = transactionHistory?.let {
            ArrayList<FxInvest>(
               if (isFxInvest) it.data?.fxInvest.orEmpty() else it.data?.onlineWithdrawal.orEmpty()
            )
        } ?: ArrayList<FxInvest>()
        // Any sortMode other than the two SortType values returns the copy unsorted.
        val sortedList = when (sortMode) {
            SortType.ASC_SORT.value -> sortASC(sortBy, list)
            SortType.DES_SORT.value -> sortDSC(sortBy, list)
            else -> {
                list as ArrayList<FxInvest>
            }
        }

        return sortedList
    }

    /**
     * sortedWith is stable, so items with equal keys keep the server's order. compareBy places
     * null keys first. Prices are compared as doubles: "10", null, "2.5" become null, 2.5, 10. An
     * unknown sortBy returns a plain copy.
     */
    private fun sortASC(sortBy: String, list: ArrayList<FxInvest>): ArrayList<FxInvest> {
        return when (sortBy) {
            "SORT_BY_PRICE" -> {
                val sortedList = list.sortedWith(compareBy { it.price?.toDouble() })
                ArrayList(sortedList)
            }
            "SORT_BY_SYMBOL" -> {
                val sortedList = list.sortedWith(compareBy { it.symbol })
                ArrayList(sortedList)
            }
            "SORT_BY_ORDER_TYPE" -> {
                val sortedList = list.sortedWith(compareBy { it.orderSide })
                ArrayList(sortedList)
            }
            "SORT_BY_STATUS" -> {
                val sortedList = list.sortedWith(compareBy { it.getOrderStatusByKey() })
                ArrayList(sortedList)
            }

            else -> return ArrayList(list)
        }
    }

    /**
     * The descending comparator reverses the whole order, so null keys come last: "10", null,
     * "2.5" become 10, 2.5, null. As in sortASC, equal keys keep their order and an unknown sortBy
     * returns a copy.
     */
    private fun sortDSC(sortBy: String, list: ArrayList<FxInvest>): ArrayList<FxInvest> {
        return when (sortBy) {
            "SORT_BY_PRICE" -> {
                val sortedList = list.sortedWith(compareByDescending { it.price?.toDouble() })
                ArrayList(sortedList)
            }
            "SORT_BY_SYMBOL" -> {
                val sortedList = list.sortedWith(compareByDescending { it.symbol })
                ArrayList(sortedList)
            }
            "SORT_BY_ORDER_TYPE" -> {
                val sortedList = list.sortedWith(compareByDescending { it.orderSide })
                ArrayList(sortedList)
            }
            "SORT_BY_STATUS" -> {
                val sortedList = list.sortedWith(compareByDescending { it.getOrderStatusByKey() })
                ArrayList(sortedList)
            }

            else -> return ArrayList(list)
        }
    }

    fun getTransactionHistoryDetailFundWithdraw(
        context: Context,
        query: String,
        callback: ((transactionHistoryDetailFundWithdraw: TransactionHistoryModelFundWithdrawal) -> Unit)
    ) {
        // The same name is passed as keyLogPerformance below, so the started trace and the request log
        // share one key.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_future_fx]/orderDetailURI")

        // The callback runs only for a successful response with a non-null body. Otherwise the
        // caller hears nothing, because onNonSuccess is empty.
        BuildClient.getTradeService(context)
            .getTransactionHistoryDetail(query)
            .enqueueWithLog(
                context = context,
                keyLogPerformance = "[api_loading][trade_future_fx]/orderDetailURI",
                onNonSuccess = {},
                onSuccess = {
                    it.body()?.let { response -> callback.invoke(response) }
                })
    }
}
