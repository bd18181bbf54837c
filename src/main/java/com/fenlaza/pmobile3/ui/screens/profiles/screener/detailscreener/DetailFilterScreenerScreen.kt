/*
 * Shows one screener's results as a table: a fixed name column beside a set of value columns that
 * scroll sideways, with sorting, paging, watch-list toggling, saving and search. Result data lives
 * in DetailFilterScreenerViewModel.searchByCriteriaDataModel. The observer set up in initObserve
 * renders it through initData into two adapters, and binViews may sort first instead. The sort
 * column, sort type and need-sort flag are not held by the fragment. They are forwarded to
 * ScreenerShareViewModel, scoped to the screener nav graph and split by tab, so they survive a
 * trip to counter detail and back. onViewInitialized copies the arguments into the view model
 * before any view, listener or observer setup, because screenerTab picks which shared fields and
 * LiveData every later step uses.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.DetailFilterScreenerAdapter
import com.fenlaza.pmobile3.adapter.screener.DynamicColumnDetailScreenerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.FilterValueMobilesUnit
import com.fenlaza.pmobile3.constant.InstrumentEnum
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StaticHeaderScreener
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.ChildItemHeaderDynamicScreenerBinding
import com.fenlaza.pmobile3.databinding.DetailFilterScreenerScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setPercentForGuideline
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.local.KEY_VIEW_FILTER_MY_SCREENER
import com.fenlaza.pmobile3.local.KEY_VIEW_FILTER_POEMS_SCREENER
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.model.screener.SubNameFilterModel
import com.fenlaza.pmobile3.model.screener.request.CreateScreenerRequestModel
import com.fenlaza.pmobile3.model.screener.request.FilterValueReq
import com.fenlaza.pmobile3.ui.common.SaveScreenerConfirmDialog
import com.fenlaza.pmobile3.ui.common.SaveScreenerDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchMyScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchPoemsScreenerScreen
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.DetailFilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerTabViewModel

/**
 * Keeps two RecyclerViews row-aligned: the name column and the value columns are separate lists
 * whose vertical scrolls are mirrored by listeners, and the header row mirrors the body's
 * horizontal scroll.
 */
class DetailFilterScreenerScreen :
    BaseCacheFragment<DetailFilterScreenerScreenBinding>() {
    companion object {
        /**
         * Bundle keys read in onViewInitialized, navigateToFilterScreen,
         * handleNavigateToSearchWhenBackFromCounterDetail and onHandleDeepLink; newInstance fills
         * both the POEMS and the MINE model keys with the same model.
         */
        const val ARGS_SCREENER_MODEL_POEMS = "ARGS_SCREENER_MODEL_POEMS"
        const val ARGS_SCREENER_MODEL_MINE = "ARGS_SCREENER_MODEL_MINE"
        const val ARGS_SCREENER_TAB = "ARGS_SCREENER_TAB"
        const val SCREENER_ID = "SCREENER_ID"
        const val ARGS_IS_NAVIGATE_TO_SEARCH_POEMS = "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS"
        const val ARGS_IS_NAVIGATE_TO_SEARCH_MINE = "ARGS_IS_NAVIGATE_TO_SEARCH_MINE"
        const val ARG_HAS_DEEP_LINK = "ARG_HAS_DEEP_LINK"

        /**
         * Sort index of the fixed name column; the value column at header position i is sorted
         * with index i + 1, see configureChildHeader.
         */
        const val INDEX_COLUMN_NAME = 0
        const val STATIC_COLUMN_COUNT = 1
        /**
         * Guideline percents are fractions of screen width where the vertical guideline sits;
         * initHeader gives the value columns width × (1 − percent), so 1f leaves them no width at
         * all.
         */
        const val GUIDE_LINE_PERCENT_40_PERCENT = 0.4f
        const val DEFAULT_GUIDE_LINE_PERCENT = 0.44f
        const val GUIDE_LINE_PERCENT = 1f
        /**
         * Pixel distance from the bottom of the scroll content at which the next page is
         * requested.
         */
        const val DISTANCE_INCREASE_TO_LOAD_MORE = 200
        const val CHARACTER_DOWN_LINE = "\n"
        const val CHARACTER_SPACE = " "

        const val IS_POEMS_SCREENER = "IS_POEMS_SCREENER"

        /**
         * Always sets ARG_HAS_DEEP_LINK to true, so if screenerId is non-empty onHandleDeepLink
         * fetches the screener and opens the filter screen; isNavigateToSearchNow fills both
         * search flags, but only the one for the current tab is read.
         */
        fun newInstance(
            screenerTab: ScreenerTab,
            screenerId: String? = null,
            screenerInfo: ScreenerInfoResModel,
            isNavigateToSearchNow: Boolean? = false
        ) = DetailFilterScreenerScreen().apply {
            arguments = bundleOf(ARGS_SCREENER_MODEL_POEMS to screenerInfo,
                ARGS_SCREENER_TAB to screenerTab,
                SCREENER_ID to screenerId,
                ARGS_IS_NAVIGATE_TO_SEARCH_POEMS to isNavigateToSearchNow,
                ARGS_IS_NAVIGATE_TO_SEARCH_MINE to isNavigateToSearchNow,
                ARGS_SCREENER_MODEL_MINE to screenerInfo,
                ARG_HAS_DEEP_LINK to true)
        }
    }

    /**
     * Sort arrow image views indexed by sort index: slot 0 is the name column's arrow and slot i +
     * 1 is the arrow of header column i; initHeader clears and rebuilds it in that order.
     */
    private val listSortColumn: MutableList<ImageView> = mutableListOf()
    private var mIsSelectAll = false
    /**
     * Last column list given to initHeader; onConfigurationChanged reuses it to rebuild the header
     * and uses its size to decide whether sideways scrolling is allowed.
     */
    private var mListColumn: List<String>? = null
    /**
     * While true, initStateDynamicHeader leaves the name column's arrow as it is.
     */
    var isClearingSearchResult = false
    /**
     * True while a first-page or next-page request is in flight; canGetSearchByCriteriaMore checks
     * it so repeated scroll events near the bottom do not fire duplicate page requests.
     */
    private var isGettingSearchByCriteria = false

    /**
     * Fragment-scoped view model holding this screen's data, while the three below are shared
     * across the screener nav graph and the last one across the activity.
     */
    internal val viewModel: DetailFilterScreenerViewModel by viewModels()
    private val shareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val mViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val tabViewModel: ScreenerTabViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * Set to true when leaving for the filter screen; onHandleLogEvent then skips the POEMS
     * screener event when the view is destroyed.
     */
    private var switchToFilterScreen: Boolean? = false

    /**
     * Fetches the first page only when the name column adapter is empty, so rows already held by
     * the adapter are shown again without a new request; the rows are bound from the success
     * callback.
     */
    override fun loadData() {
        super.loadData()
        if (filterScreenerAdapter.itemCount <= 0) {
            getSearchByCriteria {
                viewModel.searchByCriteriaDataModel.value?.let { itData ->
                    binViews(itData)
                }
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DetailFilterScreenerScreenBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach the view to the container.
        return DetailFilterScreenerScreenBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // A missing or wrongly typed tab argument falls back to POEMS_SCREENER; every branch on
        // screenerTab below depends on this value being set first.
        viewModel.screenerTab =
            arguments?.getSerializable(ARGS_SCREENER_TAB) as? ScreenerTab ?: ScreenerTab.POEMS_SCREENER
        // Read with the deprecated getParcelable; getScreenerInfoArgument is the version-aware
        // variant used later as a fallback.
        viewModel.screenerInfo = arguments?.getParcelable<ScreenerInfoResModel>(ARGS_SCREENER_MODEL_POEMS)
        // A missing id becomes an empty string, which onHandleDeepLink and onHandleLogEvent treat
        // the same as no id.
        viewModel.screenerId = arguments?.getString(SCREENER_ID) ?: ""
        // postValue delivers asynchronously on the main thread, while onDestroy writes value
        // directly so the GENERAL mode is set at once.
        shareViewModel.screenerMod.postValue(ScreenerMode.MODE_DETAIL)
        onHandleDeepLink()
        onHandleLogEvent()
        handleNavigateToSearchWhenBackFromCounterDetail()
        initView()
        initListener()
        initObserve()
        restoreView()
        setFragmentResultListener()
        // When the tab view model reports a return from counter detail, cached data is rebound
        // right away (applying any pending sort), and the flag is cleared so the next view
        // creation does not repeat it.
        if (tabViewModel.isInDetailCounter) {
            viewModel.searchByCriteriaDataModel.value?.let { itData ->
                binViews(itData)
            }
            tabViewModel.isInDetailCounter = false
        }
    }

    /**
     * Sends the detail-screen tracking event on every view initialization, whichever tab is shown.
     */
    private fun onHandleLogEvent() {
       AppsflyerManager.onSendEventTracking(context, "me_poemsScreener_detail", null, null)
    }

    /**
     * Runs only while the argument flag is still true; after a successful fetch the flag is
     * written back to false in the arguments, so recreating the view does not open the filter
     * screen a second time.
     */
    private fun onHandleDeepLink() {
        val deeplink = arguments?.getBoolean(ARG_HAS_DEEP_LINK, false)
        if (!viewModel.screenerId.isNullOrEmpty() && deeplink == true) {
            context?.let {
                viewModel.getSearchByCriteria(context = it) {
                    navigateToFilterScreen()
                    arguments?.putBoolean(ARG_HAS_DEEP_LINK, false)
                    appsflyerViewModel.onClearData()
                }
            }
        }
    }

    /**
     * Resets the filter tab index and announces detail mode again on each resume, since other
     * screens in the nav graph share these values.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.mIndexTab = 0
        shareViewModel.screenerMod.postValue(ScreenerMode.MODE_DETAIL)
    }

    /**
     * Drops the binding, clears the counter-detail flag and sets GENERAL mode synchronously, so
     * screens sharing the view model see that detail mode has ended.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
        tabViewModel.isInDetailCounter = false
        shareViewModel.screenerMod.value = ScreenerMode.MODE_GENERAL
    }

    /**
     * Created with the fragment, not the view, so its rows outlive view recreation just as
     * filterScreenerAdapter's do.
     */
    private var adapterDynamicColumnDetailScreener =
        DynamicColumnDetailScreenerAdapter()

    private fun initView() {
        mBinding?.apply {
            rcvDynamicColumn.adapter = adapterDynamicColumnDetailScreener
            // Each list forwards its scroll delta to the other only while it is dragged or
            // settling; scrollBy on the receiving list leaves that list idle, so the forwarded
            // scroll is not echoed back into a loop.
            rcvDynamicColumn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollStaticColumnOnTouchOrFling(this@apply, recyclerView, dx, dy)
                }
            })

            rcvStaticColumn.adapter = filterScreenerAdapter
            rcvStaticColumn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollDynamicColumnOnTouchOrFling(this@apply, recyclerView, dx, dy)
                }
            })
            // Triggers while scrolling down within 200 px of the end; e.g. content 3000 px tall in
            // a 1000 px viewport has max scroll 2000, so it fires once scrollY passes 1800, then
            // snaps to the bottom so the progress bar is visible.
            nsvDetailFilterScreener.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                if (scrollY + DISTANCE_INCREASE_TO_LOAD_MORE > (v.getChildAt(0).measuredHeight - v.measuredHeight) && oldScrollY < scrollY) {
                    v.fullScroll(View.FOCUS_DOWN)
                    loadMoreAndSortByCriteria(this)
                }
            })

            // Header and body keep the same horizontal offset; setting an equal scrollX does not
            // raise another scroll change, so the two listeners do not call each other endlessly.
            layoutHeaderDynamic.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                horizontalColumn.scrollX = scrollX
            }

            horizontalColumn.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                layoutHeaderDynamic.scrollX = scrollX
            }

            // The tab picks the empty-list text, and only MY_SCREENER shows the create button;
            // other tabs leave both untouched.
            when (viewModel.screenerTab) {
                ScreenerTab.POEMS_SCREENER -> {
                    tvDetailFilterScreenerNonDataDes.text =
                        getString(R.string.nonCountersAddsInPoems)
                    tvCreateNewScreen.visibility = View.GONE
                }

                ScreenerTab.MY_SCREENER -> {
                    tvDetailFilterScreenerNonDataDes.text = getString(R.string.nonCountersAddsInMine)
                    tvCreateNewScreen.visibility = View.VISIBLE
                }

                else -> { }
            }

            // The clear-result buttons follow a flag held by the view model, so a search result
            // stays clearable after the view is recreated.
            btnClearResult.visibility = if (viewModel.isShowClearnButton) View.VISIBLE else View.GONE
            tvClearResult.visibility = if (viewModel.isShowClearnButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * After a page is appended, the whole list is re-sorted with the current column and sort type
     * and the arrow is redrawn, so new rows do not break the order the user chose.
     */
    private fun loadMoreAndSortByCriteria(binding: DetailFilterScreenerScreenBinding) {
        if (canGetSearchByCriteriaMore()) {
            mBinding?.pbDetailFilterScreenerLoadMore?.show()
            getSearchByCriteriaMore {
                viewModel.searchByCriteriaDataModel.value?.let {
                    // ETF-only means exactly one product code and that code is the ETF title; null
                    // codes count as not ETF.
                    val isETF: Boolean = it.productCodes?.let { code ->
                        code.size == 1 && code.contains(InstrumentEnum.ETF.title)
                    } ?: false
                    val childHeader: ChildItemHeaderDynamicScreenerBinding = ChildItemHeaderDynamicScreenerBinding.inflate(layoutInflater, binding.layoutHeaderColumn, false)
                    viewModel.sortByColumn(currentSortColumnIndex, currentSortType, false)
                    // The freshly inflated header still holds its layout text; when that text is
                    // AUM for an ETF-only list, the arrow goes to sort index 1, otherwise to the
                    // current sort index.
                    if (isETF && childHeader.tvHeader.text == "AUM") {
                        listSortColumn.getOrNull(NumberNo.ONE.value)?.setImageResource(currentSortType.drawable)
                    } else {
                        listSortColumn.getOrNull(currentSortColumnIndex)?.setImageResource(currentSortType.drawable)
                    }
                }
            }
        }
    }

    /**
     * Called from the value list's listener; the name list is moved only for user drags and
     * flings, never for scrolls caused by scrollBy.
     */
    private fun scrollStaticColumnOnTouchOrFling(
        binding: DetailFilterScreenerScreenBinding, recyclerView: RecyclerView, dx: Int, dy: Int
    ) {
        val state = recyclerView.scrollState
        if (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING)
            binding.rcvStaticColumn.scrollBy(dx, dy)
    }
    private fun scrollDynamicColumnOnTouchOrFling(
        binding: DetailFilterScreenerScreenBinding, recyclerView: RecyclerView, dx: Int, dy: Int
    ) {
        val state = recyclerView.scrollState
        if (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING) {
            binding.rcvDynamicColumn.scrollBy(dx, dy)
        }
    }

    /**
     * Wires header sorting, saving, select-all, clearing a search result, editing and rotation;
     * every handler goes through the current binding.
     */
    private fun initListener() {
        mBinding?.apply {
            // The next sort type must be computed before sortByColumn, which reads
            // currentSortType; the name column always sorts at index 0.
            layoutDetailFilterScreenerHeaderName.viewHeaderName.setOnClickListener {
                nextSortType(StaticHeaderScreener.NAME.nameHeader)
                sortByColumn(INDEX_COLUMN_NAME)
            }

            tvDetailFilterScreenerSave.setOnClickListener {
                showSaveDialog()
            }

            tvCreateNewScreen.setOnClickListener {
                showSaveDialog()
            }

            // The checkbox has already toggled when the click arrives: cancel toggles it back, and
            // confirm adds all rows if it is now checked or removes all if it is now unchecked.
            layoutDetailFilterScreenerHeaderName.checkBox.setOnClickListener {
                val selectAll = it as CheckBox
                context?.let { cxt ->
                    cxt.showDialogCommonTwoOption(title = getString(if (selectAll.isChecked) R.string.addTo else R.string.removeLabel),
                                                  content = getString(if (selectAll.isChecked) R.string.addAllToWatchListContent else R.string.removeAllFromWatchListContent),
                                                  stringNegative = getString(R.string.cancelString),
                                                  stringPositive = getString(R.string.confirmLabel),
                                                  callBackNegative = { selectAll.isChecked = !selectAll.isChecked },
                                                  callBackPositive = { addOrRemoveAllWL(selectAll.isChecked) })
                }
            }

            // Leaves search mode: both adapters are emptied, paging restarts at page 1, load-more
            // is enabled again and the clear buttons are hidden; the need-sort flag makes binViews
            // reapply the current sort to the refetched first page.
            btnClearResult.setOnClickListener {
                if (context != null) {
                    filterScreenerAdapter.setData(mutableListOf())
                    adapterDynamicColumnDetailScreener.setData(mutableListOf())
                    viewModel.pageGetSearchByCriteria = 1
                    viewModel.isSearchingData = false
                    mBinding?.tvClearResult?.visibility =  View.GONE
                    viewModel.canLoadMore = true
                    mBinding?.btnClearResult?.visibility = View.GONE;
                    viewModel.isShowClearnButton = false
                    isNeedSortWhenBackTo = true
                    getSearchByCriteria {
                        viewModel.searchByCriteriaDataModel.value?.let { itData ->
                            binViews(itData)
                        }
                    }
                }
            }

            tvDetailFilterScreenerEdit.setOnClickListener {
                 navigateToFilterScreen()
            }

            layoutDetailFilterScreenerHeaderName.imvRotateScreen.setOnClickListener {
                activity.rotateScreen()
            }
        }
    }

    /**
     * Puts the shared filter view model into edit mode on tab 0 without resetting filters, and
     * passes the view model's screener model or, if that is null, the one from the arguments.
     */
    private fun navigateToFilterScreen() {
        mViewModel.mIndexTab = 0
        mViewModel.isEdite = true
        mViewModel.mIsResetFilter = false
        val model: ScreenerInfoResModel? = viewModel.screenerInfo ?: getScreenerInfoArgument()
        findNavController().navigateWithAnim(R.id.filterScreenerTab,
                         bundleOf(ARGS_SCREENER_MODEL_POEMS to model,
                                  "ARG_CURRENT_TAB" to (arguments?.getSerializable(ARGS_SCREENER_TAB) as? ScreenerTab),
                                  IS_POEMS_SCREENER to true))
        // Both flags are set after navigation starts: the first suppresses the POEMS event in
        // onHandleLogEvent and the second makes the next bind re-sort.
        switchToFilterScreen = true
        isNeedSortWhenBackTo = true
    }

    /**
     * Uses the typed getParcelable from Android 13 (TIRAMISU) on, and the deprecated untyped call
     * below that.
     */
    private fun getScreenerInfoArgument(): ScreenerInfoResModel? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARGS_SCREENER_MODEL_POEMS, ScreenerInfoResModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARGS_SCREENER_MODEL_POEMS)
        }
    }

    /**
     * Rebuilds the header for the new width and redraws all value rows; in portrait with one
     * column, or with no column list yet (its size then defaults to 1), sideways scrolling is
     * turned off.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideShowByRotate()
        mListColumn?.let { initHeader(it) }
        adapterDynamicColumnDetailScreener.notifyDataSetChanged()
        if (context.isPortTraitScreen && (mListColumn?.size ?: NumberNo.ONE.value) == NumberNo.ONE.value) {
            mBinding?.horizontalColumn?.setScrollingEnabled(false)
        } else {
            mBinding?.horizontalColumn?.setScrollingEnabled(true)
        }
    }

    /**
     * The top header block and the bottom buttons are shown only in portrait, which leaves
     * landscape to the table.
     */
    private fun hideShowByRotate() {
        mBinding?.apply {
            val isVisible = activity.isPortTraitScreen
            ctnHeader.isVisible = isVisible
            viewButtonBottom.isVisible = isVisible
        }
    }

    /**
     * setCurrentModeForTab runs first so the shared view model holds this tab's mode and model
     * before the search observers can fire; nothing is observed while the binding is null.
     */
    private fun initObserve() {
        setCurrentModeForTab()
        mBinding?.let {
            mViewModel.mIndexTab = 0
            setObserveNavigateToSearch()
            setObserveWhenBackFromSearch()
            // Every emission is rendered through initData without sorting; binViews is the path
            // that sorts first.
            viewModel.searchByCriteriaDataModel.observe(viewLifecycleOwner) { searchByCritertiaData ->
                initData(searchByCritertiaData)
            }
        }
    }

    /**
     * With the need-sort flag set, the view model is asked to sort by the stored column and type
     * and the data parameter is not rendered on that branch; the flag is then cleared so later
     * binds render directly.
     */
    internal fun binViews(
        data: SearchByCriteriaDataModel
    ) {
        if (isNeedSortWhenBackTo) {
            viewModel.sortByColumn(
                currentSortColumnIndex, currentSortType
            )
            // Writes the index back through its setter into the shared view model for the current
            // tab.
            currentSortColumnIndex = currentSortColumnIndex
            isNeedSortWhenBackTo = false
        } else {
            initData(data)
        }
        // On both branches the header arrows are then brought in line with the stored sort state.
        initStateDynamicHeader(data)
    }

    /**
     * Null or empty filteredItems show the empty state, hide both headers and reset the sort type
     * to NORMAL; the header and both adapters are rebuilt either way, and the value adapter also
     * gets the column count to lay out its cells.
     */
    private fun initData(
        data: SearchByCriteriaDataModel
    ) {
        mBinding?.apply {
            tvDetailFilterScreenerHeader.text = data.screenerName
            tvDetailFilterScreenerDescription.text = data.screenerDesc
            if (data.filteredItems.isNullOrEmpty()) {
                currentSortType = SortType.NORMAL
                llListEmpty.visibility = View.VISIBLE
                clDetailFilterScreenerMainContent.visibility = View.GONE
                vDetailFilterScreenerStaticHeader.visibility = View.GONE
                vDetailFilterScreenerDynamicHeader.visibility = View.GONE
            } else {
                llListEmpty.visibility = View.GONE
                clDetailFilterScreenerMainContent.visibility = View.VISIBLE
                vDetailFilterScreenerStaticHeader.visibility = View.VISIBLE
                vDetailFilterScreenerDynamicHeader.visibility = View.VISIBLE
            }
            initHeader(data.column)
            filterScreenerAdapter.setData(data.filteredItems)
            clDetailFilterScreenerContainer?.visibility = View.VISIBLE
            adapterDynamicColumnDetailScreener.setData(
                data.filteredItems, data.column.size
            )
            // Select-all reflects the rows just bound, so it turns off as soon as one row is not
            // on the watch list.
            layoutDetailFilterScreenerHeaderName.checkBox.isChecked = filterScreenerAdapter.isAllItemSelected()
        }
    }

    /**
     * The shared flag is set back to false after handling, because LiveData hands its last value
     * to each new observer and a later view would otherwise navigate to search again.
     */
    private fun setObserveNavigateToSearch() {
        when (viewModel.screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                shareViewModel.navigateToSearchPoemsInform.observe(viewLifecycleOwner) { isNavigate ->
                    if (isNavigate) {
                        navigateToSearchScreen(ScreenerTab.POEMS_SCREENER)
                        shareViewModel.navigateToSearchPoemsInform.value = false
                    }
                }
            }
            ScreenerTab.MY_SCREENER -> {
                shareViewModel.navigateToSearchMineInform.observe(viewLifecycleOwner) { isNavigate ->
                    if (isNavigate) {
                        navigateToSearchScreen(ScreenerTab.MY_SCREENER)
                        shareViewModel.navigateToSearchMineInform.value = false
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Marks a request in flight and shows the result container only if the request succeeds;
     * without a context nothing is requested and onSuccess never runs.
     */
    private fun getSearchByCriteria (onSuccess: () -> Unit) {
        context?.let {
            isGettingSearchByCriteria = true
            viewModel.getSearchByCriteria(
                context = it,
                callback = { isSuccess ->
                    isGettingSearchByCriteria = false
                    mBinding?.clDetailFilterScreenerContainer?.visibility = if (isSuccess) View.VISIBLE else View.GONE
                },
                onSuccess = { onSuccess() })
        }
    }

    /**
     * Appends the page to both adapters so name and value rows stay aligned; success and failure
     * both hide the progress bar and clear the in-flight flag, so a later scroll may retry.
     */
    private fun getSearchByCriteriaMore(onSuccess: () -> Unit) {
        context?.let {
            isGettingSearchByCriteria = true
            viewModel.getSearchByCriteriaMore(
                context = it,
                onSuccess = { newDataList ->
                    newDataList.let {
                        filterScreenerAdapter.addData(it)
                        adapterDynamicColumnDetailScreener.addData(it)
                    }
                    mBinding?.pbDetailFilterScreenerLoadMore?.hide()
                    isGettingSearchByCriteria = false
                    onSuccess()
                },
                onFailure = {
                    mBinding?.pbDetailFilterScreenerLoadMore?.hide()
                    isGettingSearchByCriteria = false
                })
        }
    }

    /**
     * Consumes a one-shot argument flag: when true it is written back to false and the matching
     * shared inform is posted, which setObserveNavigateToSearch turns into navigation; every tab
     * other than POEMS uses the MINE key.
     */
    private fun handleNavigateToSearchWhenBackFromCounterDetail() {
        if (viewModel.screenerTab == ScreenerTab.POEMS_SCREENER) {
            arguments?.let {
                val isNavigate = it.getBoolean(ARGS_IS_NAVIGATE_TO_SEARCH_POEMS)
                if (isNavigate) {
                    it.putBoolean(ARGS_IS_NAVIGATE_TO_SEARCH_POEMS, false)
                    shareViewModel.navigateToSearchPoemsInform.postValue(true)
                }
            }
        } else {
            arguments?.let {
                val isNavigate = it.getBoolean(ARGS_IS_NAVIGATE_TO_SEARCH_MINE)
                if (isNavigate) {
                    it.putBoolean(ARGS_IS_NAVIGATE_TO_SEARCH_MINE, false)
                    shareViewModel.navigateToSearchMineInform.postValue(true)
                }
            }
        }
    }

    /**
     * The destination is chosen from the product icon, so a row without an icon opens nothing; the
     * bundle also carries both tabs' models and whether each tab was in search mode.
     */
    private fun navigateToCounterDetail(filteredItem: FilteredItemModel) {
        val navDestination = getNavCounterDetail(filteredItem.productIcon ?: return)
        findNavController().navigateWithAnim(
            navDestination, bundleOf(
                "COUNTER_DETAIL_ID_ARG" to filteredItem.counterID,
                "COUNTER_DETAIL_PRODUCT" to filteredItem.product,
                "COUNTER_DETAIL_MARKET" to filteredItem.market,
                "BUNDLE_PRODUCT_ICON_ETF" to filteredItem.productIcon,
                "AGR_NAVIGATE_FROM_DETAIL_SCREENER" to viewModel.screenerTab,
                ARGS_SCREENER_MODEL_POEMS to shareViewModel.currentScreenerInfoResModelPoems,
                ARGS_SCREENER_MODEL_MINE to shareViewModel.currentScreenerInfoResModelMine,
                ARGS_IS_NAVIGATE_TO_SEARCH_POEMS to (shareViewModel.currentModeTabPoems == ScreenerMode.MODE_SEARCH),
                ARGS_IS_NAVIGATE_TO_SEARCH_MINE to (shareViewModel.currentModeTabMine == ScreenerMode.MODE_SEARCH)
            )
        )
    }

    /**
     * Order matters: the guideline is set first because the width math below reads its percent,
     * and listSortColumn and listHeaderScreener are reset and refilled in column order so arrow
     * slot i + 1 and header name i stay paired.
     */
    private fun initHeader(listColumn: List<String>) {
        mBinding?.let { binding ->
            handleGuildLinePercentOfTableResult(listColumn.size)
            binding.layoutHeaderColumn.removeAllViews()
            listSortColumn.clear()
            listSortColumn.add(binding.layoutDetailFilterScreenerHeaderName.imvControl)
            configureColumnName()
            viewModel.resetListHeader()
            mListColumn = listColumn
            listColumn.forEachIndexed { index, str ->
                var strValue = str
                // Columns given as JSON describe a sub filter item
                if (str.contains("{")) {
                    // A column holding JSON is shown as its item name, or as "group: item" plus
                    // unit when a unit is present; e.g. group "G", item "I", unit "%" gives "G:
                    // I%".
                    val subNameFilterModel = Gson().fromJson(str, SubNameFilterModel::class.java)!!
                    strValue = subNameFilterModel.itemName ?: str
                    if (!subNameFilterModel.unit.isNullOrEmpty()) {
                        strValue = "${subNameFilterModel.groupName}: ${subNameFilterModel.itemName}${subNameFilterModel.unit}"
                    }
                }
                val childHeader: ChildItemHeaderDynamicScreenerBinding = ChildItemHeaderDynamicScreenerBinding.inflate(layoutInflater, binding.layoutHeaderColumn, false)
                // Space for value columns is screen width × (1 − guide percent); e.g. 1080 px at
                // 0.44 gives 604.8 px, so two columns get 302 px each.
                val availableWidthColumn = Resources.getSystem().displayMetrics.widthPixels * (GUIDE_LINE_PERCENT - (binding.glDetailFilterScreenerV66.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
                val numColumn =  mListColumn?.size
                val defaultNumberColumn = NumberNo.TWO.value
                // Two columns split the space in half, three to five go through
                // getParamsForMediumColumnSize, and any other count keeps the width from the
                // layout.
                if (numColumn != null && numColumn == defaultNumberColumn) {
                    childHeader.root.layoutParams = ViewGroup.LayoutParams((availableWidthColumn / 2).toInt(), childHeader.root.layoutParams.height)
                } else if (numColumn != null && numColumn in NumberNo.THREE.value..NumberNo.FIVE.value) {
                    childHeader.root.layoutParams = getParamsForMediumColumnSize(availableWidthColumn, childHeader, numColumn)
                }
                viewModel.listHeaderScreener.add(strValue)
                configureChildHeader(childHeader, strValue, index)
                binding.layoutHeaderColumn.addView(childHeader.root)
                listSortColumn.add(childHeader.imvControl)
            }
        }
    }

    private fun configureColumnName() {
        val searchByCriteriaDataModel = viewModel.searchByCriteriaDataModel.value
        if (searchByCriteriaDataModel != null) {
            val isETF: Boolean = searchByCriteriaDataModel.productCodes?.let {
                it.size == 1 && it.contains(InstrumentEnum.ETF.title)
            } ?: false
            val isHasAUM = searchByCriteriaDataModel.column.contains("AUM")
            if (!isETF && !isHasAUM) {
                listSortColumn.getOrNull(currentSortColumnIndex)?.setImageResource(currentSortType.drawable)
            }
        }
    }

    /**
     * In portrait each column gets half the space, so two fit and the rest scroll; in landscape
     * the space is shared evenly, e.g. 1440 px over 3 columns gives 480 px.
     */
    private fun getParamsForMediumColumnSize(
        availableWidth: Float, childHeader: ChildItemHeaderDynamicScreenerBinding, columnCount: Int
    ): ViewGroup.LayoutParams {
        return if (context.isPortTraitScreen) {
            ViewGroup.LayoutParams((availableWidth / 2).toInt(), childHeader.root.layoutParams.height)
        } else {
            ViewGroup.LayoutParams(
                (availableWidth / columnCount).toInt(),
                childHeader.root.layoutParams.height
            )
        }
    }

    /**
     * A name ending in "[%]" is trimmed and rejoined with one space, so " Yield[%]" reads "Yield
     * [%]"; clicks sort at index + 1, and the arrow shows the current type only when this name
     * equals the current sort column's name.
     */
    private fun configureChildHeader(
        childHeader: ChildItemHeaderDynamicScreenerBinding, column: String, index: Int
    ) {
        childHeader.tvHeader.text =
            if (column.endsWith("[%]")) column.substring(0, column.indexOf("[%]")).trimEnd()
                .trimStart() + " [%]" else column.trimEnd().trimStart()
        childHeader.root.setOnClickListener {
            nextSortType(column)
            sortByColumn(index + 1)
        }
        childHeader.imvControl.setImageResource(if (column == getCurrentSortColumnName(currentSortColumnIndex)) currentSortType.drawable else SortType.NORMAL.drawable)
    }

    /**
     * Computes the new type against the previous column, resets the old arrow, then stores the
     * column's position in listHeaderScreener, or -1 when the name is not in that list.
     */
    private fun nextSortType(sortColumn: String) {
        nextSortTypeOf(sortColumn, currentSortType)
        listSortColumn.getOrNull(currentSortColumnIndex)?.setImageResource(SortType.NORMAL.drawable)
        currentSortColumnIndex = viewModel.listHeaderScreener.indexOf(sortColumn)
    }

    /**
     * Sorts the view model's data and draws the arrow at the same index; an index with no arrow
     * view draws nothing.
     */
    private fun sortByColumn(index: Int) {
        viewModel.sortByColumn(index, currentSortType)
        listSortColumn.getOrNull(index)?.setImageResource(currentSortType.drawable)
    }

    /**
     * On view recreation the stored sort is applied again, and the headers and main content are
     * shown only when the cached data has rows.
     */
    private fun restoreView() {
        mBinding?.apply {
            sortByColumn(currentSortColumnIndex)
            layoutDetailFilterScreenerHeaderName.checkBox.isChecked = mIsSelectAll
            vDetailFilterScreenerStaticHeader.visibility = if (viewModel.searchByCriteriaDataModel.value?.filteredItems.isNullOrEmpty()) View.GONE else View.VISIBLE
            vDetailFilterScreenerDynamicHeader.visibility = if (viewModel.searchByCriteriaDataModel.value?.filteredItems.isNullOrEmpty()) View.GONE else View.VISIBLE
            clDetailFilterScreenerMainContent.visibility = if (viewModel.searchByCriteriaDataModel.value?.filteredItems.isNullOrEmpty()) View.GONE else View.VISIBLE

        }
    }

    /**
     * When a search returns, the shared search result replaces filteredItems in the current model,
     * and reassigning the LiveData value makes the observer render it; the flag is then reset so a
     * later view does not apply it again.
     */
    private fun setObserveWhenBackFromSearch() {
        when (viewModel.screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                shareViewModel.searchBackFromPoems.observe(viewLifecycleOwner) {
                    mBinding?.apply {
                        if (it) {
                            btnClearResult.show()
                            val searchByCriteriaData = viewModel.searchByCriteriaDataModel.value
                            searchByCriteriaData?.filteredItems = shareViewModel.resultSearch.value
                            viewModel.searchByCriteriaDataModel.value = searchByCriteriaData
                        }
                    }
                }
                shareViewModel.searchBackFromPoems.postValue(false)
            }
            ScreenerTab.MY_SCREENER -> {
                shareViewModel.searchBackFromMine.observe(viewLifecycleOwner) {
                    mBinding?.apply {
                        if (it) {
                            btnClearResult.show()
                            val searchByCriteriaData = viewModel.searchByCriteriaDataModel.value
                            searchByCriteriaData?.filteredItems = shareViewModel.resultSearch.value
                            viewModel.searchByCriteriaDataModel.value = searchByCriteriaData
                        }
                    }
                }
                shareViewModel.searchBackFromMine.postValue(false)
            }
            else -> { }
        }
    }

    /**
     * Builds the filter request from the screener's filter groups: list values pass as they are,
     * and other non-string values are read as decimals from their text.
     */
    private fun createScreener(screenerName: String, screenerDesc: String) {
        context?.let {
            val listFilterValue = mutableListOf<FilterValueReq>()
            val criteria = CreateScreenerRequestModel(listFilterValue)
            val products = viewModel.searchByCriteriaDataModel.value?.productCodes
            viewModel.screenerInfo?.filterGroups?.forEach { filterGroup ->
                filterGroup.filterValueInfos?.forEach { filterValueInfo ->
                    val getValue = when (filterValueInfo.filterValueMobiles) {
                        is List<*> -> {
                            filterValueInfo.filterValueMobiles
                        }
                        is String -> {
                            val displayType = filterGroup.displayType
                            val result: Any? = if (displayType == ScreenerDisplayType.RANGE_TYPE.type || displayType == ScreenerDisplayType.SUB_TYPE.type) {
                                val itemString = filterValueInfo.filterValueMobiles as String
                                if (itemString.contains(FilterValueMobilesUnit.THOUSAND_UNIT.unit)) {
                                    (itemString.replace(FilterValueMobilesUnit.THOUSAND_UNIT.unit, "").replace(",", "")
                                        .toDouble() * FilterValueMobilesUnit.THOUSAND_UNIT.factor).toLong()
                                } else if (itemString.contains(FilterValueMobilesUnit.MILLION_UNIT.unit)) {
                                    (itemString.replace(FilterValueMobilesUnit.MILLION_UNIT.unit, "").replace(",", "")
                                        .toDouble() * FilterValueMobilesUnit.MILLION_UNIT.factor).toLong()
                                } else if (itemString.contains(FilterValueMobilesUnit.BILLION_UNIT.unit)) {
                                    (itemString.replace(FilterValueMobilesUnit.BILLION_UNIT.unit, "").replace(",", "")
                                        .toDouble() * FilterValueMobilesUnit.BILLION_UNIT.factor).toLong()
                                } else {
                                    itemString.convertStringToBigDecimal()
                                }
                            } else {
                                filterValueInfo.filterValueMobiles
                            }
                            result
                        }
                        else -> {
                            filterValueInfo.filterValueMobiles.toString().convertStringToBigDecimal()
                        }
                    }
                    // criteria already holds this list, so values added here are present when
                    // criteria is turned into JSON after the loops.
                    val filterValueRequest =
                        FilterValueReq(getValue, filterValueInfo.filterCodeMobile)
                    listFilterValue.add(filterValueRequest)
                }
            }
            // Null product codes are sent as an empty list.
            val formattedProducts = products ?: listOf()
            val toJson = Gson().toJson(criteria)
            viewModel.createScreener(context = it,
                filtersReq = toJson,
                screenerDesc = screenerDesc,
                screenerTitle = screenerName,
                selectedProducts = formattedProducts) {
                // On success the Mine tab is told to reload so the new screener appears there.
                shareViewModel.reloadTabMine.postValue(true)
            }
        }
    }

    /**
     * A missing screener id is sent as -1; on success the header title and description are updated
     * in place without a refetch.
     */
    private fun editScreener(screenerName: String, screenerDesc: String) {
        context?.let {
            val screenerId = viewModel.screenerInfo?.screenerId ?: -1
            viewModel.editScreener(context = it,
                screenerIds = screenerId,
                screenerDesc = screenerDesc,
                screenerTitle = screenerName,
                onSuccess = {
                    mBinding?.apply {
                        tvDetailFilterScreenerHeader.text = screenerName
                        tvDetailFilterScreenerDescription.text = screenerDesc
                    }
                })
        }
    }

    /**
     * Adding sends only rows not yet selected and, on success, stores those same ids in PrefData
     * before selectAll; removing does the same with the selected rows and unSelectAll, so each
     * list is read before its selection changes.
     */
    fun addOrRemoveAllWL(isAdd: Boolean) {
        if (isAdd) {
            viewModel.addCounterToWatchList(
                counterId = filterScreenerAdapter.getUnSelectedItemList().map { it.counterID.toString() },
                doOnSuccess = {
                    PrefData.addCounterIdsToWLAllFromScreener(filterScreenerAdapter.getUnSelectedItemList().map { it.counterID.orEmpty() })
                    filterScreenerAdapter.selectAll()
                    activity?.let { act -> act.showCustomToast(it.orEmpty()) }
                },
                doOnFailure = {
                    activity?.let { act -> act.showCustomToast(it.orEmpty()) }
                })
        } else {
            viewModel.removeCounterFromWatchList(
                counterId = filterScreenerAdapter.getSelectedItemList().map { it.counterID.toString() },
                doOnSuccess = {
                    PrefData.removeCounterIdsToWLAllFromScreener(filterScreenerAdapter.getSelectedItemList().map { item -> item.counterID.orEmpty() })
                    filterScreenerAdapter.unSelectAll()
                    activity?.let { act -> act.showCustomToast(it.msg.orEmpty()) }
                },
                doOnFailure = {
                    activity?.let { act -> act.showCustomToast(it.orEmpty()) }
                })
        }
    }

    /**
     * Replaces the screener container in the parent fragment manager and adds to the back stack,
     * so back returns here; the product count is the number of comma-separated applied products,
     * e.g. "A,B" gives 2 and an empty string gives 1.
     */
    private fun navigateToSearchScreen(screenerTab: ScreenerTab) {
        val fragmentManager: FragmentTransaction = parentFragmentManager.beginTransaction()
        val fragment = if (screenerTab == ScreenerTab.POEMS_SCREENER) {
            // For POEMS the string id wins when non-empty and is parsed with toInt, which throws
            // on non-numeric text; otherwise the model's id is used, then 0.
            val screenerId: Int = if (viewModel.screenerId.isNotNullOrEmpty()) {
                viewModel.screenerId?.toInt() ?: 0
            } else {
                viewModel.screenerInfo?.screenerId ?: 0
            }
            SearchPoemsScreenerScreen.newInstance(
                screenerId,
                viewModel.screenerTab?.screenerType ?: "",
                viewModel.screenerInfo?.appliedProducts?.split(",")?.size ?: 0,
                viewModel.screenerInfo
            )
        } else {
            SearchMyScreenerScreen.newInstance(
                viewModel.screenerInfo?.screenerId ?: 0,
                viewModel.screenerTab?.screenerType ?: "",
                viewModel.screenerInfo?.appliedProducts?.split(",")?.size ?: 0,
                viewModel.screenerInfo
            )
        }
        fragmentManager.replace(R.id.flScreenerContainer, fragment).addToBackStack(null).commit()
    }

    /**
     * Collects the watch list's non-null counter ids and adds them to the ids PrefData keeps for
     * screeners.
     */
    internal fun saveCounterIdsToWLAll(watchListDetail: WatchListDetail) {
        val listCounterId = mutableListOf<String>()
        watchListDetail.counters.forEach { counterId ->
            counterId.counterID?.let {
                listCounterId.add(it)
            }
        }
        PrefData.addCounterIdsToWLAllFromScreener(listCounterId)
    }

    /**
     * Collects the watch list's non-null counter ids and passes them to
     * PrefData.saveCounterIdsToWLAllFromScreener, not to a remove call.
     */
    internal fun removeCounterIdsToWLAll(watchListDetail: WatchListDetail) {
        val listCounterId = mutableListOf<String>()
        watchListDetail.counters.forEach { counterId ->
            counterId.counterID?.let {
                listCounterId.add(it)
            }
        }
        PrefData.saveCounterIdsToWLAllFromScreener(listCounterId)
    }

    /**
     * Built with the fragment, so its click lambdas reach views through mBinding and must handle a
     * null binding; a row without a counter id ignores the favorite click.
     */
    private val filterScreenerAdapter: DetailFilterScreenerAdapter = DetailFilterScreenerAdapter().apply {
            onFavoriteClick = { filteredItem: DetailFilterScreenerAdapter.FilterScreenerVHData, indexParent: Int ->
                filteredItem.getScreenerInfoRes().counterID?.let { counterId ->
                    if (filteredItem.isSelect) {
                        // Removing one row means not all rows are selected, so select-all is
                        // unchecked before the request; on failure the row is redrawn to its
                        // previous state and the message is shown.
                        if (mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked == true) {
                            mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked = false
                        }
                        viewModel.removeCounterFromWatchList(
                            counterId = listOf(counterId),
                            doOnSuccess = RemoveCounterIdsWlAllHandler(this@DetailFilterScreenerScreen, this, indexParent),
                            doOnFailure = { message ->
                                notifyItemChanged(indexParent)
                                activity?.let { act -> act.showCustomToast(message.orEmpty()) }
                            }
                        )
                    } else {
                        // On the add path select-all is recomputed from the adapter; a failed add
                        // redraws the row and shows the message.
                        mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked = this.isAllItemSelected()

                        viewModel.addCounterToWatchList(
                            counterId = counterId,
                            doOnSuccess = SaveCounterIdsWlAllHandler(this@DetailFilterScreenerScreen, this, indexParent),
                            doOnFailure = { message ->
                                notifyItemChanged(indexParent)
                                activity?.let { act -> act.showCustomToast(message.orEmpty()) }
                            }
                        )
                    }
                }
            }
        // Opening counter detail flags a re-sort, so the stored sort is applied again when the
        // list is shown on return.
        onItemClick = { counterItem: FilteredItemModel, _: Int ->
            navigateToCounterDetail(counterItem)
            isNeedSortWhenBackTo = true
        }
    }

    /**
     * Listens on the activity's fragment manager for as long as this view exists; both keys take
     * the same steps, and load-more is turned off because a search result is not paged.
     */
    private fun setFragmentResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_VIEW_FILTER_POEMS_SCREENER, viewLifecycleOwner
        ) { _, bundle ->
            val searchByCriteriaData =
                bundle.getParcelable<SearchByCriteriaDataModel>(KEY_VIEW_FILTER_POEMS_SCREENER)
            searchByCriteriaData?.let { data ->
                isNeedSortWhenBackTo = true
                viewModel.originSearchFilteredItems = data.filteredItems ?: mutableListOf()
                viewModel.isSearchingData = true
                // initData renders at once, and the value assigned next reaches the observer and
                // renders again; the rows are also kept as originals before sorting.
                initData(data)
                viewModel.searchByCriteriaDataModel.value = data
                data.filteredItems?.let { viewModel.originFilteredItems.addAll(it) }
                mBinding?.btnClearResult?.visibility = View.VISIBLE
                mBinding?.tvClearResult?.visibility = View.VISIBLE
                viewModel.isShowClearnButton = true
                viewModel.canLoadMore = false
                viewModel.sortByColumn(
                    currentSortColumnIndex, currentSortType
                )
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_VIEW_FILTER_MY_SCREENER, viewLifecycleOwner
        ) { _, bundle ->
            val searchByCriteriaData =
                bundle.getParcelable<SearchByCriteriaDataModel>(KEY_VIEW_FILTER_MY_SCREENER)
            // Same steps as the POEMS listener, for results posted under the MY screener key.
            searchByCriteriaData?.let {data ->
                isNeedSortWhenBackTo = true
                viewModel.originSearchFilteredItems = data.filteredItems ?: mutableListOf()
                viewModel.isSearchingData = true
                initData(data)
                viewModel.searchByCriteriaDataModel.value = data
                data.filteredItems?.let { viewModel.originFilteredItems.addAll(it) }
                mBinding?.btnClearResult?.visibility = View.VISIBLE
                mBinding?.tvClearResult?.visibility = View.VISIBLE
                viewModel.isShowClearnButton = true
                viewModel.canLoadMore = false
                viewModel.sortByColumn(
                    currentSortColumnIndex, currentSortType
                )
            }
        }
    }

    /**
     * Records detail mode and the current model for this tab; navigateToCounterDetail later passes
     * these on so the return path can restore them.
     */
    private fun setCurrentModeForTab() {
        when (viewModel.screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                shareViewModel.currentModeTabPoems = ScreenerMode.MODE_DETAIL
                shareViewModel.currentScreenerInfoResModelPoems = viewModel.screenerInfo
            }

            ScreenerTab.MY_SCREENER -> {
                shareViewModel.currentModeTabMine = ScreenerMode.MODE_DETAIL
                shareViewModel.currentScreenerInfoResModelMine = viewModel.screenerInfo
            }

            else -> {}
        }
    }

    /**
     * Header child i pairs with sort index i + 1; the matching child shows the current type, and
     * any other child in an ETF-only list with an AUM column forces a descending sort on index 1.
     */
    private fun initStateDynamicHeader(searchByCriteriaDataModel: SearchByCriteriaDataModel) {
        val isETF: Boolean = searchByCriteriaDataModel.productCodes?.let {
            it.size == 1 && it.contains(InstrumentEnum.ETF.title)
        } ?: false

        val isHasAUM = searchByCriteriaDataModel.column.contains("AUM")

        mBinding?.apply {
            layoutHeaderColumn.children.forEachIndexed { index, childHeader ->
                val itemBinding = ChildItemHeaderDynamicScreenerBinding.bind(childHeader)

                if (index == currentSortColumnIndex - 1) {
                    itemBinding.imvControl.setImageResource(currentSortType.drawable)
                } else if (isETF && isHasAUM) {
                    currentSortType = SortType.DES_SORT
                    currentSortColumnIndex = 1
                    viewModel.sortByColumn(NumberNo.ONE.value, currentSortType, true)
                    listSortColumn.getOrNull(NumberNo.ONE.value)?.setImageResource(currentSortType.drawable)
                } else {
                    if (!isClearingSearchResult)  {
                        layoutDetailFilterScreenerHeaderName.imvControl.setImageResource(currentSortType.drawable)
                    }
                }
            }
        }
    }

    // Get & set screener tab state
    private fun setIsNeedSortWhenBackTo(isNeedSort: Boolean) {
        // MY_SCREENER uses the Mine slot and every other tab the Poems slot; the getter below
        // follows the same rule.
        if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.setNeedSortMine(isNeedSort)
        } else {
            shareViewModel.setNeedSortPoems(isNeedSort)
        }
    }

    private fun getIsNeedSortWhenBackTo(): Boolean {
        return if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.isNeedSortMine
        } else {
            shareViewModel.isNeedSortPoems
        }
    }

    /**
     * Backed by the shared view model rather than a field, so the flag outlives this fragment
     * within the nav graph.
     */
    private var isNeedSortWhenBackTo: Boolean
        get() = getIsNeedSortWhenBackTo()
        set(value) = setIsNeedSortWhenBackTo(value)


    private fun setCurrentSortTypeCounters(currentSortType: SortType) {
        if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.setCurrentSortTypeMine(currentSortType)
        } else {
            shareViewModel.setCurrentSortTypePoems(currentSortType)
        }
    }

    private fun getCurrentSortTypeCounters(): SortType {
        return if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.currentSortTypeMine
        } else {
            shareViewModel.currentSortTypePoems
        }
    }


    /**
     * Like isNeedSortWhenBackTo, this reads and writes the per-tab slot in the shared view model.
     */
    private var currentSortType: SortType
        get() = getCurrentSortTypeCounters()
        set(value) = setCurrentSortTypeCounters(value)

    private fun setCurrentSortColumnCounterIndex(currentSortColumnIndex: Int) {
        if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.setCurrentSortColumnIndexMine(currentSortColumnIndex)
        } else {
            shareViewModel.setCurrentSortColumnIndexPoems(currentSortColumnIndex)
        }
    }

    private fun getCurrentSortColumnCounterIndex(): Int {
        return if (viewModel.screenerTab == ScreenerTab.MY_SCREENER) {
            shareViewModel.currentSortColumnIndexMine
        } else {
            shareViewModel.currentSortColumnIndexPoems
        }
    }

    /**
     * Per-tab sort index kept in the shared view model; 0 means the name column.
     */
    private var currentSortColumnIndex: Int
        get() = getCurrentSortColumnCounterIndex()
        set(value) = setCurrentSortColumnCounterIndex(value)

    /**
     * Any index outside listHeaderScreener, including -1, falls back to the name column's header
     * text.
     */
    private fun getCurrentSortColumnName(currentSortColumnIndex: Int): String {
        return viewModel.listHeaderScreener.getOrNull(currentSortColumnIndex) ?: StaticHeaderScreener.NAME.nameHeader
    }

    /**
     * Clicking the same column cycles NORMAL → DES → ASC → NORMAL; a different column always
     * starts at DES, e.g. ASC on one column then a click on another gives DES.
     */
    private fun nextSortTypeOf(sortColumn: String, currentSortType: SortType) {
        this.currentSortType = if (sortColumn == getCurrentSortColumnName(currentSortColumnIndex)) {
            when (currentSortType) {
                SortType.NORMAL -> SortType.DES_SORT
                SortType.DES_SORT -> SortType.ASC_SORT
                SortType.ASC_SORT -> SortType.NORMAL
            }
        } else {
            SortType.DES_SORT
        }
    }

    /**
     * No columns puts the guideline at 1f in both orientations; in portrait any other count uses
     * 0.44, and in landscape 1 or 2 columns use 0.44 and 3 or more use 0.4, e.g. 4 columns in
     * landscape give 0.4.
     */
    private fun handleGuildLinePercentOfTableResult(sizeColumnList: Int) {
        mBinding?.apply {
            val isGuildLinePercent40Percent = sizeColumnList == NumberNo.ZERO.value

            val percentGuildLine =
                if (isGuildLinePercent40Percent) GUIDE_LINE_PERCENT else DEFAULT_GUIDE_LINE_PERCENT

            val additionalGuildLinePercent = when {
                isGuildLinePercent40Percent -> GUIDE_LINE_PERCENT
                sizeColumnList == NumberNo.ONE.value || sizeColumnList == NumberNo.TWO.value -> DEFAULT_GUIDE_LINE_PERCENT
                else -> GUIDE_LINE_PERCENT_40_PERCENT
            }

            val guidLinePercent =
                if (context.isPortTraitScreen) percentGuildLine else additionalGuildLinePercent
            // Both guidelines and the value adapter get the same percent, so header and rows keep
            // the same widths.
            glDetailFilterScreenerV66.setPercentForGuideline(guidLinePercent)
            glDetailFilterScreenerCounterListV66.setPercentForGuideline(guidLinePercent)
            adapterDynamicColumnDetailScreener.setGuidelinePercent(guidLinePercent)
        }
    }

    /**
     * A POEMS screener is saved as a new screener, while a MY screener is edited in place; without
     * a screener model no dialog opens.
     */
    private fun showSaveDialog() {
        when (viewModel.screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                viewModel.screenerInfo?.let { screenerInfo ->
                    val dialog = SaveScreenerConfirmDialog.newInstance(screenerInfo)
                    dialog.confirmCallBack = { screenerName, screenerDes ->
                        createScreener(screenerName, screenerDes)
                    }
                    dialog.show(childFragmentManager, SaveScreenerDialog::class.java.name)
                }
            }
            ScreenerTab.MY_SCREENER -> {
                viewModel.screenerInfo?.let { screenerInfo ->
                    val dialog = SaveScreenerConfirmDialog.newInstance(screenerInfo)
                    dialog.confirmCallBack = { screenerName, screenerDes ->
                        editScreener(screenerName, screenerDes)
                    }
                    dialog.show(childFragmentManager, SaveScreenerDialog::class.java.name)
                }
            }
            else -> {}
        }
    }

    /**
     * More pages are requested only when the view model allows it and no request is in flight.
     */
    private fun canGetSearchByCriteriaMore() = viewModel.canLoadMore && !isGettingSearchByCriteria

    /**
     * The tab-specific exit event is sent when the view is destroyed, and only if a tab is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.screenerTab?.let {
            onHandleLogEvent(it)
        }
    }

    /**
     * The POEMS event needs no screener id and no move to the filter screen; every other tab needs
     * only a missing screener id.
     */
    private fun onHandleLogEvent(screenerTab: ScreenerTab) {
        when (screenerTab) {
            ScreenerTab.POEMS_SCREENER -> {
                if (viewModel.screenerId.isNullOrEmpty() && switchToFilterScreen == false) {
                    AppsflyerManager.onSendEventTracking(context, "me_poemsScreener", null, null)
                }
            }
            else -> {
                if (viewModel.screenerId.isNullOrEmpty()) {
                   AppsflyerManager.onSendEventTracking(context, "me_myScreener", null, null)
                }
            }
        }
    }
}
