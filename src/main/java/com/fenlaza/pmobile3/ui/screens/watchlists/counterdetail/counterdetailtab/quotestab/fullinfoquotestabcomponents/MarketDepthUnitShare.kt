/*
 * Shows a short market depth preview (at most three price levels) for a counter's unit share book,
 * then keeps it updated from a streaming PMP feed. The depth is first fetched through
 * MarketDepthViewModel. Its LiveData observer fills MarketDepthAdapter and opens the PMP
 * connection in PMPUtilViewModel, using the topic returned by that fetch. PMP responses are mapped
 * back to row positions and pushed into the adapter on the UI thread. Counter information shared
 * with the parent fragment decides which columns appear and fills the navigation bundles for the
 * detail screen and the trade ticket.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketDepthAdapter
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.StateErrorUnitShare
import com.fenlaza.pmobile3.databinding.FragmentMarketDepthUnitShareBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.MarketDepthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketDepthUnitShare : BaseFragment() {

    /**
     * Set to null in onDestroyView, so every access uses safe calls and late callbacks find no
     * view to touch.
     */
    private var binding: FragmentMarketDepthUnitShareBinding? = null
    /**
     * Filled only by the shared-view-model observer and null until its first emission; supplies
     * market and product to the adapter and to both navigation bundles.
     */
    private var counterInfo: CounterInformationModel? = null
    /**
     * Read from IS_DETAIL_TAB in onCreate; it enables nested scrolling and gates contest handling.
     */
    private var mIsDetailTab = false

    // Shared with the parent fragment
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment, so data it already holds makes loadDataMarketDepth skip the API
     * call.
     */
    private val mMarketDepthViewModel by viewModels<MarketDepthViewModel>()
    private val pmpUtilViewModel by viewModels<PMPUtilViewModel>()
    private val mTradeTicketViewModel by viewModels<TradeTicketViewModel>()

    /**
     * Built on first use; the adapter calls back into the two function references with either the
     * API list or a PMP map to switch between rows and the empty view.
     */
    internal val mMarketDepthAdapter: MarketDepthAdapter by lazy {
        MarketDepthAdapter(
            ::showStatusMarketDepthFromAPI,
            ::showStatusMarketDepthFromPMP
        ).apply {
            setUnitShare(true)
            setPaddingItem(false)
        }
    }

    /**
     * Uses the class-typed getSerializable from SDK 33; older versions use the untyped call with a
     * safe cast, so a wrong type gives null.
     */
    private val mCounterInfo: CounterInfoBundle? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("COUNTER_INFO", CounterInfoBundle::class.java)
            } else {
                it.getSerializable("COUNTER_INFO") as? CounterInfoBundle
            }
        }
    }

    override fun loadData() {
        super.loadData()
        loadDataMarketDepth()
    }

    /**
     * Prefers the parent fragment's COUNTER_ID and falls back to this fragment's own arguments.
     */
    private fun getCounterID(): String? {
        return if (parentFragment != null) {
            parentFragment?.arguments?.getString("COUNTER_ID") ?: arguments?.getString("COUNTER_ID")
        } else {
            arguments?.getString("COUNTER_ID")
        }
    }

    fun loadDataMarketDepth() {
        // Returns quietly when the fragment is not attached.
        val context = context ?: return
        // launchWhenResumed suspends the block until the lifecycle reaches RESUMED.
        lifecycleScope.launchWhenResumed {
            // Fetches only when no depth is cached; otherwise the observer redelivers the cached
            // value when the view is recreated.
            if(mMarketDepthViewModel.mMarketDepthLiveData.value == null){
                //reset all data pmp befor call api mapping pmp
                pmpUtilViewModel.resetAllData()
                // Clears earlier streaming state so the connection opened after this fetch starts
                // fresh.
                pmpUtilViewModel.disconnectToPMP()
                //Call api to get market depth data
                mCounterInfo?.counterID?.let { counterId ->
                    mMarketDepthViewModel.getStockCounterMarketDepth(context, counterId) {
                        // The view model reports loading start and end through this flag.
                        showShimmerLoading(it)
                    }
                }
            }
        }

    }

    internal fun showShimmerLoading(isShow: Boolean) {
        // Dispatches to the main thread because the caller's thread is not known; the scope is not
        // tied to the lifecycle, so the binding safe calls guard against a destroyed view.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.layoutShimmer?.root?.setShowShimmer(isShow)
            binding?.ctMarketDepth?.isVisible = !isShow
            // The list and empty view are hidden only while loading; afterwards the showStatus
            // callbacks decide which one appears.
            if (isShow) {
                binding?.rvMarketDepthCounter?.visibility = View.GONE
                binding?.marketDepthEmptyView?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutIconEvent(currentContestPosition: ContestPosition?): AppCompatImageView? {
        return binding?.layoutIconEvent?.root
    }

    override fun needHandleEngineContest(currentContestPosition: ContestPosition?): Boolean {
        // Both conditions are needed: the fragment must be in the detail tab and the contest must
        // target the quotes market depth position.
        return mIsDetailTab && currentContestPosition == ContestPosition.STOCK_QUOTES_MARKET_DEPTH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mIsDetailTab = it.getBoolean("IS_DETAIL_TAB")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketDepthUnitShareBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Streaming is released only when the fragment is destroyed, not when its view is; onResume
     * resubscribes in between.
     */
    override fun onDestroy() {
        super.onDestroy()
        pmpUtilViewModel.unSubscribeQueryRequest()
        pmpUtilViewModel.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        pmpUtilViewModel.reSubscribe()
    }

    private fun initObserver() {
        // Each emission enables Show More only when isUnitShare is true, shows the first three
        // levels and tries to open the PMP connection.
        mMarketDepthViewModel.mMarketDepthLiveData.observe(viewLifecycleOwner) { marketDepth ->
            binding?.tvShowMore?.isEnabled = marketDepth.isUnitShare == true
            updateUIWithMarketDepth(marketDepth.unitShareMarketDepth ?: arrayListOf())
            // Repeated emissions do not reconnect, because initPmpConnections checks
            // isInitializedPmpConn first.
            initPmpConnections()
        }

        // This LiveData belongs to the parent-scoped view model, so the parent supplies the
        // counter details.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfo ->
            this.counterInfo = counterInfo
            updateUIWithCounterInfo(counterInfo)
        }
    }

    /**
     * The icon depends on the error state: NO_RESPONSE shows the network error icon and any other
     * state the empty icon. The message comes from the state, or from the default text when the
     * state is null.
     */
    internal fun showStatusMarketDepthFromAPI(list: ArrayList<MarketDepth>) {
        binding?.run {
            val isEmpty = list.isEmpty()
            marketDepthEmptyView.setData(
                if (mMarketDepthViewModel.stateErrorUnitShare.value == StateErrorUnitShare.NO_RESPONSE) R.drawable.ic_network_error else R.drawable.ic_empty_stock_ana,
                mMarketDepthViewModel.stateErrorUnitShare.value?.message ?: getString(R.string.marketDepthNotAvailable),
                isEmpty
            )

            layoutTitleField.isVisible = !isEmpty
            rvMarketDepthCounter.isVisible = !isEmpty
            marketDepthEmptyView.isVisible = isEmpty
        }
    }

    /**
     * An empty PMP map disables Show More and shows the no-data message; a non-empty map only
     * restores the list.
     */
    internal fun showStatusMarketDepthFromPMP(hashPMP: LinkedHashMap<String, String>) {
        binding?.run {
            val isEmpty = hashPMP.isEmpty()
            binding?.tvShowMore?.isEnabled = !isEmpty
            layoutTitleField.isVisible = !isEmpty
            rvMarketDepthCounter.isVisible = !isEmpty
            marketDepthEmptyView.isVisible = isEmpty

            if (isEmpty) {
                marketDepthEmptyView.setData(
                    R.drawable.ic_empty_stock_ana,
                    getString(R.string.messNoDataForMarketDepthLabel),
                    true
                )
            }
        }

    }

    private fun updateUIWithCounterInfo(counterInfo: CounterInformationModel?) {
        binding?.let { binding ->
            val isHK = (counterInfo?.market == HK_IPO_MARKET || counterInfo?.market == SG_MARKET || counterInfo?.product == "FT")
            binding.tvOrdsLeftMarketDepth.isVisible = isHK
            binding.tvOrdsRightMarketDepth.isVisible = isHK

            mMarketDepthAdapter.setUpItemForFirstTime(isHK)
        }
    }

    private fun updateUIWithMarketDepth(list: ArrayList<MarketDepth>) {
        //get only 3 item to show in here this not same with view detail
        val subListMarketDepth = if(list.size > 3) list.subList(0,3) else list
        mMarketDepthAdapter.setList(ArrayList(subListMarketDepth), true, counterInfo?.market, counterInfo?.product)
    }

    private fun initPmpConnections() {
        val marketDepth = mMarketDepthViewModel.mMarketDepthLiveData.value
        // Needs all three: no existing connection, fetched depth for the topic, and the arguments
        // bundle for market details.
        if (pmpUtilViewModel.isInitializedPmpConn().not() && marketDepth != null && mCounterInfo != null) {
            pmpUtilViewModel.initPmpConnections(
                arrayListOf(
                    CounterDetail(
                        pmpTopic = marketDepth.unitSharePmpTopic,
                        market = mCounterInfo?.market,
                        product = mCounterInfo?.product,
                        delayIndicator = mCounterInfo?.delayIndicator
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inner scrolling is enabled only in the detail tab.
        binding?.nestedScroll?.setScrollingEnabled(mIsDetailTab)
        initViews()
        setupRecyclerView()
        initListener()
        // Observers are registered after the adapter is attached, so the first emission lands in a
        // live RecyclerView.
        initObserver()
    }

    private fun initViews() {
        binding?.nestedScroll?.apply {
            val params = layoutParams
            // In the detail tab the height comes from R.dimen.dp0; elsewhere the scroll view wraps
            // its content.
            params.height = if (arguments?.getBoolean("IS_DETAIL_TAB") == true) {
                this@MarketDepthUnitShare.resources.getDimension(R.dimen.dp0).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = params
        }

    }

    private fun initListener() {
        pmpUtilViewModel.setOnResponseListener { _: Int, data: LinkedHashMap<String, String> ->
            if (!mIsVisibleWithUser) return@setOnResponseListener
            if (data.isEmpty()) {
                // The listener's thread is not guaranteed, so UI work is posted with
                // runOnUiThread; if the activity is null the update is skipped.
                activity?.runOnUiThread {
                    showStatusMarketDepthFromPMP(data)
                }
                return@setOnResponseListener
            } else {
                // The view model resolves which row the data belongs to, and only that row is
                // updated in the adapter.
                mMarketDepthViewModel.getDataMarketDepthPMP(data) { position, hashData ->
                    activity?.runOnUiThread {
                        mMarketDepthAdapter.updateMarketDeptWithPMP(
                            position,
                            hashData
                        )
                    }
                }
            }
        }

        binding?.tvShowMore?.setOnSafeclickListener {
            // Values are null if the counter information has not arrived yet.
            findNavController().navigateWithAnim(
                R.id.marketDepthDetailUnitShare, bundleOf(
                    "COUNTER_ID" to getCounterID(),
                    "MARKET" to counterInfo?.market,
                    "PRODUCT" to counterInfo?.product,
                    "PRODUCT_ICON" to counterInfo?.productIcon,
                    "DELAY_INDICATOR" to counterInfo?.delayIndicator

                )
            )
        }

        binding?.tvTradeSgxUnitShare?.setOnSafeclickListener {
            navigateToTradeTicketUnitShare()
        }
    }

    private fun navigateToTradeTicketUnitShare() {
        with(counterInfo) {
            val marketItem = this?.market
            // With no counter information the ID falls back to an empty string through orEmpty.
            val counterID = this?.counterID.orEmpty()
            context?.let {
                // Navigation happens only inside the callback, after the trade ticket info request
                // finishes, and opens the ticket with the LIMIT_UNIT_SHARE order type.
                mTradeTicketViewModel.getTradeTicketInfo(it, counterID, true) {
                    findNavController().navigateWithAnim(
                        R.id.nav_detail_trade_ticket,
                        bundleOf(
                            "COUNTER_ID" to counterID,
                            "MARKET" to marketItem,
                            "BUNDLE_PRODUCT_ICON_ETF" to counterInfo?.productIcon,
                            KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE to OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type
                        )
                    )
                }
            }

        }
    }

    private fun setupRecyclerView() {
        binding?.rvMarketDepthCounter?.apply {
            // Tells the RecyclerView that content changes do not resize it.
            setHasFixedSize(true)
            adapter = mMarketDepthAdapter
            layoutManager = LinearLayoutManager(activity)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; all later access goes through the null-safe binding.
        binding = null
    }

    companion object {
        /**
         * Market codes compared in updateUIWithCounterInfo to decide whether order-count columns
         * show.
         */
        const val HK_IPO_MARKET = "HK IPO"
        const val SG_MARKET = "SG"

        @JvmStatic
        fun newInstance(
            isDetail: Boolean,
            counterInfo: CounterInfoBundle?
        ): MarketDepthUnitShare =
            MarketDepthUnitShare().apply {
                // Packs the keys read later by onCreate, mCounterInfo and initViews.
                arguments = Bundle().apply {
                    putBoolean("IS_DETAIL_TAB", isDetail)
                    putSerializable("COUNTER_INFO", counterInfo)
                }
            }
    }
}
