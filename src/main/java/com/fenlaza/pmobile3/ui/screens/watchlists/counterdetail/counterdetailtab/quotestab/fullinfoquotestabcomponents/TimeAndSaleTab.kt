/*
 * Shows a counter's time-and-sales trades in a paged list: a one-off REST request fills the list
 * first, and a PMP stream subscription then keeps it live. When the first REST result arrives in
 * mStockTimeSalesLiveData, its observer fills the adapter and subscribes to the total-page field
 * of the result's pmpTopic. The first total-page message triggers a resubscription to one page's
 * trade field, and later trade messages are split on ";" and pushed to the adapter. The arrow
 * buttons change mCurrentPage, and after a 300 ms pause the stream is pointed at the matching page
 * topic. The subscription is resumed in onResume, dropped in onPause and disconnected in
 * onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TimeAndSalesAdapter
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.databinding.LayoutTimeAndSaleDetailCounterBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.LinearLayoutManagerWrapper
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.TimeAndSaleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeAndSaleTab : BaseFragment() {
    private var binding: LayoutTimeAndSaleDetailCounterBinding ?  = null
    /**
     * Created lazily on first use. The same instance is handed to the RecyclerView and refilled by
     * both the REST result and stream updates.
     */
    private val mTimeAndSalesAdapter by lazy {
        TimeAndSalesAdapter()
    }

    internal val mTimeAndSaleViewModel : TimeAndSaleViewModel by viewModels()

    internal val mTimeSalePMPUtilViewModel : PMPUtilViewModel by viewModels()

    /**
     * Chosen by newInstance. It enables nested scrolling, shows the paging controls and is passed
     * to the adapter to pick its detail layout.
     */
    private val mIsDetailTimeAndSaleScreen by lazy {
        arguments?.getBoolean("IS_DETAIL_TAB") ?: false
    }

    /**
     * 1-based page shown in the UI. The stream numbers pages the other way, so the page-change
     * runnable mirrors it against mTotalPage.
     */
    private var mCurrentPage: Int = FIRST_PAGE
    /**
     * Never below 1. initUITimeSales maps a total of 0 to 1, and the stream listener overwrites it
     * with each total-page message.
     */
    private var mTotalPage = 1

    private var mIsFirstLaunch = true
    private var mHandlerChangePage : Handler? = null
    private var mRunnableChangePage: Runnable? = null
    /**
     * Set by the first stream response received while visible. From then on
     * requestTimeSalesForPage issues no more REST calls, and paging works only by resubscribing.
     */
    private var mIsIntraDayStreaming = false
    private var mIsFirstPmpSubscribe = true

    companion object {
        private const val FIRST_PAGE = 1
        private const val LAST_PAGE = "L"
        const val TIME_NEXT_PAGE = 300L
        @JvmStatic
        fun newInstance(isDetail: Boolean = false, counterInfo: CounterInfoBundle?) =
            TimeAndSaleTab().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_DETAIL_TAB", isDetail)
                    putSerializable("ARG_COUNTER_INFO", counterInfo)
                }
            }
    }

    /**
     * On API 33+ the typed getSerializable overload is used. On older APIs the untyped result is
     * cast with as?, giving null when the argument is missing or of another type.
     */
    internal val mCounterInfo : CounterInfoBundle? by lazy {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable( "ARG_COUNTER_INFO", CounterInfoBundle::class.java)
        } else {
            arguments?.getSerializable("ARG_COUNTER_INFO") as? CounterInfoBundle
        }
    }

    override fun loadData() {
        super.loadData()
        loadDataTimeAndSale()
    }

    private fun loadDataTimeAndSale() {
        // launchWhenResumed suspends until the fragment is resumed. The check runs on the IO
        // dispatcher.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // Only the first load resets the PMP state and fetches. When the LiveData already
                // holds a result, as on a repeat load, nothing is requested again.
                if (mTimeAndSaleViewModel.mStockTimeSalesLiveData.value == null) {
                    mTimeSalePMPUtilViewModel.resetAllData()
                    mTimeSalePMPUtilViewModel.disconnectToPMP()
                    requestTimeSalesForPage()
                }
            }
        }
    }

    /**
     * The callback passes the view model's loading state, which drives the shimmer placeholder.
     */
    private fun requestTimeSalesForPage(page : Int = mCurrentPage) {
        if (mIsIntraDayStreaming) return
        context?.let { ctx ->
            mCounterInfo?.getCounterID()?.let { iCCode ->
                lifecycleScope.launch(Dispatchers.Main) {
                    mTimeAndSaleViewModel.getStockIntraDayTimeSales(ctx, iCCode, page) { isShowLoading ->
                        showShimmerLoading(isShowLoading)
                    }
                }
            }
        }
    }

    /**
     * Launches on the main dispatcher, so the callback may call this from any thread. binding is
     * null-checked inside because the coroutine can run after onDestroyView.
     */
    internal fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. The binding is kept until onDestroyView clears it.
        binding = LayoutTimeAndSaleDetailCounterBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    override fun needHandleEngineContest(currentContestPosition: ContestPosition?): Boolean {
        // Handled only on the detail screen, and only when the contest position is the
        // time-and-sales one.
        return mIsDetailTimeAndSaleScreen && currentContestPosition == ContestPosition.STOCK_QUOTES_TIME_SALES
    }

    override fun getLayoutIconEvent(currentContestPosition: ContestPosition?): AppCompatImageView? {
        return binding?.layoutIconEvent?.root
    }

    private fun initObserver() {
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed. The empty
        // view flag is true when the result holds at least one trade.
        mTimeAndSaleViewModel.mStockTimeSalesLiveData.observe(viewLifecycleOwner) { stockTimeSales ->
            initPmpConnections("")
             initUITimeSales()
            updateTimeSaleData()
            showEmptyView(!stockTimeSales.timeSales.isNullOrEmpty())
        }
    }

    private fun initUITimeSales() {
        binding?.let { view ->
            mTimeAndSaleViewModel.mStockTimeSalesLiveData.value?.let {
                it.totalPage?.let { page ->
                    mTotalPage = if (page == 0) 1 else page
                    view.tvNumberPage.text = getTextTotalPage(mTotalPage)
                }
            }
        }
    }

    private fun updateTimeSaleData() {
        mTimeAndSaleViewModel.mStockTimeSalesLiveData.value?.let { stockTimeSales ->
            mCounterInfo?.let { counterInfo->
                mTimeAndSalesAdapter.setList(
                    stockTimeSales.timeSales ?: emptyList(),
                    mIsDetailTimeAndSaleScreen,
                    counterInfo.getMarket(),
                    counterInfo.getProduct()
                )
            }
        }

        if (mIsFirstPmpSubscribe) return

        mIsFirstPmpSubscribe = true
    }

    /**
     * Skipped entirely once isInitializedPmpConn() reports true. The LiveData value is read now,
     * before the launch, and the work waits until resumed. An empty timePage selects the
     * total-page field on the original topic; any other value rewrites the topic for that page and
     * selects the trade field.
     */
    private fun initPmpConnections(timePage: String) {
        val timeSalesModel = mTimeAndSaleViewModel.mStockTimeSalesLiveData.value
        if (mTimeSalePMPUtilViewModel.isInitializedPmpConn()) return
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                if (timeSalesModel == null) return@withContext
                mCounterInfo?.let { currentInfo ->
                    val newPmpTopic =
                        if (timePage.isEmpty()) timeSalesModel.pmpTopic else
                            convertToCorrectFormat(timeSalesModel.pmpTopic ?: "", timePage)
                    mTimeSalePMPUtilViewModel.initPmpConnections( arrayListOf(CounterDetail(
                            pmpTopic = newPmpTopic,
                            delayIndicator = currentInfo.getDelayIndicator(),
                            market = currentInfo.getMarket(),
                            product = currentInfo.getProduct(),
                    )),
                        null,
                        arrayListOf(if (timePage.isEmpty()) PMPFields.TOTAL_PAGE_TIME_AND_SALE.columnsSettingModel else PMPFields.TIME_AND_SALE.columnsSettingModel)
                    )
                }
            }
        }
    }

    /**
     * replaceAfter swaps everything after the first "-" for the page. For example, "XYZ-7" with
     * "L" gives "XYZ-L". A topic without "-" is returned unchanged.
     */
    fun convertToCorrectFormat(pmpTopic: String, page: String): String {
        return pmpTopic.replaceAfter("-", page)
    }

    private fun initListener(){
        mTimeSalePMPUtilViewModel.setOnResponseListener { handleDataResponse, strList ->
            if (!mIsVisibleWithUser) return@setOnResponseListener
            mIsIntraDayStreaming = true
            // Views are touched only on the UI thread, since the listener may be called from
            // elsewhere.
            activity?.runOnUiThread {
                // Payloads without the total-page key are treated as trade data. The trade field
                // is a ";"-separated string, and when it is absent nothing is updated.
                if (strList[PMPFields.TOTAL_PAGE_TIME_AND_SALE.columnsSettingModel.value] == null) {
                    val strData = strList[PMPFields.TIME_AND_SALE.columnsSettingModel.value]
                        ?: return@runOnUiThread
                    updatePmpData(strData.split(";"))
                } else {
                    strList[PMPFields.TOTAL_PAGE_TIME_AND_SALE.columnsSettingModel.value]?.let {
                        binding?.apply {
                            mTotalPage = it.toInt()
                            tvNumberPage.text = getTextTotalPage(mTotalPage)
                        }

                        // Runs only once. After the first total count, the data is reloaded and
                        // the stream moves from the total-page field to a page topic: "1" for a
                        // single page, otherwise "L".
                        if (mIsFirstLaunch) {
                            mTimeSalePMPUtilViewModel.reLoadData()
                            initPmpConnections(if (mTotalPage == 1) "1" else LAST_PAGE)
                            mIsFirstLaunch = false
                        }
                    }
                }
                if (strList.isNotEmpty() && mIsFirstPmpSubscribe) {
                    mIsFirstPmpSubscribe = false
                }

            }
        }
        binding?.apply {
            // The fragment is the click listener for all four arrows, and onClick routes them to
            // clickChangePage.
            this.ivArrowFirst.setOnClickListener(this@TimeAndSaleTab)
            this.ivArrowPrevious.setOnClickListener(this@TimeAndSaleTab)
            this.ivArrowNext.setOnClickListener(this@TimeAndSaleTab)
            this.ivArrowLast.setOnClickListener(this@TimeAndSaleTab)
        }
    }

    /**
     * The adapter is first emptied, keeping market and product, and then given the raw stream
     * fields. hasValidData on the first field decides whether the data area is forced visible.
     */
    private fun updatePmpData(strList: List<String>) {
        if (strList.isNotEmpty()) {
            if (mTimeAndSaleViewModel.hasValidData(strList[0])) {
                showEmptyView(true)
            }
            mTimeAndSalesAdapter.setList(
                emptyList(),
                mIsDetailTimeAndSaleScreen,
                mCounterInfo?.getMarket(),
                mCounterInfo?.getProduct())
                mTimeAndSalesAdapter.updatePmpData(strList, mIsDetailTimeAndSaleScreen)
        }
    }

    private fun initViews() {
        binding?.timeAndSaleEmptyView?.setShowLoading(false)
        binding?.nestedScroll?.setScrollingEnabled(mIsDetailTimeAndSaleScreen)
        mHandlerChangePage = Handler(Looper.getMainLooper())
        // Debounced by clickChangePage. For example, with mTotalPage 5 and mCurrentPage 1 the
        // mirrored page is 5, which equals the total and is sent as "L". mCurrentPage 2 gives "4",
        // and mCurrentPage 5 gives "1".
        mRunnableChangePage = Runnable {
            // Runs ahead of initPmpConnections, whose isInitializedPmpConn() guard decides whether
            // the new topic is subscribed at all.
            mTimeSalePMPUtilViewModel.resetAllData()
            // The stream numbers pages in reverse; the first shown page is the stream's last one
            val currentPage = mTotalPage - mCurrentPage + 1
            initPmpConnections(if (currentPage == mTotalPage) LAST_PAGE else currentPage.toString())
        }
        binding?.apply {
            tvNumberPage.text = getTextTotalPage(mTotalPage)
            // The paging arrows and counters exist only on the detail screen.
            containerControlPage.visibility = if(!mIsDetailTimeAndSaleScreen) View.GONE else View.VISIBLE
            iclTimeAndSaleHeader.apply {
                tvTimeTimeAndSalesItem.text = getString(R.string.timeLabel)
                tvPriceTimeAndSalesItem.text = getString(R.string.priceLabel)
                tvTradeSideTimeAndSalesItem.text = getString(R.string.tradeSizeLabel)
                tvTypeTimeAndSalesItem.text = getString(R.string.typeLabel)
            }
            setColorTitleTimeAndSale()
            setPaddingColumnTitle()
        }
    }

    private fun getPadding(idResource : Int) : Int{
        // Converts a dimension resource to whole pixels for setPadding.
        return resources.getDimensionPixelOffset(idResource)
    }

    private fun setPaddingColumnTitle() {
        binding?.iclTimeAndSaleHeader?.apply {
            tvTimeTimeAndSalesItem.setPadding(0,0,0,0)
            // Only the price and type headers get a left inset. The time header is zeroed and the
            // trade-size header keeps its layout padding.
            tvPriceTimeAndSalesItem.setPadding(getPadding(R.dimen.dp18), 0, 0 , 0)
            tvTypeTimeAndSalesItem.setPadding(getPadding(R.dimen.dp22) , 0,0,0)
        }
    }

    fun setColorTitleTimeAndSale() {
        binding?.iclTimeAndSaleHeader?.let { iclTimeAndSaleHeader ->
            context?.let { ctx ->
                iclTimeAndSaleHeader.apply {
                    tvTimeTimeAndSalesItem.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorSubText
                        )
                    )
                    tvPriceTimeAndSalesItem.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorSubText
                        )
                    )
                    tvTradeSideTimeAndSalesItem.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorSubText
                        )
                    )
                    tvTypeTimeAndSalesItem.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorSubText
                        )
                    )
                }
            }
        }
    }

    private fun getTextTotalPage(number: Int): String {
        // Pads to at least two digits before insertion into the label. For example, 5 becomes
        // "05", while 123 stays "123".
        val srtNumber = String.format("%02d", number)
        return getString(R.string.ofCountLabel, srtNumber)
    }

    private fun setupRecyclerView() {
        binding?.rvTimeAndSales?.let { recyclerView ->
            recyclerView.apply {
                // Fixed size means adapter changes do not trigger a RecyclerView relayout.
                this.setHasFixedSize(true)
                this.adapter = mTimeAndSalesAdapter
                val linearLayoutManager = LinearLayoutManagerWrapper(this.context)
                this.layoutManager = linearLayoutManager
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.run {
            // Other views are left to BaseFragment's onClick, called above.
            if (v == ivArrowPrevious || v == ivArrowNext || v == ivArrowFirst || v == ivArrowLast) {
                clickChangePage(v)
            }
        }
    }

    private fun clickChangePage(v: View?) {
        // Each branch returns early when already at its bound. At a bound, the page label and the
        // delayed resubscription are left untouched.
        binding?.let { layout ->
            if (v == layout.ivArrowPrevious) {
                if (mCurrentPage == 1) return
                if (mCurrentPage > 1) {
                    mCurrentPage--
                }
                // After streaming has started, this returns at once, and the page only changes
                // through the runnable posted below.
                requestTimeSalesForPage()
            } else if (v == layout.ivArrowNext) {
                if (mCurrentPage == mTotalPage) return
                if (mCurrentPage < mTotalPage) {
                    mCurrentPage++
                }
                requestTimeSalesForPage()
            } else if(v == layout.ivArrowFirst) {
                if (mCurrentPage == 1) return
                mCurrentPage = 1
                requestTimeSalesForPage()
            } else if (v == layout.ivArrowLast) {
                if (mCurrentPage == mTotalPage) return
                mCurrentPage = mTotalPage
                requestTimeSalesForPage()
            }
            layout.tvNumberPageCurrent.text = String.format("%02d",mCurrentPage)
            // Cancelling before reposting means that several taps within 300 ms cause only one
            // resubscription, for the last page chosen.
            mRunnableChangePage?.let {
                mHandlerChangePage?.removeCallbacks(it)
                mHandlerChangePage?.postDelayed(it, TIME_NEXT_PAGE)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Matches the unsubscribe in onPause, so the stream only runs while the fragment is
        // resumed.
        mTimeSalePMPUtilViewModel.reSubscribe()
    }

    override fun onPause() {
        super.onPause()
        mTimeSalePMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimeSalePMPUtilViewModel.disconnectToPMP()
    }

    /**
     * isHave true shows the data area and hides the empty view, and false does the reverse. The
     * third setData argument is its negation.
     */
    private fun showEmptyView(isHave: Boolean) {
        binding?.apply {
            this.timeAndSaleEmptyView.setData(
                R.drawable.ic_empty_stock_ana,
                getString(R.string.thereIsNoTimeAndSalesAvailableLabel),
                !isHave
            )
            this.llHaveData.visibility = if (isHave) View.VISIBLE else View.GONE
            this.timeAndSaleEmptyView.visibility = if (isHave) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending page switch before the view goes away, then releases the binding so
        // later callbacks see null and skip UI work.
        mRunnableChangePage?.let { mHandlerChangePage?.removeCallbacks(it) }
        binding = null
    }
}
