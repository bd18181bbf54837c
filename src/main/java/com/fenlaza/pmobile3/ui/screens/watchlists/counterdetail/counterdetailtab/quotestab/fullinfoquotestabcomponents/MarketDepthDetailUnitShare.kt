/*
 * Shows the unit-share market depth for one counter. Its arguments carry the counter id, market,
 * product, icon, delay indicator and a detail-tab flag. MarketDepthViewModel loads a snapshot,
 * which fills MarketDepthAdapter and opens a PMP connection on the snapshot's unit-share topic;
 * live PMP responses are then parsed and pushed into the adapter. The adapter calls back into the
 * two showStatus methods, which switch between the list and the empty view. The PMP subscription
 * follows the lifecycle: it is dropped on pause, restored on resume and disconnected on destroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketDepthAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.StateErrorUnitShare
import com.fenlaza.pmobile3.databinding.FragmentMarketDepthDetailUnitShareBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.MarketDepthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketDepthDetailUnitShare : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentMarketDepthDetailUnitShareBinding? = null

    /**
     * Read once in onCreate; false when the argument is missing.
     */
    private var mIsDetailTab = false

    /**
     * Built on first use, which is setupRecyclerView in onViewCreated; the two method references
     * let the adapter report back whether it has API or PMP data.
     */
    internal val mMarketDepthAdapter by lazy {
        MarketDepthAdapter(
            ::showStatusMarketDepthFromAPI,
            ::showStatusMarketDepthFromPMP
        ).apply {
            setUnitShare(true)
        }
    }

    private val mTradeTicketViewModel: TradeTicketViewModel by viewModels()
    private val mMarketDepthViewModel: MarketDepthViewModel by viewModels()
    private val mMarketDepthPMPUtilViewModel by viewModels<PMPUtilViewModel>()
    /**
     * These keys must match the ones newInstance writes; each value is read once and is null when
     * absent.
     */
    private val counterID: String? by lazy { arguments?.getString("COUNTER_ID") }
    private val market: String? by lazy { arguments?.getString("MARKET") }
    private val product: String? by lazy { arguments?.getString("PRODUCT") }
    private val productIcon: String? by lazy { arguments?.getString("PRODUCT_ICON") }
    private val delayIndicator: String? by lazy { arguments?.getString("DELAY_INDICATOR") }

    override fun loadData() {
        super.loadData()
        loadDataMarketDepth()
    }

    private fun loadDataMarketDepth() {
        val context = context ?: return
        // A value already present means the snapshot was loaded before, for example when the view
        // is recreated, so there is no refetch and the PMP state is not reset.
        if (mMarketDepthViewModel.mMarketDepthLiveData.value != null) return

        // Clears earlier PMP data and the connection before a new fetch, so old live values are
        // not mixed with the new snapshot.
        mMarketDepthPMPUtilViewModel.resetAllData()
        mMarketDepthPMPUtilViewModel.disconnectToPMP()

        // Without a counter id nothing is fetched and the shimmer never starts.
        counterID?.let {
            mMarketDepthViewModel.getStockCounterMarketDepth(context, it) { isLoading ->
                showShimmerLoading(isLoading)
            }
        }
    }

    private fun showShimmerLoading(show: Boolean) {
        // Moves to the main thread because the loading callback may arrive on another one; the
        // scope is not tied to the view, hence the binding?. guard.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                layoutShimmer.root.setShowShimmer(show)
                // When loading ends nothing is shown again here; the showStatus methods decide
                // what becomes visible.
                if (show) {
                    layoutTitleField.visibility = View.GONE
                    rvMarketDepthCounter.visibility = View.GONE
                    marketDepthEmptyView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIsDetailTab = arguments?.getBoolean("IS_DETAIL_TAB") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketDepthDetailUnitShareBinding.inflate(inflater)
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

    /**
     * Contest handling applies only when the fragment was opened as a detail tab and the position
     * is STOCK_QUOTES_MARKET_DEPTH.
     */
    override fun needHandleEngineContest(currentContestPosition: ContestPosition?): Boolean {
        return mIsDetailTab && currentContestPosition == ContestPosition.STOCK_QUOTES_MARKET_DEPTH
    }

    private fun initObserver() {
        // On each emission the PMP connection is opened first, which does nothing once it exists,
        // and then the list is shown; a null unit-share list becomes empty.
        mMarketDepthViewModel.mMarketDepthLiveData.observe(viewLifecycleOwner) {
            initPmpConnections()
            updateUIWithMarketDepth(it.unitShareMarketDepth ?: arrayListOf())
        }
    }

    internal fun showStatusMarketDepthFromAPI(data: ArrayList<MarketDepth>) {
        binding?.apply {
            val isNotEmpty = data.isNotEmpty()
            // The icon and text depend on the error state; for example, empty data with
            // NO_RESPONSE shows the network error icon with that state's message, while any other
            // state falls back to the empty icon and the not-available string.
            marketDepthEmptyView.setData(
                if (mMarketDepthViewModel.stateErrorUnitShare.value == StateErrorUnitShare.NO_RESPONSE)
                    R.drawable.ic_network_error
                else R.drawable.ic_empty_stock_ana,
                mMarketDepthViewModel.stateErrorUnitShare.value?.message
                    ?: getString(R.string.marketDepthNotAvailable),
                !isNotEmpty
            )
            layoutTitleField.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            rvMarketDepthCounter.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            marketDepthEmptyView.visibility = if (isNotEmpty) View.GONE else View.VISIBLE
        }
    }

    internal fun showStatusMarketDepthFromPMP(hashMapPMP: LinkedHashMap<String, String>) {
        binding?.apply {
            val isNotEmpty = hashMapPMP.isNotEmpty()
            layoutTitleField.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            rvMarketDepthCounter.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            marketDepthEmptyView.visibility = if (isNotEmpty) View.GONE else View.VISIBLE
            // Empty view data is set only for an empty map; a non-empty map just shows the list.
            if (!isNotEmpty) marketDepthEmptyView.setData(
                R.drawable.ic_empty_stock_ana,
                getString(R.string.messNoDataForMarketDepthLabel),
                true
            )
        }
    }

    private fun updateUIWithCounterInfo() {
        binding?.apply {
            // Order count columns are only shown for SG, HK IPO and FT counters
            val showOrdsRight = market == SG_MARKET || market == HK_IPO_MARKET || product == "FT"
            tvOrdsLeftMarketDepth.visibility = if (showOrdsRight) View.VISIBLE else View.GONE
            tvOrdsRightMarketDepth.visibility = if (showOrdsRight) View.VISIBLE else View.GONE
            // For example, market "SG" gives true; product "FT" in any market also gives true.
            mMarketDepthAdapter.setUpItemForFirstTime(showOrdsRight)
        }
    }

    private fun updateUIWithMarketDepth(
        arrayList: ArrayList<MarketDepth>
    ) {
        // Passes a copy so the adapter does not hold the LiveData's own list.
        mMarketDepthAdapter.setList(ArrayList(arrayList), false, market, product)
    }

    private fun initPmpConnections() {
        val currentData = mMarketDepthViewModel.mMarketDepthLiveData.value ?: return
        // Ensures only one connection is opened per snapshot.
        if (mMarketDepthPMPUtilViewModel.isInitializedPmpConn()) return
        counterID ?: return
        // Pairs the snapshot's unit-share topic with the argument values to describe the single
        // subscription.
        val counterDetail = CounterDetail(
            pmpTopic = currentData.unitSharePmpTopic,
            delayIndicator = delayIndicator,
            market = market,
            product = product,
        )
        mMarketDepthPMPUtilViewModel.initPmpConnections(
            arrayListOf(counterDetail))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListener()
        initObserver()
        updateUIWithCounterInfo()
    }

    private fun initListener() {
        // The first parameter is ignored; responses are dropped while the fragment is not visible
        // to the user.
        mMarketDepthPMPUtilViewModel.setOnResponseListener { _: Int, hashMapPMP: LinkedHashMap<String, String> ->
            if (!mIsVisibleWithUser) return@setOnResponseListener
            // An empty response goes straight to the no-data state without being parsed.
            if (hashMapPMP.isEmpty()) {
                activity?.runOnUiThread {
                    showStatusMarketDepthFromPMP(hashMapPMP)
                }
            } else {
                // Parsing happens in the ViewModel, and the adapter is updated on the UI thread;
                // activity?. drops the update once the fragment is detached.
                mMarketDepthViewModel.getDataMarketDepthPMP(hashMapPMP) { code, result ->
                    activity?.runOnUiThread {
                        mMarketDepthAdapter.updateDataWithPMP(code, result)
                    }
                }
            }
        }

        binding?.btnBack?.setOnSafeclickListener {
            (activity as MainActivity).onBackPressed()
        }

        binding?.tvTradeSgxUnitShare?.setOnSafeclickListener {
            navigateToTradeTicketUnitShare()
        }
    }

    private fun navigateToTradeTicketUnitShare() {
        val context = context ?: return
        // A missing counter id is sent as an empty string; navigation waits until the trade ticket
        // info callback runs.
        mTradeTicketViewModel.getTradeTicketInfo(context, counterID.orEmpty(), true) {
            findNavController().navigateWithAnim(
                R.id.nav_detail_trade_ticket,
                bundleOf(
                    "COUNTER_ID" to counterID,
                    "MARKET" to market,
                    "BUNDLE_PRODUCT_ICON_ETF" to productIcon,
                    KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE to OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type,
                )
            )
        }
    }

    private fun setupRecyclerView() {
        binding?.rvMarketDepthCounter?.apply {
            // The row list size does not change its container size, so setHasFixedSize(true)
            // spares layout passes.
            setHasFixedSize(true)
            adapter = mMarketDepthAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may still live.
        binding = null
    }

    /**
     * Compared against the MARKET argument in updateUIWithCounterInfo.
     */
    companion object {
        const val HK_IPO_MARKET = "HK IPO"
        const val SG_MARKET = "SG"

        @JvmStatic
        fun newInstance(
            isDetail: Boolean,
            counterId: String? = null,
            market: String? = null,
            product: String? = null,
            productIcon: String? = null,
            delayIndicator: String? = null,
        ) =
            MarketDepthDetailUnitShare().apply {
                // Null strings are stored as null, so the lazy getters read them back as null.
                arguments = Bundle().apply {
                    putBoolean("IS_DETAIL_TAB", isDetail)
                    putString("COUNTER_ID", counterId)
                    putString("MARKET", market)
                    putString("PRODUCT", product)
                    putString("PRODUCT_ICON", productIcon)
                    putString("DELAY_INDICATOR", delayIndicator)
                }
            }
    }
}
