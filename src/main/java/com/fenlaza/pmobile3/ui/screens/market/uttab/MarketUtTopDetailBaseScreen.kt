/*
 * Shows a ranked list of unit-trust counters for one rank option (daily, weekly or monthly, chosen
 * by the "RANK_OPTION" argument) in either a list or a box grid, laid out differently in portrait
 * and landscape. onViewCreated sets up the UI for the current orientation and view type. initView
 * then sets the rank through initLayoutChangeWeeklyAndMonthly, which asks MarketUtViewModel for
 * counters; observers push the results into the name, heart, box and field adapters. Sort state
 * lives in the view model (column index, column name and sort type). Header icons are redrawn from
 * that state: index 0 is the name column, and landscape field columns start at 1. Tapping an item
 * first loads counter information, then either offers a watchlist group to add the counter to or
 * opens the counter detail.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import com.fenlaza.pmobile3.app.AppApplication
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.HeartAdapter
import com.fenlaza.pmobile3.adapter.UtMarketTopAdapter
import com.fenlaza.pmobile3.adapter.UtMarketTopBoxTypeAdapter
import com.fenlaza.pmobile3.adapter.UtMarketTopPerformLandAdapter
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.ItemCounterFiledHeaderPmpBinding
import com.fenlaza.pmobile3.databinding.MarketUtTopBaseScreenBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.MarketUTCustomModel
import com.fenlaza.pmobile3.model.MarketUtItemModel
import com.fenlaza.pmobile3.model.apirequestmodel.UtMarketCounterRequest
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.customview.LinearLayoutManagerWrapper
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.viewmodels.market.MarketUtViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel

open class MarketUtTopDetailBaseScreen : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * work that runs after the view is gone does nothing.
     */
    var mMarketUtTopDetailBinding: MarketUtTopBaseScreenBinding? = null
    /**
     * Mirrors mCurrentUtTabSelected from the view model; it is updated by the observer in
     * initObservable.
     */
    var mCurrentTab: String? = null

    /**
     * Read once in onViewCreated from the general app settings. It picks icons, text colours,
     * ripple backgrounds and sort drawables. With no context it stays false, which means dark.
     */
    private var mIsLightTheme = false
    /**
     * Held so the previous toast can be cancelled before a new one is shown, and again in
     * onDestroyView.
     */
    var toastMessage: Toast? = null
    /**
     * Dismissed by dismissDialogFromAppsFlyers when it is non-null.
     */
    var dialogGlobal: Dialog? = null

    /**
     * Records which layout setUpUiMarketTop last applied. configSort uses it to choose between
     * re-checking the portrait sort index and replaying the box-mode sort. onConfigurationChanged
     * uses it for heart-list visibility.
     */
    private var mIsListView: Boolean = true
    /**
     * Columns used for the field headers in portrait. While it is null, setUpUiHeaderColumns
     * inflates no field headers in portrait.
     */
    var mListPortraitColumn: ArrayList<WatchListColumnsSettingModel>? = null

    // Set when the orientation changes outside the list view mode; the sort is reset on return to list view
    protected var hasPendingResetSorting: Boolean = false

    /**
     * Adapter for the box (grid) layout. It is attached to rvCountersName only in
     * setUpUiForBoxViewType.
     */
    val mMarketTopBoxTypeAdapter: UtMarketTopBoxTypeAdapter by lazy { UtMarketTopBoxTypeAdapter() }
    /**
     * Holds the counter list, the list-or-box view type and all sort state that the header
     * drawables are computed from.
     */
    val mMarketUtViewModel: MarketUtViewModel by viewModels()

    private val mUtMarketTopAdapter: UtMarketTopAdapter by lazy { UtMarketTopAdapter() }
    private val mHeartAdapter: HeartAdapter by lazy { HeartAdapter() }

    /**
     * Adapter for the scrollable value columns in list mode. setUpUiForListViewType tells it the
     * current rank.
     */
    val mFieldMarketTopColumnsLands: UtMarketTopPerformLandAdapter by lazy {
        UtMarketTopPerformLandAdapter()
    }

    /**
     * Parsed once from the "RANK_OPTION" argument. initLayoutChangeWeeklyAndMonthly overwrites its
     * currentRank, so later rank checks in this class see the last selected rank. It is null when
     * the fragment has no arguments.
     */
    protected val mCurrentOption: MarketUTCustomModel? by lazy {
        arguments?.getParcelable("RANK_OPTION")
    }

    /**
     * True until configSort first runs. Because it is a fragment field, it survives view
     * destruction, so a recreated view goes through the non-first branch of configSort. While it
     * is true, initLayoutChangeWeeklyAndMonthly fetches counters even without user input.
     */
    private var isFirstTime: Boolean = true
    /**
     * Remembers whether the box layout was last sorted by percent change (true) or by net change.
     * restoreChangeGridMode replays that choice.
     */
    private var isPercentChange: Boolean = true

    /**
     * Built with its constructor inside a lazy block, not through a ViewModel provider, so it
     * lives exactly as long as this fragment object.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by lazy {
        CounterDetailQuotesShareViewModel()
    }
    /**
     * Also built directly, with the application instance. initObservable observes its group-update
     * messages so that errors can be shown as toasts.
     */
    internal val mWatchListTabViewModel: WatchListTabViewModel by lazy {
        WatchListTabViewModel(AppApplication.instance)
    }

    /**
     * Landscape columns for rank "10". Position 2 (DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE) is the
     * one-day return, the default sort column.
     */
    private val listColumnFilterByDay = arrayListOf(
        PMPFields.IND_NAV.columnsSettingModel,
        PMPFields.DATE.columnsSettingModel,
        PMPFields.PCT_ONE_DAY_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_ONE_YEAR_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_THREE_YEAR_ANN_RETURN.columnsSettingModel
    )

    /**
     * Landscape columns for rank "1". Here position 2 is the one-week return.
     */
    private val listColumnFilterByWeek = arrayListOf(
        PMPFields.IND_NAV.columnsSettingModel,
        PMPFields.DATE.columnsSettingModel,
        PMPFields.PCT_ONE_WEEK_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_ONE_YEAR_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_THREE_YEAR_ANN_RETURN.columnsSettingModel
    )

    /**
     * Landscape columns for any other rank. Here position 2 is the one-month return.
     */
    private val listColumnFilterByMonth = arrayListOf(
        PMPFields.IND_NAV.columnsSettingModel,
        PMPFields.DATE.columnsSettingModel,
        PMPFields.PCT_ONE_MONTH_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_ONE_YEAR_ANN_RETURN.columnsSettingModel,
        PMPFields.PCT_THREE_YEAR_ANN_RETURN.columnsSettingModel
    )

    /**
     * Its watchlist group list is requested in loadData and read when a counter is added to a
     * group.
     */
    internal val mWatchListViewModel: WatchListViewModel by viewModels()

    /**
     * Besides the base loading, requests the watchlist groups that showGroupWatchList later reads
     * from mWatchlistDataListLiveData.
     */
    override fun loadData() {
        super.loadData()
        mWatchListViewModel.getWatchListDataList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent container; the binding is
        // kept for every later UI step.
        mMarketUtTopDetailBinding = MarketUtTopBaseScreenBinding.inflate(layoutInflater)
        return mMarketUtTopDetailBinding?.root
    }

    /**
     * The theme is read first because the layout and icon setup below depend on it. configSort
     * runs after initListener because restoreChangeGridMode and invokeDefaultSortColumn work by
     * calling performClick on views whose listeners initListener attaches.
     * setSortDrawablePMPHeader comes last so the header icons reflect whatever sort configSort
     * chose.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mIsLightTheme =
            context?.let { getSettingGeneralApp(it) }?.theme == ThemeApp.Light
        hideShimmer()
        setUpUiWithOrientation()
        initView()
        initObservable()
        initListener()
        configSort()
        setSortDrawablePMPHeader()
    }

    /**
     * On the first view, stores the portrait default column index (2) and registers the sort setup
     * with the view model, using default flags. On a recreated view in list mode, it checks
     * whether the stored index still fits the portrait header. In box mode, it replays the last
     * change or percent-change sort.
     */
    private fun configSort() {
        if (isFirstTime) {
            mMarketUtViewModel.mCurrentSortIndexPmpColumn =
                DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
            setupSortWithMarketTop()
            isFirstTime = false
        } else {
            if (mIsListView) {
                checkIndexPortrait()
            } else {
                restoreChangeGridMode()
            }
        }
    }

    /**
     * Counts the TextView children of the portrait header and, if the stored sort index is not
     * below that count, resets to the default column and returns true. For example, a header with
     * three TextViews accepts indices 0 to 2, so an index of 3 (set by the landscape default)
     * triggers the reset. It returns false in landscape, or when the index fits. A null index
     * counts as 0.
     */
    private fun checkIndexPortrait(): Boolean {
        if (activity?.let { it.isLandScapeScreen } == true) return false
        mMarketUtTopDetailBinding?.iclHeaderMarketTopPt?.run {
            var count = 0
            root?.run {
                for (child in 0 until childCount) {
                    if (getChildAt(child) is TextView) {
                        count++
                    }
                }
                if ((mMarketUtViewModel.mCurrentSortIndexPmpColumn ?: 0) >= count) {
                    invokeDefaultSortColumn()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Posted to the root so the click happens after the current layout pass. It taps whichever box
     * sort button isPercentChange last recorded.
     */
    private fun restoreChangeGridMode() {
        mMarketUtTopDetailBinding?.run {
            root.post {
                if (isPercentChange) {
                    tvChangePercentUT.performClick()
                } else {
                    tvChangeUT.performClick()
                }
            }
        }
    }

    /**
     * Tells the view model which rank and screen type to sort for. The screen type is "0" when the
     * SCREEN_NAME_ARG argument equals the simple class name of TopPerformingScreen (a throwaway
     * instance is created just to read that name), and "1" otherwise. Both keep flags default to
     * false.
     */
    private fun setupSortWithMarketTop(keepSort: Boolean = false, keepColumn: Boolean = false) {
        var isMarketTop = "1"
        if (TopPerformingScreen()::class.java.simpleName == arguments?.getString("SCREEN_NAME_ARG")) {
            isMarketTop = "0"
        }
        mMarketUtViewModel.setupSortWithMarketTop(
            mCurrentOption?.currentRank,
            isMarketTop,
            keepSort,
            keepColumn
        )
    }

    /**
     * The rotate icon's rotation is reset to 0 only in portrait or without an activity; in
     * landscape it keeps whatever rotation it has.
     */
    private fun setUpUiWithOrientation() {
        mMarketUtTopDetailBinding?.run {
            activity.let {
                if (it == null || it.isPortTraitScreen) {
                    imgRotateDetailMarketTop.rotation = 0F
                }
            }
            setUpUiMarketTop()
        }
    }

    /**
     * Shows the active sort icon only when fieldName equals the column name the view model is
     * currently sorting by.
     */
    open fun setDrawableRight(fieldName: String, view: TextView) {
        view.setRightDrawable(
            mMarketUtViewModel.getSortDrawableID(
                fieldName == mMarketUtViewModel.mCurrentSortNamePmPColumn,
                mIsLightTheme
            )
        )
    }

    /**
     * A view-type value of true selects the list layout; false or null selects the box layout. The
     * icon is then picked from four combinations of box mode and theme.
     */
    private fun setUpUiMarketTop() {
        if (mMarketUtViewModel.mIsListViewTypeMarketUtTop.value == true) {
            setUpUiForListViewType()
        } else {
            setUpUiForBoxViewType()
        }
        // Only an explicit false counts as box mode here, so this flag and the layout chosen above
        // can differ while the value is null.
        val isBoxView = mMarketUtViewModel.mIsListViewTypeMarketUtTop.value == false
        mMarketUtTopDetailBinding?.imgChangeFormatView?.setImageResource(
            when {
                isBoxView && mIsLightTheme -> {
                    R.drawable.ic_list_view
                }
                isBoxView && !mIsLightTheme -> {
                    R.drawable.ic_list_dark
                }
                !isBoxView && mIsLightTheme -> {
                    R.drawable.ic_card_view
                }
                else -> {
                    R.drawable.ic_exchange_dark
                }
            }
        )
        setVisibleChangeAndPctChange(isBoxView)
    }

    /**
     * Shows or hides the change and percent-change controls. The separator weight is 1 in portrait
     * and 0.2 in landscape. The early return leaves the whole method when the weight already
     * matches.
     */
    private fun setVisibleChangeAndPctChange(isVisible: Boolean) {
        mMarketUtTopDetailBinding?.run {
            viewLineTopBaseUT.isVisible = isVisible
            tvChangeUT.isVisible = isVisible
            tvChangePercentUT.isVisible = isVisible
            (viewLineTopBaseUT.layoutParams as? LinearLayout.LayoutParams)?.run {
                val newWeight = if (context.isPortTraitScreen) 1f else 0.2f
                if (weight == newWeight) return
                weight = newWeight
            }
        }
    }

    /**
     * Switches rvCountersName to a grid with 3 columns in portrait and 7 in landscape. Name-column
     * controls, the heart list and the portrait header are hidden. The guideline moves to 1 so the
     * grid takes the full width.
     */
    private fun setUpUiForBoxViewType() {
        mMarketUtTopDetailBinding?.run {
            mIsListView = false
            iclListMarketTop.rvHeart.isGone = true
            setUpGuideLineMarketTop(1f)
            iclListMarketTop.ctLayoutControl.isGone = true
            iclHeaderMarketTopPt.root.isGone = true

            iclListMarketTop.rvCountersName.run {
                adapter = mMarketTopBoxTypeAdapter
                layoutManager =
                    GridLayoutManager(
                        activity,
                        if (context.isPortTraitScreen) 3 else 7
                    )
                // Removes the previous decoration before adding a new one, so repeated layout
                // switches do not stack spacing.
                if (itemDecorationCount > 0)
                    removeItemDecorationAt(0)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Even spacing around each box item
                        val spacing = parent.resources.getDimensionPixelOffset(R.dimen.dp6) / 2
                        outRect.set(spacing, spacing, spacing, spacing)
                    }
                })
            }
            iclListMarketTop.ctLayoutControl.isGone = true
            iclListMarketTop.svhCountersFieldsHeader.isGone = true

            (iclListMarketTop.rvCountersName.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin =
                    iclListMarketTop.rvCountersName.resources.getDimensionPixelOffset(R.dimen.dp6)
            }
        }
    }

    /**
     * In portrait, list mode shows the compact portrait header and puts the guideline at 1. In
     * landscape, it shows the scrolling field header and the control strip and puts the guideline
     * at 0.2, so names take the left fifth. The adapters are then reattached and the headers
     * rebuilt.
     */
    private fun setUpUiForListViewType() {
        mMarketUtTopDetailBinding?.run {
            mIsListView = true
            val percent: Float
            iclListMarketTop.dividerTop.isGone = true
            //dimen on portrait and landscape
            if (activity.isPortTraitScreen) {
                iclHeaderMarketTopPt.root.isVisible = true
                iclListMarketTop.ctLayoutControl.isGone = true
                percent = 1f
            } else {
                iclListMarketTop.ctLayoutControl.isVisible = true
                iclListMarketTop.svhCountersFieldsHeader.isVisible = true
                iclHeaderMarketTopPt.root.isGone = true
                iclListMarketTop.ctLayoutControl.isVisible = true
                percent = 0.2f
            }
            setUpGuideLineMarketTop(percent)

            iclListMarketTop.run {
                tvNameColumn.run {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = resources.getDimensionPixelOffset(R.dimen.dp16)
                    }
                    // Assigning the layout params back to the view makes it request a layout with
                    // the edited margin.
                    layoutParams = layoutParams
                }
            }

            iclListMarketTop.rvCountersName.run {
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = mUtMarketTopAdapter
                // Removes the spacing decoration left behind by the box layout.
                if (itemDecorationCount > 0)
                    removeItemDecorationAt(0)

                (iclListMarketTop.rvCountersName.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                }
                layoutParams = layoutParams
            }
            iclListMarketTop.rvCountersFields.run {
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = mFieldMarketTopColumnsLands
                mCurrentOption?.let {
                    // A missing rank is passed as an empty string.
                    mFieldMarketTopColumnsLands.setRankOption(it.currentRank ?: "")
                }
            }
            // Heart
            iclListMarketTop.rvHeart.run {
                // The heart list is visible only in landscape. Any missing configuration counts as
                // undefined, so the list stays hidden.
                val isLandscape = (resources?.configuration?.orientation
                    ?: Configuration.ORIENTATION_UNDEFINED) == Configuration.ORIENTATION_LANDSCAPE
                this.isVisible = (isLandscape)
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = mHeartAdapter

                (iclListMarketTop.rvHeart.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    // Minus two is the wrap-content size, so the heart column takes only the width
                    // it needs.
                    width = -2
                }
                layoutParams = layoutParams
            }
            setUpUiHeaderColumns()
        }
    }

    private fun setUpGuideLineMarketTop(percent: Float) {
        mMarketUtTopDetailBinding?.run {
            iclListMarketTop.guidelineSvWatchList.setGuidelinePercent(percent)
            // The header guideline stays at 0.2 in both layouts; only the body guideline follows
            // the percent argument.
            iclListMarketTop.guidelineHeader.setGuidelinePercent(0.2f)
        }
    }

    /**
     * Rebuilds the field-header row from scratch. Portrait uses mListPortraitColumn and landscape
     * uses the rank's column list. The return-column label in the portrait header follows the
     * rank: "10" means one day, "1" means one week, anything else means one month. Finally the
     * horizontal scroll behaviour is updated for the orientation.
     */
    private fun setUpUiHeaderColumns() {
        mMarketUtTopDetailBinding?.run {
            iclListMarketTop.run {
                context?.let { context ->
                    llContainerCountersFieldsHeader.removeAllViews()
                    val listCounterFields = if (activity.isPortTraitScreen) {
                        mListPortraitColumn
                    } else {
                        getListColumnLandscape()
                    }

                    when (mCurrentOption?.currentRank) {
                        "10" -> {
                            iclHeaderMarketTopPt.tvOneDayAndReturn.text =
                                getString(R.string.oneDayReturnLabel)
                        }
                        "1" -> {
                            iclHeaderMarketTopPt.tvOneDayAndReturn.text =
                                getString(R.string.oneWeekReturnLabel)
                        }
                        else -> {
                            iclHeaderMarketTopPt.tvOneDayAndReturn.text =
                                getString(R.string.oneMonthReturnLabel)
                        }
                    }

                    // Each header stores its position plus NumberNo.ONE as the sort index, leaving
                    // index 0 for the name column. setSortDrawablePMPHeader applies the same
                    // offset when it matches headers back to the index. Position 2, the default
                    // landscape column, pairs with the index 3 that invokeDefaultSortColumn
                    // stores.
                    listCounterFields?.forEachIndexed { index, item ->
                        val headerField = ItemCounterFiledHeaderPmpBinding.inflate(
                            layoutInflater,
                            LinearLayout(context),
                            false
                        )
                        headerField.run {
                            // displayName is a string resource id; when it is null, the raw column
                            // name is shown instead.
                            tvNameCounterFields.text = if (item.displayName == null){
                                item.nameColumn
                            } else {
                                getString(item.displayName!!)
                            }
                            tvNameCounterFields.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp14), 0)
                            root.setOnClickListener {
                                mMarketUtViewModel.mCurrentSortIndexPmpColumn =
                                    index + NumberNo.ONE.value
                                mMarketUtViewModel.sortListCounterByField(item.nameColumn)
                            }
                            iclListMarketTop.llContainerCountersFieldsHeader.addView(headerField.root)
                            tvNameCounterFields.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (mIsLightTheme) R.color.gray5E5E5E else R.color.grayA0A3AA
                                )
                            )
                            tvNameCounterFields.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    if (mIsLightTheme) R.drawable.ripple_primary_item_light else R.drawable.ripple_primary_item_dark
                                )
                        }
                    }
                    // The name column always uses sort index ZERO and sorts by the company-name
                    // field.
                    iclListMarketTop.tvNameColumn.setOnClickListener {
                        mMarketUtViewModel.mCurrentSortIndexPmpColumn =
                            NumberNo.ZERO.value
                        mMarketUtViewModel.sortListCounterByField(
                            PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                        )
                    }
                }
            }
        }
        setupPriceColumnsWithOrientation()
    }

    /**
     * Both the header and the body scroll views scroll sideways only in landscape. In portrait, or
     * without an activity, scrolling is off. In portrait, each view is also posted a full scroll
     * to the left so an offset left over from landscape is cleared after layout.
     */
    private fun setupPriceColumnsWithOrientation() {
        mMarketUtTopDetailBinding?.let { binding ->
            binding.iclListMarketTop?.let { container ->
                with(container) {
                    val context = activity
                    // Horizontal scrolling of the columns is only enabled in landscape
                    svhCountersFieldsHeader.isScrollingEnabled =
                        context != null && !context.isPortTraitScreen
                    svhCountersFields.isScrollingEnabled =
                        context != null && !context.isPortTraitScreen

                    // In portrait, move the columns back to the start
                    if (context != null && context.isPortTraitScreen) {
                        svhCountersFieldsHeader.post {
                            svhCountersFieldsHeader.fullScroll(View.FOCUS_LEFT)
                        }
                        svhCountersFields.post {
                            svhCountersFields.fullScroll(View.FOCUS_LEFT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the buttons to onClick and the toggle group to onCheckedChanged. It also keeps the
     * scrolling views in step and sends every adapter's item taps through clickItemMarket.
     */
    private fun initListener() {
        mMarketUtTopDetailBinding?.run {
            imgChangeFormatView.setOnClickListener(this@MarketUtTopDetailBaseScreen)
            imgRotateDetailMarketTop.setOnClickListener(this@MarketUtTopDetailBaseScreen)
            btnBack.setOnClickListener(this@MarketUtTopDetailBaseScreen)

            iclHeaderMarketTopPt.run {
                tvNameSort.clickLinkOpacity(this@MarketUtTopDetailBaseScreen)
                tvIndNav.clickLinkOpacity(this@MarketUtTopDetailBaseScreen)
                tvOneDayAndReturn.clickLinkOpacity(this@MarketUtTopDetailBaseScreen)
            }

            layoutChangeAndPCTChange.setOnCheckedChangeListener(this@MarketUtTopDetailBaseScreen)
            tvChangeUT.setOnClickListener(this@MarketUtTopDetailBaseScreen)
            tvChangePercentUT.setOnClickListener(this@MarketUtTopDetailBaseScreen)

            iclListMarketTop.run {
                ivRotateScreenWatchList.setOnClickListener(this@MarketUtTopDetailBaseScreen)

                //Group Names + Fields
                svhCountersFields.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    svhCountersFieldsHeader.scrollX = scrollX
                }
                svhCountersFieldsHeader.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    svhCountersFields.scrollX = scrollX
                }

                // Keep the name, heart and field lists scrolled together
                rvCountersName.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rvHeart.scrollBy(dx, dy)
                            rvCountersFields.scrollBy(dx, dy)
                        }
                    }
                })
                rvHeart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rvCountersName.scrollBy(dx, dy)
                            rvCountersFields.scrollBy(dx, dy)
                        }
                    }
                })
                rvCountersFields.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            rvCountersName.scrollBy(dx, dy)
                            rvHeart.scrollBy(dx, dy)
                        }
                    }
                })
            }

            // A heart tap always goes to the add-to-watchlist path, never to the detail screen.
            mHeartAdapter.setCallbackClickHeart { itemCounter ->
                clickItemMarket(itemCounter, false)
            }

            mUtMarketTopAdapter.setCallbackUnitTrust { itemCounter, isShowDetail ->
                clickItemMarket(itemCounter, isShowDetail)
            }

            mMarketTopBoxTypeAdapter.setCallback { itemCounter, isShowDetail ->
                clickItemMarket(itemCounter, isShowDetail)
            }

            mFieldMarketTopColumnsLands.setCallback { itemCounter, isShowDetail ->
                clickItemMarket(itemCounter, isShowDetail)
            }
        }
    }

    /**
     * Loads the counter's information first and acts on the item only in the callback. A missing
     * counter id is sent as an empty string. Without a context, nothing happens.
     */
    private fun clickItemMarket(marketTopItemModel: MarketUtItemModel, isShowDetail: Boolean) {
        context?.let {
            mCounterDetailQuotesShareViewModel.getCounterInformation(
                it,
                marketTopItemModel.counterID ?: "",
                2
            ) {
                onClickMarketTopItem(marketTopItemModel, isShowDetail)
            }
        }
    }

    /**
     * isShowDetail false offers the watchlist groups; true opens the counter detail with empty
     * strings for any missing id or product.
     */
    private fun onClickMarketTopItem(itemCounter: MarketUtItemModel, isShowDetail: Boolean) {
        if (!isShowDetail) {
            showGroupWatchList(itemCounter)
        } else {
            navigateToDetail(itemCounter.counterID ?: "", itemCounter.product ?: "")
        }
    }

    /**
     * Reads the cached watchlist response. If it is absent or its data is not a list, nothing
     * happens. Groups whose showAll is exactly false are sorted by wlGroupID. If any exist, a
     * dialog offers them and the counter goes to the first selected group. If none exist, the
     * counter goes straight to the all-counters group id kept in PrefData. A counter without an id
     * is never added.
     */
    private fun showGroupWatchList(itemCounter: MarketUtItemModel) {
        val listGroupShow =
            (mWatchListViewModel.mWatchlistDataListLiveData.value as Resource<*>?)?.data() as? List<WatchlistData>?
        listGroupShow?.run {
            val topGroupAll = this.filter { it.showAll == false }.sortedBy { it.wlGroupID }
            topGroupAll.let { listG ->
                if (listG.isNotEmpty()) {
                    DiaLogAddGroup(
                        ArrayList(listG),
                        false,
                        true,
                        null,
                        getString(R.string.addToLabel)
                    ) { dataGroupSelected ->
                        dataGroupSelected.firstOrNull()?.wlGroupID?.let { groupId ->
                            itemCounter.counterID?.let { counterId ->
                                mWatchListTabViewModel.addCounterToWatchList(groupId, counterId)
                            }
                        }
                    }.show(childFragmentManager, "DIALOG_MARKET_TOP")
                } else {
                    // If list group show is empty, do like add to group "Watch All"
                    itemCounter.counterID?.let { counterId ->
                        mWatchListTabViewModel.addCounterToWatchList(
                            PrefData.getGroupAllWLId(),
                            counterId
                        )
                    }
                }
            }
        }

    }

    /**
     * Opens the fund counter-detail graph, passing the id and product under the argument keys that
     * graph reads.
     */
    private fun navigateToDetail(counterId: String, product: String) {
        findNavController().navigateWithAnim(
            R.id.toCounterDetailGraphFund,
            bundleOf(
                "COUNTER_DETAIL_ID_ARG" to counterId,
                "COUNTER_DETAIL_PRODUCT" to product
            )
        )
    }

    /**
     * The two observers that touch layout are registered only while the binding exists. The
     * sort-type, list, tab and message observers are always registered. All of them are tied to
     * the view lifecycle, so they are registered again for each new view.
     */
    private fun initObservable() {
        if (mMarketUtTopDetailBinding != null) {
            // Each update is also pushed into mTopListMarketTopModel, whose observer below
            // refreshes the field and heart adapters as well.
            mMarketUtViewModel.topMarketUTModel.observe(viewLifecycleOwner) { topMarketUTModel ->
                topMarketUTModel.utTopCounters?.let { counters ->
                    with(counters) {
                        mUtMarketTopAdapter.setList(this)
                        mHeartAdapter.setList(this)
                        mMarketTopBoxTypeAdapter.setList(this)
                        // Setting this value also fires the observer below, so the three adapters
                        // above receive the list twice and the field adapter receives it there.
                        mMarketUtViewModel.mTopListMarketTopModel.value = this
                    }
                }
            }
            // Any view-type change rebuilds the layout and runs the non-rotation path of
            // toDefaultSort. That path clears a pending reset or re-applies the current column.
            mMarketUtViewModel.mIsListViewTypeMarketUtTop.observe(viewLifecycleOwner) {
                setUpUiMarketTop()
                toDefaultSort()
            }
        }

        mMarketUtViewModel.mCurrentSortTypePmpLiveData.observe(viewLifecycleOwner) {
            setSortDrawablePMPHeader()
        }
        mMarketUtViewModel.mTopListMarketTopModel.observe(viewLifecycleOwner) { counters ->
            counters?.let {
                mUtMarketTopAdapter.setList(counters)
                mHeartAdapter.setList(counters)
                mMarketTopBoxTypeAdapter.setList(counters)
                mFieldMarketTopColumnsLands.setList(counters)
            }
        }

        mMarketUtViewModel.mCurrentUtTabSelected.observe(viewLifecycleOwner) { mTab ->
            this@MarketUtTopDetailBaseScreen.mCurrentTab = mTab
        }

        // Only errors are handled. The previous toast is cancelled before the new one is shown,
        // and a null error shows the text "null".
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onHandleError = { message ->
                    toastMessage?.cancel()
                    toastMessage = Toast.makeText(context, message?.message.toString(), Toast.LENGTH_SHORT)
                    toastMessage?.show()
                    true
                }
            )
        }
    }

    /**
     * The percent-or-net choice is recorded before the early return, so restoreChangeGridMode
     * replays it even when the tapped button was already selected. Otherwise the tapped button
     * becomes the only selected one, and the list is sorted by percent change or net change, in
     * descending order unless another sort type is given.
     */
    fun sortChangeOrPctChangeTopBox(
        view: View,
        isPctChange: Boolean,
        sortType: SortType = SortType.DES_SORT
    ) {
        this.isPercentChange = isPctChange
        mMarketUtTopDetailBinding?.run {
            if ((tvChangeUT.isSelected && tvChangeUT == view) ||
                ((tvChangePercentUT.isSelected && tvChangePercentUT == view))
            )
                return
            tvChangeUT.isSelected = tvChangeUT == view
            tvChangePercentUT.isSelected = tvChangePercentUT == view
            mMarketUtViewModel.sortListCounterByField(
                if (isPctChange) PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn
                else PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn,
                sortType,
                true
            )

        }
    }

    /**
     * Hides the watchlist-only controls and paints the containers dark whatever the theme. It
     * applies the starting rank with isFirstLoad true and isFromUser false, so counters are
     * fetched only while isFirstTime is still true. Percent change starts selected, and the format
     * icon is set from the theme alone.
     */
    open fun initView() {
        mMarketUtTopDetailBinding?.run {
            iclListMarketTop.run {
                ivSettingWatchList.isGone = true
                ivEditWatchList.isGone = true
                ivShowChartWatchList.isGone = true
                ivRotateScreenWatchList.isGone = true
                ctLayoutControl.isVisible = true
                layoutButtonWatchList.isGone = true
                heartSpace.isVisible = true

                containerWatchList.run {
                    setBackgroundColor(resources.getColor(R.color.black0F1527))
                }

                rvCountersName.run {
                    setBackgroundColor(resources.getColor(R.color.black0F1527))
                }

                svhCountersFields.run {
                    setBackgroundColor(resources.getColor(R.color.black0F1527))
                }
                initLayoutChangeWeeklyAndMonthly(mCurrentOption?.currentRank ?: "", true, false)
            }
        }
        mMarketUtTopDetailBinding?.tvChangePercentUT?.isSelected = true

        if (mIsLightTheme) {
            mMarketUtTopDetailBinding?.imgChangeFormatView?.setImageResource(R.drawable.ic_card_view)
        } else {
            mMarketUtTopDetailBinding?.imgChangeFormatView?.setImageResource(R.drawable.ic_exchange_dark)
        }
    }

    /**
     * Toggle-group changes are ignored in this class.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {}

    /**
     * Switches the view type through the view model, whose observer then rebuilds the layout. The
     * rotate icon turns the screen, and the back button runs onBackPressed. Other views are left
     * to super.onClick.
     */
    override fun onClick(v: View?) {
        mMarketUtTopDetailBinding?.run {
            super.onClick(v)
            when (v) {
                imgChangeFormatView -> {
                    mMarketUtViewModel.switchViewTypeMarketTop()
                }

                imgRotateDetailMarketTop -> {
                    activity.rotateScreen()
                }

                btnBack -> onBackPressed()
            }
        }
    }

    /**
     * Asks for portrait before leaving, so the previous screen is not shown in landscape.
     */
    override fun onBackPressed() {
        activity?.requestedOrientation = Configuration.ORIENTATION_PORTRAIT
        findNavController().popBackStack()
    }

    /**
     * The sort is normalised before the layout is rebuilt for the new orientation, and the header
     * icons are redrawn afterwards. The heart list is visible only in landscape list mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        toDefaultSort(isChangingOrientation = true)
        setUpUiWithOrientation()
        setSortDrawablePMPHeader()

        mMarketUtTopDetailBinding?.iclListMarketTop?.rvHeart?.isVisible =
            ((resources.configuration?.orientation
                ?: Configuration.ORIENTATION_UNDEFINED) == Configuration.ORIENTATION_LANDSCAPE) && mIsListView
    }

    /**
     * Puts the active sort icon on the header whose position matches the stored index. The name
     * column matches index 0. In portrait, header children match their own position. In landscape,
     * field headers match their position plus NumberNo.ONE, and children that are not TextViews
     * are skipped.
     */
    protected fun setSortDrawablePMPHeader() {
        mMarketUtTopDetailBinding?.run {
            val isDrawEndName =
                mMarketUtViewModel.mCurrentSortIndexPmpColumn == NumberNo.ZERO.value
            val tvNameSort: TextView =
                if (context.isPortTraitScreen) iclHeaderMarketTopPt.tvNameSort else iclListMarketTop.tvNameColumn
            tvNameSort.setRightDrawable(
                mMarketUtViewModel.getSortDrawableID(
                    isDrawEndName, mIsLightTheme
                )
            )
            if (context.isPortTraitScreen) {
                iclHeaderMarketTopPt.root.apply {
                    children.forEachIndexed { index, view ->
                        val textView = view as? TextView
                        val isDrawEnd = mMarketUtViewModel.mCurrentSortIndexPmpColumn == index
                        val drawableId = mMarketUtViewModel.getSortDrawableID(isDrawEnd, mIsLightTheme)
                        textView?.setRightDrawable(drawableId)
                    }
                }
            } else {
                iclListMarketTop.llContainerCountersFieldsHeader.apply {
                    children.forEachIndexed { index, view ->
                        val textView = view as? TextView
                        val isDrawEnd =
                            mMarketUtViewModel.mCurrentSortIndexPmpColumn == index + NumberNo.ONE.value
                        val drawableId =
                            mMarketUtViewModel.getSortDrawableID(isDrawEnd, mIsLightTheme)
                        textView?.setRightDrawable(drawableId)
                    }
                }
            }
        }
    }

    /**
     * Stores the new rank in mCurrentOption before rebuilding the headers, because the header
     * labels and landscape columns read it. It then updates the tab states. It fetches up to
     * LIMIT_COUNTER_DETAIL counters only on the first setup or after user input; keepColumn
     * follows isFromUser. The request's callback switches the loading shimmer on or off.
     */
    open fun initLayoutChangeWeeklyAndMonthly(rankOption: String, isFirstLoad: Boolean? = false, isFromUser: Boolean = true) {
        mCurrentOption?.currentRank = rankOption
        setUpUiHeaderColumns()
        mMarketUtTopDetailBinding?.let {
            initDayWeekMonthTabEnable(rankOption, isFirstLoad)
        }
        if (isFirstTime || isFromUser) {
            setupSortWithMarketTop(true, isFromUser)
            context?.let {
                mCurrentOption?.let { currentOption ->
                    mMarketUtViewModel.getCounter(
                        it,
                        UtMarketCounterRequest(
                            currentOption.accountType ?: "",
                            rankOption,
                            if (arguments?.getString("SCREEN_NAME_ARG") == TopPerformingScreen().javaClass.simpleName) "0" else "1",
                            LIMIT_COUNTER_DETAIL,
                            currentOption.currentAsset ?: ""
                        ), false
                    ) { isShowShimmer ->

                        if (isShowShimmer) {
                            showShimmer()
                        } else {
                            hideShimmer()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs unless isFirstLoad is exactly false; null still runs. Rank "10" checks daily, "1"
     * weekly and "2" monthly, and the checked tab gets white text. Any other rank leaves all three
     * tabs unchecked.
     */
    private fun initDayWeekMonthTabEnable(rankOption: String, isFirstLoad: Boolean? = false) {
        if (isFirstLoad != false) {
            mMarketUtTopDetailBinding?.run {
                tvDailyMarketTop.isChecked = rankOption == "10"
                tvWeeklyMarketTop.isChecked = rankOption == "1"
                tvMonthlyMarketTop.isChecked = rankOption == "2"

                tvDailyMarketTop.setTextColor(
                    ContextCompat.getColor(root.context, if (rankOption == "10") android.R.color.white else R.color.colorSubText)
                )
                tvWeeklyMarketTop.setTextColor(
                    ContextCompat.getColor(root.context, if (rankOption == "1") android.R.color.white else R.color.colorSubText)
                )
                tvMonthlyMarketTop.setTextColor(
                    ContextCompat.getColor(root.context, if (rankOption == "2") android.R.color.white else R.color.colorSubText)
                )
            }
        }
    }

    /**
     * Shows the list shimmer in list mode and the grid shimmer otherwise; a null view type counts
     * as grid.
     */
    private fun showShimmer() {
        if (mMarketUtViewModel.mIsListViewTypeMarketUtTop.value == true) {
            mMarketUtTopDetailBinding?.run {
                setShowShimmer(layoutShimmer.layoutShimmer, true)
                layoutShimmer.root.isVisible = true
                layoutGridShimmer.root.isGone = true
            }
        } else {
            mMarketUtTopDetailBinding?.run {
                setShowShimmer(layoutGridShimmer.layoutShimmer, true)
                layoutShimmer.root.isGone = true
                layoutGridShimmer.root.isVisible = true
            }
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Stops and hides both shimmers, whichever layout is active.
     */
    private fun hideShimmer() {
        mMarketUtTopDetailBinding?.run {
            setShowShimmer(layoutShimmer.layoutShimmer, false)
            setShowShimmer(layoutGridShimmer.layoutShimmer, false)
            layoutShimmer.root.isGone = true
            layoutGridShimmer.root.isGone = true
        }
    }

    /**
     * Drops the binding and toast so they are not held past the view. Fragment fields such as
     * isFirstTime and hasPendingResetSorting stay as they are for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toastMessage?.cancel()
        toastMessage = null
        mMarketUtTopDetailBinding = null
    }

    /**
     * Returns the shared column list itself for the current rank: "10" gives daily, "1" weekly,
     * and anything else monthly.
     */
    private fun getListColumnLandscape(): ArrayList<WatchListColumnsSettingModel> {
        return when (mCurrentOption?.currentRank) {
            "10" -> listColumnFilterByDay
            "1" -> listColumnFilterByWeek
            else -> listColumnFilterByMonth
        }
    }

    /**
     * With no rotation and no pending reset, only list mode does anything. If checkIndexPortrait
     * already reset to the default column, it stops there; otherwise it re-sorts the current
     * column with the initial sort type and refreshes the header icons.
     */
    open fun toDefaultSort(isChangingOrientation: Boolean = false) {
        val isListMode = mMarketUtViewModel.mIsListViewTypeMarketUtTop.value == true
        if (isChangingOrientation) {
            // When the orientation is changed, try to normalize the current state.
            // If the current state in the list view mode with column sorting,
            // it will reset the sort state and invoke it.
            // Otherwise, set 'hasPendingResetSorting' to 'true" as a flag.
            // The flag is usually waiting for the next time we return to the list view mode.
            if (isListMode) {
                mMarketUtViewModel.toInitialSortType()
                invokeDefaultSortColumn()
            } else {
                hasPendingResetSorting = true
            }
        } else {
            // When we return to the list view mode after the orientation is changed.
            // And the 'hasPendingResetSorting' flag is set to 'true'.
            // Make sure to reset sorting state and invoke the reset column.
            if (hasPendingResetSorting) {
                hasPendingResetSorting = false

                mMarketUtViewModel.toInitialSortType()
                invokeDefaultSortColumn()
            } else if (isListMode) {
                if (checkIndexPortrait()) return
                // Re-sort the list with the initial sort type
                mMarketUtViewModel.sortListCounterByField(useInitialSortType = true)
                setSortDrawablePMPHeader()
            }
        }
    }

    /**
     * Resets the sort type, then picks the default column. In portrait it simulates a tap on the
     * return-column header. In landscape it takes position DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE of
     * the rank's columns, for example the one-week return when the rank is "1". It stores header
     * index 3, sorts by that column and redraws the icons.
     */
    protected fun invokeDefaultSortColumn() {
        mMarketUtTopDetailBinding?.run {
            mMarketUtViewModel.toInitialSortType()
            if (activity.isPortTraitScreen) {
                iclHeaderMarketTopPt.tvOneDayAndReturn.performClick()
            } else {
                val defaultColumn =
                    getListColumnLandscape()[DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE].nameColumn
                mMarketUtViewModel.mCurrentSortIndexPmpColumn = 3
                mMarketUtViewModel.sortListCounterByField(defaultColumn)
                setSortDrawablePMPHeader()
            }
        }
    }

    companion object {
        /**
         * Maximum number of counters requested, sent as a string in the request.
         */
        const val LIMIT_COUNTER_DETAIL = "30"
        /**
         * Default sort index in portrait, counted among the portrait header's children with the
         * name column at 0.
         */
        const val DEFAULT_SORT_COLUMN_INDEX_PORTRAIT: Int = 2
        const val DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE: Int = 2

        /**
         * Creates the screen without arguments, so mCurrentOption is null and the rank falls back
         * to an empty string.
         */
        @JvmStatic
        fun newInstance() = MarketUtTopDetailBaseScreen()
    }
}
