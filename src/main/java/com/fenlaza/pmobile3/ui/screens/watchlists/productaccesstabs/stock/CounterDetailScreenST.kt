/*
 * Shows the detail screen for a single stock or ETF counter: a header, a set of tabs and buy or
 * sell actions. Two shared view models load the counter and toggle a shimmer until both finish.
 * The top model's counter then decides whether an options tab is shown, which for option counters
 * waits on a product-access call before the tabs are built. Trade taps record the chosen action
 * and either open the trade tab or fetch ticket info, and a W8 form event or the navigate event
 * then opens the trade-ticket graph. A live PMP connection is opened for market-top entries and is
 * paused, resumed and closed with the fragment's lifecycle.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setPortTraitOrientation
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.saveCurrentContestPosition
import com.fenlaza.pmobile3.local.saveCurrentCounterStock
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.randomContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.OptionCounterScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news.CounterDetailNewsTab
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketStockViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.SharedDataPMPViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesTabViewModel

class CounterDetailScreenST : CounterDetailScreen() {

    /**
     * Scoped to this fragment; its counter LiveData drives logging, saving the current counter and
     * the optional PMP connection.
     */
    private val mCounterDetailQuotesShareSTVM: CounterDetailQuotesShareViewModel by viewModels()

    /**
     * Scoped to the counter-detail navigation graph, so other destinations in that graph get the
     * same instance and the history chart list passed in is visible to them.
     */
    private val mCounterDetailQuotesSTVM: CounterDetailQuotesTabViewModel by navGraphViewModels(R.id.nav_graph_counter_detail)

    /**
     * Activity-scoped, so the last done price it holds outlives this screen and is read when
     * building the trade-ticket arguments.
     */
    private val sharedDataPMPViewModel by activityViewModels<SharedDataPMPViewModel>()

    private val mMarketPMPUtilVM by viewModels<PMPUtilViewModel>()

    private val mMarketStockVM by viewModels<MarketStockViewModel>()

    private val mTradeTicketViewModel by viewModels<TradeTicketViewModel>()

    /**
     * A plain instance created on first use and owned by this fragment, not one kept in a
     * ViewModel store, so it is rebuilt along with the fragment.
     */
    private val mTradeViewModel by lazy { TradeViewModel() }

    /**
     * Read from the arguments in onViewCreated; while it is null, getCounterInformation makes no
     * request.
     */
    var counterID: String? = null

    /**
     * Tab key from the arguments, matched against AppsFlyer values in initViewPager to choose the
     * first selected tab.
     */
    private var mTab: String? = null

    /**
     * Both flags start true so the shimmer shows until each request reports it has finished
     * loading.
     */
    private var checkCounterLoadingQuotes: Boolean = true
    private var checkCounterLoadingTop: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks this screen as the active one with a random position, and clears any counter kept
        // from a previous detail screen until the new one loads.
        context?.saveCurrentContestPosition(randomContestPosition)
        context?.saveCurrentCounterStock(null)
    }

    override fun loadData() {
        super.loadData()
        getCounterInformation()
        mTab = arguments?.getString("COUNTER_DETAIL_TAB")
        // Optional chart history handed over by the caller; it is forwarded to the nav-graph view
        // model only when present.
        val listHistoryChart = arguments?.getSerializable("HISTORY_CHART_ARG") as ArrayList<*>?
        listHistoryChart?.let { mCounterDetailQuotesSTVM.updateListHistoryChart(it) }
    }

    private fun getCounterInformation() {
        // Sends the same request to both shared view models, and each keeps its own loading flag;
        // a dismissed error dialog leaves the screen through handleOnBack.
        context?.let {
            counterID?.let { idCounter ->
                mCounterDetailQuotesShareSTVM.getCounterInformation(it, idCounter, 2,
                        onOkDismiss = { handleOnBack() },
                        onLoading = {
                            checkCounterLoadingQuotes = it
                            showShimmerLayout()
                        },
                        callBack = {})
                mCounterDetailTopShareVM.getCounterInformation(it, idCounter, 2,
                        onOkDismiss = { handleOnBack() },
                        onLoading = {
                            checkCounterLoadingTop = it
                            showShimmerLayout()
                        },
                        callBack = {})
            }
        }
    }

    /**
     * The shimmer stays visible while either request is loading, and the content becomes visible
     * only when both flags are false.
     */
    private fun showShimmerLayout() {
        binding?.apply {
            val isLoading = checkCounterLoadingQuotes || checkCounterLoadingTop
            shimmerLayout.isVisible = isLoading
            swipeRefreshLayout.isVisible = isLoading.not()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any request so the shimmer is shown at once while both flags are still
        // true.
        showShimmerLayout()
        initObserver()
        initListener()
        counterID = arguments?.getString("COUNTER_DETAIL_ID_ARG")
        setupViewTypeForButtonTrade(true)
    }

    override fun onDestroy() {
        // Resets the active position and saved counter before the parent teardown, then drops the
        // PMP connection.
        context?.saveCurrentContestPosition(-1)
        context?.saveCurrentCounterStock(null)
        super.onDestroy()
        mMarketPMPUtilVM.disconnectToPMP()
    }

    /**
     * Builds the quotes, news and stock analytics tabs in that order; for example, a US ETF with
     * options access gets quotes, news, options and analytics, with options at index 2.
     */
    private fun initViewPager(iShowOptionTab: Boolean?, counterInfo: CounterInformationModel) {
        val counterName = counterInfo.productName
        val listFragment = arrayListOf<BaseFragment>(
                CounterDetailQuotesTabStocks.newInstance(counterName, counterInfo.counterID),
                CounterDetailNewsTab.newInstance(counterName),
                StockAnalyticsTab.newInstance(counterName))
        val tabTitles = arrayListOf(getString(R.string.quotesLabel), getString(R.string.NewsLabel),
                getString(R.string.stockAnalyticsLabel))

        if (iShowOptionTab == true) {
            if(counterInfo.market == ProductMarket.US.value
                && ( counterInfo.product == ProductFlag.STOCK.nameID.product || counterInfo.product == ProductFlag.ETF.nameID.product)
            ){
                // The options tab goes in front of the stock analytics tab
                listFragment.add(
                    TAB_POSITION,
                    OptionCounterScreen.newInstance(
                        arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: "",
                        counterInfo
                    )
                )
                tabTitles.add(TAB_POSITION, getString(R.string.optionsLabel))
                // Each time the options tab is added, a selection listener is attached that hides
                // the trade buttons while that tab is showing.
                initTabSelectedListener()
            }


        }

        initCounterDetailTabs(listFragment, tabTitles, counterName)
        // The flag is removed once used, so a later rebuild of the tabs does not jump to the
        // options tab again.
        val isFromOptionTradeTab = arguments?.getBoolean(IS_FROM_OPTIONS_TRADE_TAB, false)
        val hasOptionTab = listFragment.any { it is OptionCounterScreen }
        if (hasOptionTab && isFromOptionTradeTab == true) {
            goToOptionsTab()
            arguments?.remove(IS_FROM_OPTIONS_TRADE_TAB)
        }

        // News is chosen by its fixed index 1, which stays the same whether or not the options tab
        // is inserted after it.
        when (mTab) {
            AppsFlyerValue.COUNTER_DETAIL_QUOTES.value -> setSelectTab(QUOTE_TAB_ST_POS)
            AppsFlyerValue.COUNTER_DETAIL_NEWS.value -> setSelectTab(1)
            AppsFlyerValue.COUNTER_DETAIL_STOCK_ANALYTICS.value -> selectStockAnalytic()
            AppsFlyerValue.OPTION_COUNTER_LIST.value -> {
                if (hasOptionTab) {
                    setSelectTab(TAB_POSITION)
                }
            }
        }
    }

    /**
     * Without a binding no observers or dialog handler are set up.
     */
    private fun initObserver() {
        binding ?: return

        mCounterDetailQuotesShareSTVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner, { counterInfoModel ->
            counterInfoModel?.apply {
                logEventWhenHasData(counterName)
                context?.saveCurrentCounterStock(this)
                // Only entries flagged as market top clear the PMP data and open a live connection
                // for this counter.
                if (arguments?.getBoolean("IS_MARKET_TOP") == true) {
                    mMarketPMPUtilVM.resetAllData()
                    initConnectPMP()
                }
            }
        })

        mCounterDetailTopShareVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner, { counterInfo ->
            counterInfo?.apply {
                initTopNameCounter(this)
                // For option counters the tabs wait for the product-access result; otherwise they
                // are built at once with no options tab.
                mIShowOptionTab = this.options
                if (mIShowOptionTab == true) {
                    val ctx = context ?: requireContext()
                    mTradeViewModel.getProductAccess(ctx)
                } else {
                    initViewPager(false, counterInfo)
                }
            }
        })

        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            // The options tab is allowed only when the product access reports OPT access as true;
            // the tabs are built from the counter already held by the top view model.
            val isAlowTab = it?.OPT?.access == true
            mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.let { counterInfo ->
                    initViewPager(isAlowTab, counterInfo)
            }
        }

        mWatchListShareVM.isNavigateToTradeDetail().observe(viewLifecycleOwner, { goToTradeDetail ->
            if (goToTradeDetail) {
                // Waits until the fragment is resumed so navigation does not run while it is in
                // the background.
                lifecycleScope.launchWhenResumed {
                    val counterInfo = mCounterDetailTopShareVM.mCounterInformationModelLivaData.value
                    // HK counters open the HK trade-ticket graph, and every other market opens the
                    // general trade-ticket graph.
                    val navGraphId = if (counterInfo?.market.equals(ProductMarket.HK.value, ignoreCase = true)) {
                        R.id.nav_graph_trade_ticket_hk
                    } else R.id.nav_detail_trade_ticket

                    val hashMapCounter = arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>

                    val isLandScape = context.isLandScapeScreen
                    // Switches the activity back to portrait before leaving this screen for the
                    // ticket.
                    if (isLandScape) {
                        activity?.setPortTraitOrientation()
                    }

                    findNavController().navigateWithAnim(navGraphId, bundleOf(
                            "COUNTER_ID" to counterInfo?.counterID,
                            "MARKET" to counterInfo?.market,
                            "PRODUCT" to counterInfo?.product,
                            "PMP_TOPIC" to counterInfo?.pmpTopic,
                            "DELAY_INDICATOR" to counterInfo?.delayIndicator,
                            "COUNTER_DETAIL_HASH_MAP_BUNDLE" to hashMapCounter,
                            "BUNDLE_PRODUCT_ICON_ETF" to counterInfo?.productIcon,
                            LAST_DONE_PRICE_ARG to getLastDonePrice()
                    ))
                }
            }
        })

        // A first-time W8 form code shows its message through updateTradeInfo; any other code
        // raises the navigate event that the observer above turns into ticket navigation.
        mTradeTicketViewModel.w8FormCodeEvent.observe(viewLifecycleOwner, { tradeInfoModel ->
            handleW8FormCodeEvent(tradeInfoModel)
        })

        // Handler the parent screen can call when its dialog is confirmed.
        mHandleClickDialog = {
            handleClickDialog()
        }
    }

    private fun initConnectPMP() {
        // Returns early when a connection already exists, so observing the counter again does not
        // open a second one.
        if (mMarketPMPUtilVM.isInitializedPmpConn()) return
        // The topic passed in the arguments wins over the one of the loaded counter
        val counterModel = CounterDetail(
            pmpTopic = arguments?.getString("PMP_TOPIC") ?: mCounterDetailQuotesShareSTVM.mCounterInformationModelLivaData.value?.pmpTopic,
            product = arguments?.getString("COUNTER_DETAIL_PRODUCT"),
            market = mMarketStockVM.getMarketWithMarketCode(arguments?.getString("COUNTER_DETAIL_MARKET"))
        )

        // Subscribes one counter and asks only for the company name column.
        mMarketPMPUtilVM.initPmpConnections(arrayListOf(counterModel), columnFinalList = arrayListOf(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel))
    }

    override fun onPause() {
        super.onPause()
        // Stops the PMP subscription while the screen is not in the foreground; onResume
        // subscribes it again.
        mMarketPMPUtilVM.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()
        mMarketPMPUtilVM.reSubscribe()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes true to the parent so the trade buttons are laid out again after rotation.
        showButtonTradeWhenRotateScreen(true)
    }

    private fun initListener() {
        binding?.apply {
            iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener(this@CounterDetailScreenST)

            with(iclLayoutTopCounter.layoutTradeLandscape) {
                tvActionBuy.setOnClickListener(this@CounterDetailScreenST)
                tvActionSell.setOnClickListener(this@CounterDetailScreenST)
            }

            tvButtonTrade.setOnClickListener(this@CounterDetailScreenST)
            tvBuy.setOnClickListener(this@CounterDetailScreenST)
            tvSell.setOnClickListener(this@CounterDetailScreenST)
        }
    }

    private fun initTabSelectedListener() {
        binding?.apply {
            tlCounterDetail.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Hides both the single trade button and the buy and sell row on the options
                    // tab; other tabs show the row again but leave the single button as it was.
                    if (tab != null && tab.position == TAB_POSITION && mIShowOptionTab == true) {
                        tvButtonTrade.isVisible = false
                        llTradeAction.isVisible = false
                    } else {
                        llTradeAction.isVisible = true
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Asks the trade ticket view model for ticket info on the current counter, using an empty ID
     * when no counter is loaded; the map argument is not read here.
     */
    private fun tradeCounterStock(counterDetailHashMap: HashMap<String, String>?) {

        val counterInfo = mCounterDetailTopShareVM.mCounterInformationModelLivaData.value
        context?.let {
            mTradeTicketViewModel.getTradeTicketInfo(it, counterInfo?.counterID ?: "", true, callBack = {})
        }
    }

    private fun getLastDonePrice(): String? = sharedDataPMPViewModel.lastDoneLiveData.value

    private fun onGoToSearchScreen() {
        // The ETF product icon passed in the arguments sets ETF access for the search; any other
        // value, including none, sets STOCK.
        if(arguments?.getString("BUNDLE_PRODUCT_ICON_ETF") == ProductFlag.ETF.nameID.icon) {
            mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ETF)
        } else {
            mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.STOCK)
        }

        // The group-all flag defaults to true when the arguments omit it.
        GlobalSearchScreen.openFragment(this@CounterDetailScreenST,
                bundleOf("NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                        "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                        "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true)))
    }

    override fun onClick(v: View?) {
        binding?.apply {
            when (v) {
                iclLayoutTopCounter.ivSearchCounterDetail -> {
                    onGoToSearchScreen()
                }
                // The landscape header buttons and the bottom buttons act the same: they post the
                // chosen action as a fragment result, then send non-account holders to the trade
                // tab and account holders to the ticket request.
                iclLayoutTopCounter.layoutTradeLandscape.tvActionBuy,
                iclLayoutTopCounter.layoutTradeLandscape.tvActionSell -> {
                    val action = if (v == iclLayoutTopCounter.layoutTradeLandscape.tvActionBuy) {
                        TradeTicketType.BUY
                    } else TradeTicketType.SELL
                    settingFragmentResult(KEY_ACTION_TRADE_TICKET, bundleOf(KEY_DATA_TRADE_TICKET to action))
                    if (!isAccountHolder()) navToTradeTab() else tradeCounterStock()
                }
                tvButtonTrade, tvBuy, tvSell-> {
                    // Only tvBuy gives BUY; tvSell and tvButtonTrade both give SELL, so tapping
                    // tvButtonTrade records SELL.
                    val action = if (v == tvBuy) {
                        TradeTicketType.BUY
                    } else TradeTicketType.SELL
                    settingFragmentResult(KEY_ACTION_TRADE_TICKET, bundleOf(KEY_DATA_TRADE_TICKET to action))
                   if(!isAccountHolder()) {
                     navToTradeTab()
                    }else{
                       tradeCounterStock()
                    }
                }
            }
        }
    }

    private fun tradeCounterStock(){
        // Reads the counter map from the arguments with a safe cast, so a missing or differently
        // typed value becomes null.
        val hashMapCounter = (arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>)
        tradeCounterStock(hashMapCounter)
    }

    private fun handleW8FormCodeEvent(tradeInfoModel: TradeInfoModel) {
        if (tradeInfoModel.code == CHECK_W8FORM_FIRST_TIME) {
            updateTradeInfo(tradeInfoModel.msg)
        } else {
            mWatchListShareVM.setNavigateToTradeDetailEvent(true)
        }
    }

    private fun handleClickDialog() {
        // An empty or missing account number sends the user to the trade tab instead of requesting
        // the trade ticket.
        val userName = PrefUser.getAccountNo()
        if(userName.isNullOrEmpty()) {
            navToTradeTab()
        } else {
            val hashMapCounter = (arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>)
            tradeCounterStock(hashMapCounter)
        }
    }

    companion object {
        /**
         * Quotes is always the first tab.
         */
        private const val QUOTE_TAB_ST_POS = 0

        const val IS_FROM_OPTIONS_TRADE_TAB = "IS_FROM_OPTIONS_TRADE_TAB"

        /**
         * Index where the options tab is inserted and checked for in the tab listener; it equals
         * the analytics tab's place when there is no options tab.
         */
        const val TAB_POSITION = 2
        const val LAST_DONE_PRICE_ARG = "LAST_DONE_PRICE_ARG"
    }
}
