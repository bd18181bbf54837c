/*
 * Shows a list of options orders, with a spinner that chooses between today's orders (entry 0) and
 * past dates supplied by the view model. loadData asks for the history dates, and their observer
 * rebuilds the spinner and loads the selected date: today replaces the whole list, while past
 * dates are fetched page by page, with each next page added as the user scrolls. listOrdersDefault
 * keeps the order the server sent, and listOrdersSort is a copy that is re-sorted by the column
 * header the user taps. Tapping a row fetches its detail and opens a bottom sheet, and a
 * successful withdrawal reloads the current date from page 1.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeOrderArrayAdapter
import com.fenlaza.pmobile3.adapter.usso.OptionsOrderAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentTabOptionsOrdersBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.sortedByKeyAndValue
import com.fenlaza.pmobile3.extensions.sortedByKeyDoubleAndValue
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.usso.response.DateItemModel
import com.fenlaza.pmobile3.model.usso.response.OrderDetailsModel
import com.fenlaza.pmobile3.model.usso.response.OrderItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.viewmodels.usso.TradingViewModel

class TabOptionsOrdersScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a
     * null-safe call.
     */
    private var binding: FragmentTabOptionsOrdersBinding? = null
    private val ussoTradingViewModel: TradingViewModel by viewModels()
    /**
     * Read only in initSpinner, where comparing it with CFD gives the spinner adapter its boolean
     * flag.
     */
    private var typeProduct = ProductFlag.STOCK
    /**
     * Set by loadDataWithDate; it is passed to the adapter, and it decides whether a detail
     * request sends orderSource and whether scrolling may page.
     */
    private var mIsToday = true
    private var mModeSort = SORT_QTY
    private var mTypeModeSort = SortType.NORMAL
    /**
     * Entry 0 is always the local "today" item; the entries after it come from the
     * order-history-date response.
     */
    private var listDates = arrayListOf<DateItemModel>()
    private var indexChoosingDate = 0
    private var listOrdersDefault = mutableListOf<OrderItemModel>()
    /**
     * Stays null until the first sortDataList or noSortDataList call copies listOrdersDefault.
     */
    private var listOrdersSort: MutableList<OrderItemModel>? = null
    private var optionsOrderAdapter: OptionsOrderAdapter? = null
    /**
     * Paging state for past dates: mPage is the page to request, isLoading blocks a second request
     * while one is running, isLoadMore makes the result append instead of replace, and canLoadMore
     * stops paging after a short page.
     */
    private var mPage: Int = 1
    private var isLoadMore = false
    private var canLoadMore = true
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created with the fragment rather than with its view, so it survives view
        // recreation; onDestroyView only detaches it.
        optionsOrderAdapter = OptionsOrderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabOptionsOrdersBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpSpinner adds the today entry before any dates arrive; loadMoreListener relies on
        // the LinearLayoutManager that initView sets.
        initView()
        initObserver()
        setUpSpinner()
        loadMoreListener()
    }

    override fun onResume() {
        setReloadData(true)
        super.onResume()
        AppsflyerManager.sendEvent(context, "Option_Order_Tab", hashMapOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding stops the recycler view from holding
        // the adapter that the fragment keeps.
        binding?.rvData?.adapter = null
        binding = null
    }

    /**
     * orderSource is sent only for today's orders; past orders send "0" in its place.
     * launchWhenResumed holds the request until the fragment is resumed.
     */
    fun callApiGetOrderDetail(item: OrderItemModel, isToday: Boolean = mIsToday) {
        lifecycleScope.launchWhenResumed {
            ussoTradingViewModel.getOrderDetail(
                item.orderNo.orEmpty(),
                item.exchange.orEmpty(),
                isToday,
                if (isToday) item.orderSource.orEmpty() else "0"
            )
        }
    }

    fun initView() {
        // The tap uses the default isToday, which is mIsToday as it stands at tap time.
        optionsOrderAdapter?.onClick = {
            callApiGetOrderDetail(it)
        }
        binding?.apply {
            rvData.layoutManager = LinearLayoutManager(context)
            rvData.adapter = optionsOrderAdapter
            // Each header chooses a sort mode; the price header sorts by the order action.
            tvContact.setOnClickListener {
                sortListOrderStatus(tvContact, SORT_NAME)
            }
            tvPrice.setOnClickListener {
                sortListOrderStatus(tvPrice, SORT_ACTION)
            }
            tvStatus.setOnClickListener {
                sortListOrderStatus(tvStatus, SORT_STATUS)
            }
            tvQty.setOnClickListener {
                sortListOrderStatus(tvQty, SORT_QTY)
            }
        }
    }

    private fun initObserver() {
        // After a withdrawal succeeds, paging resets and the selected date reloads from page 1.
        ussoTradingViewModel.postWithdrawOrderLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { _, _ ->
                resetLoadMoreFlag()
                loadDataWithDate(indexChoosingDate)
            })
        }

        // Today's result replaces the whole list, with no paging, and is re-sorted with the
        // current mode. The empty state depends on the unsorted list, and an error shows the empty
        // state.
        ussoTradingViewModel.todayOrderLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { data, _ ->
                    listOrdersDefault = data?.data?.toMutableList() ?: mutableListOf()
                    sortDataList()
                    listOrdersSort?.let { list ->
                        optionsOrderAdapter?.setList(list, mIsToday)
                    }
                    checkViewIsEmpty(listOrdersDefault.isEmpty())
                },
                onHandleError = {
                    checkViewIsEmpty(true)
                    false
                }
            )
        }

        // On success and on error alike, listDates is rebuilt with today first (on error it holds
        // only today), then paging resets and the selected index reloads.
        ussoTradingViewModel.orderHistoryDateLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { data, _ ->
                    setDataListDates(data?.data ?: emptyList())
                    resetLoadMoreFlag()
                    loadDataWithDate(indexChoosingDate)
                },
                onHandleError = {
                    setDataListDates()
                    resetLoadMoreFlag()
                    loadDataWithDate(indexChoosingDate)
                    false
                }
            )
            // Runs outside handleResult, so the spinner is rebuilt from listDates for every
            // emission.
            initSpinner()
        }

        // For example, a 50-item page leaves canLoadMore true, while a 37-item page sets it false
        // and stops paging. On a failed load-more, mPage is stepped back so the next scroll asks
        // for the same page again.
        ussoTradingViewModel.pastOrderLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { data, _ ->
                    val items = data?.convertToNewOrderModel() ?: emptyList()
                    // Fewer items than a full page means there is nothing more to load
                    canLoadMore = items.size >= PAGE_SIZE
                    if (isLoadMore) {
                        listOrdersDefault.addAll(items)
                    } else {
                        listOrdersDefault = items.toMutableList()
                    }
                    isLoading = false
                    isLoadMore = false
                    sortDataList()
                    listOrdersSort?.let { list ->
                        optionsOrderAdapter?.setList(list, mIsToday)
                    }
                    checkViewIsEmpty(listOrdersDefault.isEmpty())
                },
                onHandleError = {
                    if (isLoadMore) mPage -= 1
                    isLoading = false
                    isLoadMore = false
                    checkViewIsEmpty(listOrdersDefault.isEmpty())
                    false
                }
            )
        }

        // The bottom sheet opens only when the detail data is non-null.
        ussoTradingViewModel.orderDetailLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { data, _ ->
                    data?.let { orderDetails ->
                        openBottomSheetOrder(orderDetails)
                    }
                }
            )
        }
    }

    /**
     * Starts the whole loading chain: the dates observer then loads the orders for the selected
     * index. The callback turns the shimmer on and off.
     */
    override fun loadData() {
        super.loadData()
        ussoTradingViewModel.getOrderHistoryDate(false) {
            showShimmerLoading(it)
        }
    }

    fun loadMoreListener() {
        binding?.rvData?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling settles. For example, with 50 rows and row 49
                // visible, page 2 is requested with isLoadMore set, so the result is added to the
                // list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // Only past-date lists are paged; load the next page once the end is reached
                    if (!isLoading && lastVisible == totalItemCount - 1 && canLoadMore && !mIsToday) {
                        mPage += 1
                        isLoading = true
                        isLoadMore = true
                        loadDataWithDate(indexChoosingDate)
                    }
                }
            }
        })
    }

    /**
     * Called before every fresh load (new dates, date change, withdrawal), so that the next result
     * replaces the list starting from page 1.
     */
    private fun resetLoadMoreFlag() {
        mPage = 1
        isLoadMore = false
        isLoading = false
        canLoadMore = true
    }

    /**
     * Showing the shimmer hides the list, header and empty text; hiding it restores nothing, so
     * checkViewIsEmpty sets visibility once results arrive.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            if (isShow) {
                rvData.visibility = View.GONE
                layoutTitle.visibility = View.GONE
                tvPageNotData.visibility = View.GONE
            }
        }
    }

    private fun initSpinner() {
        binding?.spinnerTradeOrder?.apply {

            // A new adapter is built on each call from the date labels, so a rebuilt listDates
            // shows up in the spinner.
            val adapter = TradeOrderArrayAdapter(
                context,
                listDates.map {
                    it.display
                },
                typeProduct.nameID.product != ProductFlag.CFD.nameID.product
            )

            this.adapter = adapter

            // setChoose and setSelection are both given the same index, so the highlighted item
            // matches the selected one.
            adapter.setChoose(indexChoosingDate)
            setSelection(indexChoosingDate)

            // The dropdown is offset by the spinner's height so it opens below the spinner. If the
            // height isn't known yet, a one-shot layout listener removes itself and sets the
            // offset after the first layout.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                dropDownVerticalOffset = height
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        this@apply.dropDownVerticalOffset = this@apply.height
                    }
                })
            }
            // Only a change of position reloads, so a repeat of the current index (such as the one
            // setSelection produces) doesn't refetch; the highlight is refreshed either way.
            onItemSelected { position: Int ->
                if (indexChoosingDate != position) {
                    indexChoosingDate = position
                    resetLoadMoreFlag()
                    loadDataWithDate(position)
                }
                adapter.setChoose(indexChoosingDate)
            }
        }
    }

    /**
     * With the default empty list, only the today entry remains; that entry carries only a display
     * label.
     */
    private fun setDataListDates(list: List<DateItemModel> = emptyList()) {
        listDates.clear()
        listDates.add(0, DateItemModel(display = getString(R.string.todayOrder)))
        listDates.addAll(list)
    }

    private fun setUpSpinner() {
        setDataListDates()
        initSpinner()
    }

    /**
     * Index 0 loads today's orders; any other index sends that entry's date and monthPastOrder
     * with the current page. The shimmer appears only for a first-page load, so the list stays
     * visible while more is added.
     */
    private fun loadDataWithDate(index: Int) {
        if (index == 0) {
            mIsToday = true
            ussoTradingViewModel.getOrderToday("OPT", false) {
                showShimmerLoading(it)
            }
        } else {
            mIsToday = false
            ussoTradingViewModel.getPastOrder(
                listDates[index].date,
                listDates[index].monthPastOrder,
                mPage,
                PAGE_SIZE, isLoadMore
            ) {
                if (!isLoadMore) {
                    showShimmerLoading(it)
                }
            }
        }
    }

    /**
     * true means no data: the list and header are hidden and the empty message is shown.
     */
    fun checkViewIsEmpty(isShow: Boolean) {
        binding?.apply {
            rvData.visibility = if (isShow) View.GONE else View.VISIBLE
            layoutTitle.visibility = if (isShow) View.GONE else View.VISIBLE
            tvPageNotData.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Tapping the same header cycles NORMAL → descending → ascending → NORMAL. Tapping a different
     * header resets to NORMAL first, so it starts at descending. All four icons are reset, and
     * then the tapped one gets its arrow.
     */
    private fun sortListOrderStatus(view: TextView, modeSort: String) {
        setImageNormalDefault()
        if (mModeSort != modeSort) {
            mTypeModeSort = SortType.NORMAL
        }
        mModeSort = modeSort
        when (mTypeModeSort) {
            SortType.NORMAL -> {
                mTypeModeSort = SortType.DES_SORT
                sortListOrderStatusDEC()
                setImageDescending(view)
            }
            SortType.DES_SORT -> {
                mTypeModeSort = SortType.ASC_SORT
                sortListOrderStatusAEC()
                setImageAscending(view)
            }
            SortType.ASC_SORT -> {
                mTypeModeSort = SortType.NORMAL
                getDataNormalList()
                setImageDefault(view)
            }
        }
    }

    /**
     * Restores the order the server returned by copying listOrdersDefault again.
     */
    private fun getDataNormalList() {
        noSortDataList()
        listOrdersSort?.let { listOrdersSort ->
            optionsOrderAdapter?.setList(listOrdersSort, mIsToday)
        }
    }

    private fun noSortDataList() {
        listOrdersSort = listOrdersDefault.toMutableList()
    }

    /**
     * The caller has already moved mTypeModeSort away from NORMAL, so this guard passes when
     * reached from sortListOrderStatus.
     */
    private fun sortListOrderStatusDEC() {
        if (mTypeModeSort != SortType.NORMAL) {
            sortListDataDEC()
            listOrdersSort?.let {
                optionsOrderAdapter?.setList(it, mIsToday)
            }
        }
    }

    /**
     * Sorts listOrdersSort in place according to mModeSort; isAscending gives the direction.
     */
    private fun sortListData(isAscending: Boolean) {
        when (mModeSort) {
            SORT_NAME -> {
                listOrdersSort?.let { list ->
                    if (isAscending) {
                        // Lists with fewer than two items are left as they are.
                        if (list.size > 1) {
                            list.sortWith(compareBy<OrderItemModel> { it.productName })
                        }
                    } else {
                        if (list.size > 1) {
                            list.sortWith(compareByDescending<OrderItemModel> { it.productName })
                        }
                    }
                }
            }
            SORT_ACTION -> {
                // Orders are grouped by action, and each group is ordered by orderNo before the
                // grouped result is flattened back into the list.
                listOrdersSort?.groupBy {
                    it.action
                }?.sortedByKeyAndValue(isAscending = isAscending) { list ->
                    list.sortedBy {
                        it.orderNo
                    }
                }?.let {
                    // clear plus addAll keeps the same list object while replacing its contents.
                    listOrdersSort?.clear()
                    listOrdersSort?.addAll(it)
                }
            }
            SORT_STATUS -> {
                // Groups by status description; each group keeps its current order.
                listOrdersSort?.groupBy {
                    it.orderStatusDesc
                }?.sortedByKeyAndValue(isAscending = isAscending) { list ->
                    list
                }?.let {
                    listOrdersSort?.clear()
                    listOrdersSort?.addAll(it)
                }
            }
            SORT_QTY -> {
                listOrdersSort?.groupBy {
                    // The grouping key is executedQty made into a Long, formatted with "#,###" and
                    // converted back to a Double, so groups are ordered by a numeric key.
                    it.executedQty.convertStringToNumberToLong().formatByPattern("#,###")
                        .convertStringToDouble()
                }?.sortedByKeyDoubleAndValue(isAscending = isAscending) { list ->
                    list
                }?.let {
                    listOrdersSort?.clear()
                    listOrdersSort?.addAll(it)
                }
            }
        }
    }

    private fun sortListDataDEC() {
        sortListData(false)
    }

    private fun sortListOrderStatusAEC() {
        if (mTypeModeSort != SortType.NORMAL) {
            sortListDataASC()
            listOrdersSort?.let {
                optionsOrderAdapter?.setList(it, mIsToday)
            }
        }
    }

    private fun sortListDataASC() {
        sortListData(true)
    }

    /**
     * Called after every fetch: it rebuilds the sorted copy from the server list and reapplies the
     * sort direction chosen earlier, so new data keeps the user's order.
     */
    fun sortDataList() {
        noSortDataList()
        when (mTypeModeSort) {
            SortType.NORMAL -> {
                noSortDataList()
            }
            SortType.DES_SORT -> {
                sortListDataDEC()
            }
            SortType.ASC_SORT -> {
                sortListDataASC()
            }
        }
    }

    /**
     * With no context, a null drawable is set and the icon is cleared.
     */
    private fun setImageAscending(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null, context?.let { ContextCompat.getDrawable(it, R.drawable.ic_ascending) },
            null
        )
    }

    private fun setImageDescending(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_descending) }, null
        )
    }

    private fun setImageDefault(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_tab_control) }, null
        )
    }

    /**
     * Puts the neutral icon on all four sortable headers before one gets an arrow.
     */
    private fun setImageNormalDefault() {
        binding?.apply {
            setImageDefault(binding!!.tvContact)
            setImageDefault(binding!!.tvPrice)
            setImageDefault(binding!!.tvStatus)
            setImageDefault(binding!!.tvQty)
        }
    }

    /**
     * The sheet's callback starts a withdrawal for these details with the password argument left
     * empty.
     */
    private fun openBottomSheetOrder(orderDetails: OrderDetailsModel) {
        OptionsOrderDetailBottomSheet.newInstance(orderDetails) {
            postWithDraw(orderDetails, "")
        }.show(
            childFragmentManager,
            "OptionsOrderDetailBottomSheet"
        )
    }

    /**
     * Returns without a request if the fragment has no context. A null encrypted value or account
     * number is sent as an empty string; the withdrawal observer then reloads the list.
     */
    private fun postWithDraw(orderDetails: OrderDetailsModel?, password: String) {
        val pass = EncryptUtil.encryptPassWord(context ?: return, password)
        if (orderDetails != null) {
            ussoTradingViewModel.postWithdrawOrder(
                pass ?: "",
                orderDetails.exchange.orEmpty(),
                orderDetails.optionStockCode.orEmpty(),
                orderDetails.orderNo.orEmpty(),
                orderDetails.productOrder.orEmpty(),
                PrefUser.getAccountNo() ?: ""
            )
        }
    }

    companion object {
        const val KEY = "TabOptionsOrdersScreen"
        /**
         * Used both as the requested page size and as the size below which a page counts as the
         * last one.
         */
        const val PAGE_SIZE = 50
        /**
         * These keys are only compared with each other to choose the sort column.
         */
        const val SORT_NAME = "sort_name"
        const val SORT_STATUS = "sort_status"
        const val SORT_QTY = "sort_qty"
        const val SORT_ACTION = "sort_action"
    }

}
