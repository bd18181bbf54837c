/*
 * Base fragment that shows a market "top" ranking of counters, either as a list (a name column
 * beside value columns that scroll sideways in landscape) or as a grid of boxes. loadData and
 * getDataForMarketTop ask MarketStockViewModel for the list. The topMarketModelLD observer then
 * feeds the same counters to three adapters, refreshes the empty view and opens PMP live-price
 * connections. PMP responses are matched back to a row by topic and written into all three
 * adapters at that row index. Sort state is the view model's column index, which header clicks,
 * arrow drawing and default sorting all read and write. Screen orientation decides between the
 * fixed portrait header and the scrolling landscape columns. PMP connects in onResume and
 * disconnects in onPause and onDestroy, and the binding is nulled in onDestroyView, so UI code
 * reaches views only through a null-safe binding.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.common

import com.fenlaza.pmobile3.app.AppApplication
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.StockMarketTopAdapter
import com.fenlaza.pmobile3.adapter.StockMarketTopBoxTypeAdapter
import com.fenlaza.pmobile3.adapter.StockMarketTopColumnLandAdapter
import com.fenlaza.pmobile3.constant.MarketExchangeType
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.databinding.ItemCounterFiledHeaderHeartBinding
import com.fenlaza.pmobile3.databinding.ItemCounterFiledHeaderPmpBinding
import com.fenlaza.pmobile3.databinding.MarketTopBaseFragmentBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFontFamilyTabLayout
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.customview.LinearLayoutManagerWrapper
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops.HKPreIPODetailScreen
import com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops.TopLoserDetailScreen
import com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops.TopVolumeDetailScreen
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketStockViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel

/**
 * Subclasses customise behaviour by overriding the open hooks (sorting, layout, listeners, PMP
 * setup). Toggle-group callbacks arrive in the empty onCheckedChanged, and view clicks arrive in
 * the onClick override after BaseFragment's own handling.
 */
open class MarketTopDetailBaseScreen : BaseFragment(),
    SingleSelectToggleGroup.OnCheckedChangeListener {

    /**
     * Kept so each new success toast cancels the one still showing; it is cancelled and cleared in
     * onDestroyView.
     */
    var toastMessage: Toast? = null
    /**
     * Dismissed by dismissDialogFromAppsFlyers; this class never assigns it.
     */
    var dialogGlobal: Dialog? = null

    /**
     * Set after the first pop so that later back presses on the same fragment do nothing instead
     * of popping a second screen.
     */
    private var isBlockButtonBack = false
    /**
     * Null from onDestroyView until the next onCreateView, so every view access goes through ?. or
     * a null check.
     */
    var mMarketTopDetailBinding: MarketTopBaseFragmentBinding? = null
    /**
     * Fragment-scoped view model holding the fetched lists, the list/box view type, and the
     * current sort column index and sort type.
     */
    val mMarketStockVM: MarketStockViewModel by viewModels()
    /**
     * Adapter for the counter-name column in list mode; the three adapters always receive the same
     * list from the observer, so a row index means the same counter in each.
     */
    val mMarketTopNameAdapter : StockMarketTopAdapter by lazy { StockMarketTopAdapter() }
    /**
     * Grid adapter used only in box view mode.
     */
    val mMarketTopBoxTypeAdapter: StockMarketTopBoxTypeAdapter by lazy { StockMarketTopBoxTypeAdapter() }
    /**
     * Adapter for the value columns beside the names; it also raises the heart/watch-list
     * callback.
     */
    val mFieldMarketTopColumnsLands: StockMarketTopColumnLandAdapter by lazy { StockMarketTopColumnLandAdapter() }
    /**
     * Its watch-list data, requested in loadData, supplies the groups that showGroupWatchList
     * offers.
     */
    internal val mWatchListViewModel: WatchListViewModel by viewModels()
    /**
     * Column list for the portrait header; nothing here assigns it, and while it is null
     * setUpUiHeaderColumns adds no portrait header columns.
     */
    var mListPortraitColumn: ArrayList<WatchListColumnsSettingModel>? = null
    val mMarketPMPUtilVM: PMPUtilViewModel by viewModels()
    /**
     * Read once from the "MARKET_TOP_ARG" argument; market, exchange and type changes are written
     * into this same object, so later fetches use the updated values.
     */
    val mCurrentMarketTopModel: MarketTopModelCustom? by lazy { arguments?.getParcelable<MarketTopModelCustom>("MARKET_TOP_ARG") }
    /**
     * Built with its constructor rather than through a ViewModel provider, so it lives only as
     * long as this fragment object.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by lazy { CounterDetailQuotesShareViewModel() }
    var mDefaultMarketType: TopMarketType? = null
    /**
     * Also built directly, with the application instance; it adds counters to watch lists and
     * reports the result message.
     */
    internal val mWatchListTabViewModel: WatchListTabViewModel by lazy { WatchListTabViewModel(AppApplication.instance) }
    /**
     * Set in onViewCreated from the saved general app setting; it picks icons, text colours and
     * ripple backgrounds.
     */
    var mIsLightTheme = false
    /**
     * Landscape value columns, fixed on first access: 10 columns when mIsHasIndices is true, 12
     * otherwise. setIsHasIndices must run before that first access, or the stock set stays for the
     * fragment's life. Header position i maps to sort index i + 1, because index 0 is the name
     * column.
     */
    private val mListLandFieldColumns : ArrayList<WatchListColumnsSettingModel> by lazy {
        if(mIsHasIndices)
            arrayListOf(
                PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
                PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
                PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                PMPFieldsForSetting.LAST_DONE.columnsSettingModel,
                PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
                PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
                PMPFieldsForSetting.ASK_PRICE.columnsSettingModel)
        else arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
            PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
            PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
            PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
            PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
            PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
            PMPFieldsForSetting.LAST_DONE.columnsSettingModel,
        )
    }
    /**
     * Scoped to the nav_graph_dash_board navigation graph, so the same instance is shared by
     * fragments inside that graph.
     */
    val mWatchListShareVM: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * When true, hides both exchange selectors, chooses the indices column set and is passed to
     * the landscape adapter.
     */
    var mIsHasIndices = false
    // Default sorting runs only on the first launch
    private var mIsFirstLaunch = true

    /**
     * One-way switch with no reset path.
     */
    fun setIsHasIndices() {
        mIsHasIndices = true
    }

    /**
     * @param isChangingOrientation true while the orientation is changing.
     */
    protected open fun toDefaultSorting(isChangingOrientation: Boolean = false) {
    }

    /**
     * Runs once per fragment instance, so the portrait default sort index (2 unless a subclass
     * overrides it) survives view recreation and is not reapplied when the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the fragment manager attaches the returned root.
        mMarketTopDetailBinding = MarketTopBaseFragmentBinding.inflate(layoutInflater)
        return mMarketTopDetailBinding?.root
    }

    /**
     * Fetches the top list and also the watch-list groups, which the add-to-watch-list dialog
     * needs later.
     */
    override fun loadData() {
        super.loadData()
        getDataForMarketTop()
        mWatchListViewModel.getWatchListDataList()
    }

    /**
     * If a different type is passed, it is stored in the model and the data is fetched again
     * before the columns are relabelled.
     */
    open fun initLayoutPctChangeAndChange(topMarketType: TopMarketType? = null) {
        mMarketTopDetailBinding?.apply {
            if (topMarketType != null && mCurrentMarketTopModel?.marketTopType != topMarketType) {
                mCurrentMarketTopModel?.marketTopType = topMarketType
                getDataForMarketTop()
            }
            // Percent mode holds only for these five types; for example TOP_GAINER_PER checks the
            // percent toggle and disables it, while TOP_VOLUME checks the change toggle instead.
            val isChangePercent = listOf(
                TopMarketType.TOP_PER_LOSER_INCL_WARRANTS,
                TopMarketType.TOP_GAINER_PER,
                TopMarketType.TOP_LOSER_PER,
                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS,
                TopMarketType.TOP_INDICES_PER
            ).contains(mCurrentMarketTopModel?.marketTopType)
            initColumnChangePCTChange(isChangePercent)
            tvPCTChangeMarketTop.isChecked = isChangePercent
            tvChangeMarketTop.isChecked = !isChangePercent
            // The box adapter gets the opposite flag, true when plain change is shown.
            mMarketTopBoxTypeAdapter.setTypeCheckBrColor(!isChangePercent)

            // The checked option is disabled so tapping the active choice does nothing, and only
            // the other option stays clickable.
            tvPCTChangeMarketTop.isEnabled = !tvPCTChangeMarketTop.isChecked
            tvChangeMarketTop.isEnabled = !tvChangeMarketTop.isChecked
        }
        // Returns the vertical list to its top after the mode may have changed.
        resetScrollView()
    }

    /**
     * Same store-and-refetch step as initLayoutPctChangeAndChange, without relabelling columns;
     * the scroll is reset even when the type is unchanged.
     */
    open fun initSwitchWarrants(topMarketType: TopMarketType? = null) {
        mMarketTopDetailBinding?.apply {
            if (topMarketType != null && mCurrentMarketTopModel?.marketTopType != topMarketType) {
                mCurrentMarketTopModel?.marketTopType = topMarketType
                getDataForMarketTop()
            }
            resetScrollView()
        }
    }

    /**
     * Fraction of the width at which the guidelines split the name column from the values: 1.0 in
     * portrait, 0.2 in landscape, so names take the left fifth there.
     */
    open fun getGuideLinePCT() = if (activity.isPortTraitScreen) 1.0f else 0.2f

    /**
     * Loads the top market list for the given model
     */
    fun getDataForMarketTop(marketTop: MarketTopModelCustom? = mCurrentMarketTopModel) {
        // Does nothing while the fragment is not visible to the user. Otherwise it copies any
        // non-null market and exchange from the argument into the current model (a no-op for the
        // default argument), redraws the exchange tabs and starts the fetch.
        if (mIsVisibleWithUser) {
            marketTop?.market?.let { mCurrentMarketTopModel?.market = it }
            marketTop?.exChange?.let { mCurrentMarketTopModel?.exChange = it }
            showExChangeWithMarkets(mCurrentMarketTopModel?.market)
            mCurrentMarketTopModel?.let {
                // Clears the PMP helper before every fetch; initPmpConnections connects only when
                // the helper reports that it is not initialized.
                mMarketPMPUtilVM.resetAllData()
                // TOP_INDICES_PER is not requested through this call, so its list must arrive by
                // another path.
                if (it.marketTopType != TopMarketType.TOP_INDICES_PER) {
                    // The view model reports loading through the callback, which switches the
                    // shimmer that matches the current view type on or off.
                    this.mMarketStockVM.getListTopMarketWithType(context, it, false,
                        FractionalSharesDataManager.shouldFilterFractionalShare())
                    {isShowShimmer -> if (isShowShimmer) showShimmer() else hideShimmer()}
                }
            }
        }
    }

    /**
     * Show exchange for markets what we have to filter
     */
    private fun showExChangeWithMarkets(market: String?) {
        // Both exchange rows are hidden when showing indices; otherwise only the row for the
        // current orientation is shown.
        mMarketTopDetailBinding?.apply {
            layoutExchangePortrait.visibility = if(activity.isPortTraitScreen && !mIsHasIndices) View.VISIBLE else View.GONE
            layoutExchangeLands.visibility =
                if(!activity.isPortTraitScreen && !mIsHasIndices) View.VISIBLE else View.GONE

            // Only the row for the current orientation is filled; the other was already hidden
            // just above.
            val layoutExchange = if(activity.isPortTraitScreen) layoutExchangePortrait else layoutExchangeLands
            // US offers three exchanges and CN two; any other or null market hides the row.
            when(market) {
                ProductMarket.US.value -> {
                    initExChangeLayoutMarket(layoutExchange,
                        listOf(MarketExchangeType.NYSE, MarketExchangeType.NASDAQ, MarketExchangeType.AMEX))
                }

                ProductMarket.CN.value -> {
                    initExChangeLayoutMarket(layoutExchange,
                        listOf(MarketExchangeType.SSE_A, MarketExchangeType.SZSE_A))
                }
                else -> {
                    layoutExchange.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds exchange types to the row's children by position, and each child is cast to TextView.
     * For example, CN on a row with three children labels the first two and hides the third.
     */
    private fun initExChangeLayoutMarket(layoutExchange: LinearLayout,
                                         listExChangeMarket: List<MarketExchangeType>) {
        layoutExchange.visibility = View.VISIBLE
        layoutExchange.children.forEachIndexed { i, view ->
            if(i < listExChangeMarket.size) {
                view as TextView
                val exChangeType = listExChangeMarket[i]
                view.visibility = View.VISIBLE
                // A tab counts as selected when its value equals the model's current exchange, and
                // its font weight follows that state.
                view.isSelected = mCurrentMarketTopModel?.exChange == exChangeType.value
                view.text = exChangeType.nameType
                view.setFontFamilyTabLayout(view.isSelected)
                view.setOnClickListener {
                    // Tapping the exchange that is already selected does not fetch again.
                    if(mCurrentMarketTopModel?.exChange != exChangeType.value) {
                        mCurrentMarketTopModel?.exChange = exChangeType.value
                        getDataForMarketTop()
                    }
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Tells the name adapter whether to show percent or absolute change, passing the default type.
     * It also relabels the change column of the portrait header.
     */
    open fun initColumnChangePCTChange(isChangePercent: Boolean) {
        mMarketTopDetailBinding?.apply {
            mMarketTopNameAdapter.setDisplayChange(isChangePercent, mDefaultMarketType, true)
            iclHeaderMarketTopPt.tvChangeSort.text = if (isChangePercent) {
                getString(R.string.changePercentMarketLabel)
            } else {
                getString(R.string.changeLabel)
            }
        }
    }

    /**
     * Builds the screen on each view creation. The default sort is applied only on the first view,
     * and a recreated view (for example after returning from the detail page) sorts again instead.
     * The remaining steps run in order: layout, orientation setup, observers, listeners, sort
     * arrows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context or saved setting the theme counts as dark.
        mIsLightTheme = context?.let { getSettingGeneralApp(it) }?.theme == ThemeApp.Light
        // Default sort in the first launch only
        if (mIsFirstLaunch) {
            // TopChangePercent => Default sorting by pct change
            // TopChange => Default sorting by net change
            // TopVolume => Default sorting by trade volume
            sortListCounterByThisFragment()

            // For TopLoserDetailScreen the same sort call runs a second time.
            if (this is TopLoserDetailScreen) {
                sortListCounterByThisFragment()
            }

            // The fragment object outlives its view, so this flag stops the default sort from
            // overriding the user's choice when the view is recreated.
            mIsFirstLaunch = false
            // postCallToSortAgain sets this to true on the recreate path; here it records that no
            // restore-sort took place.
            sortRestoredOnViewRecreate = false
        } else {
           postCallToSortAgain()
            // Exchange tabs are redrawn on recreate because getDataForMarketTop, which normally
            // draws them, may not run again.
            showExChangeWithMarkets(mCurrentMarketTopModel?.market)
        }

        // Clears any shimmer left visible by an earlier load before the new layout is set up.
        hideShimmer()
        initViews()
        setUpUiWithOrientation()
        initObserver()
        initListener()
        setSortDrawablePMPHeader()
    }

    /**
     * Posts a re-sort of the list after the view is recreated
     */
    private fun postCallToSortAgain() {
        // Just need to resort for list view only
        // Don't resort for card/box view
        if (mMarketStockVM.mIsListViewTypeMarketTop.value != true) {
            // A null view type also returns here, so only an explicit list mode sorts again.
            return
        }

        // Posted to the root view so the sort runs after the current layout pass, when the rebuilt
        // adapters are in place; no field is passed.
        mMarketTopDetailBinding?.root?.post {
            mMarketStockVM.sortListCounterByField()
        }
        sortRestoredOnViewRecreate = true
    }

    /**
     * Chooses the default sort field: trade volume for TopVolumeDetailScreen, otherwise percent
     * change for the five percent types and net change for everything else. For example,
     * TOP_LOSER_PER sorts by PCT_CHANGE. The sort index is left as it is.
     */
    private fun sortListCounterByThisFragment() {
        val field = when (this) {
            is TopVolumeDetailScreen -> PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn
            else -> {
                val shouldSortByPCTChange = arrayListOf(
                    TopMarketType.TOP_GAINER_PER, TopMarketType.TOP_INDICES_PER,
                    TopMarketType.TOP_LOSER_PER, TopMarketType.TOP_PER_GAINER_INCL_WARRANTS,
                    TopMarketType.TOP_PER_LOSER_INCL_WARRANTS).any { it == mCurrentMarketTopModel?.marketTopType }
                if (shouldSortByPCTChange) {
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn
                } else {
                    PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn
                }
            }
        }
        mMarketStockVM.sortListCounterByField(field)
    }

    /**
     * Hides the watch-list controls of the shared list layout, because this screen only lists and
     * opens counters.
     */
    open fun initViews() {
        mMarketTopDetailBinding?.apply {
            iclListMarketTop?.apply {
                ivSettingWatchList.visibility = View.GONE
                ivEditWatchList.visibility = View.GONE
                ivShowChartWatchList.visibility = View.GONE
                btnAddCounter.visibility = View.GONE
                ivRotateScreenWatchList.visibility = View.GONE
                ctLayoutControl.visibility = View.VISIBLE
                // Called on every initViews, including after rotation, so the change/percent
                // toggles and the portrait change label always match the current type.
                initLayoutPctChangeAndChange()
                layoutButtonWatchList.visibility = View.GONE
            }
            mMarketTopDetailBinding?.tvSortByMarketTop?.visibility = View.GONE

            // The icon shows the mode a tap would switch to: in box mode it is a list icon; in
            // list mode, or while the view type is still unset, it is a card/exchange icon.
            if (mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
                imgChangeFormatView.setImageResource(if (mIsLightTheme) R.drawable.ic_list_view else R.drawable.ic_list_dark)
            } else {
                imgChangeFormatView.setImageResource(if (mIsLightTheme) R.drawable.ic_card_view else R.drawable.ic_exchange_dark)
            }
        }
    }

    /**
     * The warrants switch is shown only for SG or HK, compared without case, so a null market
     * hides it. Its checked state is the saved preference for this market and type.
     */
    fun showWarrantsByMarket(market: String?, typeTop: TopMarketType) {
        mMarketTopDetailBinding?.apply {
            val isShowWarrants =
                market.equals(ProductMarket.SG.value, ignoreCase = true) ||
                    market.equals(ProductMarket.HK.value, ignoreCase = true)
            swItemCommon.visibility = if (isShowWarrants) View.VISIBLE else View.GONE
            tvWarrants.visibility = if (isShowWarrants) View.VISIBLE else View.GONE
            swItemCommon.isChecked = PrefData.getWarrantByTypeTop(market, typeTop)
        }
    }

    /**
     * The list and view-type observers are registered only when the binding exists. All observers
     * use viewLifecycleOwner, so they stop with the view and are registered again on the next
     * onViewCreated.
     */
    open fun initObserver() {
        if (mMarketTopDetailBinding != null) {
            mMarketStockVM.topMarketModelLD.observe(viewLifecycleOwner){
                // Runs only when topCounters is non-null; an empty list still reaches the adapters
                // and shows the empty page.
                it.topCounters?.apply {
                    mMarketTopNameAdapter.setList(this, currentMarket = mCurrentMarketTopModel?.market.orEmpty())
                    mFieldMarketTopColumnsLands.setList(
                        list = this,
                        currentMarket = mCurrentMarketTopModel?.market.orEmpty()
                    )
                    mMarketTopBoxTypeAdapter.setList(this)
                    updateEmptyView(this)
                    // Connects PMP for the newly arrived rows; because the helper was reset before
                    // the fetch, this call, made after the adapters are filled, sets up the live
                    // feed.
                    initPmpConnections()
                    // Set after setList, so the landscape adapter learns the indices flag only
                    // after it already holds the rows.
                    mFieldMarketTopColumnsLands.setIsIndices(mIsHasIndices)
                }
            }
            // A change of view type rebuilds the layout for that mode, then applies the subclass's
            // default sorting.
            mMarketStockVM.mIsListViewTypeMarketTop.observe(viewLifecycleOwner) {
                setUpUiMarketTop()
                toDefaultSorting()
            }
        }
        // A change of sort type redraws the arrows on the headers.
        mMarketStockVM.mCurrentSortTypePmpLiveData.observe(viewLifecycleOwner) {
            setSortDrawablePMPHeader()
        }
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
            // Only success shows a toast, replacing any toast still on screen.
            it.handleResult(
                onSuccess = { response ->
                    toastMessage?.cancel()
                    toastMessage = Toast.makeText(context, response?.msg, Toast.LENGTH_SHORT)
                    toastMessage?.show()
                }
            )
        }
        mWatchListTabViewModel.mListCounterDetailLiveData.observe(viewLifecycleOwner) {
            it.handleResult()
        }
    }

    /**
     * Portrait shows the fixed header and hides the landscape controls; landscape does the
     * opposite and gives the name header a 16dp left margin.
     */
    private fun setUpUiForListViewType() {
        mMarketTopDetailBinding?.apply {
            if (activity.isPortTraitScreen) {
                iclHeaderMarketTopPt.root.visibility = View.VISIBLE
                iclListMarketTop.ctLayoutControl.visibility = View.GONE
            } else {
                iclHeaderMarketTopPt.root.visibility = View.GONE
                iclListMarketTop.ctLayoutControl.visibility = View.VISIBLE
                // Update margin
                (iclListMarketTop.tvNameColumn.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(iclListMarketTop.root.resources.getDimension(R.dimen.dp16).toInt(), 0,
                        0, 0)
            }
            // The guideline split comes from getGuideLinePCT, so subclasses can move the boundary
            // between names and values.
            setUpGuideLineMarketTop(getGuideLinePCT())
            iclListMarketTop?.apply {
                dividerTop.visibility = View.VISIBLE
                rvCountersName.apply {
                    setPaddingRcvCounterName(R.dimen.dp0, R.dimen.dp0)
                    // A linear manager replaces the grid manager that box mode installs; both
                    // lists are linear so that row positions line up for synchronized scrolling.
                    layoutManager = LinearLayoutManagerWrapper(context)
                    adapter = mMarketTopNameAdapter
                    // Removes the empty decoration that box mode adds, so decorations do not pile
                    // up across mode switches.
                    if(itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                }
                rvCountersFields.apply {
                    layoutManager = LinearLayoutManagerWrapper(context)
                    adapter = mFieldMarketTopColumnsLands
                }
            }
            setUpUiHeaderColumns()
        }
    }

    /**
     * Rebuilds the header on each call; removeAllViews first prevents duplicate columns after
     * rotation or mode changes. Each header column i sorts with index i + 1; for example, in the
     * 12-column stock set, tapping the eighth header (TRADE_VOL) sets index 8.
     */
    private fun setUpUiHeaderColumns() {
        mMarketTopDetailBinding?.iclListMarketTop?.apply{
            llContainerCountersFieldsHeader.removeAllViews()
            val listColumns = if (activity.isPortTraitScreen) {
                mListPortraitColumn
            } else {
                mListLandFieldColumns
            }
            // In portrait the header scroll view is INVISIBLE rather than GONE, so it still takes
            // up its space in the layout.
            svhCountersFieldsHeader.visibility = if (activity.isPortTraitScreen) View.INVISIBLE else View.VISIBLE
            listColumns?.forEachIndexed { index, field ->
                val columnView = ItemCounterFiledHeaderPmpBinding.inflate(layoutInflater, LinearLayout(context), false)

                // Net change is displayed and sorted as the CHANGE column, matched by value across
                // the two field enums.
                val columnField = if (field.value == PMPFields.NET_CHANGE.columnsSettingModel.value) {
                    PMPFields.CHANGE.columnsSettingModel
                } else field
                // Uses the string resource when the column has one, and falls back to its raw
                // column name.
                columnView.tvNameCounterFields.text =  columnField.displayName?.let { getString(it) }?: columnField.nameColumn
                columnView.tvNameCounterFields.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp14), 0)

                columnView.root.setOnClickListener {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = index + 1
                    mMarketStockVM.sortListCounterByField(columnField.nameColumn)
                }
                this.llContainerCountersFieldsHeader.addView(columnView.root)
                columnView.tvNameCounterFields.setTextColor(
                    ContextCompat.getColor(requireContext(), if(mIsLightTheme) R.color.gray5E5E5E else R.color.grayA0A3AA))
                columnView.tvNameCounterFields.background = ContextCompat.getDrawable(requireContext(),
                    if(mIsLightTheme) R.drawable.ripple_primary_item_light else R.drawable.ripple_primary_item_dark
                )
            }
            ItemCounterFiledHeaderHeartBinding.inflate(layoutInflater, LinearLayout(context), false)

            // Posted so the widths are measured; when the value rows are wider than the header, a
            // spacer makes both horizontal scroll ranges equal.
            llContainerCountersFieldsHeader.post {
                if (rvCountersFields.width > llContainerCountersFieldsHeader.width) {
                    makeScrollsSameWidth()
                }
            }

            // Tapping the name header sorts by company name and marks sort index 0.
            tvNameColumn.setOnClickListener {
                //The name sorting is index 0
                mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)
            }
        }
        // Scrolling and start position are reapplied after every header rebuild.
        setupPriceColumnsWithOrientation()
    }

    /**
     * Draws the active arrow on the column whose position matches the view model's sort index and
     * the inactive arrow on the rest. Portrait header children count from 0; landscape field
     * headers count from 1, so with index 3 in landscape the third header child is marked. Only
     * children that are TextViews receive a drawable.
     */
    protected fun setSortDrawablePMPHeader() {
        mMarketTopDetailBinding?.apply {
            var sortIndex : Int? = mMarketStockVM.mCurrentSortIndexPmpColumn
            // Index 0 means the name column is the sorted one.
            val nameColumn = sortIndex == 0

            (if (context.isPortTraitScreen) iclHeaderMarketTopPt.tvNameSort else iclListMarketTop.tvNameColumn)
                .setRightDrawable(mMarketStockVM.getSortDrawableID(nameColumn,mIsLightTheme))

            if(context.isPortTraitScreen){
                iclHeaderMarketTopPt.root.children.forEachIndexed { index, view ->
                    sortIndex = index
                    val sortDrawableID = mMarketStockVM.getSortDrawableID(mMarketStockVM.mCurrentSortIndexPmpColumn == sortIndex, mIsLightTheme)
                    (view as? TextView)?.let { textView ->
                        textView.setRightDrawable(sortDrawableID)
                    }
                }
            }else{
                iclListMarketTop.llContainerCountersFieldsHeader.children.forEachIndexed { index, view ->
                    sortIndex = index + 1
                    val sortDrawableID = mMarketStockVM.getSortDrawableID(mMarketStockVM.mCurrentSortIndexPmpColumn == sortIndex, mIsLightTheme)
                    (view as? TextView)?.let { textView ->
                        textView.setRightDrawable(sortDrawableID)
                    }
                }
            }
        }
    }

    /**
     * Sideways scrolling is allowed only in landscape; with no activity, scrolling stays disabled.
     */
    private fun setupPriceColumnsWithOrientation() {
        mMarketTopDetailBinding?.iclListMarketTop?.apply {
            // Headers and fields can scroll only in landscape
            svhCountersFieldsHeader.isScrollingEnabled = activity != null && !activity.isPortTraitScreen
            svhCountersFields.isScrollingEnabled = activity != null && !activity.isPortTraitScreen

            // The header is first returned to the left edge.
            svhCountersFieldsHeader.smoothScrollTo(0, 0)
            // Portrait cannot scroll by hand, so both views are posted to jump to their right end
            // after layout, which puts the last columns in view.
            if (activity != null && activity.isPortTraitScreen) {
                svhCountersFieldsHeader.post { svhCountersFieldsHeader.fullScroll(View.FOCUS_RIGHT) }
                svhCountersFields.post { svhCountersFields.fullScroll(View.FOCUS_RIGHT) }
            }
        }
    }
    /**
     * Takes dimension resource ids and applies the horizontal value to left and right and the
     * vertical value to top and bottom; list mode passes dp0 for both, box mode dp14 and dp10.
     */
    private fun setPaddingRcvCounterName(paddingHrz : Int ,paddingVertical: Int){
        mMarketTopDetailBinding?.iclListMarketTop?.rvCountersName.let {
            it?.setPadding(resources.getDimensionPixelOffset(paddingHrz),resources.getDimensionPixelOffset(paddingVertical),
                resources.getDimensionPixelSize(paddingHrz),resources.getDimensionPixelSize(paddingVertical))
        }
    }
    /**
     * Box mode gives the grid the full width (guideline 1.0), hides the header and controls, and
     * uses 3 columns in portrait and 7 in landscape.
     */
    private fun setUpUiForBoxViewType() {
        mMarketTopDetailBinding?.apply {
            setUpGuideLineMarketTop(1.0f)
            iclListMarketTop.apply {
                ctLayoutControl.visibility = View.GONE
                dividerTop.visibility = View.GONE
                svhCountersFieldsHeader.visibility = View.GONE
                iclHeaderMarketTopPt.root.visibility = View.GONE
                rvCountersName.apply {
                    setPaddingRcvCounterName(R.dimen.dp14, R.dimen.dp10)
                    adapter = mMarketTopBoxTypeAdapter
                    val spanCount =
                        if (rvCountersName.context.isPortTraitScreen) 3 else 7
                    layoutManager = GridLayoutManager(activity, spanCount)
                    if(itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    // An ItemDecoration with no overrides adds no spacing or drawing; the removal
                    // step before it keeps the count at one.
                    addItemDecoration(object : RecyclerView.ItemDecoration() {})
                }
            }
        }
    }

    /**
     * Scroll ScrollView to start position
     */
    fun resetScrollView() {
        // Scrolls the nested scroll view holding the counter list back to its top.
        mMarketTopDetailBinding?.iclListMarketTop?.nsvListCounter?.scrollTo(0, 0)
    }

    /**
     * Dismiss the global dialog if it exists
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * get index with pmp topic
     */
    private fun getIndexByTopic(topic: String?): Int? {
        val dataSave = (if (mDefaultMarketType == TopMarketType.TOP_VOLUME && mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
            mMarketStockVM.topVolumeMarketModelLD
        } else {
            mMarketStockVM.topMarketModelLD
        }).value?.topCounters ?: return null
        return dataSave.indexOfFirst { it.pmpTopic == topic }.let { if (it != -1) it else null }
    }

    /**
     * Receives changes from layoutChangeAndPCTChange; empty here so subclasses decide what a
     * toggle does.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {}

    /**
     * Wires every control. Rotate, format, warrants and portrait header taps go to this fragment's
     * onClick; adapter row taps lead to detail or watch list; PMP pushes update rows; scroll
     * listeners keep the name and value parts aligned.
     */
    open fun initListener() {
        mMarketTopDetailBinding?.apply {
            layoutChangeAndPCTChange.setOnCheckedChangeListener(this@MarketTopDetailBaseScreen)

            arrayOf(imgRotateDetailMarketTop, imgChangeFormatView).forEach { view ->
                view.setOnClickListener(this@MarketTopDetailBaseScreen)
            }


            arrayOf(iclHeaderMarketTopPt.tvNameSort, iclHeaderMarketTopPt.tvPriceSort,
                iclHeaderMarketTopPt.tvChangeSort).forEach { view ->
                view.clickLinkOpacity(this@MarketTopDetailBaseScreen)
            }

            btnBack.setOnClickListener {
                onBackPressed()
            }

            swItemCommon.setOnClickListener(this@MarketTopDetailBaseScreen)

            // For warrant rows, the counter id is first looked up again from exchange and symbol,
            // and a found id overwrites the row's id. Other rows load counter information (fixed
            // argument 2) and then act. A missing id is sent as an empty string, and with no
            // context nothing happens.
            mMarketTopNameAdapter.setCallbackStock { marketItem, isDetail, isFetchWarrants ->
                if(isFetchWarrants) {
                    regetCounterId(marketItem, marketItem.symbol ?: "") { counterId ->
                        counterId?.let { marketItem.counterID = it }
                        clickItemMarketModel(marketItem, isDetail)
                    }
                } else {
                    context?.let { ctx ->
                        mCounterDetailQuotesShareViewModel.getCounterInformation(ctx,
                            marketItem.counterID ?: "", 2) {
                            clickItemMarketModel(marketItem, isDetail)
                        }
                    }
                }
            }

            // The value-column callback always loads counter information first, with no id lookup.
            mFieldMarketTopColumnsLands.setCallbackHeartStock { marketItem, isDetail ->
                context?.let { ctx ->
                    mCounterDetailQuotesShareViewModel.getCounterInformation(ctx,
                        marketItem.counterID ?: "", 2) {
                        clickItemMarketModel(marketItem, isDetail)
                    }
                }
            }

            mMarketTopBoxTypeAdapter.setCallbackStock { marketItem, isDetail, isFetchWarrants ->
                if(isFetchWarrants || mMarketTopNameAdapter.mIsEnablePMP) {
                    regetCounterId(marketItem, marketItem.symbol ?: "") { counterId ->
                        counterId?.let { marketItem.counterID = it }
                        clickItemMarketModel(marketItem, isDetail)
                    }
                } else {
                    mCounterDetailQuotesShareViewModel.getCounterInformation(requireContext(),
                        marketItem.counterID ?: "", 2) {
                        clickItemMarketModel(marketItem, isDetail)
                    }
                }
            }

            // The PMP callback may arrive off the main thread, so the update is posted to the UI
            // thread and dropped when there is no activity. The same index goes to all three
            // adapters because they hold the same list.
            mMarketPMPUtilVM.setOnResponseListenerUSSO { topic, response ->
                activity?.runOnUiThread {
                    // Find the row by its PMP topic
                    getIndexByTopic(topic)?.let { index ->
                        mMarketTopNameAdapter.updateListWithPMP(index, response)
                        mFieldMarketTopColumnsLands.updateListWithPMP(index, response)
                        mMarketTopBoxTypeAdapter.updateListWithPMP(index, response)
                    }
                }
            }
            iclListMarketTop?.apply {
                ivRotateScreenWatchList.setOnClickListener(this@MarketTopDetailBaseScreen)
                // Keeps the header and the value rows at the same horizontal offset; the reverse
                // listener does not loop, because scrollTo to the current position makes no
                // change.
                svhCountersFields.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    svhCountersFieldsHeader.scrollTo(scrollX, svhCountersFieldsHeader.scrollY)
                }
                svhCountersFieldsHeader.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    svhCountersFields.scrollTo(scrollX, svhCountersFields.scrollY)
                }
                // Keep the name list and the field list scrolled together
                rvCountersName.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Forwards only scrolls while this list is moving (not idle); the other list
                    // stays idle when scrolled by code, so it does not forward the scroll back.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rvCountersFields.scrollBy(dx, dy)
                        }
                    }
                })
                // Mirror of the name-list listener, so dragging either list moves both by the same
                // dy.
                rvCountersFields.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rvCountersName.scrollBy(dx, dy)
                        }
                    }
                })
            }
        }
    }

    /**
     * Locks the activity to portrait before popping, so the previous screen opens upright.
     */
    override fun onBackPressed() {
        if (isBlockButtonBack) {
            return
        }
        activity?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        findNavController().popBackStack()
        isBlockButtonBack = true
    }

    /**
     * isDetail false offers the add-to-watch-list flow; true returns a landscape activity to
     * portrait by calling rotateScreen, then opens the counter detail.
     */
    internal fun clickItemMarketModel(marketItemModel: MarketTopItemModel,
                                              isDetail: Boolean) {
        if(!isDetail) {
            showGroupWatchList(marketItemModel)
        } else {
            activity?.apply {
                if (this.isLandScapeScreen) {
                    (this as Activity).rotateScreen()
                }
            }

            navigateToDetail(marketItemModel.counterID ?: "",
                marketItemModel.product ?: "", marketItemModel.pmpTopic, marketItemModel.market)
        }
    }

    /**
     * Without a context the callback is never invoked, so the tap has no effect; a missing
     * exchange is sent as an empty string.
     */
    private fun regetCounterId(marketItem: MarketTopItemModel, feedCode: String, onFinish: (String?) -> Unit) {
        val context = context ?: return
        mMarketStockVM.getCounterIDByMarket(context, marketItem.exchange ?: "", feedCode, onFinish)
    }

    /**
     * Opens the counter-detail graph with id, product, market and PMP topic; IS_MARKET_TOP true
     * marks the entry from this screen.
     */
    private fun navigateToDetail(
        counterId: String,
        product: String,
        pmpTopic: String?,
        market: String?
    ) {
        findNavController().navigateWithAnim(
            R.id.toCounterDetailGraph, bundleOf(
                "COUNTER_DETAIL_ID_ARG" to counterId,
                "COUNTER_DETAIL_PRODUCT" to product,
                PMP_TOPIC to pmpTopic,
                "COUNTER_DETAIL_MARKET" to market,
                IS_MARKET_TOP to true
            )
        )
    }

    /**
     * Open hook; it does nothing before the view exists or after it is destroyed.
     */
    open fun setUpUiWithOrientation() {
        if (mMarketTopDetailBinding == null) return
        setUpUiMarketTop()
    }

    /**
     * Set Ui for List view type or Card view type
     */
    private fun setUpUiMarketTop() {
        // Only an explicit true builds list mode; false or unset builds the box grid.
        if (mMarketStockVM.mIsListViewTypeMarketTop.value == true) {
            setUpUiForListViewType()
        } else {
            setUpUiForBoxViewType()
        }
    }

    /**
     * Both guidelines get the same percent, so header columns line up with list columns.
     */
    private fun setUpGuideLineMarketTop(leftPercent: Float) {
        mMarketTopDetailBinding?.apply {
            iclListMarketTop.guidelineSvWatchList.setGuidelinePercent(leftPercent)
            iclListMarketTop.guidelineHeader.setGuidelinePercent(leftPercent)
        }
    }

    /**
     * Rebuilds the orientation-specific parts in place: exchange row, controls, subclass default
     * sort (told that orientation is changing), layout, arrows, then the empty view from the name
     * adapter's current list.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showExChangeWithMarkets(mCurrentMarketTopModel?.market)
        initViews()
        toDefaultSorting(true)
        setUpUiWithOrientation()
        setSortDrawablePMPHeader()
        updateEmptyView(mMarketTopNameAdapter.getListByAdapter())
    }

    private fun changeIndexSortRotate() {
        var currentIndex: Int? = mMarketStockVM.mCurrentSortIndexPmpColumn

        when (this) {
            is TopVolumeDetailScreen -> {

                currentIndex = if (context.isPortTraitScreen) {
                    if (currentIndex == 2) currentIndex = 1002

                    if (currentIndex == 8) 2 else currentIndex
                } else {
                    if (currentIndex == 2) currentIndex = 8

                    if (currentIndex == 1002) 2 else currentIndex
                }
            }
            is HKPreIPODetailScreen -> {
                currentIndex = if (context.isPortTraitScreen) {
                    if (currentIndex == 2) currentIndex = 1002

                    if (currentIndex == 3) 2 else currentIndex
                } else {
                    if (currentIndex == 3) currentIndex = 1002

                    if (currentIndex == 2) 3 else currentIndex
                }
            }
            else -> {
                val shouldShowChange = context.isLandScapeScreen
                val isPctChangeChecked = mMarketTopDetailBinding?.tvPCTChangeMarketTop?.isChecked == true
                currentIndex = if (shouldShowChange) {
                    if (isPctChangeChecked && currentIndex == 2) 3 else currentIndex
                } else {
                    if (isPctChangeChecked && currentIndex == 3) 2 else currentIndex
                }
            }
        }
        mMarketStockVM.mCurrentSortIndexPmpColumn = currentIndex
    }

    /**
     * The format button flips the view type; the view-type observer rebuilds the layout, and here
     * only the icon and arrows change. Switching to list makes the header scroll view visible
     * again after box mode hid it.
     */
    override fun onClick(v: View?) {
        mMarketTopDetailBinding?.apply {
            super.onClick(v)
            when (v) {
                imgChangeFormatView -> {
                    mMarketStockVM.switchViewTypeMarketTop()
                    imgChangeFormatView.apply {
                        if (mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
                            setImageResource(if (mIsLightTheme) R.drawable.ic_list_view else R.drawable.ic_list_dark)
                        } else {
                            setImageResource(if (mIsLightTheme) R.drawable.ic_card_view else R.drawable.ic_exchange_dark)
                            iclListMarketTop?.svhCountersFieldsHeader?.visibility = View.VISIBLE
                        }
                    }
                    setSortDrawablePMPHeader()
                }

                imgRotateDetailMarketTop -> {
                    // Rotation goes through rotateScreen on the activity; the layout follows in
                    // onConfigurationChanged.
                    activity.rotateScreen()
                }
            }
        }
    }

    /**
     * Opens the PMP connections for the current top counters if not yet initialized
     */
     open fun initPmpConnections() {
         // Called after each list arrives and on every resume. It chooses the same LiveData as
         // getIndexByTopic, returns if that has no value yet, and turns each counter into a
         // CounterDetail; a null list connects none. The fields requested are the landscape
         // columns plus fractional indicator, company name and feed code, for example 12 + 3 = 15
         // in the stock set.
         if (!mMarketPMPUtilVM.isInitializedPmpConn()) {
            val isTopVolumeMode = mDefaultMarketType == TopMarketType.TOP_VOLUME && mMarketStockVM.mIsListViewTypeMarketTop.value == false
            val marketTopModel = (if (isTopVolumeMode) {
                mMarketStockVM.topVolumeMarketModelLD
            } else {
                mMarketStockVM.topMarketModelLD
            }).value ?: return
            val dataSave = marketTopModel.topCounters
            mMarketPMPUtilVM.initPmpConnections(ArrayList(dataSave?.map {
                CounterDetail(
                    delayIndicator = it.delayIndiciator,
                    exchange = it.exchange,
                    market = it.market,
                    pmpTopic = it.pmpTopic,
                    product = it.product,
                    productIcon = it.productIcon,
                )
            } ?: arrayListOf()), columnFinalList = mListLandFieldColumns + arrayListOf(
                PMPFields.FRACTIONAL_INDICATOR.columnsSettingModel,
                PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel,
                PMPFields.FEED_CODE.columnsSettingModel
            ))
        }
    }

    /**
     * Offers only groups whose showAll is false, ordered by their order value. With at least one
     * group a picker dialog adds the counter to each chosen group (a missing group id becomes 0);
     * with none it goes to the all-counters group from preferences. Nothing happens when the
     * watch-list data is not loaded, and a row without an id is skipped.
     */
    private fun showGroupWatchList(marketItem: MarketTopItemModel) {
        (mWatchListViewModel.mWatchlistDataListLiveData.value?.data() as? List<WatchlistData>)
            ?.filter { it.showAll == false }
            ?.sortedBy { it.order }
            ?.toMutableList()
            ?.let {

                // Show dialog group watch list
                if (it.isNotEmpty()) {
                    val dialogAddGroup = DiaLogAddGroup(
                        listItem = it as ArrayList<WatchlistData>,
                        titleGroupWL = getString(R.string.addToLabel),
                    ) { groupsWL ->
                        marketItem.counterID?.let { counterId ->
                            groupsWL.forEach { groupWL ->
                                mWatchListTabViewModel.addCounterToWatchList(groupWL.watchlistID ?: 0, counterId)
                            }
                        }
                    }
                    dialogAddGroup.show(childFragmentManager, "DIALOG_MARKET_TOP")
                } else { // add to WATCH LIST default
                    mWatchListTabViewModel.addCounterToWatchList(PrefData.getGroupAllWLId(), marketItem.counterID ?: return)
                }
            }

    }

    /**
     * Empty override, so the base fragment's error display and retry are not used here.
     */
    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        // Errors are ignored on this screen
    }

    /**
     * Only view references are released; adapters, view models and sort state belong to the
     * fragment and remain for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        toastMessage?.cancel()
        toastMessage = null

        mMarketTopDetailBinding = null
    }

    /**
     * Live prices stop while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        // Reconnects on return; on the first resume the list may not be loaded yet, in which case
        // the list observer connects later.
        initPmpConnections()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects again in case onPause did not leave the helper closed before the fragment
        // ends.
        mMarketPMPUtilVM.disconnectToPMP()
    }

    /**
     *  Shows the shimmer matching the current view type
     */
    fun showShimmer() {
        // Only the shimmer for the current view type is shown and the other is hidden; an unset
        // view type shows the grid shimmer.
        mMarketTopDetailBinding?.apply {
            if (mMarketStockVM.mIsListViewTypeMarketTop.value == true) {
                setShowShimmer(layoutShimmer.layoutShimmer, true)
                layoutShimmer.root.visibility = View.VISIBLE
                layoutGridShimmer.root.visibility = View.GONE
            } else {
                setShowShimmer(layoutGridShimmer.layoutShimmer, true)
                layoutShimmer.root.visibility = View.GONE
                layoutGridShimmer.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops and hides both shimmers, whatever the view type.
     */
    fun hideShimmer() {
        mMarketTopDetailBinding?.apply {
            setShowShimmer(layoutShimmer.layoutShimmer, false)
            setShowShimmer(layoutGridShimmer.layoutShimmer, false)
            layoutShimmer.root.visibility = View.GONE
            layoutGridShimmer.root.visibility = View.GONE
        }
    }

    /** Pads the header so it is as wide as the fields list
     * and both can scroll horizontally together
     */
    private fun makeScrollsSameWidth() {
        // The spacer's width is the surplus of the value rows over the header; for example, rows
        // 1200px wide and a header 900px wide add a 300px spacer. It is called only when that
        // difference is positive.
        mMarketTopDetailBinding?.iclListMarketTop?.apply {
            val width =  rvCountersFields.width - llContainerCountersFieldsHeader.width
            val layoutCover = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            val innerView = View(requireContext())
            innerView.layoutParams = layoutCover
            innerView.setBackgroundResource(R.drawable.ripple_primary_item)
            llContainerCountersFieldsHeader.addView(innerView)
        }
    }

    /**
     * [list] is list to check
     */
    open fun updateEmptyView(list: List<Any?>? = null) {
        // Null or empty input shows the no-data page with the main background and hides the list
        // container. The message and icon depend on network state: no data currently, or a network
        // error.
        mMarketTopDetailBinding?.apply {
            val isNetworkAvailable = context?.let { ctx -> ctx.isNetworkAvailable() } ?: false
            tvPageNotData.showPageNotData(
                getString(
                    if (isNetworkAvailable)
                        R.string.noDataCurrently
                    else
                        R.string.stockAnalystNotNetWorkLabel
                ),
                if (isNetworkAvailable)
                    R.drawable.ic_empty_position
                else
                    R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )
            if(list.isNullOrEmpty()) context?.let { ctx -> root.setBackgroundColor(ctx.getColor(R.color.colorMainBackground)) }
            marketTopContainer.visibility =
                if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * In portrait it simulates a tap on the change header. In landscape it sorts by the column at
     * DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE: with the default 7 and the stock set that is TRADE_VOL,
     * stored as sort index 8 to match the header offset. The index must be below the column count
     * (10 or 12).
     */
    protected fun invokeDefaultSortColumn() {
        mMarketTopDetailBinding?.apply {
            if (activity.isPortTraitScreen) {
                iclHeaderMarketTopPt.tvChangeSort.performClick()
            } else {
                val nameColumn = mListLandFieldColumns[DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE].nameColumn
                mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE + 1
                mMarketStockVM.sortListCounterByField(nameColumn)
                setSortDrawablePMPHeader()
            }
        }
    }

    /**
     * Set to true by postCallToSortAgain when a recreated list view sorted again, and reset to
     * false on the first view creation.
     */
    protected var sortRestoredOnViewRecreate = false

    companion object {
        const val VALUE_0 = 0
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val VALUE_3 = 3
        const val VALUE_8 = 8
        const val VALUE_1002 = 1002
        /**
         * Bundle key for the PMP topic passed to counter detail.
         */
        const val PMP_TOPIC ="PMP_TOPIC"
        /**
         * Bundle key flagging that counter detail was opened from a market top screen.
         */
        const val IS_MARKET_TOP = "IS_MARKET_TOP"

        /**
         * Stores the model under "MARKET_TOP_ARG", the key that mCurrentMarketTopModel reads, and
         * returns a MarketTopBaseFragment.
         */
        @JvmStatic
        fun newInstance(marketTop: MarketTopModelCustom): MarketTopBaseFragment {
            val fragment = MarketTopBaseFragment()
            val bundle = Bundle()
            bundle.putParcelable("MARKET_TOP_ARG", marketTop)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Portrait sort index applied in onCreate; open so subclasses can choose another column.
     */
    protected open val DEFAULT_SORT_COLUMN_INDEX_PORTRAIT = 2
    /**
     * Position in mListLandFieldColumns used by invokeDefaultSortColumn; the stored sort index is
     * this value plus one.
     */
    protected open val DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE = 7

    protected var hasPendingResetSorting = false
}
