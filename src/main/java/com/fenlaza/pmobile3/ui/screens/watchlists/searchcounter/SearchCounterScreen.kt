/*
 * Lets the user search counters, then either adds them to or removes them from a watchlist, or
 * opens the screen the tapped counter leads to. onViewCreated builds the views, the adapter, the
 * click and fragment-result listeners and the observers, in that order. The search field's
 * listener is attached only when TradeViewModel emits product access, and loadData asks for that
 * access. Each trimmed, non-blank key is sent to CounterViewModel with a binary flag taken from
 * the product access search options. Results fill SearchCounterItemAdapter, and a tap there ends
 * in a watchlist update, a bond acknowledgement step, a detail screen or, in trade mode, a trade
 * ticket chosen by product and market.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter

import com.fenlaza.pmobile3.app.AppApplication
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SearchCounterItemAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterScreenBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isCdfIndex
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchNotTrim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DetailSettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import kotlin.jvm.JvmStatic

class SearchCounterScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through mBinding? and
     * does nothing while no view exists.
     */
    private var mBinding: FragmentSearchCounterScreenBinding? = null
    /**
     * Last key passed to searchNameCompany; it starts empty and is what logSearchEvent reports.
     */
    private var mCurrentSearchKey: String = INITIAL_SEARCH_KEY

    /**
     * Shared across the dashboard nav graph; this screen only raises its mIsReloadData flag.
     */
    private val mWatchListShareViewModel: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Lazy, so the LiveData value is read once, at first use, and later updates to it are not seen
     * here.
     */
    private val mCurrentTradeProductAccess by lazy { mTradeAndAccountShareViewModel.mCurrentProductAccessLiveData.value }

    /**
     * A missing arguments bundle or key reads as false.
     */
    private val mIsCompareScreen: Boolean by lazy { arguments?.getBoolean(IS_COMPARE_ARG) == true }
    private val nameScreen: String? by lazy { arguments?.getString(NAME_SCREEN) }
    /**
     * Defaults to true when the key is absent, but is null when the arguments bundle itself is
     * null; null makes initObserver skip setList and makes updateCounters use mWatchListID.
     */
    private val mIsGroupWLAll by lazy { arguments?.getBoolean("IS_GROUP_WL_ALL", true) }

    /**
     * These three are built by plain constructor calls inside lazy, so each lives as long as this
     * fragment object.
     */
    private val mWatchListTabViewModel: WatchListTabViewModel by lazy { WatchListTabViewModel(AppApplication.instance) }
    private val mCounterViewModel: CounterViewModel by lazy { CounterViewModel() }
    private val mDetailSettingViewModel: DetailSettingViewModel by lazy { DetailSettingViewModel() }
    /**
     * Fragment-scoped; its mProductAccessLiveData gates the search listener and feeds
     * getBinaryFlag.
     */
    private val mTradeViewModel by viewModels<TradeViewModel>()
    /**
     * Without the argument, the group-all watchlist id from PrefData is used.
     */
    private val mWatchListID by lazy { arguments?.getInt("WATCHLIST_ID_ARG", PrefData.getGroupAllWLId()) }
    /**
     * When true, item taps open trade tickets instead of detail screens.
     */
    private val mIsTrade: Boolean by lazy { arguments?.getBoolean("ARG_TO_TRADE_SCREEN") == true }
    var mCompanyAdapter: SearchCounterItemAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchCounterScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before initObserver, so the first results already have an adapter
        // to fill.
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    /**
     * While loading, the list is hidden and the empty-page text is forced off; when loading ends
     * only the list is shown again, and updateEmptyView decides the text.
     */
    fun showShimmer(isShow: Boolean) {
        mBinding?.run {
            shimmerLayout?.setShowShimmer(isShow)
            rvContainerStockCompanies.isVisible = !isShow
            if (isShow) {
                tvPageNotData.isVisible = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.apply {
            context?.hideKeyboard(layoutSearch.edtSearch)
            layoutSearch.edtSearch.clearFocus()
        }
    }

    /**
     * Requests product access; its arrival, seen in initObserver, is what attaches the search
     * listener. The field is then reset to empty with the cursor at 0.
     */
    override fun loadData() {
        super.loadData()

        context?.let { mTradeViewModel.getProductAccess(it) }
        mBinding?.layoutSearch?.edtSearch?.run {
            setText("")
            setSelection(0)
        }
    }

    /**
     * Re-syncs the search/cancel icon with whatever text the field holds on return.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.layoutSearch?.run {
            setDrawableRightForLayoutSearch(edtSearch.text.toString())
        }
    }

    private fun initViews() {
        mBinding?.apply {
            layoutSearch.edtSearch.requestFocus()

            activity?.run { showKeyboard(layoutSearch.edtSearch) }

            layoutHistorySearch.isVisible = false
            // Add-counter and compare modes show a title with btnBack; plain search shows
            // btnBackSearch instead.
            tvTitleAndBack.isVisible = isNoSearchCounterTrade()
            btnBack.isVisible = isNoSearchCounterTrade()
            btnBackSearch.isVisible = !isNoSearchCounterTrade()

            // Precedence: add-counter wins over compare, and compare wins over plain search.
            tvTitleAndBack.text =
                if (arguments?.getBoolean(IS_ADD_COUNTER) == true) getString(R.string.addCounterLabel)
                else if (mIsCompareScreen) getString(R.string.compareUTLabel)
                else getString(R.string.searchLabel)
        }
    }

    private fun isNoSearchCounterTrade() = arguments?.getBoolean(IS_ADD_COUNTER) == true || mIsCompareScreen

    private fun setupRecyclerView() {
        // isAdd comes from the adapter with each click; the keyboard is hidden before any
        // navigation.
        mCompanyAdapter = SearchCounterItemAdapter(isAddCounter = false, isAddCounterHome = false).also {
            it.mOnItemClick = { isAdd, counterModel ->
                mBinding?.layoutSearch?.edtSearch?.let { edtSearch ->
                    context?.hideKeyboard(edtSearch)
                }
                if (counterModel.product == ProductFlag.BONDS.nameID.product &&
                    PrefUtil.getInstance(requireContext()).getValue("KEY_BOND_FIRST_INTERACTIVE", true)
                ) {
                    // A bond on first interaction (the preference defaults to true) goes to the
                    // acknowledgement screen first, carrying the counter and isAdd; the answer
                    // comes back through the KEY_ACCEPT_ACKNOWLEDGEMENT listener set in
                    // initListener.
                    findNavController().navigateWithAnim(
                        R.id.toAcknowledgement,
                        bundleOf(
                            "COUNTER_DETAIL_OBJECT" to counterModel,
                            IS_ADD_COUNTER to isAdd
                        )
                    )
                } else {
                    // An add/remove tap changes the watchlist and stays on this screen.
                    if (isAdd) {
                        updateCounters(counterModel)
                    } else {
                        // Funds have their own graph; every other product goes through
                        // goToCounterDetail.
                        when (counterModel.product) {
                            ProductFlag.FUNDS.nameID.product -> {
                                navigationCounterGraphFunds(counterModel)
                            }
                            else -> goToCounterDetail(counterModel)
                        }
                    }
                }
            }
        }
        mBinding?.rvContainerStockCompanies?.adapter = mCompanyAdapter
        // In compare mode the favourite toggle is hidden, so items can only be picked.
        if (mIsCompareScreen && mBinding != null) {
            mCompanyAdapter?.setHideIconFavorite(true)
        }
    }

    /**
     * The target is the group-all id when mIsGroupWLAll is true, otherwise mWatchListID; a null id
     * skips the call. counterModel.isSelected true adds the counter, false removes it, and a
     * missing counterID is sent as "".
     */
    private fun updateCounters(counterModel: CounterDetail) {
        val watchListId = if (mIsGroupWLAll == true) {
            PrefData.getGroupAllWLId()
        } else {
            mWatchListID
        }
        watchListId?.run {
            if (counterModel.isSelected) {
                mWatchListTabViewModel.addCounterToWatchList(
                    watchListId = this,
                    counterId = counterModel.counterID ?: "",
                    callback = { counterName, watchlistCount ->
                        logFollowEvent(counterName)
                        onReloadCounterListener(watchlistCount)
                    }
                )
            } else {
                mWatchListTabViewModel.removeCounterFromWatchList(
                    watchListId = this,
                    counterId = listOf(counterModel.counterID ?: "")
                ) { watchlistCount -> onReloadCounterListener(watchlistCount) }
            }
        }
    }

    /**
     * Posts the new watchlist count on the activity's fragment manager under KEY_REQUEST_COUNTERS,
     * so listeners outside this fragment can reload.
     */
    private fun onReloadCounterListener(count: Int) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_REQUEST_COUNTERS,
            bundleOf(
                "IS_CREATE_GROUP_SUCCESS_ARG" to true,
                WATCHLIST_COUNT_ARG to count
            )
        )
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun initObserver() {
        mBinding?.run {
            mCounterViewModel.mSearchListCounter.observe(
                viewLifecycleOwner
            ) { list ->
                logSearchEvent()
                // If mIsGroupWLAll is null the list is not replaced, yet the empty view still
                // updates from the adapter's current count.
                mIsGroupWLAll?.let {
                    mCompanyAdapter?.setList(list, it)
                }
                updateEmptyView(mCompanyAdapter?.itemCount ?: 0)
            }
            // Once modified watchlists are saved, the shared view model is told to reload its
            // data.
            mDetailSettingViewModel.mIsDoneApiModifiedWatchLists.observe(viewLifecycleOwner) {
                if (it) {
                    mWatchListShareViewModel.mIsReloadData = true
                }
            }
            // After an add or remove succeeds, the favourite marks are refreshed from the stored
            // counter list that matches the group-all mode, and the server message is toasted.
            mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
                it.handleSuccessResult { message ->
                    mCompanyAdapter?.updateFavoriteCounters(if (mIsGroupWLAll == true) PrefData.getCountersGroupWLAll() else PrefData.getCountersOfWatchList())
                    activity?.run {
                        message?.msg?.let { msg ->
                            showCustomToast(msg)
                        }
                    }
                }
            }
            // Every non-null emission calls doSearch, which attaches the text listener again.
            mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) { productAccess ->
                productAccess?.run {
                    doSearch()
                }
            }
        }
    }

    /**
     * Outside SEARCH mode the flag comes from the option matching the current trade product
     * access. In SEARCH mode the FUTURE_FX and REG_FX flags are added, so with flags 4 and 8 the
     * result is 12.
     */
    private fun getBinaryFlag(productAccess: ProductAccess?): Int {
        return if (arguments?.getString(NAME_SCREEN) != NameScreenToSearch.SEARCH.nameScreen) {
            filterBinaryFlag(productAccess, mCurrentTradeProductAccess?.nameBinarySearch)
        } else {
            filterBinaryFlag(productAccess, ProductAccessType.FUTURE_FX.nameBinarySearch) +
                filterBinaryFlag(productAccess, ProductAccessType.REG_FX.nameBinarySearch)
        }
    }

    /**
     * Returns 0 when access is null, when no search option has the given name, or when its flag is
     * null. For STOCK the ETF option's flag is added on top, so STOCK 1 plus ETF 2 gives 3, and a
     * missing ETF adds 0.
     */
    private fun filterBinaryFlag(productAccess: ProductAccess?, counterName: String?): Int {
        var binary = 0
        productAccess?.apply {
            searchOptions?.find {
                it.name == counterName
            }?.run {
                binaryFlag?.let { flag ->
                    binary = flag
                    // Handle Stock & Etf have number binary
                    if (counterName.equals(ProductFlag.STOCK.nameID.icon)) {
                        binary += productAccess.searchOptions?.find {
                            it.name == ProductFlag.ETF.nameID.icon
                        }?.binaryFlag ?: 0
                    }
                }
            }
        }
        return binary
    }

    /**
     * Runs on every search-result emission, and only for the COUNTER_DETAIL and WATCHLIST source
     * screens; it logs whatever mCurrentSearchKey holds when the results arrive.
     */
    private fun logSearchEvent() {
        when (nameScreen) {
            NameScreenToSearch.COUNTER_DETAIL.nameScreen -> {
                FirebaseExt.logCounterDetailEvent("search", "search_key" to mCurrentSearchKey)
            }
            NameScreenToSearch.WATCHLIST.nameScreen -> {
                FirebaseExt.logWatchListEvent("search", "search_key" to mCurrentSearchKey)
            }
        }
    }

    /**
     * The same follow is sent both to Firebase and to AppsFlyer, with the counter name as its
     * parameter.
     */
    private fun logFollowEvent(counterName: String) {
        FirebaseExt.logWatchListEvent("follow", "counter_name" to counterName)

        val params = hashMapOf<String, String>()
        params["follow"] = counterName
        AppsflyerManager.sendEvent(context, "follow", params)
    }

    /**
     * Empty text shows the search icon; any text shows the cancel icon, which onClick uses to
     * clear the field.
     */
    private fun setDrawableRightForLayoutSearch(keyWord: String) {
        mBinding?.apply {
            layoutSearch.imgIcSearch?.setImageResource(
                when (keyWord.isEmpty()) {
                    true ->
                        R.drawable.ic_search_global_regular
                    false ->
                        R.drawable.ic_cancel_search_regular
                }
            )
        }
    }

    private fun initListener() {
        mBinding?.apply {
            // The fragment itself is the click listener; the taps are routed in onClick.
            btnBack.setOnClickListener(this@SearchCounterScreen)
            btnBackSearch.setOnClickListener(this@SearchCounterScreen)
            layoutSearch.imgIcSearch.setOnClickListener(this@SearchCounterScreen)

            // Bound to the view lifecycle. IS_ADD_COUNTER true sends the acknowledged counter to
            // updateCounters, otherwise to goToCounterDetail; a missing parcelable is ignored.
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_ACCEPT_ACKNOWLEDGEMENT,
                viewLifecycleOwner
            ) { _, bundle ->
                val counterDetail =
                    bundle.getParcelable<CounterDetail>("COUNTER_DETAIL_OBJECT")
                if (bundle.getBoolean(IS_ADD_COUNTER)) {
                    counterDetail?.apply {
                        updateCounters(this)
                    }
                } else {
                    counterDetail?.apply {
                        goToCounterDetail(this)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                // Both back buttons behave the same; only one is visible at a time, per initViews.
                btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                btnBackSearch -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // Tapping the icon clears the text only when there is some; on an empty field it
                // does nothing.
                layoutSearch.imgIcSearch -> if (layoutSearch.edtSearch.text.toString()
                    .isNotNullOrEmpty()
                ) {
                    layoutSearch.edtSearch.text?.clear()
                }
            }
        }
    }

    /**
     * With a network the empty-search text and icon are shown, otherwise the network-error pair.
     * The page shows when size is at most EMPTY_COUNTER, so the default of 0 shows it.
     */
    fun updateEmptyView(size: Int = 0) {
        mBinding?.run {
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(if (isNetworkAvailable) R.string.resultSearchEmptyContent else R.string.stockAnalystNotNetWorkLabel),
                if (isNetworkAvailable) R.drawable.ic_empty_search else R.drawable.ic_network_error,
                size <= EMPTY_COUNTER
            )
        }
    }

    /**
     * Trade mode goes straight to the trade ticket.
     */
    private fun navigationCounterGraphFunds(
        counterModel: CounterDetail
    ) {
        if (mIsTrade) {
            handleNavigateToTradeTicket(counterModel)
        } else {
            val bundle = bundleOf()
            // Compare mode passes the picked counter as the compared one plus the
            // COUNTER_DETAIL_ID_ARG this screen received; a normal search passes the picked
            // counter's id.
            if (mIsCompareScreen) {
                bundle.apply {
                    putParcelable("COUNTER_DETAIL_COMPARED", counterModel)
                    putBoolean(IS_COMPARE_ARG, true)
                    putString("COUNTER_DETAIL_ID_ARG", arguments?.getString("COUNTER_DETAIL_ID_ARG"))
                }
            } else {
                bundle.putString("COUNTER_DETAIL_ID_ARG", counterModel.counterID)
            }
            findNavController().navigateWithAnim(
                R.id.toCounterDetailGraphFund,
                bundle,
                if (mIsCompareScreen) R.id.toCounterDetailGraphFund else null
            )
        }
    }

    /**
     * In trade mode a null counter reaches handleNavigateToTradeTicket, which ignores it;
     * otherwise a null counter or a null product navigates nowhere.
     */
    private fun goToCounterDetail(counterDetail: CounterDetail?) {
        if (mIsTrade) {
            handleNavigateToTradeTicket(counterDetail = counterDetail)
        } else {
            if (counterDetail == null) return
            // The destination comes from the product's getNavCounterDetail, and the watchlist
            // context is passed on so the detail screen can follow or unfollow.
            counterDetail.product?.let { product ->
                findNavController().navigateWithAnim(
                    idDestination = product.getNavCounterDetail(),
                    bundle = bundleOf(
                        "COUNTER_DETAIL_ID_ARG" to counterDetail.counterID,
                        "COUNTER_DETAIL_PRODUCT" to counterDetail.product,
                        "COUNTER_DETAIL_MARKET" to counterDetail.market,
                        "BUNDLE_PRODUCT_ICON_ETF" to counterDetail.productIcon,
                        "WATCHLIST_ID_ARG" to mWatchListID,
                        "IS_GROUP_WL_ALL" to mIsGroupWLAll
                    )
                )
            }
        }
    }

    /**
     * Picks a trade ticket by product and passes counter id and market; a null counter does
     * nothing.
     */
    private fun handleNavigateToTradeTicket(
        counterDetail: CounterDetail?
    ) {
        if (counterDetail != null) {
            // Market matching ignores case, so "hk" and "HK" both count.
            val isHKStock = counterDetail.market?.equals(
                ProductMarket.HK.value,
                true
            ) == true
            when (counterDetail.product) {
                ProductFlag.FUNDS.nameID.product -> {
                    findNavController().navigateWithAnim(
                        idDestination = R.id.nav_trade_ticket_ut,
                        bundle = bundleOf(
                            "COUNTER_ID" to counterDetail.counterID,
                            "MARKET" to counterDetail.market
                        )
                    )
                }
                // Both CFD kinds share getIdDestinationTradeTicketCFD for their ticket.
                ProductFlag.CFD.nameID.product, ProductFlag.CFD_DMA.nameID.product -> {
                    findNavController().navigateWithAnim(
                        idDestination = getIdDestinationTradeTicketCFD(
                            counterDetail.market,
                            counterDetail.counterID
                        ),
                        bundle = bundleOf(
                            "COUNTER_ID" to counterDetail.counterID,
                            "MARKET" to counterDetail.market
                        )
                    )
                }
                // Bonds take the symbol as INSTRUMENT_CODE rather than a counter id.
                ProductFlag.BONDS.nameID.product -> {
                    findNavController().navigateWithAnim(
                        idDestination = R.id.nav_trade_ticket_bonds,
                        bundle = bundleOf("INSTRUMENT_CODE" to counterDetail.symbol)
                    )
                }
                ProductFlag.FUTURE_FX.nameID.product -> {
                    findNavController().navigateWithAnim(
                        idDestination = R.id.nav_trade_ticket_futures,
                        bundle = bundleOf(
                            "COUNTER_ID" to counterDetail.counterID,
                            "MARKET" to counterDetail.market
                        )
                    )
                }
                // Both FX kinds share one ticket, which also receives the product.
                ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product -> {
                    setNavigationTradeTicketFX(counterDetail)
                }
                else -> {
                    // Any other product uses the HK ticket graph for HK-market counters and the
                    // general ticket otherwise.
                    findNavController().navigateWithAnim(
                        idDestination = if (isHKStock) R.id.nav_graph_trade_ticket_hk else R.id.nav_detail_trade_ticket,
                        bundle = bundleOf(
                            "COUNTER_ID" to counterDetail.counterID,
                            "MARKET" to counterDetail.market
                        )
                    )
                }
            }
        }
    }

    private fun setNavigationTradeTicketFX(data: CounterDetail?) {
        findNavController().navigateWithAnim(
            idDestination = R.id.nav_trade_ticket_fx,
            bundle = bundleOf(
                "COUNTER_ID" to data?.counterID,
                "MARKET" to data?.market,
                "PRODUCT" to data?.product
            )
        )
    }

    /**
     * The branches are checked in order, so a counter on the FX market gets the FX ticket even if
     * its id would also pass the index or DMA tests.
     */
    private fun getIdDestinationTradeTicketCFD(
        market: String?,
        counterId: String?
    ) =
        when {
            market != null && market == CFDMarket.FX_MARKET.type -> {
                R.id.nav_trade_ticket_cfd_fx
            }
            counterId != null && counterId.isCdfIndex() -> {
                R.id.nav_trade_ticket_cfd_index
            }
            // Matches when the id contains the CFD_DMA product value as text.
            counterId != null && counterId.contains(ProductFlag.CFD_DMA.nameID.product.toString()) -> {
                R.id.nav_trade_ticket_cfd_dma
            }
            else -> {
                R.id.nav_trade_ticket_cfd
            }
        }

    private fun searchNameCompany(searchKey: String) {
        // skip the request only when the key is blank and unchanged
        if (searchKey.isNotBlank() || searchKey != mCurrentSearchKey) {
            activity?.let {
                // The flag is computed from the product access value at the moment of the request.
                mCounterViewModel.getSearchCounter(
                    it,
                    searchKey,
                    getBinaryFlag(mTradeViewModel.mProductAccessLiveData.value),
                    onLoading = { isShow -> showShimmer(isShow) }
                )
            }
            // Updated even when no activity is attached and nothing was requested.
            mCurrentSearchKey = searchKey
        }
    }

    private fun doSearch() {
        mBinding?.apply {
            // The listener receives the untrimmed text, so the icon follows what is typed, while
            // trimming happens here.
            layoutSearch.edtSearch.onSearchNotTrim { searchKey ->
                setDrawableRightForLayoutSearch(searchKey)
                val newSearch = searchKey.trim()
                if (newSearch.isNotBlank()) {
                    searchNameCompany(newSearch)
                } else {
                    // A blank key clears the list without a request and, with 0 items, shows the
                    // empty page; mCurrentSearchKey keeps its last value.
                    mCompanyAdapter?.setList(arrayListOf())
                    updateEmptyView(
                        mCompanyAdapter?.itemCount ?: 0
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed views are not held.
        mBinding = null
    }

    companion object {
        const val IS_COMPARE_ARG = "IS_COMPARE_ARG"
        const val IS_ADD_COUNTER = "IS_ADD_COUNTER"
        const val NAME_SCREEN = "NAME_SCREEN"
        const val IS_ADD_BOND = "IS_ADD_BOND"
        const val COUNTER_DETAILS_ARG = "COUNTER_DETAILS_ARG"
        const val WATCHLIST_COUNT_ARG = "WATCHLIST_COUNT_ARG"
        const val TIME_SEARCH_DEFAULT = 500L
        private const val INITIAL_SEARCH_KEY = ""
        const val EMPTY_COUNTER = 0

        /**
         * Only the compare flag and screen name are set, so the other lazy arguments take their
         * defaults: group-all true, group-all watchlist id, not trade.
         */
        @JvmStatic
        fun newInstance(
            isCompare: Boolean,
            nameScreenToSearch: String = NameScreenToSearch.WATCHLIST.nameScreen
        ): SearchCounterScreen {
            return SearchCounterScreen().apply {
                arguments = Bundle().also {
                    it.putBoolean(IS_COMPARE_ARG, isCompare)
                    it.putString(NAME_SCREEN, nameScreenToSearch)
                }
            }
        }

        /**
         * Navigates from the given fragment's controller, so it must already be attached to a nav
         * host.
         */
        fun openFragment(frg: BaseFragment, bundle: Bundle? = null) {
            frg.findNavController().navigateWithAnim(R.id.toSearchStockCompanies, bundle)
        }
    }
}
