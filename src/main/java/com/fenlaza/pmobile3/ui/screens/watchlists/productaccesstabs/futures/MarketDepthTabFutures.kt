/*
 * Shows live market depth for one futures counter. newInstance stores the detail flag and counter
 * in the arguments, and onCreate reads the flag and creates the adapter. onViewCreated sets up the
 * scroll area, hides the depth table and attaches the list. It then registers the response
 * listener before filling placeholder rows, setting the order-count columns and opening the
 * subscription. Each response is parsed by MarketDepthViewModel into position and field updates,
 * which are applied on the UI thread. onPause unsubscribes, onResume resubscribes and onDestroy
 * disconnects, all on the fragment-scoped PMPUtilViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.futures

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketDepthAdapter
import com.fenlaza.pmobile3.constant.marketDepthFutures
import com.fenlaza.pmobile3.databinding.FragmentMarketDepthTabBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.MarketDepthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketDepthTabFutures: BaseFragment() {
    companion object {
        /**
         * Compared against the counter's market and product in updateUIWithCounterInfoFutures to
         * decide whether the order-count columns are shown.
         */
        const val SG_MARKET = "SG"
        const val HK_IPO_MARKET = "HK IPO"
        const val PRODUCT_FT = "FT"
        const val US_MARKET = "US"

        @JvmStatic
        fun newInstance(
            isDetail: Boolean, counterInfo: CounterInfoBundle?
        ) = MarketDepthTabFutures().apply {
            // These keys must match the ones read back in onCreate and by mCounterInfo.
            arguments = Bundle().apply {
                putBoolean("IS_DETAIL_TAB", isDetail)
                putSerializable("ARG_COUNTER_INFO", counterInfo)
            }
        }
    }

    private var binding : FragmentMarketDepthTabBinding? = null
    private var mIsDetailTab = false

    /**
     * Built directly rather than through a view model provider, so each fragment instance gets its
     * own, created on first use.
     */
    private val mMarketDepthViewModel : MarketDepthViewModel by lazy{
        MarketDepthViewModel()
    }

    /**
     * Scoped to the fragment, so it outlives view recreation; this is what lets
     * subscribeMarketDepth see an existing connection.
     */
    private val mMarketDepthPMPUtilViewModel : PMPUtilViewModel by viewModels()
    lateinit var mMarketDepthAdapter: MarketDepthAdapter

    /**
     * Read once on first access; before API 33 a value of another type becomes null through the
     * safe cast.
     */
    private val mCounterInfo: CounterInfoBundle? by lazy {
        arguments?.let {
            // The typed getSerializable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_COUNTER_INFO", CounterInfoBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ARG_COUNTER_INFO") as? CounterInfoBundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMarketDepthAdapter = MarketDepthAdapter()
        // Without arguments the fragment behaves as the non-detail tab.
        mIsDetailTab = arguments?.getBoolean("IS_DETAIL_TAB")?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketDepthTabBinding.inflate(inflater)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with reSubscribe in onResume, so updates stop while the fragment is not in the
        // foreground.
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

    override fun loadData() {
        super.loadData()
        // Forwards the base class's reload request to the connection view model.
        mMarketDepthPMPUtilViewModel.reLoadData()
    }

    private fun initObserver() {
        // Placeholders go in first, so rows exist at every position before any update arrives.
        updateUIWithMarketDepth()
        updateUIWithCounterInfoFutures()
        subscribeMarketDepth()
    }

    private fun showEmptyView(isShow: Boolean) {
        binding?.apply {
            marketDepthEmptyView.setData(
                R.drawable.ic_empty_stock_ana,
                getString(R.string.marketDepthNotAvailable),
                isShow
            )
            ctMarketDepth.visibility = if (!isShow) View.VISIBLE else View.GONE
            nestedScroll.visibility = if (!isShow) View.VISIBLE else View.GONE
            marketDepthEmptyView.visibility = if (!isShow) View.GONE else View.VISIBLE
        }
    }

    private fun updateUIWithMarketDepth() {
        // For example, a detail tab gets 10 empty rows and any other tab gets 7; updates then fill
        // these rows by position.
        val limitValue = if (mIsDetailTab) 10 else 7
        val mData: ArrayList<MarketDepth> = arrayListOf<MarketDepth>().apply {
            for (i in 0 until limitValue) {
                add(MarketDepth.empty())
            }
        }.toMutableList() as ArrayList<MarketDepth>

        mMarketDepthAdapter.setList(mData, true,  mCounterInfo?.market, mCounterInfo?.product)
    }

    private fun subscribeMarketDepth() {
        // Returns early when the view model already holds a connection, so a recreated view reuses
        // it rather than initializing another.
        if (mMarketDepthPMPUtilViewModel.isInitializedPmpConn()) return
        mCounterInfo?.apply {
            // Without a pmpTopic nothing is subscribed, and the screen keeps the state set in
            // onViewCreated.
            pmpTopic?.let {
                val detail = CounterDetail(
                    counterID = mCounterInfo?.counterID,
                    delayIndicator = mCounterInfo?.delayIndicator,
                    exchange = mCounterInfo?.exchange,
                    market = mCounterInfo?.market,
                    pmpTopic = mCounterInfo?.pmpTopic,
                    product = mCounterInfo?.product,
                )
                val listCounterSymbol: ArrayList<CounterDetail> = arrayListOf(detail)
                // One column per key of marketDepthFutures, with each key used as the column
                // value.
                val columnField: ArrayList<WatchListColumnsSettingModel> = arrayListOf<WatchListColumnsSettingModel>().apply {
                    marketDepthFutures.mapTo(this) { field ->
                        WatchListColumnsSettingModel(value = field.key)
                    }
                }
                mMarketDepthPMPUtilViewModel.initPmpConnections(
                    listCounterDetail = listCounterSymbol, columnFinalList = columnField)
            }
        }
    }

    private fun updateUIWithCounterInfoFutures() {
        binding?.apply {
            // Any one match is enough; for example, market "HK" with product "FT" still shows the
            // columns.
            val isShowOrdslVR = (mCounterInfo?.market == SG_MARKET
                    || mCounterInfo?.market == HK_IPO_MARKET
                    || mCounterInfo?.product == PRODUCT_FT
                    || mCounterInfo?.market == US_MARKET)
            tvOrdsLeftMarketDepth.visibility = if(isShowOrdslVR) View.VISIBLE else View.GONE
            tvOrdsRightMarketDepth.visibility = if(isShowOrdslVR) View.VISIBLE else View.GONE

            // Gives the adapter the same flag as the headers, so the row cells line up with the
            // header columns.
            mMarketDepthAdapter.setUpItemForFirstTime(isShowOrdslVR)
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Launched on the main dispatcher, so it can be called from any thread.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                if (isShow) {
                    ctMarketDepth.visibility = View.GONE
                    nestedScroll.visibility = View.GONE
                    marketDepthEmptyView.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Starts from the no-data state; the first non-empty update switches to the table.
        setUiForMarketDepth(false)
        setupRecyclerView()
        initListener()
        initObserver()
    }

    private fun initViews() {
        binding?.apply {
            nestedScroll.setScrollingEnabled(mIsDetailTab)
            // A detail tab gets the dp0 height with scrolling on, so the constraints size the
            // area; otherwise it wraps its content and does not scroll.
            nestedScroll.layoutParams = nestedScroll.layoutParams.apply {
                height = if (mIsDetailTab) resources.getDimension(R.dimen.dp0).toInt()
                else ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initListener() {
        // The callback is marshalled through runOnUiThread; when the fragment has no activity,
        // activity?. drops the update.
        mMarketDepthPMPUtilViewModel.setOnResponseListener { _, hashMapPMP ->
            mMarketDepthViewModel.getDataMarketDepthPMPFuture(hashMapPMP) { position, marketDepthField ->
                activity?.runOnUiThread {
                        // Only an update with a non-empty value can switch from the empty view to
                        // the table.
                        setUiForMarketDepth(marketDepthField.value.isNotEmpty())
                        mMarketDepthAdapter.updateDataWithPMPFuture(position, marketDepthField)
                    }
                }
        }
    }

    fun setUiForMarketDepth(isHaveDataMD: Boolean) {
        binding?.apply {
            // Acts only while the table is not visible, so after the first non-empty update later
            // empty fields do not hide it again.
            if (ctMarketDepth.visibility != View.VISIBLE) {
                showEmptyView(!isHaveDataMD)
                ctMarketDepth.visibility = if (isHaveDataMD) View.VISIBLE else View.GONE
                // The list is hidden together with the table when there is no data.
                rvMarketDepthCounter.visibility = if (!isHaveDataMD) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            rvMarketDepthCounter?.apply {
                adapter = mMarketDepthAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view can be released; afterwards every binding?.apply block does nothing.
        binding = null
    }
}
