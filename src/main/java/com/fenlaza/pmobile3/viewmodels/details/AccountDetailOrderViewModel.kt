/*
 * Loads trade orders for the order screens (today's orders, past-order dates and their items, bond
 * subscriptions and single-order details) and publishes them through LiveData or ResourceLiveData
 * for the UI to observe. List calls run in viewModelScope and pass Flow results through
 * collectToResource. Detail calls use enqueueWithLog callbacks, store the body in a LiveData and
 * then call the caller's callback. Most calls start a Firebase performance trace whose label
 * equals the keyLogPerformance they pass, and onRecallApi repeats the same public method with its
 * original arguments. Past-order dates go from getPastOrderDateForBonds through
 * getPastOrderDateModify into mListOrderDate and then mListOrderDateLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TypeDate
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import com.fenlaza.pmobile3.model.SubscriptionOrderDetail
import com.fenlaza.pmobile3.model.responseapimodel.Date
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailBondsModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.success
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountDetailOrderViewModel : ViewModel() {

    // list order todays
    var mListOrderTodayLiveData = MutableLiveData<ArrayList<OrderStatusDetailModel>>()

    // order detail live data
    val mOrderDetailLiveData = MutableLiveData<TradeOrderDetailModel>()

    /**
     * Set only by getOrderDetailBonds, and only when the response body is non-null.
     */
    val mOrderDetailBondsLiveData = MutableLiveData<TradeOrderDetailBondsModel>()

    // List subscription order
    var mListSubscriptionOrderLiveData: ResourceLiveData<List<SubscriptionOrderBondsModel>> =
        ResourceLiveData()

    // order subscription detail live data
    val mSubscriptionOrderDetailLiveData = MutableLiveData<SubscriptionOrderDetail>()

    /**
     * The mutable backing field is set by this view model's extension files; observers see the
     * read-only LiveData.
     */
    internal val _isShowSessionTimeOut = MutableLiveData<Boolean>()
    /**
     * Read-only view of the same instance as _isShowSessionTimeOut, so values set on the backing
     * field reach observers of this property.
     */
    val isShowSessionTimeOut: LiveData<Boolean> = _isShowSessionTimeOut

    /**
     * hasSyntheticOrder keeps the instance held here at construction, so assigning a new
     * MutableLiveData to this var would not reach observers of hasSyntheticOrder.
     */
    internal var _hasSyntheticOrder = MutableLiveData<Boolean>()
    val hasSyntheticOrder: LiveData<Boolean> = _hasSyntheticOrder

    companion object {
        /**
         * Default product for getPastOrder.
         */
        const val ALL_PRODUCT = "All"
    }



    /**
     * Get list order date
     * 1. Today Order
     * 2. Order Date
     */

    /*past order get dates */
    fun getPastOrder(
        context: Context,
        product: String? = ALL_PRODUCT,
        onLoading: (isLoading: Boolean) -> Unit = {},
        doOnThrowableError: ((throwable: Throwable) -> Unit)? = null
    ) {
        // The launch is tied to viewModelScope, so the work is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            loadPastOrder(product, onLoading, doOnThrowableError, context)
        }
    }

    /*past order get dates for bonds */
    fun getPastOrderDateForBonds(context: Context) {
        viewModelScope.launch {
            // The trace name is the same string as keyLogPerformance below, so both refer to
            // one endpoint label.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/bo/order/history/dates")
            // The lambda turns the response into the date list, and a null body or a null
            // orderDate throws instead of producing an empty list.
            BuildClientPhase1.getTradeService().getPastOrderDateForBonds()
                .collectToResource(
                    onRecallApi = { getPastOrderDateForBonds(context) },
                    keyLogPerformance = "[api_loading][trade_tab_bond]/bo/order/history/dates",
                ) { orderDateModel -> orderDateModel ?: throw Throwable()
                    // After this null check, orderDate smart-casts to non-null on the next line.
                    orderDateModel.orderDate ?: throw Throwable()
                    val listDate = orderDateModel.orderDate.toMutableList()
                    // Passing the BONDS product makes getPastOrderDateModify append the
                    // subscription entry.
                    getPastOrderDateModify(context, listDate, ProductFlag.BONDS.nameID.product)
                }
        }
    }


    internal fun getPastOrderDateModify(
        context: Context,
        listDate: List<Date>,
        product: String
    ) {
        // Builds a new list with the today entry first, then the server dates in their order, then
        // a subscription entry for bonds only. For example, three server dates give five entries
        // for bonds and four for any other product.
        mListOrderDate.value = arrayListOf<Date>().also {
            it.clear()
            it.add(Date(context.getString(R.string.todaysOrders), TypeDate.TODAY_ORDER))
            it.addAll(listDate)
            if (product == ProductFlag.BONDS.nameID.product) {
                it.add(Date(context.getString(R.string.subscriptionOrderLabel), TypeDate.SUBSCRIPTION_ORDER))
            }
        }
        // The value was set just above on the same thread, so the empty-list fallback applies only
        // if it is somehow null.
        mListOrderDateLiveData.success(mListOrderDate.value ?: arrayListOf())
    }


    /**
     * Holds the plain date list, and mListOrderDateLiveData carries the same list as a resource
     * state.
     */
    var mListOrderDate = MutableLiveData<ArrayList<Date>>()
    var mListOrderDateLiveData: ResourceLiveData<ArrayList<Date>> = ResourceLiveData()

    /**
     * items in list order (with past order date,)
     * when user select past order date, it will go to [getItemWithPastOrder(urlHistoryDate)]
     * and received an orderStatusDetailModel object.
     */

    var mListItemOrderHistoryLiveData: ResourceLiveData<ArrayList<OrderStatusDetailModel>> =
        ResourceLiveData()

    /**
     * Returns the Job so the caller can cancel or wait for this load.
     */
    fun getItemWithPastOrder(urlHistoryDate: String, productFlag: ProductFlag): Job {
        return viewModelScope.launch {
            loadItemWithPastOrder(urlHistoryDate, productFlag)
        }
    }




    /*item with past order for bonds*/
    fun getItemWithPastOrderForBonds(urlHistoryDate: String) {
        viewModelScope.launch {
            loadItemWithPastOrderForBonds(urlHistoryDate)
        }
    }


    /**
     * get all today orders
     */
    fun getTodayOrder(productFlag: ProductFlag): Job {
        // Returns the Job for the same reason as getItemWithPastOrder.
        return viewModelScope.launch {
            loadTodayOrder(productFlag)
        }
    }

    /**
     * get all today orders for Bonds
     */
    fun getTodayOrderForBonds() {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/bo/order/list/today")
            // Any null along data, records or stockDetail gives an empty list, which is then
            // sorted newest first before it reaches mListItemOrderHistoryLiveData.
            BuildClientPhase1.getTradeService().getOrderTodayForBonds()
                .map { result ->
                    sortListByTimeOrder(result.data?.records?.stockDetail.orEmpty())
                }
                .collectToResource(
                    liveData = mListItemOrderHistoryLiveData,
                    keyLogPerformance = "[api_loading][trade_tab_bond]/bo/order/list/today",
                    onRecallApi = { getTodayOrderForBonds() }
                )
        }
    }

    /**
     * get Subscription orders
     */
    fun getSubscriptionOrder() {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/bo/order/list/subscription")
            // A null data field is published as an empty list, not as an error.
            BuildClientPhase1.getTradeService().getSubscriptionOrder()
                .map { result ->
                    result.data.orEmpty()
                }
                .collectToResource(
                    liveData = mListSubscriptionOrderLiveData,
                    keyLogPerformance = "[api_loading][trade_tab_bond]/bo/order/list/subscription",
                    onRecallApi = { getSubscriptionOrder() }
                )
        }
    }

    /**
     * get Subscription order detail
     */
    fun getSubscriptionOrderDetail(
        context: Context,
        subId: String,
        callback: (data: SubscriptionOrderDetail?) -> Unit
    ) {
        // Runs outside a coroutine, and enqueueWithLog delivers its result through the callbacks
        // below.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/bo/order/subscription/[subId]")
        BuildClientPhase1.getTradeService().getSubscriptionOrderDetail(subId).enqueueWithLog(
            context,
            onSuccess = {
                it.body()?.data?.let {
                    // The LiveData and the callback are updated only when both the body and its
                    // data are non-null. Otherwise, and on a non-success response because
                    // onNonSuccess is empty, the callback is never called.
                    mSubscriptionOrderDetailLiveData.value = it
                    callback(it)
                }
            },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][trade_tab_bond]/bo/order/subscription/[subId]",
            onRecallApi = { getSubscriptionOrderDetail(context, subId, callback) }
        )
    }



    /**
     * sort order by time... order [DESC]
     */
    internal fun sortListByTimeOrder(list: List<OrderStatusDetailModel>): ArrayList<OrderStatusDetailModel> {
        // Sorts by orderDate in descending natural order into a new ArrayList. The sort is stable,
        // so orders with equal orderDate keep their input order, for example inputs dated 1, 3, 3'
        // give 3, 3', 1.
        return ArrayList(list.sortedByDescending { it.orderDate })
    }


    /**
     * order detail
     */
    fun getOrderDetail(
        context: Context,
        orderURI: String,
        counterID: String,
        isToday: Boolean,
        orderSource: Int,
        callback: (data: TradeOrderDetailModel?) -> Unit
    ) {
        // Uses the same label as keyLogPerformance passed to enqueueWithLog.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_stocks]/[orderDetailsURI]")
        // Stock order details use BuildClient, while bond details below use BuildClientPhase1.
        BuildClient.getTradeService(context).getOrderDetail(
            orderURI,
            counterID,
            orderSource,
            isToday
        ).enqueueWithLog(
            context,
            onSuccess = {
                val dataModel = it.body()
                dataModel?.apply {
                    // The LiveData is set before the callback, so observers and the callback
                    // receive the same model. A null body updates neither.
                    mOrderDetailLiveData.value = this
                    callback(dataModel)
                }
            },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][trade_stocks]/[orderDetailsURI]",
            onRecallApi = { getOrderDetail(context, orderURI, counterID, isToday, orderSource, callback) }
        )
    }

    /**
     * get Order detail Bonds
     */
    fun getOrderDetailBonds(
        context: Context,
        url: String,
        isToday: Boolean,
        callback: (data: TradeOrderDetailBondsModel?) -> Unit
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/[orderDetailsURI]")
        BuildClientPhase1.getTradeService(context).getOrderDetailBonds(url, isToday).enqueueWithLog(
            context,
            onSuccess = {
                val dataModel = it.body()
                dataModel?.apply {
                    // As with stock details, a null body skips both the LiveData and the callback.
                    mOrderDetailBondsLiveData.value = this
                    callback(dataModel)
                }
            },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][trade_tab_bond]/[orderDetailsURI]",
            onRecallApi = { getOrderDetailBonds(context, url, isToday, callback) }
        )
    }

    /**
     * Unlike the other detail calls, this starts no trace, passes no onRecallApi and stores
     * nothing in a LiveData.
     */
    fun getOrderDetailFuture(
        context: Context,
        orderDetailsURI: String,
        counterID: String,
        isToday: Boolean,
        callback: (data: TransactionHistoryFxModel?) -> Unit
    ) {
        // The second argument is the success handler, and it forwards the body even when it is
        // null, so the callback can receive null here.
        BuildClient.getTradeService(context).getOrderDetailFuture(
            orderDetailsURI,
            counterID,
            isToday
        ).enqueueWithLog(
            context,
            { it -> callback(it.body()) },
            onNonSuccess = {}
        )
    }

}
