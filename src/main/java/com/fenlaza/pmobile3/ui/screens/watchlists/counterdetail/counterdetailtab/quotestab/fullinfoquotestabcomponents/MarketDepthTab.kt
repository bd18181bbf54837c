/*
 * Shows a counter's market depth (bid/ask levels) in a list, either as the full detail tab or as a
 * compact block embedded elsewhere. Once the fragment is resumed it requests a snapshot through
 * MarketDepthViewModel. Each snapshot is drawn through MarketDepthAdapter, and its pmpTopic is
 * used to open a PMP stream whose pushed maps update single rows. The PMP subscription is dropped
 * in onPause, renewed in onResume and disconnected in onDestroy. The detail flag read from the
 * arguments decides the row cap, scrolling, list height and contest handling.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketDepthAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentMarketDepthTabBinding
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth
import com.fenlaza.pmobile3.model.responseapimodel.StockCounterMarketDepthModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.MarketDepthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketDepthTab : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every UI access goes through binding?
     * and does nothing once the view is gone, including for late PMP callbacks.
     */
    var binding: FragmentMarketDepthTabBinding? = null
    /**
     * Read from IS_DETAIL_TAB in onCreate. False means the compact mode: at most 7 rows, fixed
     * size, no scrolling, wrap-content height.
     */
    private var mIsDetailTab: Boolean = false

    internal val mMarketDepthAdapter: MarketDepthAdapter by lazy { MarketDepthAdapter() }
    internal val mMarketDepthViewModel: MarketDepthViewModel by viewModels()
    /**
     * Scoped to this fragment, so each tab instance owns its own PMP connection, driven by the
     * lifecycle overrides below.
     */
    internal val mMarketDepthPMPUtilViewModel: PMPUtilViewModel by viewModels()
    /**
     * Shared with the other destinations of nav_graph_dash_board and handed to the subscribe flow
     * from the empty view's action button.
     */
    private val sharedDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Read lazily from ARG_COUNTER_INFO with the typed getSerializable on API 33+ and the untyped
     * one below it. It is null when there are no arguments or the stored value is not a
     * CounterInfoBundle.
     */
    internal val mCounterInfo: CounterInfoBundle? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "ARG_COUNTER_INFO",
                    CounterInfoBundle::class.java
                )
            } else {
                it.getSerializable("ARG_COUNTER_INFO")
            } as? CounterInfoBundle
        }
    }

    companion object {
        /**
         * Compared against CounterInfoBundle.market to choose the column layout, the subscribe
         * rule and the PMP product.
         */
        const val HK_MARKET = "HK"
        const val US_MARKET = "US"
        const val SG_MARKET = "SG"

        /**
         * The argument keys written here must match those read in onCreate, initViews and
         * mCounterInfo.
         */
        @JvmStatic
        fun newInstance(isDetail: Boolean, counterInfo: CounterInfoBundle?): MarketDepthTab {
            val mFragment = MarketDepthTab()
            val args = Bundle()
            args.putBoolean("IS_DETAIL_TAB", isDetail)
            args.putSerializable("ARG_COUNTER_INFO", counterInfo)
            mFragment.arguments = args
            return mFragment
        }
    }

    override fun loadData() {
        super.loadData()
        loadDataMarketDepth()
    }

    private fun loadDataMarketDepth() {
        val ct = context ?: return
        // launchWhenResumed holds the request until the fragment is resumed, then the fetch runs
        // on the IO dispatcher.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // Can be called from the IO block because showShimmerLoading launches its own Main
                // coroutine before touching views.
                showShimmerLoading(true)
                mMarketDepthViewModel.getStockCounterMarketDepth(ct, mCounterInfo?.counterID ?: return@withContext)
            }
        }
    }

    internal fun showShimmerLoading(isShow: Boolean) {
        // Each call creates a new Main scope that is not tied to the view lifecycle, so the
        // binding? check is the only guard once the view is destroyed.
        val coroutine = CoroutineScope(Dispatchers.Main)
        coroutine.launch {
            binding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)

                // Content is hidden only when the shimmer starts. When it stops, the caller
                // (showEmptyView or the error observer) decides what becomes visible.
                if (isShow) {
                    ctMarketDepth.visibility = View.GONE
                    nestedScroll.visibility = View.GONE
                    marketDepthEmptyView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when the fragment was created without arguments.
        mIsDetailTab = arguments?.getBoolean("IS_DETAIL_TAB") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMarketDepthTabBinding.inflate(inflater)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        mMarketDepthPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMarketDepthPMPUtilViewModel.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        mMarketDepthPMPUtilViewModel.reSubscribe()
    }

    override fun needHandleEngineContest(currentContestPosition: ContestPosition?): Boolean {
        // Contest events are handled only in detail mode and only at the STOCK_QUOTES_MARKET_DEPTH
        // position.
        return mIsDetailTab && currentContestPosition == ContestPosition.STOCK_QUOTES_MARKET_DEPTH
    }

    override fun getLayoutIconEvent(currentContestPosition: ContestPosition?): AppCompatImageView? {
        // Null when the view is destroyed or the binding has no event icon layout.
        return binding?.let { return@let it.layoutIconEvent?.root }
    }

    private fun initObserver() {
        // For each snapshot: open PMP (skipped if already open), draw the rows, toggle the empty
        // view, then stop the shimmer. initPmpConnections reads the LiveData value, which is
        // already this emission.
        mMarketDepthViewModel.mMarketDepthLiveData.observe(viewLifecycleOwner) {
            initPmpConnections()
            updateUIWithMarketDepth(it.marketDepth ?: arrayListOf())
            showEmptyView(it.marketDepth.isNullOrEmpty())
            showShimmerLoading(false)
        }
        // Sets the column layout once at setup from the arguments, before any snapshot arrives.
        updateUIWithCounterInfo(mCounterInfo)

        // An error replaces the list with the server message. A subscribe button is added when
        // shouldShowSubscribeButtonOnError allows it.
        mMarketDepthViewModel.marketDepthErrorState.observe(viewLifecycleOwner) {
            showShimmerLoading(false)
            binding?.marketDepthEmptyView?.setData(
                icon = R.drawable.ic_empty_stock_ana,
                content = it.msg,
                isShowViews = true,
                isShowActionButton = shouldShowSubscribeButtonOnError(it),
                textActionButton = getAppString(R.string.subscribeLabel)
            )
        }
    }

    /**
     * The parameter is true when there are no rows: the list is hidden and the "not available"
     * view is shown. The button is off here, so the click handler takes effect only when the error
     * path turns it on.
     */
    private fun showEmptyView(showMarketDepth: Boolean) {
        binding?.apply {
            marketDepthEmptyView.setData(
                icon = R.drawable.ic_empty_stock_ana,
                content = getString(R.string.marketDepthNotAvailable),
                isShowViews = showMarketDepth,
                isShowActionButton = false,
                textActionButton = getAppString(R.string.subscribeLabel)
            )
            marketDepthEmptyView.onClickActionButton = {
                onClickSubscribePrice(
                    sharedDashBoardViewModel,
                    CounterInformationModel(market = mCounterInfo?.market)
                )
            }

            ctMarketDepth.visibility = if (!showMarketDepth) View.VISIBLE else View.GONE
            nestedScroll.visibility = if (!showMarketDepth) View.VISIBLE else View.GONE
            marketDepthEmptyView.visibility = if (!showMarketDepth) View.GONE else View.VISIBLE
        }

    }

    // US stocks rely on the server flag; other counters use the stored market data preference
    private fun shouldShowSubscribeButtonOnError(stockMarketDepth: StockCounterMarketDepthModel): Boolean {
        // For example, market "US" with the STOCK product id uses isMarketDepthEnabled from the
        // response, while market "HK" reads the stored preference.
        val isStockUs = mCounterInfo?.market == US_MARKET && mCounterInfo?.product == ProductFlag.STOCK.nameID.product
        return if (isStockUs) {
            stockMarketDepth.isMarketDepthEnabled == true
        } else {
            PrefData.isEnableMarketDataCounterDetail
        }
    }

    private fun updateUIWithCounterInfo(counterInfo: CounterInfoBundle?) {
        binding?.apply {
            // True for SG, HK and US markets or the FT product. Both order-count columns are then
            // shown together, and hidden together for any other counter.
            val isOrdsOnRight = counterInfo?.market == SG_MARKET ||
                    counterInfo?.market == HK_MARKET ||
                    counterInfo?.product == "FT" ||
                    counterInfo?.market == US_MARKET

            tvOrdsLeftMarketDepth.visibility = if (isOrdsOnRight) View.VISIBLE else View.GONE
            tvOrdsRightMarketDepth.visibility = if (isOrdsOnRight) View.VISIBLE else View.GONE

            mMarketDepthAdapter.setUpItemForFirstTime(isOrdsOnRight)
        }
    }

    // Outside the detail tab only the first 7 levels are shown
    private fun updateUIWithMarketDepth(list: ArrayList<MarketDepth>) {
        // Example: 10 levels outside detail mode keeps indices 0–6, while detail mode keeps all
        // 10. subList is a view, so it is copied into a new ArrayList for the adapter.
        val mappedList = if (!mIsDetailTab && list.size > 7) list.subList(
            0,
            7
        ) else list
        mMarketDepthAdapter.setList(
            ArrayList(mappedList),
            isFixedSize = !mIsDetailTab,
            market = mCounterInfo?.market, product = mCounterInfo?.product
        )
    }

    private fun initPmpConnections() {
        val data = mMarketDepthViewModel.mMarketDepthLiveData.value
        // Returns early once a connection exists, so later snapshot emissions do not open a second
        // stream.
        if (mMarketDepthPMPUtilViewModel.isInitializedPmpConn()) return
        if (data != null && mCounterInfo != null) {
            val pmpTopic = data.pmpTopic
            val market = mCounterInfo?.market
            // US counters subscribe with product "L2" and an empty delay indicator. Other counters
            // pass their own product and delayIndicator.
            val product = if (mCounterInfo?.market == US_MARKET) "L2" else mCounterInfo?.product
            val delay = if (mCounterInfo?.market == US_MARKET) "" else mCounterInfo?.delayIndicator

            val detail = CounterDetail(
                delayIndicator = delay,
                pmpTopic = pmpTopic,
                market = market,
                product = product
            )

            mMarketDepthPMPUtilViewModel.initPmpConnections(
                arrayListOf(detail))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the detail tab scrolls. In compact mode the list sizes to its content inside the
        // parent.
        binding?.nestedScroll?.setScrollingEnabled(mIsDetailTab)
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    private fun initViews() {
        // In detail mode the height is the dp0 dimension, otherwise it is WRAP_CONTENT. If
        // layoutParams is null, the height is not set.
        binding?.nestedScroll?.layoutParams = binding?.nestedScroll?.layoutParams.apply {
            this?.height =
                when (arguments?.getBoolean("IS_DETAIL_TAB") == true) {
                    true -> resources.getDimension(com.fenlaza.pmobile3.R.dimen.dp0).toInt()
                    false -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }
    }

    private fun initListener() {
        // Pushes are ignored while the fragment is not visible to the user.
        mMarketDepthPMPUtilViewModel.setOnResponseListener { id, hashMap ->
            if (!mIsVisibleWithUser) return@setOnResponseListener
            // An empty map is shown as "no data". The change runs on the UI thread and is deferred
            // until the fragment is resumed.
            if (hashMap.isEmpty()) {

                activity?.runOnUiThread {
                    lifecycleScope.launchWhenResumed {
                        binding?.apply {
                            ctMarketDepth.visibility = View.GONE
                            nestedScroll.visibility = View.GONE
                            marketDepthEmptyView.visibility = View.VISIBLE
                            marketDepthEmptyView.setData(
                                icon = R.drawable.ic_empty_stock_ana,
                                content = getString(R.string.messNoDataForMarketDepthLabel),
                                isShowViews = true,
                                isShowActionButton = false,
                                textActionButton = getAppString(R.string.subscribeLabel)
                            )
                        }
                    }
                }
                return@setOnResponseListener
            }

            activity?.runOnUiThread {
                binding?.let {
                    it.ctMarketDepth.visibility = View.VISIBLE
                    it.nestedScroll.visibility = View.VISIBLE
                    it.marketDepthEmptyView.visibility = View.GONE
                }
            }

            // The view model turns the pushed map into row updates. Each (index, map) pair is
            // applied to the adapter on the UI thread.
            mMarketDepthViewModel.getDataMarketDepthPMP(hashMap) { index, map ->
                activity?.runOnUiThread {
                    mMarketDepthAdapter.updateDataWithPMP(index, map)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.rvMarketDepthCounter?.apply {
            adapter = mMarketDepthAdapter
            // A plain vertical list. In compact mode the rows are capped at 7 in
            // updateUIWithMarketDepth.
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so callbacks that arrive after the view is gone see null.
        binding = null
    }
}
