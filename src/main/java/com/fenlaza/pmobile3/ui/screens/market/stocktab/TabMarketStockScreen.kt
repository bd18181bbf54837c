/*
 * Shows the stock tab of the market screen: a horizontal strip of markets, a three-column grid of
 * top index counters with live prices, child fragments for top volume, gainer and loser lists plus
 * an HK PRE section, and US-only trading and fractional-share controls. loadData asks
 * MarketStockViewModel for the market list, and each list emission runs loadDataWithMarket for the
 * adapter's current index. That call rebuilds the shared marketTopModelCustom, makes each child
 * fragment load its top list and requests that market's indices. Index results fill the counter
 * adapter and open a PMPUtilViewModel connection whose responses update prices in place. A market
 * selection can be queued from outside through setMarketSelection, and the PMP subscription
 * follows onPause, onResume and onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketAdapter
import com.fenlaza.pmobile3.adapter.StockMarketTopItemAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MarketExchangeType
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.MarketoActionKey
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SETTING_CONFIG_LOADED
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentMarketStockScreenBinding
import com.fenlaza.pmobile3.extensions.getLocationRectInWindow
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.isFractionalShareEnabled
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ACTIVATED
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MarketModel
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showDialogNotification
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopBaseFragment
import com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops.IndicesDetailScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketShareViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketStockViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import unnamed.AppDataManager

/**
 * Every view access goes through the nullable binding with safe calls, so observers, posted
 * runnables and callbacks that arrive after onDestroyView leave the views alone;
 * setMarketSelection is open so subclasses can change how an outside selection is applied.
 */
open class TabMarketStockScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is non-null only between those two
     * calls.
     */
    private var mTabMarketStockScreenBinding: FragmentMarketStockScreenBinding? = null

    private val mStockMarketVM: MarketStockViewModel by viewModels()

    /**
     * Lazily created so the adapters outlive view recreation; the counter adapter holds at most
     * ITEM_COUNT_DEFAULT_INDICES_COUNTER items, while the market adapter holds every market and
     * tracks which one is selected.
     */
    private val mCounterIndicesAdapter: StockMarketTopItemAdapter by lazy { StockMarketTopItemAdapter() }
    private val mMarketAdapter: MarketAdapter by lazy { MarketAdapter() }

    /**
     * Mirror of the last market list emitted, refreshed on every emission of
     * mListMarketStockLiveData.
     */
    private val mListTab: ArrayList<MarketModel> = arrayListOf()
    /**
     * Fragment-level flag, so it survives view recreation: the first list emission sends the view
     * event, and later resumes send it from onResume instead.
     */
    private var mIsFirstTime = true

    private val mMarketPMPUtilViewModel: PMPUtilViewModel by viewModels()
    /**
     * Shared request state for the top lists: it holds market, exchange and marketTopType, and it
     * is replaced in loadData, loadDataForTopMarkets and showWarrantsByMarket and mutated before
     * each child load.
     */
    private var marketTopModelCustom: MarketTopModelCustom? = MarketTopModelCustom()
    /**
     * Set by setMarketAndAutoClickFractionalShare and consumed once, on the next market list
     * emission, by a posted performClick on the fractional-shares button.
     */
    private var autoClickFractionalShare = false
    private val mTradeViewModel: TradeViewModel by viewModels()
    /**
     * Scoped to the dash board navigation graph, so its changePctStatus is shared with other
     * screens in that graph; it decides the percentage or absolute variant of the gainer and loser
     * lists.
     */
    private val mWatchListShareVM: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Pending market chosen from outside; an empty string means nothing is pending, and
     * switchTabByAf clears it after applying it.
     */
    private var afMarketSelection: String = ""

    /**
     * Activity-scoped, so other screens can emit reloadDataOfTopScreens to make this tab reload
     * its top lists.
     */
    private val marketShareViewModel: MarketShareViewModel by activityViewModels()

    /**
     * Reloads the whole tab and is reused by pull to refresh; it does nothing while the fragment
     * has no activity.
     */
    override fun loadData() {
        super.loadData()
        val lastContext = activity ?: return
        // Resets the PMP state and starts a fresh marketTopModelCustom before the new list
        // arrives, so values left by the previous market are not reused.
        mMarketPMPUtilViewModel.resetAllData()
        marketTopModelCustom = MarketTopModelCustom()
        //Call api get list market stock
        mStockMarketVM.getListMarketStock(
            context = lastContext,
            isShowProgress = false,
        ) { isShowShimmer ->
            if (isShowShimmer) {
                // The shimmer callback is the only progress shown because isShowProgress is false.
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        // The result reaches mAccountOpeningLiveData, whose observer saves it through
        // doSaveAccountOpening.
        mTradeViewModel.getAccountOpening()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so that every later helper can reach the views until
        // onDestroyView clears it.
        mTabMarketStockScreenBinding = FragmentMarketStockScreenBinding.inflate(inflater)
        return mTabMarketStockScreenBinding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The order matters: recycler views get their adapters before observers can deliver data,
        // and listeners and views are set up after the binding exists.
        super.onViewCreated(view, savedInstanceState)
        //Hide shimmer default
        hideShimmer()

        //Setup recyclerView
        setupRecyclerView()
        initObservable()
        initListeners()
        initPullToRefresh()
        initViews()
        initFragmentListener()
    }

    /**
     * Registers on the activity's fragment manager, bound to viewLifecycleOwner, so the listener
     * is removed when this view is destroyed, and a later registration for the same key replaces
     * the earlier one.
     */
    private fun initFragmentListener() {
        activity?.supportFragmentManager?.run {
            setFragmentResultListener(
                "FRACTIONAL_SHARE_OPT_IN",
                viewLifecycleOwner,
            ) { _, _ ->
                if (requireActivity().getSettingsConfig() == null && !autoClickFractionalShare) {
                    requireActivity().supportFragmentManager.setFragmentResultListener(
                        SETTING_CONFIG_LOADED,
                        viewLifecycleOwner,
                    ) { _, _ ->
                        if (requireActivity().isFractionalShareEnabled()) {
                            navigateToFractionalShare()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the label text, then sets the visibility of the HK PRE section and the US trading
     * button from the current marketTopModelCustom.
     */
    fun initViews() {
        mTabMarketStockScreenBinding?.run {
            tvGoToUsMarketTrading.text = getString(R.string.usMarketTradingLabel)
        }
        showHKPREMarket()
        enableUSMarketTrading()
    }

    /**
     * The refresh indicator is cleared at once; the shimmer started by loadData shows the actual
     * loading.
     */
    private fun initPullToRefresh() {
        mTabMarketStockScreenBinding?.run {
            pullToRefresh.setOnRefreshListener {
                loadData()
                pullToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Visible only when the current market exactly equals ProductMarket.HK.value; a null model or
     * null market hides it.
     */
    private fun showHKPREMarket() {
        mTabMarketStockScreenBinding?.run {
            val isVisibility =
                marketTopModelCustom?.market == ProductMarket.HK.value
            frgContainerHKPRE.isVisible = isVisibility
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
     * attached again when the view is recreated.
     */
    private fun initObservable() {
        mTabMarketStockScreenBinding?.run {
            // Each emission runs this sequence: refresh the market strip, apply any pending
            // outside selection, load the tops and indices for the selected index, set up
            // fractional shares, then run any pending auto-click once.
            mStockMarketVM.mListMarketStockLiveData.observe(
                viewLifecycleOwner,
            ) { listmarketStock ->
                // setData to market Adapter
                mMarketAdapter.setList(listmarketStock)
                // Applies any pending market selection before getCurrentMarketIndex() is read on the
                // next line.
                switchTabByAf()
                // getOrNull gives null for an empty list or an out-of-range index, and
                // loadDataWithMarket then clears marketTopModelCustom instead of failing.
                loadDataWithMarket(listmarketStock.getOrNull(mMarketAdapter.getCurrentMarketIndex()))
                initDataFractionalShares()
                // The click is posted so that it runs after the work queued by this emission; the
                // flag is cleared before performClick, so it fires only once.
                mTabMarketStockScreenBinding?.clFractionalShares?.post {
                    if (autoClickFractionalShare) {
                        autoClickFractionalShare = false
                        clFractionalShares.performClick()
                    }
                }
                mListTab.run {
                    clear()
                    addAll(listmarketStock)
                }

                // Sends the view event only for the first list; the sub_view is the selected
                // market, or an empty string when there is none.
                if (mIsFirstTime) {
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            action = VerbType.VIEW_MAIN_PAGE.verb,
                            module = STOCKS,
                            view = "Markets",
                            sub_view = listmarketStock.getOrNull(mMarketAdapter.getCurrentMarketIndex())?.market.orEmpty()
                        )
                    )
                    mIsFirstTime = false
                }
            }

            // observe topMarketModelLD return data
            mStockMarketVM.topMarketModelLD.observe(viewLifecycleOwner) { topMarketModel ->
                if (topMarketModel != null) {
                    // Indices are ignored until a market is known; the sorted list is cut to three
                    // for the grid, but the PMP connection and the visibility check get the full
                    // list, so five sorted indices give three tiles and five counter details.
                    marketTopModelCustom?.market?.let { marketStr ->
                        topMarketModel.topCounters?.let { listMarketTopItemModel ->
                            // get list counter indices define with market
                            val listSortedWithMarket =
                                mStockMarketVM.getSortedIndicesList(
                                    marketStr,
                                    listMarketTopItemModel
                                )
                            mCounterIndicesAdapter.setList(listSortedWithMarket.take(ITEM_COUNT_DEFAULT_INDICES_COUNTER))
                            initPmpConnectionsTopIndices(listSortedWithMarket)
                            showIndicesCounter(listSortedWithMarket)
                        }
                    }
                }
            }

            // Account opening data is only saved here; nothing on screen reacts to it.
            mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner) { response ->
                response.handleSuccessResult(doSaveAccountOpening())
            }
            // Observe poems square response data
            mStockMarketVM.mPoemsSquareLiveData.observe(viewLifecycleOwner) {
                // Only the success path is handled here; other results are left to handleResult.
                it.handleResult(
                    onSuccess = poemsSquareHandler(),
                )
            }

            // Each change of opt-in status rebuilds the fractional-shares button and tooltip,
            // which refreshes the opt-in flag captured by the button's click handler.
            mStockMarketVM.getAccountOptInStatus().observe(viewLifecycleOwner) {
                configFractionalSharesButton()
            }

            mStockMarketVM.getAccountOptInStatusLoading().observe(
                viewLifecycleOwner
            ) {
                // A null loading value counts as not loading.
                showHideFractionalShimmer(it == true)
            }

            // Collects for the view's lifetime and reloads only the top lists for the adapter's
            // current market; the market list and indices are not reloaded.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                marketShareViewModel.reloadDataOfTopScreens.collectToResource { _ ->
                    loadDataForTopMarkets(
                        mStockMarketVM.mListMarketStockLiveData.value?.getOrNull(mMarketAdapter.getCurrentMarketIndex())
                    )
                }
            }
        }
    }

    /**
     * Applies the queued selection to the market adapter and clears it, so the same selection is
     * not applied again on the next list.
     */
    private fun switchTabByAf() {
        if (afMarketSelection.isNotEmpty()) {
            mMarketAdapter.setProductSelection(afMarketSelection)
            afMarketSelection = ""
        }
    }


    /**
     * Init pmp connection for indices counter
     */
    private fun initPmpConnectionsTopIndices(listSortedWithMarket: List<MarketTopItemModel>) {
        //check before call init pmp
        if (mMarketPMPUtilViewModel.isInitializedPmpConn()) {
            // Returns once a connection exists, so later index lists do not open a second one;
            // loadData and the market click call resetAllData before new indices arrive.
            return
        }

        // An empty list opens no connection.
        if (listSortedWithMarket.isNotEmpty()) {
            // Each sorted index becomes a CounterDetail, with its market code mapped through the
            // view model.
            val listCounterIndices = listSortedWithMarket.map { item ->
                CounterDetail(
                    pmpTopic = item.pmpTopic,
                    product = item.product,
                    productIcon = item.productIcon,
                    market = mStockMarketVM.getMarketWithMarketCode(item.market),
                    delayIndicator = item.delayIndiciator,
                    exchange = item.exchange,
                )
            }

            // Asks for four fields per counter: company name, trade price, percent change and net
            // change.
            mMarketPMPUtilViewModel.initPmpConnections(
                listCounterDetail = ArrayList(listCounterIndices),
                columnFinalList = arrayListOf(
                    PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel,
                    PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                    PMPFields.NET_CHANGE.columnsSettingModel,
                ),
            )
        }
    }

    /**
     * The grid and its View all link are hidden when there are no indices, when the current market
     * is UK, or when CA is selected; the background colour switches on emptiness alone.
     */
    private fun showIndicesCounter(listIndices: List<MarketTopItemModel>) {
        val isShowIndicesView = !(listIndices.isEmpty() || isMarketUK() || isSelectingCA())
        mTabMarketStockScreenBinding?.run {
            rvCounterIndices.isVisible = isShowIndicesView
            tvViewAll.isVisible = isShowIndicesView
            viewTopVolumn.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                if (listIndices.isEmpty()) R.color.black0F1527 else R.color.color0B0F1B,
            ))
        }
    }

    /**
     * Only a US market with the fractional-shares config enabled needs the opt-in status. Until
     * that status is known, or while it is false, the tooltip is hidden and a reload is requested;
     * the loading LiveData then drives the shimmer and the status LiveData rebuilds the button.
     */
    private fun initDataFractionalShares() {
        if (AppDataManager.isConfigFractionalSharesEnable() && isMarketUS()) {
            val response = mStockMarketVM.getAccountOptInStatus().value?.data()
            val isAccountOptedIn = response?.isOptIn ?: false
            if (!isAccountOptedIn) {
                mTabMarketStockScreenBinding?.fractionalSharesTooltip?.root?.isGone = true
                mStockMarketVM.loadAccountOptInStatus()
            } else {
                showHideFractionalShimmer(false)
            }
        } else {
            showHideFractionalShimmer(false)
        }
    }

    /**
     * Uses the LiveData list with the adapter's index, and compares with MARKET_UK
     * case-sensitively.
     */
    private fun isMarketUK(): Boolean {
        val listmarketStock = mStockMarketVM.mListMarketStockLiveData.value ?: arrayListOf()
        return listmarketStock.getOrNull(mMarketAdapter.getCurrentMarketIndex())?.market == MARKET_UK
    }

    /**
     * Unlike isMarketUK, this compares case-insensitively, so "us" also counts as US.
     */
    private fun isMarketUS(): Boolean {
        val listmarketStock = mStockMarketVM.mListMarketStockLiveData.value ?: arrayListOf()
        return listmarketStock.getOrNull(mMarketAdapter.getCurrentMarketIndex())?.market.equals(
            ProductMarket.US.value,
            true,
        )
    }

    /**
     * Of the views wired here, only tvViewAll goes to this handler; any other view falls through
     * after the base handling.
     */
    override fun onClick(view: View?) {
        mTabMarketStockScreenBinding?.run {
            super.onClick(view)
            if (view == tvViewAll) {
                navigateToMarketAll()
            }
        }
    }

    /**
     * Navigate to Screen All Indices
     */
    private fun navigateToMarketAll() {
        // The screen name comes from the class's simple name, which the destination reads from
        // SCREEN_NAME_ARG.
        val screenName = IndicesDetailScreen().javaClass.simpleName
        // Does nothing while marketTopModelCustom is null. CN markets always use the SZSE_A
        // exchange; other markets keep the stored exchange, and the list type is fixed to
        // TOP_INDICES_PER.
        marketTopModelCustom?.let { marketTopModel ->
            findNavController().navigateWithAnim(
                idDestination = R.id.nav_stock_detail_market_top,
                bundle = bundleOf(
                    "SCREEN_NAME_ARG" to screenName,
                    "MARKET_TOP_ARG" to MarketTopModelCustom(
                        market = marketTopModel.market,
                        exChange = when (marketTopModel.market?.equals(
                            ProductMarket.CN.value,
                            true,
                        )) {
                            true -> MarketExchangeType.SZSE_A.value
                            else -> marketTopModel.exChange
                        },
                        marketTopType = TopMarketType.TOP_INDICES_PER,
                    ),
                ),
            )
        }
    }


    /**
     * Set listener for view
     */
    private fun initListeners() {
        // Registers the fragment itself as the click listener, which routes taps on View all
        // through onClick.
        mTabMarketStockScreenBinding?.run {
            tvViewAll.setOnClickListener(this@TabMarketStockScreen)

            // When a market is tapped, the old indices are cleared at once so they do not stay on
            // screen for the new market. Then the tab sends the navigation action named "<MARKET
            // action>_<market>", reloads tops and indices, resets PMP, records the view, refreshes
            // fractional shares and scrolls back to the top.
            mMarketAdapter.setOnclickItemListener { market, position ->
                setIndicesVisibility()
                mCounterIndicesAdapter.setList(listOf())
                MarketoManager.sendAction(
                    actionType = MarketoActionKey.NAVIGATION.action,
                    actionName = MarketoActionKey.MARKET.action + "_" + market.market,
                    actionDes = (MarketoActionKey.MARKET.action + " - " + market.market),
                )
                loadDataWithMarket(market)
                mMarketPMPUtilViewModel.resetAllData()
                mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        action = VerbType.VIEW_MAIN_PAGE.verb,
                        module = STOCKS,
                        view = "Markets",
                        sub_view = market.market
                    )
                )
                initDataFractionalShares()
                mTabMarketStockScreenBinding?.scrollMarketStock?.fullScroll(View.FOCUS_UP)
            }

            // Needs a MarketScreen parent; with any other parent the tap does nothing.
            tvGoToUsMarketTrading.setOnClickListener {
                val isAccountActivated =
                    PrefUtil.getInstance().getValue(KEY_ACCOUNT_ACTIVATED, "")
                val marketScreen = parentFragment as? MarketScreen ?: return@setOnClickListener
                // An account number together with the activation flag "T" opens the US trading web
                // view and sends the action. With no account, or an account that is not activated,
                // the tap goes to moveOrder instead.
                if (PrefUser.getAccountNo()
                        .isNotNullOrEmpty() && isAccountActivated == ACCOUNT_ACTIVATED_FLAG
                ) {
                    marketScreen.setWebViewUsMarketTrading()
                    MarketoManager.sendAction(
                        actionType = MarketoAction.MARKET_US_USAH.actionType,
                        actionName = MarketoAction.MARKET_US_USAH.actionName,
                        actionDes = MarketoAction.MARKET_US_USAH.description
                    )
                } else {
                    marketScreen.moveOrder()
                }
            }
        }

        // PMP responses are handed to the main thread before they touch the adapter, because the
        // adapter changes views.
        mMarketPMPUtilViewModel.setOnResponseListener { data, hashMapPMP ->
            activity?.runOnUiThread {
                mCounterIndicesAdapter.updateListWithPMP(data, hashMapPMP)
            }
        }

        // Tapping an index tile opens its counter detail.
        mCounterIndicesAdapter.setOnClickItemListener { itemTop ->
            //navigate to detail
            goToCounterDetail(itemTop)
        }
    }

    /**
     * Runs before the new market loads and hides the grid and View all row only for CA;
     * showIndicesCounter later applies the full rule once the indices arrive.
     */
    private fun setIndicesVisibility() {
        mTabMarketStockScreenBinding?.run {
            val isShow = !isSelectingCA()
            rvCounterIndices.isVisible = isShow
            llContentViewAll.isVisible = isShow
        }
    }

    /**
     * Handle navigate to detail
     * Pass data to counter detail
     */
    private fun goToCounterDetail(counterValues: MarketTopItemModel) {
        //go to screen counter detail
        findNavController().navigateWithAnim(
            idDestination = getNavCounterDetail(counterValues.product.orEmpty()),
            bundle = bundleOf(
                "COUNTER_DETAIL_ID_ARG" to counterValues.counterID,
                "COUNTER_DETAIL_PRODUCT" to counterValues.product,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterValues.hashMapPmpPrices,
                "BUNDLE_PRODUCT_ICON_ETF" to counterValues.productIcon,
                "COUNTER_DETAIL_MARKET" to counterValues.market,
                "IS_MARKET_TOP" to true,
                "PMP_TOPIC" to counterValues.pmpTopic,
                "IS_GROUP_WL_ALL" to true
            ),
        )
    }


    /**
     * Setup RecyclerView use in screen
     */
    private fun setupRecyclerView() {
        // The grid has three columns, matching ITEM_COUNT_DEFAULT_INDICES_COUNTER, so the shown
        // indices fill one row.
        mTabMarketStockScreenBinding?.run {
            rvCounterIndices.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mCounterIndicesAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            // Markets scroll horizontally in a single row.
            rvStockMarkets.run {
                adapter = mMarketAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    /**
     * Load data for top volume, top gainer, top loser with market
     */
    fun loadDataForTopMarkets(marketModel: MarketModel? = null) {
        val childManager = childFragmentManager

        marketTopModelCustom = marketModel?.run {
            MarketTopModelCustom(
                market = market,
                exChange = exchange,
            )
        }
        // SG and HK honour a stored warrant preference for each list type. For example, in SG with
        // the gainer warrant preference on and changePct on, the gainer child is sent
        // TOP_PER_GAINER_INCL_WARRANTS; with the preference off and changePct off, it is sent
        // TOP_GAINER.
        if (marketModel?.market == ProductMarket.SG.value || marketModel?.market == ProductMarket.HK.value) {
            if (childManager.findFragmentById(R.id.frgContainerTopVolume) is MarketTopBaseFragment) {
                // Volume has no percentage variant; only the warrant preference chooses between
                // TOP_VOL_INCL_WARRANTS and TOP_VOLUME.
                marketTopModelCustom?.marketTopType = when (PrefData.getWarrantByTypeTop(
                    marketModel.market,
                    TopMarketType.TOP_VOLUME
                )) {
                    true -> TopMarketType.TOP_VOL_INCL_WARRANTS
                    else -> TopMarketType.TOP_VOLUME
                }
                loadDataTopMarketByTypeTop(TopMarketType.TOP_VOLUME)
            }

            if (childManager.findFragmentById(R.id.frgContainerTopGainer) is MarketTopBaseFragment) {
                // A null changePctStatus counts as off.
                val isChangePctEnable =
                    mWatchListShareVM.changePctStatus.value == true

                val topType = when (isChangePctEnable) {
                    true -> TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                    else -> TopMarketType.TOP_GAINER_INCL_WARRANTS
                }

                marketTopModelCustom?.marketTopType = when (PrefData.getWarrantByTypeTop(
                    marketModel.market,
                    TopMarketType.TOP_GAINER,
                )) {
                    true -> topType
                    else -> when (isChangePctEnable) {
                        true -> TopMarketType.TOP_GAINER_PER
                        else -> TopMarketType.TOP_GAINER
                    }
                }
                loadDataTopMarketByTypeTop(TopMarketType.TOP_GAINER)
            }
            if (childManager.findFragmentById(R.id.frgContainerTopLoser) is MarketTopBaseFragment) {
                val isChangePctEnable =
                    mWatchListShareVM.changePctStatus.value == true

                val topType = when (isChangePctEnable) {
                    true -> TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                    else -> TopMarketType.TOP_LOSER_INCL_WARRANTS
                }

                marketTopModelCustom?.marketTopType = when (PrefData.getWarrantByTypeTop(
                    marketModel.market,
                    TopMarketType.TOP_LOSER,
                )) {
                    true -> topType
                    else -> when (isChangePctEnable) {
                        true -> TopMarketType.TOP_LOSER_PER
                        else -> TopMarketType.TOP_LOSER
                    }
                }
                loadDataTopMarketByTypeTop(TopMarketType.TOP_LOSER)
            }
        } else {
            // Other markets ignore warrant preferences: volume is always TOP_VOLUME, and gainer
            // and loser use the percentage variant only when changePct is on.
            if (childManager.findFragmentById(R.id.frgContainerTopVolume) is MarketTopBaseFragment) {
                marketTopModelCustom?.marketTopType = TopMarketType.TOP_VOLUME
                loadDataTopMarketByTypeTop(TopMarketType.TOP_VOLUME)
            }

            if (childManager.findFragmentById(R.id.frgContainerTopGainer) is MarketTopBaseFragment) {
                val isChangePctEnable =
                    mWatchListShareVM.changePctStatus.value == true
                marketTopModelCustom?.marketTopType = when (isChangePctEnable) {
                    true -> TopMarketType.TOP_GAINER_PER
                    else -> TopMarketType.TOP_GAINER
                }
                loadDataTopMarketByTypeTop(TopMarketType.TOP_GAINER)
            }
            if (childManager.findFragmentById(R.id.frgContainerTopLoser) is MarketTopBaseFragment) {
                val isChangePctEnable =
                    mWatchListShareVM.changePctStatus.value == true
                marketTopModelCustom?.marketTopType = when (isChangePctEnable) {
                    true -> TopMarketType.TOP_LOSER_PER
                    else -> TopMarketType.TOP_LOSER
                }

                loadDataTopMarketByTypeTop(TopMarketType.TOP_LOSER)
            }
        }
        (childManager.findFragmentById(R.id.frgContainerHKPRE) as MarketTopBaseFragment).getDataForMarketTop(
            onLoading = { isShowShimmer ->
                if (isShowShimmer) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            },
        )
    }


    /**
     * load data for top Volumn, gainer, loser
     */
    fun loadDataTopMarketByTypeTop(typeTop: TopMarketType) {
        val childManager: FragmentManager = childFragmentManager
        when (typeTop) {
            TopMarketType.TOP_VOLUME -> {
                return (childManager.findFragmentById(R.id.frgContainerTopVolume) as MarketTopBaseFragment).getDataForMarketTop(
                    marketTop = marketTopModelCustom,
                    onLoading = { isShowShimmer ->
                        if (isShowShimmer) {
                            showShimmer()
                        } else {
                            hideShimmer()
                        }
                    },
                    searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare(),
                )
            }

            TopMarketType.TOP_GAINER -> {
                return (childManager.findFragmentById(R.id.frgContainerTopGainer) as MarketTopBaseFragment).getDataForMarketTop(
                    marketTop = marketTopModelCustom,
                    onLoading = { isShowShimmer ->
                        if (isShowShimmer) {
                            showShimmer()
                        } else {
                            hideShimmer()
                        }
                    },
                    searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare(),
                )
            }

            else -> {
                return (childManager.findFragmentById(R.id.frgContainerTopLoser) as MarketTopBaseFragment).getDataForMarketTop(
                    marketTop = marketTopModelCustom,
                    onLoading = { isShowShimmer ->
                        if (isShowShimmer) {
                            showShimmer()
                        } else {
                            hideShimmer()
                        }
                    },
                    searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare(),
                )
            }
        }
    }

    /**
     * handle landing page with each market
     */
    private fun loadDataWithMarket(marketTopModel: MarketModel?) {
        // Storing the market first lets showHKPREMarket use it; loadDataForTopMarkets then
        // replaces the whole model with the new market and exchange.
        marketTopModel?.market?.let { marketStr ->
            marketTopModelCustom?.market = marketStr
        }
        showHKPREMarket()
        loadDataForTopMarkets(marketTopModel)
        // Indices need an activity context and are skipped without one. CN always asks for the
        // SZSE_A exchange, and a null market or exchange is sent as an empty string.
        activity?.let { lastContext ->
            mStockMarketVM.getListStockIndices(
                context = lastContext,
                market = marketTopModel?.market.orEmpty(),
                exchange = when (marketTopModel?.market.equals(
                    ProductMarket.CN.value,
                    true,
                )) {
                    true -> MarketExchangeType.SZSE_A.value
                    else -> marketTopModel?.exchange.orEmpty()
                },
                isShowProgress = false,
            ) { isShowShimmer ->
                if (isShowShimmer) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
        }

        // Runs after the model is rebuilt, so the US trading button and the fractional-shares
        // button follow the new market.
        enableUSMarketTrading()

        // Show warrant filter icon if exist following top tabs
        showWarrantsByMarket(marketTopModel)
    }

    /**
     * Update the market of top tabs and show their warrant icon by market
     */
    fun showWarrantsByMarket(marketModel: MarketModel? = null) {
        val childManager: FragmentManager = childFragmentManager
        marketTopModelCustom = marketModel?.run {
            MarketTopModelCustom(
                market = market,
                exChange = exchange,
            )
        }

        // top volume
        (childManager.findFragmentById(R.id.frgContainerTopVolume) as? MarketTopBaseFragment)?.showWarrantsByMarket(
            marketTopModelCustom?.market,
        )

        // Top gainer
        (childManager.findFragmentById(R.id.frgContainerTopGainer) as? MarketTopBaseFragment)?.showWarrantsByMarket(
            marketTopModelCustom?.market,
        )

        // Top loser
        (childManager.findFragmentById(R.id.frgContainerTopLoser) as? MarketTopBaseFragment)?.showWarrantsByMarket(
            marketTopModelCustom?.market,
        )
    }

    /**
     * Show button trade for US market
     */
    fun enableUSMarketTrading() {
        // The button is shown only for an exact US market. It is visible when there is no account,
        // or when the account is activated with "T"; an account that is not activated hides it.
        val isEnableButton = when (marketTopModelCustom?.market) {
            ProductMarket.US.value -> {
                val isAccountExists = PrefUser.getAccountNo().isNotNullOrEmpty()
                val isAccountActivated =
                    PrefUtil.getInstance().getValue(KEY_ACCOUNT_ACTIVATED, "")

                (isAccountExists && isAccountActivated == ACCOUNT_ACTIVATED_FLAG) || !isAccountExists
            }

            else -> {
                false
            }
        }
        mTabMarketStockScreenBinding?.tvGoToUsMarketTrading?.isVisible = isEnableButton
        // The fractional-shares layout depends on this button's visibility, so it has to be
        // rebuilt after every change to it.
        configFractionalSharesButton()
    }


    /**
     * Rebuilds the fractional-shares button from current state. The opt-in flag is false until a
     * status arrives, and the click handler keeps the account and opt-in values from this call
     * until the next rebuild.
     */
    private fun configFractionalSharesButton() {
        mTabMarketStockScreenBinding?.run {
            val isMarketTradingShowing = tvGoToUsMarketTrading.isVisible
            val isAccountHolder = PrefUser.getAccountNo().isNotNullOrEmpty()
            val isProductSelectedUS = isMarketUS()
            val response = mStockMarketVM.getAccountOptInStatus().value?.data()
            val isAccountOptedIn = response?.isOptIn ?: false

            // Gives FractionalSharesDataManager the account state and opt-in response, so it can
            // reset its filter state before isFractionalShareFilter is read below.
            FractionalSharesDataManager.resetFilterStateIfNeed(isAccountHolder, response)

            // Next to the trading button, the fractional button wraps its content and has no start
            // margin. Alone, it fills the width and copies the trading button's start margin so
            // the two line up.
            val layoutParams =  clFractionalShares.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.let {
                it.width = when (isMarketTradingShowing) {
                    true -> ConstraintLayout.LayoutParams.WRAP_CONTENT
                    false -> ConstraintLayout.LayoutParams.MATCH_PARENT
                }
                it.marginStart = when (isMarketTradingShowing) {
                    true -> 0
                    false -> tvGoToUsMarketTrading.marginStart
                }
                clFractionalShares.layoutParams = it
            }
            clFractionalShares.setOnSafeClick {
                handleFractionalSharesButtonClick(isAccountHolder, isAccountOptedIn)
            }
            // Shown only for a US selection with the config enabled; its text label is shown only
            // when the trading button is hidden.
            clFractionalShares.isVisible =
                AppDataManager.isConfigFractionalSharesEnable() && isProductSelectedUS

            tvFractionalShares.isVisible =
                !isMarketTradingShowing && clFractionalShares.isVisible
            // Non-account holders see a dimmed button, but it still takes taps and shows a
            // tooltip.
            clFractionalShares.alpha = when (isAccountHolder) {
                true -> 1f
                else -> 0.4f
            }
            clFractionalShares.isSelected = FractionalSharesDataManager.isFractionalShareFilter

            // Called last, because the tooltip reads the visibility of clFractionalShares set
            // above.
            configFractionalSharesTooltip(isMarketTradingShowing, isAccountHolder, isAccountOptedIn)
        }
    }

    /**
     * There are three cases: an opted-in account toggles the filter and reloads the top lists; an
     * account that has not opted in gets a dialog whose opt-in button navigates; a non-account
     * holder sends an analytics event and toggles an explanatory tooltip anchored to the button.
     */
    private fun handleFractionalSharesButtonClick(
        isAccountHolder: Boolean,
        isAccountOptedIn: Boolean
    ) {
        mTabMarketStockScreenBinding?.run {
            when (isAccountHolder) {
                true -> {
                    when (isAccountOptedIn) {
                        true -> {
                            FractionalSharesDataManager.toggleFractionalShareFilter()
                            mTabMarketStockScreenBinding?.clFractionalShares?.isSelected =
                                FractionalSharesDataManager.isFractionalShareFilter
                            val listmarketStock =
                                mStockMarketVM.mListMarketStockLiveData.value ?: arrayListOf()
                            loadDataForTopMarkets(listmarketStock.getOrNull(mMarketAdapter.getCurrentMarketIndex()))
                        }

                        else -> {
                            // The dialog needs a context; a detached fragment skips it.
                            val context = context ?: return

                            context.showDialogNotification(
                                dialogTitle = getString(R.string.fractional_opt_in_title),
                                negativeButtonText = getString(R.string.opt_in),
                                message = getString(R.string.fractional_opt_in_message),
                                negativeCallback = {
                                    navigateToFractionalShare()
                                }
                            )
                        }
                    }
                }

                else -> {
                    AppsflyerManager.sendEvent(context, "market_fractional_registered_user", hashMapOf())

                    // show tooltip
                    val anchorView = clFractionalShares
                    val message = getString(R.string.fractional_share_tooltip_content)
                    CustomTooltipManager.toggleTooltipFromView(anchorView, message)
                }
            }
        }
    }

    /**
     * Sends an analytics event before navigating to the opt-in screen; it is reached from the
     * dialog or from the settings-loaded listener.
     */
    private fun navigateToFractionalShare() {
        AppsflyerManager.sendEvent(context, "market_overview_fractional_opt_in", hashMapOf())

        findNavController().navigateWithAnim(R.id.toFractionalShareOptInScreen)
    }

    /**
     * The tooltip and its arrow start transparent and become visible only in posted runnables,
     * after layout gives real positions and sizes.
     */
    private fun configFractionalSharesTooltip(
        isButtonGoToUsMarketTradingShowing: Boolean,
        isAccountHolder: Boolean,
        isAccountOptedIn: Boolean
    ) {
        mTabMarketStockScreenBinding?.run {
            val tooltipFractionalShares = fractionalSharesTooltip
            val isShowFractionalSharesTooltip =
                CommonUtils.isShowFractionalShareTooltipForAcc()
            tooltipFractionalShares.root.alpha = 0f
            tooltipFractionalShares.indicatorUp.alpha = 0f

            tooltipFractionalShares.indicatorUp.post {
                // Centres the arrow under the button: with a button at left 100 and width 200 and
                // an arrow 20 wide, x = 100 + 100 - 10 = 190.
                val rectView = clFractionalShares.getLocationRectInWindow()
                tooltipFractionalShares.indicatorUp.x =
                    rectView.left + rectView.width() / 2f - tooltipFractionalShares.indicatorUp.width / 2f
                tooltipFractionalShares.indicatorUp.post {
                    tooltipFractionalShares.indicatorUp.alpha = 1f
                }
            }
            tooltipFractionalShares.tvContent.setText(R.string.optInForFractionalShare)

            val params = (tooltipFractionalShares.layoutContent.layoutParams as? LinearLayout.LayoutParams)
            params?.let {
                // The bubble sits at the end when the trading button shares the row, so it points
                // at the right-hand button, and in the centre when the fractional button is alone.
                it.gravity = when (isButtonGoToUsMarketTradingShowing) {
                    true -> Gravity.END
                    false -> Gravity.CENTER
                }
                tooltipFractionalShares.layoutContent.layoutParams = it
            }
            // Shown only when the button is visible, the user holds an account that has not opted
            // in, and the per-account tooltip flag allows it.
            tooltipFractionalShares.root.isVisible =
                clFractionalShares.isVisible && isAccountHolder && !isAccountOptedIn && isShowFractionalSharesTooltip

            tooltipFractionalShares.root.post {
                tooltipFractionalShares.root.alpha = 1f
            }
            // Closing hides the tooltip and stores the per-account flag, so
            // isShowFractionalShareTooltipForAcc stops allowing it.
            tooltipFractionalShares.ivClose.setOnClickListener {
                tooltipFractionalShares.root.isGone = true
                CommonUtils.neverShowFractionalShareTooltipForAcc()
            }
        }
    }

    /**
     * While shimmering, the whole row with the trading and fractional buttons is hidden and the
     * tooltip is forced hidden; ending the shimmer shows the row again but leaves the tooltip to
     * configFractionalSharesTooltip.
     */
    private fun showHideFractionalShimmer(isShowShimmer: Boolean) {
        mTabMarketStockScreenBinding?.run {
            layoutShimmerFractionalShares.root.isVisible = isShowShimmer
            layoutShimmerFractionalShares.contentShimmer.setShowShimmer(isShowShimmer)

            llGoToUsMarketTrading.isGone = isShowShimmer
            if (isShowShimmer) {
                fractionalSharesTooltip.root.isGone = true
            }
        }
    }

    /**
     * Show loading shimmer
     */
    private fun showShimmer() {
        // One page shimmer serves the market list, the indices and every child top load, so
        // whichever reports last decides its state.
        mTabMarketStockScreenBinding?.layoutShimmer?.run {
            layoutShimmer.setShowShimmer(true)
            root.isVisible = true
        }
    }

    private fun hideShimmer() {
        mTabMarketStockScreenBinding?.layoutShimmer?.run {
            layoutShimmer.setShowShimmer(false)
            root.isVisible = false
        }
    }

    /**
     * Clearing the binding stops the views from being held past the view's lifetime; callbacks
     * that arrive later see null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTabMarketStockScreenBinding = null
    }

    override fun onPause() {
        super.onPause()
        //Unsubscribe pmp connection
        mMarketPMPUtilViewModel.unSubscribeQueryRequest()
        // Hides any open tooltip so it does not stay on screen after the tab leaves.
        CustomTooltipManager.hideTooltip(false)
    }

    override fun onResume() {
        super.onResume()
        mMarketPMPUtilViewModel.reSubscribe()
        // Repeats the view event on each return once the first list has been seen, using the
        // selected market or an empty string.
        if (!mIsFirstTime) {
            lifecycleScope.launchWhenResumed {
                mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        action = VerbType.VIEW_MAIN_PAGE.verb,
                        module = STOCKS,
                        view = "Markets",
                        sub_view = mStockMarketVM.mListMarketStockLiveData.value?.getOrNull(
                            mMarketAdapter.getCurrentMarketIndex()
                        )?.market.orEmpty()
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mMarketPMPUtilViewModel.disconnectToPMP()
    }

    companion object {
        const val MARKET_US = "US"
        const val MARKET_UK = "UK"
        /**
         * Value of KEY_ACCOUNT_ACTIVATED that marks an activated account in the trading button
         * checks.
         */
        const val ACCOUNT_ACTIVATED_FLAG = "T"
        const val AGR_NAME_SCREEN = "AGR_NAME_SCREEN"
        /**
         * Module name sent with every view event from this tab.
         */
        const val STOCKS = "Stocks"

        // Default value count indices
        const val ITEM_COUNT_DEFAULT_INDICES_COUNTER: Int = 3
    }

    /**
     * Queues a market from outside. When the fragment is attached, the selection goes to the
     * adapter at once; otherwise it waits for the next list emission.
     */
    open fun setMarketSelection(market: String) {
        afMarketSelection = market
        if (isAdded) {
            switchTabByAf()
        }
    }

    /**
     * Queues the market and arms a one-time click on the fractional-shares button. The flag also
     * stops the opt-in listener from waiting for the settings config.
     */
    fun setMarketAndAutoClickFractionalShare(market: String) {
        setMarketSelection(market)
        autoClickFractionalShare = true
    }

    /**
     * This reads the adapter's selected market, not getCurrentMarketIndex().
     */
    private fun isSelectingCA(): Boolean =
        mMarketAdapter.getSelectedMarket()?.market == ProductMarket.CA.value
}
