/*
 * Shows one product's orders (stock, CFD, funds, FX, futures or bonds) for a date chosen in a
 * spinner, inside a fragment whose real layout comes from a view stub. loadData asks the view
 * model for the list of order dates. Its observer builds the spinner, and each selection calls
 * loadDataWithDate, which requests today's orders, subscription orders or one past day. The result
 * observers copy each list into a "default" list and a "sort" working list, then render only the
 * first mNumberOfItemOrder rows. Header taps cycle a column through descending, ascending and
 * default order, and loadMoreOrder widens the window. Tapping a row fetches that order's detail
 * for the product type and opens a dialog.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeOderItemAdapter
import com.fenlaza.pmobile3.adapter.TradeOrderArrayAdapter
import com.fenlaza.pmobile3.adapter.TradeSubscriptionOrderAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TypeDate
import com.fenlaza.pmobile3.databinding.FragmentTabTradeOrdersBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.safeSublist
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.sortedByKeyAndValue
import com.fenlaza.pmobile3.extensions.sortedByKeyDoubleAndValue
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_GO_TO_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.KEY_IS_FROM_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import com.fenlaza.pmobile3.model.responseapimodel.Date
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.network.exception.NoNetworkException
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.common.DialogOrderDetail
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailBonds
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailFeature
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.details.AccountDetailOrderViewModel
import com.fenlaza.pmobile3.viewmodels.trade.SyntheticOrderViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TabTradePositionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Most state is kept on the fragment, not the view, so the adapters and lists survive a rebuilt
 * view. The lists are refilled from the view model's LiveData each time the view is created.
 */
class TabTradeOrders : BaseViewStubFragment() {
    /**
     * Fragment-scoped view model that holds the date list, the order lists and the detail requests
     * used throughout this screen.
     */
    private val mTradeOrderViewModel: AccountDetailOrderViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other screens of the same activity. Here it only
     * signals a successful session re-verification, which triggers a reload.
     */
    private val mainViewModel: TabTradePositionsViewModel by activityViewModels()
    /**
     * Supplies the synthetic-order status and the guide text for the tooltip. It is observed only
     * for stock and CFD.
     */
    private val syntheticOrderViewModel: SyntheticOrderViewModel by viewModels()

    /**
     * Inflated only when still null, so a second onCreateView call reuses the same binding and
     * views. Every access goes through "?." because it may not exist yet.
     */
    private var mTabTradeOrdersBinding: FragmentTabTradeOrdersBinding? = null
    /**
     * Lazy, so the adapter is created on first use and kept for the fragment's lifetime across
     * view recreations.
     */
    private val mTradeOrderItemAdapter by lazy { TradeOderItemAdapter() }
    private val mTradeSubscriptionOrderAdapter by lazy { TradeSubscriptionOrderAdapter() }
    /**
     * Orders in the order they were received (today's list is pre-sorted newest first). Restored
     * when a column's sort cycles back to default, and used as the source for the status sort.
     */
    private var mListOrderStatusOrderDefault: ArrayList<OrderStatusDetailModel>? = null
    /**
     * Working copy of the full order list: sorted in place or replaced by the sort code. The
     * adapter only ever receives its first mNumberOfItemOrder items.
     */
    private var mListOrderStatusOrderSort: ArrayList<OrderStatusDetailModel>? = null
    /**
     * Subscription orders as received, restored when a subscription column returns to default
     * order.
     */
    private var mListSubscriptionOrderDefault: ArrayList<SubscriptionOrderBondsModel>? = null
    /**
     * Subscription working list. Unlike the orders list, it is sorted and handed to the adapter
     * whole, with no window.
     */
    private var mListSubscriptionOrderSort: ArrayList<SubscriptionOrderBondsModel>? = null

    /**
     * Spinner position of the date being shown. It starts at 0 and is updated after each
     * selection, so reloads and a rebuilt spinner return to the same entry.
     */
    private var mSelectedDate = 0
    /**
     * Job of the most recent non-bonds order request. loadDataWithDate cancels it if it is still
     * running, so a slower old response cannot replace newer data.
     */
    private var jobApiLoadDataWithDate: Job? = null
    /**
     * Set to true when today's non-bonds orders are requested and to false for a past day's
     * non-bonds orders.
     */
    private var isAllowToHaveAutoRefresh = false
    /**
     * Key of the column currently sorted. SORT_QTY is the reset value.
     */
    private var mModeSort = SORT_QTY
    /**
     * Direction of the current sort. NORMAL means the default order, with no column sorted.
     */
    private var mTypeModeSort = SortType.NORMAL
    /**
     * Number of rows handed to the adapter. It starts at LIMIT_LOAD_DATA_ITEM (20) and grows by 20
     * per loadMoreOrder call.
     */
    private var mNumberOfItemOrder = LIMIT_LOAD_DATA_ITEM
    var tooltipWidth = 0
    var mTypeProduct = ProductFlag.STOCK
    /**
     * While this flag is true, onResume skips its reload. It turns false after the first pause or
     * the first render, and resetDataAndLoadDataCurrentDate sets it back to true.
     */
    private var isFirstTimeLoading = true
    var isFirstLoadFromTradeTicketNewIssue = true
    var isFromTradeTicket = false
    /**
     * True when the selected spinner entry is the subscription-order date. It switches which list,
     * adapter, header labels and sort keys are used.
     */
    var isSubscriptionOrder = false

    companion object {
        /**
         * Message attached to the cancellation of an unfinished order request in loadDataWithDate.
         */
        private const val CANCELLATION_EXCEPTION_MESSAGE = "Cancel for new api call"
        const val TYPE_PRODUCT_PLAG = "type_product_plag"
        /**
         * Spinner position treated as "today" when deciding the isToday flag for detail requests.
         */
        const val INDEX_ORDER_TODAY = 0
        const val DIALOG_DATE_TRADE_ORDER = "DIALOG_DATE_TRADE_ORDER"
        const val DIALOG_ORDER_DETAIL = "DIALOG_ORDER_DETAIL"
        const val DIALOG_AMEN_WITHDRAW = "DIALOG_AMEN_WITHDRAW"
        /**
         * Pixel gap between a tooltip and the row it points at.
         */
        private const val MARGIN_TOOLTIP = 4
        const val LIMIT_LOAD_DATA_ITEM = 20
        const val END_POINT = 1
        /**
         * Sort keys stored in mModeSort. Each selects a branch in sortListOrderStatus(isASC).
         */
        const val SORT_QTY = "sort_qty"
        const val SORT_ACTION = "sort_action"
        const val SORT_NAME = "sort_name"
        const val SORT_ALLOCATED_AMOUNT = "sort_allocated_amount"
        const val SORT_STATUS = "sort_status"
        const val SORT_FILLED_TOTAL_QTY = "sort_filled_total_qty"
        const val SORT_NOMINAL_AMOUNT = "sort_nominal_amount"
        /**
         * Sent as the order source when a row has none.
         */
        const val DEFAULT_ORDER_SOURCE = -1

        @JvmStatic
        fun newInstance(productFlag: ProductFlag): TabTradeOrders {
            return TabTradeOrders().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE_PRODUCT_PLAG, productFlag)
                }
            }
        }
    }

    /**
     * Set after each render by sortListOrderStatusEvery and cleared before a reload. It marks that
     * data has been shown since the last reset, which changes how loadData and spinner changes
     * behave.
     */
    private var isHavingReloading = false

    /**
     * A single 5-second interval. Only onFinish does work: if data has been rendered since the
     * last reset, it clears the flag and reloads the selected date, except for bonds.
     */
    private val timer: CountDownTimer = object : CountDownTimer(5000, 5000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Consuming the flag here means each render allows at most one timed reload.
            if (isHavingReloading) {
                isHavingReloading = false
                if (mTypeProduct.nameID.product != ProductFlag.BONDS.nameID.product) {
                    loadDataWithDate(mSelectedDate)
                }
            }
        }
    }

    /**
     * Resets the sort to default and shows the shimmer. If data was rendered before, it reloads
     * the selected date; otherwise it first fetches the date list, whose observer builds the
     * spinner and so starts the first order load.
     */
    override fun loadData() {
        super.loadData()
        showShimmer()
        mModeSort = SORT_QTY
        mTypeModeSort = SortType.NORMAL
        setImageNormalDefault()
        if (isHavingReloading) {
            resetDataAndLoadDataCurrentDate()
        } else {
            context?.let {
                // Products are compared through nameID.product rather than by enum identity.
                if (mTypeProduct.nameID.product == ProductFlag.BONDS.nameID.product) {
                    mTradeOrderViewModel.getPastOrderDateForBonds(it)
                } else {
                    // On failure the error dialog is shown. With no network, a reload of the
                    // selected date is still attempted, and it returns early in loadDataWithDate
                    // if no date list has been loaded yet.
                    mTradeOrderViewModel.getPastOrder(
                        it,
                        mTypeProduct.nameID.product
                    ) { throwable ->
                        throwable?.let {
                            showErrorDialog(throwable)
                            if (throwable is NoNetworkException) {
                                // The reload is launched on the main dispatcher because
                                // loadDataWithDate reads LiveData and starts view-model work from
                                // the UI side.
                                CoroutineScope(Dispatchers.Main).launch {
                                    loadDataWithDate(mSelectedDate)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each time the screen comes forward, it tells MainActivity the orders screen is active, marks
     * the page sensitive and logs an analytics event for stock, CFD or funds.
     */
    override fun onResume() {
        super.onResume()
        activity.let {
            if (it is MainActivity) {
                it.setInOrderFragment(true)
            }
        }
        isSensitivePage = true

        when (mTypeProduct) {
            ProductFlag.STOCK -> {
                FirebaseExt.logTradeStockEvent("orders")
            }
            ProductFlag.CFD -> {
                FirebaseExt.logTradeCFDEvent("orders")
            }
            ProductFlag.FUNDS -> {
                FirebaseExt.logTradeUTEvent("orders")
            }
            else -> {}
        }

        // Skips the reload on the first resume, when loadData and the spinner are already loading.
        // After a pause, returning to the screen refreshes the selected date.
        if (!isFirstTimeLoading) {
            loadDataWithDate(mSelectedDate)
        }

        // Asks for a new layout pass of the root so that views changed while paused are measured
        // again.
        mTabTradeOrdersBinding?.root?.requestLayout()
    }

    /**
     * Reloads whichever date the spinner currently shows, after resetting every header icon to
     * neutral; the stored sort mode is left as it is.
     */
    fun loadDataDay() {
        setImageNormalDefault()
        mTabTradeOrdersBinding?.spinnerTradeOrder?.let {
            loadDataWithDate(it.selectedItemPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the argument was stored as a ProductFlag, as newInstance does. Without
        // an argument, the STOCK default stays.
        if (arguments?.getSerializable(TYPE_PRODUCT_PLAG) != null) {
            mTypeProduct = arguments?.getSerializable(TYPE_PRODUCT_PLAG) as ProductFlag
            when (mTypeProduct) {
                // Only the stock and funds order screens send a tracking action on creation.
                ProductFlag.STOCK -> MarketoManager.sendAction(
                    MarketoAction.TRADE_STOCK_ORDERS.actionType,
                    MarketoAction.TRADE_STOCK_ORDERS.actionName,
                    MarketoAction.TRADE_STOCK_ORDERS.description
                )
                ProductFlag.FUNDS -> MarketoManager.sendAction(
                    MarketoAction.TRADE_UT_ORDERS.actionType,
                    MarketoAction.TRADE_UT_ORDERS.actionName,
                    MarketoAction.TRADE_UT_ORDERS.description
                )
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's onCreateView runs first. The binding is then inflated at most once.
        super.onCreateView(inflater, container, savedInstanceState)
        if (mTabTradeOrdersBinding == null) {
            mTabTradeOrdersBinding = FragmentTabTradeOrdersBinding.inflate(inflater)
        }
        return mTabTradeOrdersBinding?.root
    }

    /**
     * The order matters: the adapters must be attached before the observers can deliver lists, and
     * the header labels are set before the listeners are wired.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        updateNameTradeBar()
        setListeners()
        initObservable()
        initViews()
        registerListenerFragmentResult()
        initObserverData()
    }
    override val viewStubLayoutResource: Int
        get() = R.layout.fragment_tab_trade_orders

    /**
     * Clears the order-screen marker on MainActivity. Clearing isFirstTimeLoading makes the next
     * onResume reload the data.
     */
    override fun onPause() {
        super.onPause()
        activity.let {
            if (it is MainActivity) {
                it.setInOrderFragment(false)
            }
        }

        isFirstTimeLoading = false
    }

    /**
     * The rotate icon is hidden, and the first header is set to fill its parent instead of using
     * its layout weight.
     */
    private fun initViews() {
        mTabTradeOrdersBinding?.layoutTradeControlBar?.ivRotateScreen?.visibility = View.GONE
        mTabTradeOrdersBinding?.layoutTradeControlBar?.tvTradeFirstControlBar?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are registered again
     * when the view stub is inflated again.
     */
    private fun initObservable() {
        //region list order date
        mTradeOrderViewModel.mListOrderDateLiveData.observe(viewLifecycleOwner) {
            // A loaded date list builds the spinner. On error the empty state is shown, and
            // returning false leaves the error to handleResult's default handling.
            it.handleResult(onSuccess = { data ->
                initSpinner(data)
            }, onHandleError = {
                updateEmptyView(null)
                false
            })
        }
        //endregion
        //region list order today
        mTradeOrderViewModel.mListOrderTodayLiveData.observe(viewLifecycleOwner) { listData ->
            val listOrderToday =
                listData?.sortedWith(compareByDescending { item -> item.lastUpdatedTime })

            // Both lists get separate copies, so in-place sorting of the sort list never reorders
            // the default list.
            dismissShimmer()
            mListOrderStatusOrderSort = ArrayList(listOrderToday as Collection<OrderStatusDetailModel>)
            mListOrderStatusOrderDefault = ArrayList(listOrderToday)
            // sortListLatestUpdatedTime sets column widths from the synthetic-order check and
            // renders. sortListOrderStatusEvery then reapplies the current sort mode; in NORMAL it
            // renders from the default list and rebuilds the sort copy from it.
            sortListLatestUpdatedTime()
            updateEmptyView(listOrderToday)
            sortListOrderStatusEvery()
        }
        //endregion
        //region item of order
        mTradeOrderViewModel.mListItemOrderHistoryLiveData.observe(viewLifecycleOwner) {
            // Past-day orders follow the same path as today's list. A null data list becomes
            // empty, and an error shows the empty state.
            it.handleResult(
                onSuccess = { listData ->
                    dismissShimmer()
                    mListOrderStatusOrderSort = ArrayList(listData.orEmpty())
                    mListOrderStatusOrderDefault = ArrayList(listData.orEmpty())
                    sortListLatestUpdatedTime()
                    updateEmptyView(listData)
                    sortListOrderStatusEvery()
                }, onHandleError = {
                    dismissShimmer()
                    updateEmptyView()
                    false
                })
        }
        //endregion
        //region get list subscription order
        mTradeOrderViewModel.mListSubscriptionOrderLiveData.observe(viewLifecycleOwner) {
            // Subscription orders skip the sort pipeline. The adapter gets its own copy, and the
            // empty view is chosen from this list.
            it.handleResult(
                onSuccess = { listData ->
                    dismissShimmer()
                    mListSubscriptionOrderDefault = ArrayList(listData.orEmpty())
                    mListSubscriptionOrderSort = ArrayList(listData.orEmpty())
                    mTradeSubscriptionOrderAdapter.setList(ArrayList(listData.orEmpty()))
                    updateEmptyViewSubscriptionOrder(listData)
                },
                onHandleError = {
                    dismissShimmer()
                    updateEmptyViewSubscriptionOrder()
                    false
                }
            )
        }
        //endregion
    }

    /**
     * Registered once the fragment first reaches the resumed state, and only for stock and CFD.
     */
    private fun initObserverData() {
        lifecycleScope.launchWhenResumed {
            when (mTypeProduct) {
                ProductFlag.STOCK, ProductFlag.CFD -> {
                    // A session time-out only hides the loading shimmer here.
                    mTradeOrderViewModel.isShowSessionTimeOut.observe(viewLifecycleOwner) {
                        dismissShimmer()
                    }
                    // A change in synthetic-order status redraws every row, because the status is
                    // shown per row.
                    syntheticOrderViewModel.syntheticStatus.observe(viewLifecycleOwner) {
                        mTradeOrderItemAdapter.notifyDataSetChanged()
                    }

                    syntheticOrderViewModel.guideContent.observe(viewLifecycleOwner) {
                        mTabTradeOrdersBinding?.iclLayoutTooltip?.tvContent?.text = it?.toString()
                    }

                    // A successful session re-verification discards the rendered state and reloads
                    // the selected date.
                    mainViewModel.verifySessionTimeoutSuccess.observe(viewLifecycleOwner) {
                        resetDataAndLoadDataCurrentDate()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Posted to the main dispatcher in a fresh scope. It hides both the data area and the empty
     * message while the shimmer runs.
     */
    fun showShimmer() {
        CoroutineScope(Dispatchers.Main).launch {
            mTabTradeOrdersBinding?.apply {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.setShowShimmer(true)
                llHaveData.visibility = View.GONE
                tvPageNotData.visibility = View.GONE
            }
        }
    }

    /**
     * Only stops and hides the shimmer. updateEmptyView decides whether data or the empty message
     * is shown.
     */
    fun dismissShimmer() {
        CoroutineScope(Dispatchers.Main).launch {
            mTabTradeOrdersBinding?.apply {
                shimmerLayout.setShowShimmer(false)
                shimmerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Widens the window by 20 and appends the next slice of the sort list. Example: 20 rows shown
     * and 45 sorted orders gives a window of 40, so the slice runs from index 20 up to 40.
     */
    fun loadMoreOrder() {
        mNumberOfItemOrder += LIMIT_LOAD_DATA_ITEM
        mListOrderStatusOrderSort?.let {
            val listLoadMore = it.safeSublist(
                mTradeOrderItemAdapter.itemCount,
                mNumberOfItemOrder
            )
            mTradeOrderItemAdapter.addItemLoadMore(ArrayList(listLoadMore)) {
            }
        }

        val dataSize = mListOrderStatusOrderSort?.size ?: 0

        // When the window covers the whole list (say a window of 60 and 45 orders), the progress
        // dialog is dismissed.
        if (mNumberOfItemOrder >= dataSize) {
            ProgressDialogApiRequest.dismissProgressDialog()
        }
    }

    private fun setListeners() {
        mTabTradeOrdersBinding?.apply {
            // Row taps are routed by product. CFD, funds, FX/futures and bonds each have their own
            // detail request and dialog.
            mTradeOrderItemAdapter.setCallback {
                when (mTypeProduct) {
                    ProductFlag.CFD -> {
                        showTradeOrderDetailCFD(it)
                    }
                    ProductFlag.FUNDS -> {
                        showTradeOrderDetailFund(it)
                    }
                    ProductFlag.FUTURE_FX, ProductFlag.RED_FX -> {
                        showTradeOrderDetailFXFuture(it)
                    }
                    ProductFlag.BONDS -> {
                        showTradeOrderDetailBonds(it)
                    }
                    else -> {
                        // For other products, a tap on the last date entry uses the CFD detail
                        // path. A missing date list counts as not last.
                        val listDate =
                            mTradeOrderViewModel.mListOrderDateLiveData.value?.data() as? ArrayList<*>
                        val isLastDate =
                            listDate?.let { dateList ->
                                spinnerTradeOrder.selectedItemPosition == dateList.lastIndex
                            } ?: false
                        if (isLastDate) {
                            showTradeOrderDetailCFD(it)
                        } else {
                            showTradeOrderDetail(it)
                        }
                    }
                }
            }
            //region trade control bar
            layoutTradeControlBar.tvTradeFirstControlBar.clickLinkOpacity(this@TabTradeOrders)
            // The headers get a press effect and use this fragment as their click listener, so
            // taps reach onClick.
            layoutTradeControlBar.tvTradeSecondControlBar.clickLinkOpacity(this@TabTradeOrders)
            layoutTradeControlBar.tvTradeThirdControlBar.clickLinkOpacity(this@TabTradeOrders)
            layoutTradeControlBar.tvStockNameLabel.clickLinkOpacity(this@TabTradeOrders)
            //endregion
            //region trade subscription
            mTradeSubscriptionOrderAdapter.setCallback {
                // A subscription row requests its detail by subID, sending an empty string when
                // the id is null.
                activity?.let { activity ->
                    mTradeOrderViewModel.getSubscriptionOrderDetail(activity, it.subID.orEmpty()) {
                    }
                }
            }
            //endregion
            //region show tooltip
            mTradeOrderItemAdapter.showTooltip = { view, isTriggered, height ->
                context?.let {
                    // The tooltip text depends on whether the row's trigger has fired. The tooltip
                    // is made visible before it is positioned.
                    val contentTooltip = if (isTriggered) {
                        getString(R.string.triggered)
                    } else {
                        getString(R.string.notTriggeredLabel)
                    }
                    mTabTradeOrdersBinding?.iclLayoutTooltip?.tvContent?.text = contentTooltip
                    mTabTradeOrdersBinding?.iclLayoutTooltip?.root?.visibility = View.VISIBLE
                    val viewTreeObserver = view.viewTreeObserver
                    // Waits for the next layout pass, so the newly shown tooltip has a measured
                    // height. The listener removes itself so it runs only once.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                            // Places the tooltip above the item, or below it when there is no room above
                            iclLayoutTooltip.root.let { tooltip ->
                                val tooltipHeight = tooltip.measuredHeight
                                tooltip.x = view.x
                                // Example: a row at y=30 with a 50px tooltip gives 30-50<0, so the
                                // tooltip sits at 30+height+4, below the row. A row at y=200 puts
                                // it at 200-50-4=146, above the row.
                                tooltip.y = if ((view.y - tooltipHeight) < 0) {
                                    view.y + height + MARGIN_TOOLTIP
                                } else {
                                    view.y - tooltipHeight - MARGIN_TOOLTIP
                                }
                            }
                        }
                    })
                }
            }
            //endregion
        }
    }

    /**
     * Maps each header tap to its column sort. The stock-name header always sorts by name.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mTabTradeOrdersBinding?.apply {
            when (v) {
                layoutTradeControlBar.tvTradeFirstControlBar -> {
                    onSortTheFirstColumn()
                }
                layoutTradeControlBar.tvTradeSecondControlBar -> {
                    onSortTheSecondColumn()
                }
                layoutTradeControlBar.tvTradeThirdControlBar -> {
                    onSortTheThirdColumn()
                }
                layoutTradeControlBar.tvStockNameLabel -> {
                    // Other icons are reset first, so only the tapped header shows a direction.
                    setImageNormalDefault()
                    val tvStockNameLabel = layoutTradeControlBar.tvStockNameLabel
                    sortListOrderStatus(tvStockNameLabel, SORT_NAME)
                }
            }
        }
    }

    /**
     * Puts the neutral sort icon on all four headers.
     */
    private fun setImageNormalDefault() {
        mTabTradeOrdersBinding?.apply {
            setImageDefault(layoutTradeControlBar.tvTradeSecondControlBar)
            setImageDefault(layoutTradeControlBar.tvTradeThirdControlBar)
            setImageDefault(layoutTradeControlBar.tvTradeFirstControlBar)
            setImageDefault(layoutTradeControlBar.tvStockNameLabel)
        }
    }

    /**
     * Three-state cycle for one column: each tap moves descending, then ascending, then back to
     * default. Tapping a different column restarts at NORMAL, so its first tap sorts descending.
     */
    private fun sortListOrderStatus(view: TextView, modeSort: String) {
        if (mModeSort != modeSort) {
            mTypeModeSort = SortType.NORMAL
        }
        mModeSort = modeSort
        when (mTypeModeSort) {
            SortType.NORMAL -> {
                // The mode advances before sorting, because sortListOrderStatus(isASC) does
                // nothing to the order while the mode is NORMAL.
                mTypeModeSort = SortType.DES_SORT
                sortListOrderStatus(false)
                setImageDescending(view)
            }
            SortType.DES_SORT -> {
                mTypeModeSort = SortType.ASC_SORT
                sortListOrderStatus(true)
                setImageAscending(view)
            }
            SortType.ASC_SORT -> {
                // Back to default: the stored default list is shown again and the working list is
                // rebuilt from it.
                mTypeModeSort = SortType.NORMAL
                if (isSubscriptionOrder) {
                    mListSubscriptionOrderDefault?.let {
                        mTradeSubscriptionOrderAdapter.setList(ArrayList(it))
                        mListSubscriptionOrderSort = ArrayList(it)
                    }
                } else {
                    mListOrderStatusOrderDefault?.let {
                        // Only the first mNumberOfItemOrder rows go to the adapter. Example: 30
                        // orders with a window of 20 shows rows 0 to 19.
                        val listOrder = if (it.size > mNumberOfItemOrder) {
                            it.safeSublist(0, mNumberOfItemOrder)
                        } else {
                            it
                        }
                        mTradeOrderItemAdapter.setList(ArrayList(listOrder))
                        // The working list receives the full default list, not the visible slice,
                        // so loadMoreOrder can still append the rest.
                        mListOrderStatusOrderSort?.clear()
                        mListOrderStatusOrderSort = arrayListOf()
                        mListOrderStatusOrderSort?.addAll(it)
                    }
                }
                setImageDefault(view)
            }
            else -> {

            }
        }
    }

    /**
     * true shows the subscription list and hides the orders list; false does the opposite.
     */
    private fun setView(isShow: Boolean) {
        mTabTradeOrdersBinding?.apply {
            rvContainerTradeOrder.visibility = if (!isShow) View.VISIBLE else View.GONE
            rvSubscriptionOrder.visibility = if (!isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Reapplies the current sort mode to freshly loaded orders, then marks that data has been
     * rendered.
     */
    fun sortListOrderStatusEvery(isFromNoneData: Boolean = false) {
        isFirstTimeLoading = false
        when (mTypeModeSort) {
            SortType.NORMAL -> {
                // In default order, the adapter is refilled from the default list and the working
                // list is reset to a full copy of it.
                mListOrderStatusOrderDefault?.let {
                    val listOrder = if (it.size > mNumberOfItemOrder) {
                        it.safeSublist(0, mNumberOfItemOrder)
                    } else {
                        it
                    }
                    mTradeOrderItemAdapter.setList(ArrayList(listOrder))
                    mListOrderStatusOrderSort?.clear()
                    mListOrderStatusOrderSort = arrayListOf()
                    mListOrderStatusOrderSort?.addAll(it)
                }
            }
            SortType.ASC_SORT -> {
                sortListOrderStatus(true)
            }
            SortType.DES_SORT -> {
                sortListOrderStatus(false)
            }
            else -> {}
        }

        // This flag lets the timer, loadData and the next spinner change know that a reset is due.
        isHavingReloading = true
        if (!isFromNoneData && isVisible) {
        }
    }

    /**
     * Sorts the working list newest first. If any row is a synthetic order, it tells the adapter
     * and widens the middle header (weights 0.8/1.4/0.8); otherwise all three headers get equal
     * weight. It then renders the window.
     */
    fun sortListLatestUpdatedTime() {
        mListOrderStatusOrderSort?.let { listStatus ->
            if (listStatus.size > 1) {
                listStatus.sortWith(compareByDescending { item -> item.lastUpdatedTime })
            }
        }
        val synOrder =
            mListOrderStatusOrderSort?.firstOrNull { it.isSynOrder == true }
        if (synOrder != null) {
            mTradeOrderItemAdapter.hasSyntheticOrder = true
            mTabTradeOrdersBinding?.layoutTradeControlBar?.apply {
                layoutTradeFirst.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.8F
                    )
                tvTradeSecondControlBar.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.4F
                    )

                tvTradeThirdControlBar.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.8F
                    )
            }

        } else {
            mTradeOrderItemAdapter.hasSyntheticOrder = false
            mTabTradeOrdersBinding?.layoutTradeControlBar?.apply {
                layoutTradeFirst.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1F
                    )
                tvTradeSecondControlBar.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1F
                    )
                tvTradeThirdControlBar.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1F
                    )
            }
        }

        // Renders the newest-first working list, clipped to the window.
        mListOrderStatusOrderSort?.let {
            val listOrder = if (it.size > mNumberOfItemOrder) {
                it.safeSublist(0, mNumberOfItemOrder)
            } else {
                it
            }
            mTradeOrderItemAdapter.setList(ArrayList(listOrder))
        }
    }

    /**
     * Header labels depend on the product. Bonds also depend on whether the subscription date is
     * selected, so this is called again after every spinner change.
     */
    private fun updateNameTradeBar() {
        mTabTradeOrdersBinding?.layoutTradeControlBar?.let { controlBar ->
            when (mTypeProduct) {
                ProductFlag.FUNDS -> {
                    setTextTitleControl(
                        resources.getString(R.string.actionLabel),
                        resources.getString(R.string.statusLabel),
                        resources.getString(R.string.allocationLabel)
                    )
                }
                ProductFlag.CFD -> {
                    setTextTitleControl(
                        resources.getString(R.string.sidePriceLabel),
                        resources.getString(R.string.statusTypeLabel),
                        resources.getString(R.string.filledQtyTotalLabel)
                    )
                }
                ProductFlag.BONDS -> {
                    if (isSubscriptionOrder) {
                        setTextTitleControl(
                            resources.getString(R.string.statusLabel),
                            resources.getString(R.string.nominalAmountLabel),
                            resources.getString(R.string.allocatedAmountLabel)
                        )
                    } else {
                        setTextTitleControl(
                            resources.getString(R.string.actionPricePercentLabel),
                            resources.getString(R.string.statusLabel),
                            resources.getString(R.string.filledQtyTotalLabel)
                        )
                    }
                }
                else -> {
                    setTextTitleControl(
                        resources.getString(R.string.actionPriceLabel),
                        resources.getString(R.string.statusTypeLabel),
                        resources.getString(R.string.filledQtyTotalLabel)
                    )
                }
            }
            // Applies the control bar's line limit after the labels have changed.
            controlBar.setMaxLinesForControlBar()
        }
    }

    /**
     * Sets the three column headers from left to right.
     */
    private fun setTextTitleControl(labelFirst: String, labelSecond: String, labelThird: String) {
        mTabTradeOrdersBinding?.layoutTradeControlBar?.let { control ->
            control.tvTradeFirstControlBar.text = labelFirst
            control.tvTradeSecondControlBar.text = labelSecond
            control.tvTradeThirdControlBar.text = labelThird
        }
    }

    /**
     * Nested scrolling is off on both lists. The order list has no item animator, so refilled
     * lists appear without animation.
     */
    private fun setupRecyclerView() {
        mTabTradeOrdersBinding?.apply {
            rvContainerTradeOrder.adapter = mTradeOrderItemAdapter
            rvContainerTradeOrder.layoutManager = LinearLayoutManager(activity)
            rvContainerTradeOrder.itemAnimator = null
            rvContainerTradeOrder.isNestedScrollingEnabled = false

            rvSubscriptionOrder.adapter = mTradeSubscriptionOrderAdapter
            rvSubscriptionOrder.layoutManager = LinearLayoutManager(activity)
            rvSubscriptionOrder.isNestedScrollingEnabled = false
        }
    }

    /**
     * Builds the date spinner and its selection handler. It returns early if the list, the spinner
     * or the activity is missing.
     */
    private fun initSpinner(list: ArrayList<Date>?) {
        list ?: return
        val spinnerTradeOrder = mTabTradeOrdersBinding?.spinnerTradeOrder ?: return
        val activity = activity ?: return
        // Entries without display text show as empty strings.
        val mDisplayDate = list.map {
            it.display.orEmpty()
        }
        val mAdapter = TradeOrderArrayAdapter(activity, mDisplayDate)
        with(spinnerTradeOrder) {
            adapter = mAdapter
            // Restores the stored selection, so a rebuilt spinner shows the date the user last
            // chose.
            mAdapter.setChoose(mSelectedDate)
            setSelection(mSelectedDate)
            doOnLayout {
                // After the spinner's layout pass, the drop-down is offset by the spinner's height
                // so it opens below it.
                this.dropDownVerticalOffset = it.height
            }
        }
        spinnerTradeOrder.onItemSelected { position ->
            isSubscriptionOrder = if (getPositionOrder(TypeDate.SUBSCRIPTION_ORDER) != null) {
                position == getPositionOrder(TypeDate.SUBSCRIPTION_ORDER)
            } else false
            mAdapter.setChoose(position)
            // If data was shown for an earlier date, the sort is reset and the shimmer shown
            // before the new request starts.
            if (isHavingReloading) {
                showShimmer()
                mModeSort = SORT_QTY
                mTypeModeSort = SortType.NORMAL
                setImageNormalDefault()
                isHavingReloading = false
            }
            // The order here matters: data loads first, then the position is stored, then the
            // headers, the visible list and the icons follow the new subscription flag.
            loadDataWithDate(position)
            mSelectedDate = position
            updateNameTradeBar()
            setView(isSubscriptionOrder)
            setImageNormalDefault()
            mTypeModeSort = SortType.NORMAL
        }
    }

    /**
     * Chooses the request for the spinner index: today's orders, subscription orders or one past
     * day. It needs a context and a loaded date list and returns early without them.
     */
    private fun loadDataWithDate(index: Int) {
        // An unfinished earlier non-bonds request is cancelled first. Bonds and subscription
        // requests are not tracked in this job.
        if (jobApiLoadDataWithDate?.isCompleted == false) {
            jobApiLoadDataWithDate?.cancel(CancellationException(CANCELLATION_EXCEPTION_MESSAGE))
        }
        context ?: return
        val listDate = mTradeOrderViewModel.mListOrderDateLiveData.value?.data() as? ArrayList<Date>
            ?: return
        if (index == getPositionOrder(TypeDate.TODAY_ORDER)) {
            when (mTypeProduct) {
                ProductFlag.BONDS -> {
                    mTradeOrderViewModel.getTodayOrderForBonds()
                }
                else -> {
                    jobApiLoadDataWithDate = mTradeOrderViewModel.getTodayOrder(mTypeProduct)
                    isAllowToHaveAutoRefresh = true
                }
            }
        } else if (index == getPositionOrder(TypeDate.SUBSCRIPTION_ORDER)) {
            mTradeOrderViewModel.getSubscriptionOrder()
        } else {
            when (mTypeProduct) {
                ProductFlag.BONDS -> {
                    // substring(1) drops the first character of the history URI, so "/a/b" becomes
                    // "a/b". A null URI becomes an empty string.
                    val historyUri = listDate[index].historyURI?.substring(1) ?: ""
                    mTradeOrderViewModel.getItemWithPastOrderForBonds(historyUri)
                }
                else -> {
                    isAllowToHaveAutoRefresh = false
                    val historyUri = listDate[index].historyURI?.substring(1) ?: ""
                    jobApiLoadDataWithDate = mTradeOrderViewModel.getItemWithPastOrder(historyUri, mTypeProduct)
                }
            }
        }
    }

    /**
     * Returns the first index whose typeDate matches, -1 when none matches, or null when no date
     * list has loaded.
     */
    private fun getPositionOrder(type: TypeDate? = null): Int? {
        val listDate = mTradeOrderViewModel.mListOrderDateLiveData.value?.data() as? ArrayList<Date>
            ?: return null

        listDate.forEachIndexed { index, date ->
            if (date.typeDate == type) {
                return index
            }
        }

        return -1
    }

    /**
     * The first column sorts by status for subscription orders and by action otherwise.
     */
    private fun onSortTheFirstColumn() {
        mTabTradeOrdersBinding?.apply {
            setImageNormalDefault()
            sortListOrderStatus(layoutTradeControlBar.tvTradeFirstControlBar,
                if (isSubscriptionOrder) SORT_STATUS else SORT_ACTION)
        }
    }

    /**
     * The second column sorts by nominal amount for subscription orders and by status otherwise.
     */
    private fun onSortTheSecondColumn() {
        mTabTradeOrdersBinding?.apply {
            setImageNormalDefault()
            sortListOrderStatus(
                layoutTradeControlBar.tvTradeSecondControlBar,
                if (isSubscriptionOrder) SORT_NOMINAL_AMOUNT else SORT_STATUS
            )
        }
    }

    /**
     * The third column's key depends on the product. For bonds outside subscriptions it sorts by
     * filled quantity and leaves the other icons untouched; funds sort by allocated amount.
     */
    private fun onSortTheThirdColumn() {
        mTabTradeOrdersBinding?.apply {
            if (mTypeProduct == ProductFlag.BONDS && !isSubscriptionOrder) {
                if (mTypeProduct == ProductFlag.BONDS) {
                    sortListOrderStatus(
                        layoutTradeControlBar.tvTradeThirdControlBar,
                        if (!isSubscriptionOrder) SORT_FILLED_TOTAL_QTY else SORT_ALLOCATED_AMOUNT
                    )
                }
            } else {
                setImageNormalDefault()
                if (mTypeProduct == ProductFlag.FUNDS) {
                    sortListOrderStatus(layoutTradeControlBar.tvTradeThirdControlBar, SORT_ALLOCATED_AMOUNT)
                } else {
                    sortListOrderStatus(layoutTradeControlBar.tvTradeThirdControlBar,
                        if (!isSubscriptionOrder) SORT_QTY else SORT_ALLOCATED_AMOUNT)
                }
            }
        }
    }

    /**
     * Sorts the working list for mModeSort and then renders it. In NORMAL mode it only renders.
     */
    private fun sortListOrderStatus(isASC: Boolean) {
        if (mTypeModeSort != SortType.NORMAL) {
            when (mModeSort) {
                SORT_NAME -> {
                    if (isSubscriptionOrder) {
                        mListSubscriptionOrderSort?.let {
                            if (it.size > 1) {
                                if (isASC) {
                                    it.sortWith(compareBy { item -> item.name })
                                } else {
                                    it.sortWith(compareByDescending { item -> item.name })
                                }
                            }
                        }
                    } else {
                        mListOrderStatusOrderSort?.let {
                            if (it.size > 1) {
                                if (isASC) {
                                    it.sortWith(compareBy { item -> item.name })
                                } else {
                                    it.sortWith(compareByDescending { item -> item.name })
                                }
                            }
                        }
                    }
                }
                // Rows are grouped by action in first-seen order. sortedByKeyAndValue orders the
                // groups by key in the given direction, and each group is sorted by name the same
                // way. A non-null result replaces the working list.
                SORT_ACTION -> {
                    mListOrderStatusOrderSort?.let {
                        val valueMap = mutableMapOf<String?, ArrayList<OrderStatusDetailModel>>()
                        it.forEach { item ->
                            valueMap.getOrPut(item.action) {
                                arrayListOf()
                            }.add(item)
                        }

                        val values = valueMap.sortedByKeyAndValue(isASC) { items ->
                            if (isASC) items.sortedBy { item -> item.name } else items.sortedByDescending { item -> item.name }
                        }
                        values?.let {
                            mListOrderStatusOrderSort = ArrayList(it)
                        }
                    }
                }
                // Funds group rows by their currency value string. For other products, this key
                // sorts the subscription list by allocated amount.
                SORT_ALLOCATED_AMOUNT -> {
                    if (mTypeProduct == ProductFlag.FUNDS) {
                        context?.let { context ->
                            mListOrderStatusOrderSort?.let { listData ->
                                val valueMap = mutableMapOf<String?, ArrayList<OrderStatusDetailModel>>()

                                listData.forEach { item ->
                                    valueMap.getOrPut(
                                        item.getValueCurrency(context)
                                    ) { arrayListOf() }.add(item)
                                }

                                val sortedMap =
                                    valueMap.sortedByKeyAndValue(isASC) { items ->
                                        if (isASC) items.sortedBy { item -> item.name } else items.sortedByDescending { item -> item.name }
                                    }

                                sortedMap?.let {
                                    mListOrderStatusOrderSort = ArrayList(it)
                                }
                            }
                        }
                    } else {
                        mListSubscriptionOrderSort?.let {
                            if (it.size > 1) {
                                if (isASC) {
                                    it.sortWith(compareBy { item -> item.allocatedAmount })
                                } else {
                                    it.sortWith(compareByDescending { item -> item.allocatedAmount })
                                }
                            }
                        }
                    }
                }
                SORT_STATUS -> {
                    // Subscription orders sort directly by status.
                    if (isSubscriptionOrder) {
                       mListSubscriptionOrderSort?.let {
                           if (it.size > 1) {
                               if (isASC) {
                                   it.sortWith(compareBy { item -> item.status })
                               } else {
                                   it.sortWith(compareByDescending { item -> item.status })
                               }
                           }
                       }
                    } else {
                        // Grouping starts from the default list, not the working list. Bonds group
                        // by status, other products by orderStatusDesc.
                        mListOrderStatusOrderDefault?.let {
                            val groupedByOrder = mutableMapOf<String?, ArrayList<OrderStatusDetailModel>>()
                            it.forEach { item ->
                                val key = if (mTypeProduct == ProductFlag.BONDS) item.status else item.orderStatusDesc
                                groupedByOrder.getOrPut(key) {
                                    arrayListOf()
                                }.add(item)
                            }

                            val sortedMap =
                                groupedByOrder.sortedByKeyAndValue(isASC) { items ->
                                    if (isASC) items.sortedBy { item -> item.name } else items.sortedByDescending { item -> item.name }
                                }

                            sortedMap?.let { map ->
                                mListOrderStatusOrderSort = ArrayList(map)
                            }
                        }
                    }
                }
                // Rows with equal quantity share a group and are then ordered by name. Unit-trust
                // rows use valueAmount, others executedQtyBasedOnFractional, each converted to a
                // Double.
                SORT_QTY -> {
                    mListOrderStatusOrderSort?.let {
                        val groupedByOrder = mutableMapOf<Double?, ArrayList<OrderStatusDetailModel>>()
                        it.forEach { item ->
                            val qty = if (item.isProductUT) item.valueAmount.convertStringToDouble()
                            else item.executedQtyBasedOnFractional.convertStringToDouble()
                            groupedByOrder.getOrPut(qty) {
                                arrayListOf()
                            }.add(item)
                        }

                        val sortedMap =
                            groupedByOrder.sortedByKeyDoubleAndValue(isASC) { items ->
                                if (isASC) items.sortedBy { item -> item.name } else items.sortedByDescending { item -> item.name }
                            }

                        sortedMap?.let { map ->
                            mListOrderStatusOrderSort = ArrayList(map)
                        }
                    }
                }
                // executedQty is parsed as a BigDecimal with trailing zeros removed, so "10.00"
                // and "10" share the key 10.0. Text that cannot be parsed gets a null key.
                SORT_FILLED_TOTAL_QTY -> {
                    mListOrderStatusOrderSort?.let {
                        val groupedByOrder = mutableMapOf<Double?, ArrayList<OrderStatusDetailModel>>()
                        it.forEach { item ->
                            val qty = item.executedQty?.toBigDecimalOrNull()?.stripTrailingZeros()?.toDouble()
                            groupedByOrder.getOrPut(qty) {
                                arrayListOf()
                            }.add(item)
                        }

                        val sortedMap =
                            groupedByOrder.sortedByKeyDoubleAndValue(isASC) { items ->
                                if (isASC) items.sortedBy { item -> item.name } else items.sortedByDescending { item -> item.name }
                            }

                        sortedMap?.let { map ->
                            mListOrderStatusOrderSort = ArrayList(map)
                        }
                    }
                }
                // Subscription orders sort by nominal amount when there is more than one.
                SORT_NOMINAL_AMOUNT -> {
                    mListSubscriptionOrderSort?.let {
                        if (isASC) {
                            if (it.size > 1) {
                                it.sortWith(compareBy { item -> item.nominalAmount })
                            }
                        } else {
                            if (it.size > 1) {
                                it.sortWith(compareByDescending { item -> item.nominalAmount })
                            }
                        }
                    }
                }
            }
        }

        // The subscription adapter receives the working list itself. Orders are clipped to the
        // window as elsewhere.
        if (isSubscriptionOrder) {
            mListSubscriptionOrderSort?.let {
                mTradeSubscriptionOrderAdapter.setList(it)
            }
        } else {
            mListOrderStatusOrderSort?.let {
                val listOrder = if (it.size > mNumberOfItemOrder) {
                    it.safeSublist(0, mNumberOfItemOrder)
                } else {
                    it
                }

                mTradeOrderItemAdapter.setList(ArrayList(listOrder))
            }
        }
    }

    /**
     * Forgets the rendered state and reloads the selected date. onResume will not reload again
     * until after the next pause.
     */
    internal fun resetDataAndLoadDataCurrentDate() {
        isHavingReloading = false
        isFirstTimeLoading = true
        loadDataWithDate(mSelectedDate)
    }

    /**
     * Puts the ascending arrow at the end of the header text. Without a context, the end drawable
     * is cleared.
     */
    private fun setImageAscending(view: TextView) {
        context.let {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (it != null) {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_ascending
                    )
                } else {
                    null
                }, null
            )
        }
    }

    /**
     * Puts the descending arrow at the end of the header text. Without a context, the end drawable
     * is cleared.
     */
    private fun setImageDescending(view: TextView) {
        context.let {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (it != null) {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_descending
                    )
                } else {
                    null
                }, null
            )
        }
    }

    /**
     * Puts the neutral sort icon at the end of the header text. Without a context, the end
     * drawable is cleared.
     */
    private fun setImageDefault(view: TextView) {
        context.let {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (it != null) {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_tab_control
                    )
                } else {
                    null
                }, null
            )
        }
    }

    /**
     * Rows without a detail URI are ignored. Only the first "/" is removed, and isToday is true
     * only when the spinner is at position 0.
     */
    private fun showTradeOrderDetail(orderStatusDetailModel: OrderStatusDetailModel) {
        val activity = activity ?: return
        val orderDetailsUri = orderStatusDetailModel.orderDetailsURI ?: return
        val filterOrderUri = orderDetailsUri.replaceFirst("/", "")

        mTradeOrderViewModel.getOrderDetail(
            activity,
            filterOrderUri,
            orderStatusDetailModel.counterID ?: "",
            mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == INDEX_ORDER_TODAY,
            orderSource = orderStatusDetailModel.orderSource ?: DEFAULT_ORDER_SOURCE
        ) {
            // The dialog is shown only once the fragment is resumed, so a reply that arrives while
            // in the background waits.
            lifecycleScope.launchWhenResumed {
                it?.let { model -> OrderDetailLauncher(model, orderStatusDetailModel, this@TabTradeOrders).show() }
            }
        }
    }

    /**
     * A missing URI becomes an empty string instead of cancelling the request. Closing the dialog
     * through its first callback reloads the current date.
     */
    private fun showTradeOrderDetailBonds(orderStatusDetailModel: OrderStatusDetailModel) {
        val activity = activity ?: return
        val filterOrderUri = orderStatusDetailModel.orderDetailsURI?.replaceFirst("/", "") ?: ""
        mTradeOrderViewModel.getOrderDetailBonds(
            context = activity,
            url = filterOrderUri,
            isToday = mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == INDEX_ORDER_TODAY
        ) { tradeOrderDetailBondsModel ->
            DialogOrderDetailBonds.newInstance(tradeOrderDetailBondsModel, {
                loadDataWithDate(mSelectedDate)
            }, {_, _ ->
            }).show(childFragmentManager, DIALOG_ORDER_DETAIL)
        }
    }

    /**
     * Same request as the stock detail. The result opens the funds dialog once the fragment is
     * resumed.
     */
    private fun showTradeOrderDetailFund(orderStatusDetailModel: OrderStatusDetailModel) {
        val activity = activity ?: return
        val orderDetailsUri = orderStatusDetailModel.orderDetailsURI ?: return
        val filterOrderUri = orderDetailsUri.replaceFirst("/", "")

        mTradeOrderViewModel.getOrderDetail(
            activity,
            filterOrderUri,
            orderStatusDetailModel.counterID ?: "",
            mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == INDEX_ORDER_TODAY,
            orderSource = orderStatusDetailModel.orderSource ?: DEFAULT_ORDER_SOURCE

        ) { tradeOrderDetailModel ->
            lifecycleScope.launchWhenResumed {
                tradeOrderDetailModel?.let { model -> FundOrderDetailLauncher(model, this@TabTradeOrders).show() }
            }
        }
    }

    /**
     * Shows the empty page when the list is null or empty, with a no-network message and icon when
     * offline. The default argument forces the empty state.
     */
    fun updateEmptyView(list: List<OrderStatusDetailModel>? = emptyList()) {
        mTabTradeOrdersBinding?.apply {
            val networkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(if (networkAvailable) R.string.emptyOrderLabel else R.string.stockAnalystNotNetWorkLabel),
                if (networkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )

            llHaveData.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * isHistory is true when the spinner shows today (position 0) or the last date entry, and
     * false for any date in between.
     */
    private fun showTradeOrderDetailCFD(orderStatusDetailModel: OrderStatusDetailModel) {
        val activity = activity ?: return
        val orderDetailsUri = orderStatusDetailModel.orderDetailsURI ?: return
        val filterOrderUri = orderDetailsUri.replaceFirst("/", "")
        val isHistory = if (mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == INDEX_ORDER_TODAY) true else
            mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == mTradeOrderViewModel.mListOrderDateLiveData.value?.data()?.lastIndex

        mTradeOrderViewModel.getOrderDetail(
            activity,
            filterOrderUri,
            orderStatusDetailModel.counterID ?: "",
            isHistory,
            orderSource = orderStatusDetailModel.orderSource ?: DEFAULT_ORDER_SOURCE
        ) { tradeOrderDetailModel ->
            lifecycleScope.launchWhenResumed {
                tradeOrderDetailModel?.let { model -> CfdOrderDetailLauncher(model, orderStatusDetailModel, this@TabTradeOrders).show() }
            }
        }
    }

    /**
     * The same empty-state rule as updateEmptyView, applied to subscription orders.
     */
    fun updateEmptyViewSubscriptionOrder(list: List<SubscriptionOrderBondsModel>? = emptyList()) {
        mTabTradeOrdersBinding?.apply {
            val networkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(if (networkAvailable) R.string.emptyOrderLabel else R.string.stockAnalystNotNetWorkLabel),
                if (networkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )

            llHaveData.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * If the request returns no detail, no dialog opens.
     */
    private fun showTradeOrderDetailFXFuture(model: OrderStatusDetailModel) {
        val activity = activity ?: return
        val orderDetailUri = model.orderDetailsURI ?: return
        val filterOrderUri = orderDetailUri.replaceFirst("/", "")

        mTradeOrderViewModel.getOrderDetailFuture(
            activity,
            filterOrderUri,
            model.counterID ?: "",
            isToday = (mTabTradeOrdersBinding?.spinnerTradeOrder?.selectedItemPosition == INDEX_ORDER_TODAY)
        ) {
            getOrderDetailFutures(model, it ?: return@getOrderDetailFuture)
        }
    }

    /**
     * Copies the name, icon, product and counter id from the list row into the detail model before
     * opening the dialog. The dialog's callback resets and reloads the current date.
     */
    private fun getOrderDetailFutures(
        model: OrderStatusDetailModel,
        transactionHistoryFxModel: TransactionHistoryFxModel
    ) {
        transactionHistoryFxModel.name = model.name
        transactionHistoryFxModel.data?.productIcon = model.productIcon
        transactionHistoryFxModel.data?.product = model.product
        transactionHistoryFxModel.counterId = model.counterID
        DialogOrderDetailFeature.newInstance(transactionHistoryFxModel) {
            resetDataAndLoadDataCurrentDate()
        }.show(childFragmentManager, DIALOG_ORDER_DETAIL)
    }

    /**
     * Both listeners are on the activity's fragment manager and tied to the view's lifecycle, so
     * results from other screens arrive here only while the view exists.
     */
    private fun registerListenerFragmentResult() {
        activity?.let {
            it.supportFragmentManager?.setFragmentResultListener(
                KEY_GO_TO_SUBSCRIPTION_ORDER,
                viewLifecycleOwner
            ) { _, bundle: Bundle ->
                isFromTradeTicket = bundle.getBoolean(KEY_IS_FROM_SUBSCRIPTION_ORDER)
            }
        }

        activity?.let {
            it.supportFragmentManager?.setFragmentResultListener(
                "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS",
                viewLifecycleOwner
            ) { _, bundle: Bundle ->
                val data =
                    bundle.getParcelable<NotificationModel>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")
                // Falls back to index 0 when no date list is loaded. The list is reloaded and the
                // spinner moved to today.
                val index = getPositionOrder(TypeDate.TODAY_ORDER) ?: 0
                loadDataWithDate(index)
                mTabTradeOrdersBinding?.spinnerTradeOrder?.setSelection(index)
                // The notification's date is parsed with a fixed pattern. A missing or unparsable
                // date counts as not today, and the bond order detail is then fetched by clientID.
                data?.let { notification ->
                    val isToday = notification.date?.let { date ->
                        date.parseDate("dd MMM yyyy hh:mm aa")?.let { parsedDate ->
                            TimeUtils.isToday(parsedDate)
                        } ?: false
                    } ?: false
                    activity?.let { ct ->
                        mTradeOrderViewModel.getOrderDetailBonds(ct, "bo/order/${notification.clientID}",
                            isToday
                        ) { tradeOrderDetailBonds ->
                            DialogOrderDetailBonds.newInstance(tradeOrderDetailBonds, {
                                loadDataWithDate(mSelectedDate)
                            }, { _, _ ->
                            }).show(childFragmentManager, DIALOG_ORDER_DETAIL)
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the first spinner entry and stores position 0. Any reload comes from the spinner's
     * own selection callback.
     */
    fun scrollToToDay() {
        mTabTradeOrdersBinding?.spinnerTradeOrder?.setSelection(0)
        mSelectedDate = 0
    }
}
