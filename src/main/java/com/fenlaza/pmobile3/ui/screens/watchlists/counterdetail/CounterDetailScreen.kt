/*
 * Runs the detail screen for one counter. It shows a header with the name, symbol, product badge
 * and favourite heart, and a ViewPager2 of tabs that subclasses pass to initCounterDetailTabs. It
 * also has trade buttons, a write-post option overlay and a full-screen chart hosted as a child
 * fragment. Subclasses fill the header through initTopNameCounter, setDataCounterName or
 * setDataCounterNameFX, which also set the counter attached to posts and the name used by
 * analytics. Tab analytics requested before that name exists are parked as lambdas and flushed by
 * logEventWhenHasData. Favourite state, dialogs and reloads are coordinated through view models
 * scoped to the fragment, the dashboard nav graph and the activity, and through fragment results
 * on the activity's fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail

import com.fenlaza.pmobile3.app.AppApplication
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.CounterDetailPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailScreenBinding
import com.fenlaza.pmobile3.extensions.aesEncrypt
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.getExchangeDisplay
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.glide.showFullFavorite
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_MINE
import com.fenlaza.pmobile3.local.KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_POEMS
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_FAVORITE_COUNTER
import com.fenlaza.pmobile3.local.KEY_UPDATE_EDIT_WATCHLIST
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.ChartPhillipModel
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.DataFX
import com.fenlaza.pmobile3.model.responseapimodel.DataFutures
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.customview.CustomTabLayoutMediator
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchMyScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.search.SearchPoemsScreenerScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.OptionCounterScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.fullchart.ChartPhillipScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news.PostsSectionFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund.CounterDetailScreenFund
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund.CounterDividendScreenFund
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund.PerformanceTabFunds
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DetailSettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open so product-specific screens can override addCommentTab, visiblePencilOption,
 * setUpViewFullChart and handleOnBack while reusing the header, tab, chart and analytics plumbing
 * defined here.
 */
open class CounterDetailScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every method reaches views through ?.
     * or run/let on this property, so calls arriving after the view is gone do nothing.
     */
    var binding: FragmentCounterDetailScreenBinding? = null
        protected set

    /**
     * Counter sent as "COUNTER_DETAIL" to both write-post destinations; whichever header setter
     * ran last decides it, and it stays null until one of them runs.
     */
    var mCounterWritePost: CounterDetail? = null
    /**
     * Fragment-scoped instance; the nav-graph-scoped mCounterDetailQuotesShareSTVM of the same
     * class is a separate object, and only that one is observed here for counter information.
     */
    val mCounterDetailTopShareVM: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Scoped to the dashboard nav graph so the current watch-list id, W8 form events and reload
     * flags are shared with other screens in that graph.
     */
    val mWatchListShareVM: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mDetailSettingVM by viewModels<DetailSettingViewModel>()
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMarketPMPUtilVM: PMPUtilViewModel by viewModels()
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
    private lateinit var mViewPagerAdapter: CounterDetailPagerAdapter
    /**
     * Constructed directly with the application instance instead of through a ViewModelProvider,
     * so it is created once per fragment instance on first use and is not kept in this fragment's
     * ViewModelStore.
     */
    private val mWatchListTabViewModel by lazy { WatchListTabViewModel(AppApplication.instance) }
    /**
     * Falls back to an empty id when the argument is absent; favourite checks and watch-list
     * add/remove calls then use that empty id.
     */
    private val mCounterId: String by lazy { arguments?.getString(COUNTER_DETAIL_ID_ARG) ?: "" }
    private var mCounterDetail: CounterInformationModel? = null
    /**
     * Defaults to true when the key is missing, but is null when the fragment has no arguments
     * bundle at all; setFavoriteCounter compares with == true, so null behaves like false.
     */
    private val mIsGroupWlAll by lazy { arguments?.getBoolean(IS_GROUP_WL_ALL, true) }
    private var productCounter: String? = null
    /**
     * Uses a literal key rather than a companion constant; when the key is missing it falls back
     * to the group-all watch-list id, and it is null only without an arguments bundle, where
     * callers fall back to the group-all id themselves.
     */
    private val mWatchListId: Int? by lazy { arguments?.getInt("WATCHLIST_ID_ARG", PrefData.getGroupAllWLId()) }
    /**
     * Holds the tab fragments after initCounterDetailTabs; a non-empty list is the guard that tabs
     * are built only once per view, and onDestroyView clears it so a recreated view builds them
     * again.
     */
    private val mListPagers = arrayListOf<BaseFragment>()
    private val mCounterDetailQuotesShareSTVM by navGraphViewModels<CounterDetailQuotesShareViewModel>(R.id.nav_graph_dash_board)
    internal val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mTradeViewModel: TradeViewModel by viewModels()
    private var counterName: String? = null
    /**
     * Each of these slots holds one tab-view analytics call made before counterName was known;
     * logEventWhenHasData runs and clears them, and because the lambdas read counterName when
     * invoked they log the freshly stored name.
     */
    private var logQuotesEventLater: (() -> Unit)? = null
    private var logNewsEventLater: (() -> Unit)? = null
    private var logAnalyticEventLater: (() -> Unit)? = null
    private var logOverviewEventLater: (() -> Unit)? = null
    private var logDetailsEventLater: (() -> Unit)? = null
    private var logPerformanceLater: (() -> Unit)? = null
    private var logDividendEventLater: (() -> Unit)? = null
    private var logDocumentsEventLater: (() -> Unit)? = null
    private var logChargesEventLater: (() -> Unit)? = null
    /**
     * Last selected tab position, kept as a fragment field so it outlives the view and
     * setSelectTabDefault can restore it when tabs are rebuilt.
     */
    private var indexCurrentDetailTicket: Int? = null
    /**
     * Starts at -1 so the first onPageSelected always logs; selecting the same position again is
     * ignored for analytics.
     */
    private var mSaveTabBefore = -1
    private var mDialogSelectGroup: DialogSelectGroup? = null
    /**
     * Set by the "COUNTER_DETAIL" fragment result and consumed once by setSelectTabDefault to open
     * the last tab.
     */
    private var isWritePostSuccess = false
    /**
     * Kept in a field so the group dialog can call back into this screen; onDestroy clears it.
     */
    private var mCallback: ((ResponseGroup) -> Unit)? = null
    /**
     * Selecting index 2 logs the analytics event only while this is false; index 3 logs it
     * regardless of this flag.
     */
    protected var mIShowOptionTab: Boolean? = false
    /**
     * Run each time the shared mIsSuccess flag becomes true; the observer resets the flag
     * afterwards.
     */
    var mHandleClickDialog: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started on attach under a fixed trace name, so whatever stops the trace must use the
        // same string.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]counter_detail_quotes_screen")
    }

    override fun loadData() {
        super.loadData()
        // launchWhenResumed holds the block until the lifecycle first reaches RESUMED after this
        // call; setFavoriteCounter touches views, hence the switch back to Main before running it.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // refresh the favourite state once the screen is resumed
                withContext(Dispatchers.Main) {
                    setFavoriteCounter()
                }
            }
        }

        // Account-opening status is requested only while the dashboard-scoped value is still null;
        // the result reaches the trade buttons through the mAccountOpeningLiveData observer in
        // initObserver.
        if (mDashBoardViewModel.mOpenAccount.value == null) {
            mTradeViewModel.getAccountOpening()
        }
        mCommunityViewModel.onGetUserStatusIfNeed(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; onDestroyView drops the binding again.
        binding = FragmentCounterDetailScreenBinding.inflate(inflater)
        activity?.let {
            // If the activity is not in portrait when the view is created, rotateScreen is called
            // once; showFullChart makes the same call after the full chart closes in landscape.
            if (!it.isPortTraitScreen) {
                it.rotateScreen()
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView assigns the lateinit adapter that the refresh and back-button listeners
        // registered below read when they fire, so it must run before they can be triggered.
        initView()
        setVisibleUnExpandChart()
        setFavoriteCounter()
        initObserver()
        initFragmentListener()
        initListener()
        initListenerPhillipChart()
        // Publishes this screen's watch-list id to the nav-graph-scoped view model so other
        // screens in the dashboard graph see which list is current.
        mWatchListShareVM.mCurrentWatchListId = mWatchListId
    }

    private fun initView() {
        // The adapter is owned by this fragment, so its pages live in this fragment's child
        // lifecycle.
        mViewPagerAdapter = CounterDetailPagerAdapter(this)
        binding?.apply {
            vGroupOption.layoutSpaceTrade.visibility = View.VISIBLE
            tlCounterDetail.setFontForTab()
            vppCounterDetail.setFixedAdapter(mViewPagerAdapter)
            // Swiping is disabled; pages change through the tab layout or through setSelectTab,
            // selectStockAnalytic, goToOptionsTab and the saved-tab restore.
            vppCounterDetail.isUserInputEnabled = false
        }

    }

    private fun setVisibleUnExpandChart() {
        binding?.run {
            // The heart is hidden while the full chart container is visible and shown whenever the
            // container is gone.
            iclLayoutTopCounter.ivFavoriteCounterDetail.visibility = if (frgFullChart.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    private fun initListenerPhillipChart() {
        binding?.run {
            iclLayoutTopCounter.ivBackCounterDetail.setOnClickListener {
                // Back first collapses an open full chart: it removes the chart fragment, shows
                // the heart again and has each quotes tab reload its embedded chart; only with the
                // chart closed does it leave the screen through handleOnBack.
                if (frgFullChart.visibility == View.VISIBLE) {
                    val screen =
                        childFragmentManager.findFragmentById(R.id.frgFullChart) as? ChartPhillipScreen
                    screen?.removeFragment()
                    setVisibleUnExpandChart()
                    for (i in 0..mViewPagerAdapter.itemCount) {
                        val item = mViewPagerAdapter.getItem(i)
                        // Only tabs of type CounterDetailQuotesTab reload their chart; all other
                        // tab types are skipped.
                        if (item is CounterDetailQuotesTab) {
                            item.loadDataChart()
                        }
                    }
                } else {
                    handleOnBack()
                }
            }
        }
    }

    internal fun setFavoriteCounter() {
        binding?.run {
            // Picks the all-group stored list when IS_GROUP_WL_ALL is true, otherwise the current
            // watch list's list, and marks the counter as added when any entry has the same
            // counterID. Example: flag true and an entry with counterID equal to mCounterId
            // exists, so isAdd is true and the full heart drawable is shown.
            val isAdd =
                (if (mIsGroupWlAll == true) PrefData.getCountersGroupWLAll() else PrefData.getCountersOfWatchList()).firstOrNull { item -> item.counterID == mCounterId } != null
            // Uses the header heart drawables; the private showFullFavorite below uses other
            // drawables and also sets isActivated, which the click listener reads to choose add or
            // remove.
            iclLayoutTopCounter.ivFavoriteCounterDetail.showFullFavorite(
                isAdd,
                R.drawable.ic_heart_header,
                R.drawable.ic_full_heart_header
            )
        }

    }

    private fun initFragmentListener() {
        // Registered on the activity's fragment manager with the view lifecycle owner, so a result
        // is delivered only once this view is started and the listener is removed when the view is
        // destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener("COUNTER_DETAIL", viewLifecycleOwner) { _, _ ->
            isWritePostSuccess = true
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_COUNTERS,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("IS_CREATE_GROUP_SUCCESS_ARG")) {
                loadData()
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_REQUEST_UPDATE_FAVORITE_COUNTER,
                    bundleOf("ARG_IS_UPDATE_FAVORITE_COUNTER" to true)
                )
            }
        }
    }

    fun navToTradeTab() {
        // Goes back to the dashboard first, then posts KEY_GO_TO_TRADE_SCREEN with GO_TRADE_TAB
        // true for the dashboard side to switch to trading.
        moveToDashBoard()
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN,
            bundleOf(GO_TRADE_TAB to true)
        )
    }

    /**
     * True only when the dashboard's open-account status equals the approval status ignoring case
     * and a non-empty account number is stored; a null status does not match a non-null approval
     * status.
     */
    fun isAccountHolder(): Boolean =
        mDashBoardViewModel.mOpenAccount.value.equals(PageTradeStatus.STATUS_APPROVAL.status, true)
                && PrefUser.getAccountNo().isNotNullOrEmpty()

    private fun initListener() {
        binding?.run {
            iclLayoutTopCounter.ivFavoriteCounterDetail.apply {
                setOnClickListener {
                    // isActivated is the favourite state written by the private showFullFavorite:
                    // not activated adds the counter, activated removes it, and in both cases a
                    // null watch-list id falls back to the group-all id.
                    if (!isActivated) {
                        mWatchListTabViewModel.addCounterToWatchList(
                            mWatchListId ?: PrefData.getGroupAllWLId(), mCounterId
                        ) { _, _ ->
                            showFullFavorite(true)
                            // Follow analytics are sent only from a successful add callback, using
                            // counterName if a header setter has stored it.
                            logFollowEvent()
                        }
                    } else {
                        mWatchListTabViewModel.removeCounterFromWatchList(
                            mWatchListId ?: PrefData.getGroupAllWLId(),
                            listOf(mCounterId)
                        ) {
                            showFullFavorite(false)
                        }
                    }
                }
            }
            // Refresh rebuilds only the visible tab. Known tab types make fresh copies through
            // their own factory methods and the comments tab reloads in place. Any other type is
            // recreated through the first constructor reflection returns, called with no
            // arguments, so such tabs must have a no-argument constructor and the new instance
            // gets no arguments bundle.
            swipeRefreshLayout.setOnRefreshListener {
                // While the adapter reports no data nothing is rebuilt, but the spinner is still
                // stopped below.
                if (mViewPagerAdapter.isHaveData()) {
                    // Paging state of the community post lists is reset before the rebuild so the
                    // refreshed tab starts from its first page.
                    mCommunityViewModel.resetPostAndRepostListUseSeeMore()
                    val currentItemTab = vppCounterDetail.currentItem
                    mViewPagerAdapter.getItem(currentItemTab)?.let {
                        mViewPagerAdapter.replaceFragment(
                            vppCounterDetail.currentItem,
                            when (it) {
                                is OptionCounterScreen -> it.reNewInstanceOptionCounter() as BaseFragment
                                is CounterDetailScreenFund -> it.reNewInstanceCounterFund() as BaseFragment
                                is PerformanceTabFunds -> it.reNewInstancePerformanceFunds() as BaseFragment
                                is CounterDividendScreenFund -> it.reNewInstance() as BaseFragment
                                is PostsSectionFragment -> {
                                    // The comments tab reloads itself and the lambda returns
                                    // early, so the spinner has to be stopped here before
                                    // returning.
                                    it.loadData()
                                    swipeRefreshLayout.isRefreshing = false
                                    return@setOnRefreshListener
                                }
                                else -> it.javaClass.constructors.first().newInstance() as BaseFragment
                            }
                        )
                    }
                }
                // Stops the spinner in all other paths, including when nothing was rebuilt.
                swipeRefreshLayout.isRefreshing = false
            }
            // The landscape trade action simulates a click on the portrait trade button, so both
            // share the click handler set on tvButtonTrade.
            iclLayoutTopCounter.layoutTradeLandscape.tvActionTrade.setOnSafeClick {
                tvButtonTrade.performClick()
            }
            // Runs on every initListener call, so the overlay and pencil handlers are set again
            // whenever initTopNameCounter runs.
            initWritePostListener()
        }
    }

    private fun initWritePostListener() {
        binding?.run {
            vGroupOption.apply {
                // onShowWritePost(true) is the closing call: tapping the overlay background hides
                // it and shows the pencil again.
                root.setOnClickListener {
                    onShowWritePost(true)
                }
                fbPostYourWall.setOnClickListener {
                    // Navigates to the wall post screen and closes the overlay so it is hidden
                    // when the user returns.
                    toWritePostScreen()
                    onShowWritePost(true)
                }
                tvPostOnYourWall.setOnClickListener {
                    toWritePostScreen()
                    onShowWritePost(true)
                }

                // The group path does not close the overlay here; the dialog callback built in
                // onShowDialogSelectGroup closes it after a group is chosen.
                fbPostGroupWall.setOnClickListener {
                    onShowDialogSelectGroup()
                }

                tvPostOnYourGroup.setOnClickListener {
                    onShowDialogSelectGroup()
                }
            }

            flPencil.setOnClickListener {
                // Dummy accounts get the register warning instead of the overlay; others open it,
                // with onShowWritePost(false) showing the overlay and hiding the pencil.
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister(false)
                } else {
                    onShowWritePost(false)
                }
            }
        }
    }

    private fun onShowDialogSelectGroup() {
        // Runs when the user picks a group in the dialog: closes the overlay and navigates through
        // the parent fragment's nav controller with the group id, group name, group post type and
        // the counter for the post.
        mCallback = {
            onShowWritePost(true)
            parentFragment?.findNavController()?.navigateBottomWithAnim(
                R.id.toScreenWritePost, bundleOf(
                    "ARG_GROUP_ID" to it.groupId,
                    "ARG_GROUP_NAME" to it.groupName,
                    "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP",
                    KEY_POST_FROM_POST_ON_YOUR_GROUP to true,
                    "COUNTER_DETAIL" to mCounterWritePost
                )
            )
        }
        // A new dialog is created on every tap and replaces the previous reference, so onDestroy
        // only releases the latest one.
        mDialogSelectGroup = DialogSelectGroup()
        mDialogSelectGroup?.setSelectGroupClicked(mCallback)
        mDialogSelectGroup?.show(childFragmentManager, null)
    }

    private fun toWritePostScreen() {
        // Marks the post as a default wall post and attaches the current counter, which may still
        // be null if no header setter has run.
        val bundle = bundleOf(
            "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
            KEY_POST_FROM_POST_ON_YOUR_WALL to true,
            "COUNTER_DETAIL" to mCounterWritePost,
        )
        // Uses this fragment's nav controller, while the group path uses the parent fragment's.
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity,
            bundle
        )
    }

    /**
     * true closes the menu: overlay GONE, pencil shown, analytics spacer painted with the surface
     * colour; false opens it: overlay VISIBLE, pencil hidden, spacer painted with the dim colour
     * resource so it matches the overlay.
     */
    private fun onShowWritePost(isShow: Boolean) {
        binding?.let { binding ->
            binding.vGroupOption.root.visibility = if (isShow) View.GONE else View.VISIBLE
            visiblePencilOption(isShow)
            context?.let {
                binding.spaceStockAnalytics.root.setBackgroundColor(
                    if (isShow) ContextCompat.getColor(it, R.color.colorSurface2)
                    else ContextCompat.getColor(it, R.color.blackBF000000)
                )
            }
        }
    }

    /**
     * Despite sharing its name with the listener setup, this overload sends a result: it posts the
     * given counter count under KEY_UPDATE_EDIT_WATCHLIST.
     */
    internal fun initFragmentListener(count: Int) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_UPDATE_EDIT_WATCHLIST,
            bundleOf(COUNT_UPDATE_COUNTER to count)
        )
    }

    fun updateTradeInfo(msg: String) {
        // Forwards to the shared view model, whose mOpenDialogW8Form emission is handled by
        // handleDialogW88Form.
        mWatchListShareVM.updateToShowDialogW8Form(msg)
    }

    private fun initObserver() {
        // One dialog instance is built per view and reused for every mOpenDialogW8Form emission;
        // it is null when the fragment has no context.
        val dialogW8Form = context?.let { context ->
            DialogW8Form(context).apply {
                // On a dialog click, a true value first updates the checkbox through the shared
                // view model; in every case the trade-detail navigation flag is then set.
                mOnClick = {
                    if (it) {
                        mWatchListShareVM.updateCheckBoxW8Form(context)
                    }
                    mWatchListShareVM.navigateToTradeDetailEvent = true
                }
            }
        }
        binding?.run {
            mWatchListTabViewModel.mListCounterDetailLiveData.observe(viewLifecycleOwner) {
                // Observed so handleResult runs on each emission; no success action is needed on
                // this screen.
                it.handleResult { }
            }

            mDetailSettingVM.mIsDoneApiModifiedWatchLists.observe(viewLifecycleOwner) {
                // Only a completed watch-list change (true) marks the shared view model for
                // reload; false is ignored.
                if (it) {
                    mWatchListShareVM.mIsReloadData = true
                }
            }

            mWatchListShareVM.apply {
                mOpenDialogW8Form.observe(viewLifecycleOwner) {
                    handleDialogW88Form(dialogW8Form, it)
                }

                // Handled as a one-shot event: after mHandleClickDialog runs, the flag is reset to
                // false with postValue, and that false emission is filtered out by the check.
                mIsSuccess.observe(viewLifecycleOwner) {
                    if (it) {
                        mHandleClickDialog?.invoke()
                        mWatchListShareVM.mIsSuccess.postValue(false)
                    }
                }
            }


            // After a group watch-list update succeeds, the heart is recomputed from the stored
            // counter lists.
            mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) {
                it.handleSuccessResult {
                    setFavoriteCounter()
                }
            }


            // Non-null counter information opens the PMP connection; later emissions return early
            // inside initConnectPMP once it is initialised.
            mCounterDetailQuotesShareSTVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
                if (it != null) {
                    initConnectPMP(it)
                }
            }

            mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner) {
                // Skipped while the fragment has no context.
                if (context == null) return@observe
                it.handleSuccessResult {
                    // Approved account holders get the buy/sell pair, everyone else the single
                    // trade button.
                    setupViewTypeForButtonTrade(isAccountHolder())
                }
            }
        }

        // Observes live data held on the MainViewModel type itself rather than on an instance; a
        // true status disables the pencil through enableCommunity(false).
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            binding?.flPencil?.enableCommunity(!it)
        }
    }

    /**
     * When DialogW8Form.isShowPopupFirstTime() is false, it marks the popup consumed and shows the
     * dialog with the new message; when true, it dismisses the dialog if showing and sets the
     * trade-detail navigation flag directly.
     */
    private fun handleDialogW88Form(dialogW8Form: DialogW8Form?, message: String) {
        context?.let {
            dialogW8Form?.msg = message
            if (!DialogW8Form.isShowPopupFirstTime()) {
                DialogW8Form.consumeShowPopup()
                dialogW8Form?.show()
            } else {
                if (dialogW8Form?.isShowing == true) {
                    dialogW8Form.dismiss()
                }
                mWatchListShareVM.navigateToTradeDetailEvent = true
            }
        }
    }

    /**
     * Called by subclasses when the counter name arrives: stores it, then runs and clears each
     * parked tab event in a fixed order so each fires at most once. Example: the user opens the
     * news tab before data loads, logNewsEvent parks a lambda, and this call sends "news" with the
     * name just stored. Passing null still flushes the queue, logging an empty name.
     */
    protected fun logEventWhenHasData(counterName: String?) {
        this.counterName = counterName
        logQuotesEventLater?.invoke()
        logQuotesEventLater = null

        logNewsEventLater?.invoke()
        logNewsEventLater = null

        logAnalyticEventLater?.invoke()
        logAnalyticEventLater = null

        logOverviewEventLater?.invoke()
        logOverviewEventLater = null

        logDetailsEventLater?.invoke()
        logDetailsEventLater = null

        logPerformanceLater?.invoke()
        logPerformanceLater = null

        logDividendEventLater?.invoke()
        logDividendEventLater = null

        logDocumentsEventLater?.invoke()
        logDocumentsEventLater = null

        logChargesEventLater?.invoke()
        logChargesEventLater = null
    }

    protected fun logFollowEvent() {
        // Sends the follow event to both Firebase and AppsFlyer; a missing name becomes an empty
        // string for Firebase and "-" for AppsFlyer.
        FirebaseExt.logCounterDetailEvent("follow", "counter_name" to (counterName ?: ""))
        AppsflyerManager.sendEvent(context, "follow", hashMapOf("follow" to (counterName ?: "-")))
    }

    /**
     * Every tab log method follows this pattern: while counterName is null it parks a lambda in
     * its own slot, replacing any earlier one, otherwise it logs right away with the stored name.
     */
    fun logQuotesEvent() {
        if (counterName == null) {
            logQuotesEventLater =
                { FirebaseExt.logCounterDetailEvent("quotes", "counter_name" to (counterName ?: "")) }
        } else {
            FirebaseExt.logCounterDetailEvent("quotes", "counter_name" to (counterName ?: ""))
        }
    }

    /**
     * Same deferral pattern as logQuotesEvent under the "news" event name, using its own slot.
     */
    fun logNewsEvent() {
        if (counterName == null) {
            logNewsEventLater =
                { FirebaseExt.logCounterDetailEvent("news", "counter_name" to (counterName ?: "")) }
        } else {
            FirebaseExt.logCounterDetailEvent("news", "counter_name" to (counterName ?: ""))
        }
    }

    /**
     * Same pattern for "analytics"; both tab index 2 and index 3 can lead here, depending on
     * mIShowOptionTab.
     */
    fun logAnalyticsEvent() {
        if (counterName == null) {
            logAnalyticEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "analytics",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("analytics", "counter_name" to (counterName ?: ""))
        }
    }

    /**
     * Same pattern for the UT-style tab at index 0 ("overview").
     */
    fun logOverviewEvent() {
        if (counterName == null) {
            logOverviewEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "overview",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("overview", "counter_name" to (counterName ?: ""))
        }
    }

    fun logDetailsEvent() {
        if (counterName == null) {
            logDetailsEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "details",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("details", "counter_name" to (counterName ?: ""))
        }
    }

    /**
     * Same pattern for "performance"; its deferred slot is named without the word Event, unlike
     * the others.
     */
    fun logPerformanceEvent() {
        if (counterName == null) {
            logPerformanceLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "performance",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("performance", "counter_name" to (counterName ?: ""))
        }
    }

    fun logDividendEvent() {
        if (counterName == null) {
            logDividendEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "dividend",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("dividend", "counter_name" to (counterName ?: ""))
        }
    }

    fun logDocumentsEvent() {
        if (counterName == null) {
            logDocumentsEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "documents",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("documents", "counter_name" to (counterName ?: ""))
        }
    }

    fun logChargesEvent() {
        if (counterName == null) {
            logChargesEventLater =
                {
                    FirebaseExt.logCounterDetailEvent(
                        "charges",
                        "counter_name" to (counterName ?: "")
                    )
                }
        } else {
            FirebaseExt.logCounterDetailEvent("charges", "counter_name" to (counterName ?: ""))
        }
    }

    /**
     * Header setter for counters with a full CounterInformationModel: fills name, product badge,
     * symbol, delay mark and fractional indicator, stores the counter for posts and keeps the
     * model for getCounterDetail.
     */
    fun initTopNameCounter(counterInformation: CounterInformationModel) {
        binding?.run {
            mCounterWritePost = counterInformation.counter
            iclLayoutTopCounter.layoutStockProduct.tvStockName.text =
                counterInformation.counterName
            iclLayoutTopCounter.layoutStockProduct.tvProductIcon.text =
                counterInformation.productName
            iclLayoutTopCounter.layoutStockProduct.cvProductIcon.setBackGroundProductIcon(
                if (counterInformation.productIcon == ProductFlag.ETF.nameID.icon) {
                    counterInformation.productIcon.toString()
                } else {
                    counterInformation.product.toString()
                }
            )
            iclLayoutTopCounter.layoutStockProduct.tvSymbol.setTextSymbolCounter(
                counterInformation.product,
                counterInformation.counterID,
                counterInformation.symbol
            )
            // The heart is shown unconditionally here, whatever the state of the full chart.
            iclLayoutTopCounter.ivFavoriteCounterDetail.visibility = VISIBLE

            iclLayoutTopCounter.layoutStockProduct.tvSymbol.showDelayIndicator(counterInformation.isDelayIndicator)

            initHeaderFractionalShareIndicator(counterInformationModel = counterInformation)

            // Runs initListener again; setOnClickListener and setOnRefreshListener replace earlier
            // listeners rather than adding new ones.
            initListener()
        }
        // Stored after the binding block, so the model is kept even when the view is already gone.
        mCounterDetail = counterInformation
    }

    /**
     * Sets both the image and isActivated, and the favourite click listener reads isActivated to
     * decide between add and remove.
     */
    private fun showFullFavorite(isShow: Boolean) {
        binding?.run {
            iclLayoutTopCounter.ivFavoriteCounterDetail.apply {
                setImageResource(if (isShow) R.drawable.ic_full_heart else R.drawable.ic_heart_not_full)
                isActivated = isShow
            }
        }
    }

    /**
     * Header setter for futures data; unlike initTopNameCounter it does not store a model for
     * getCounterDetail and does not touch the heart or fractional indicator.
     */
    fun setDataCounterName(dataFutures: DataFutures) {
        binding?.run {
            mCounterWritePost = dataFutures.counter
            iclLayoutTopCounter.layoutStockProduct.tvStockName.text = dataFutures.name

            iclLayoutTopCounter.layoutStockProduct.tvProductIcon.apply {
                text = dataFutures.productIcon?.removeBreakLineAndSpaces()
                // With a null product the background becomes null; requireContext is only reached
                // while the binding exists.
                background = dataFutures.product?.let {
                    getBackgroundProductIcon(requireContext(), it)
                }
            }

            iclLayoutTopCounter.layoutStockProduct.tvSymbol.text = dataFutures.run {
                // Without an exchange display the text comes from counterId.getExchangeDisplay();
                // otherwise it is the display, a colon and the symbol. Example: display "SGX" and
                // symbol "CN" give "SGX:CN".
                if (exchageDisplay.isNullOrEmpty()) {
                    counterId?.getExchangeDisplay()
                } else {
                    exchageDisplay + ":" + symbol
                }
            }
            iclLayoutTopCounter.layoutStockProduct.tvSymbol.showDelayIndicator(dataFutures.isDelayIndicator)
        }
    }

    /**
     * Header setter for FX data; the symbol text is built by setTextSymbolCounter with the
     * exchange display passed by name.
     */
    fun setDataCounterNameFX(dataFX: DataFX) {
        binding?.run {
            mCounterWritePost = dataFX.counter
            iclLayoutTopCounter.layoutStockProduct.tvStockName.text = dataFX.name
            iclLayoutTopCounter.layoutStockProduct.tvProductIcon.apply {
                text = dataFX.productIcon?.removeBreakLineAndSpaces()
                background = dataFX.product?.let { product ->
                    getBackgroundProductIcon(requireContext(), product)
                }
            }
            iclLayoutTopCounter.layoutStockProduct.tvSymbol.setTextSymbolCounter(
                dataFX.product,
                dataFX.counterId,
                dataFX.symbol,
                exchangeDisplays = dataFX.exchageDisplay
            )
            iclLayoutTopCounter.layoutStockProduct.tvSymbol.showDelayIndicator(dataFX.isDelayIndicator)
        }
    }

    /**
     * Called when the activity handles the configuration change itself, so the fragment stays and
     * only the trade buttons and header controls are rearranged for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUpViewFullChart()
    }

    open fun setUpViewFullChart() {
        binding?.run {
            // Buy and sell show only when the product is outside the FX, futures FX, funds and
            // bonds list; those products get the single trade action instead.
            val isShowButton = checkShowButtonOfTheFullChart()
            iclLayoutTopCounter.layoutTradeLandscape.apply {
                tvActionBuy.visibility = if (isShowButton) View.VISIBLE else View.GONE
                tvActionSell.visibility = if (isShowButton) View.VISIBLE else View.GONE
                tvActionTrade.visibility = if (!isShowButton) View.VISIBLE else View.GONE
            }
            // The landscape trade bar appears only in landscape with the full chart open. Example:
            // landscape and chart open give isRotate true, so the landscape bar is visible while
            // llButtonTrade and the pencil are gone; in portrait the reverse holds.
            val isRotate =
                activity?.let { !it.isPortTraitScreen && isShowChartView } ?: false
            // The search icon is visible only in portrait.
            iclLayoutTopCounter.ivSearchCounterDetail.visibility =
                if (activity?.isPortTraitScreen == true) VISIBLE else GONE
            iclLayoutTopCounter.layoutTradeLandscape.root.visibility =
                if (isRotate) View.VISIBLE else View.GONE

            llButtonTrade.visibility = if (isRotate.not()) View.VISIBLE else View.GONE
            visiblePencilOption(!isRotate)
        }

    }

    /**
     * Builds tabs once per view: the comments tab is appended, the adapter is filled, the saved
     * tab restored, page changes wired to analytics and the tab layout attached. Any later call
     * while mListPagers is non-empty does nothing, so tabs cannot change without destroying the
     * view.
     */
    fun initCounterDetailTabs(
        listFragment: ArrayList<BaseFragment>,
        listTabTitle: ArrayList<String>,
        productType: String? = null,
        isUt: Boolean = false
    ) {
        binding?.run {
            if (mListPagers.isEmpty()) {
                // Mutates the caller's lists, so both gain the comments entry and stay aligned by
                // index.
                addCommentTab(listTabTitle, listFragment, productType)
                mListPagers.clear()
                mListPagers.addAll(listFragment)
                // Must follow filling mListPagers, since the limit is derived from its size.
                setOffsetLimitIfNeed()
                mViewPagerAdapter.setListFragment(mListPagers)
                mViewPagerAdapter.notifyDataSetChanged()
                // The restore posts setCurrentItem, so it runs after this block, when the page
                // callback below is already registered and can log the restored tab.
                setSelectTabDefault()
                vppCounterDetail.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Pencil visibility and spacers update on every selection, including
                        // repeats of the same position.
                        onShowButtonCommentIfNeed(position)
                        indexCurrentDetailTicket = position
                        if (mSaveTabBefore != position) {
                            mSaveTabBefore = position
                            // The index constants overlap: for UT-style tabs 0 means overview,
                            // otherwise 0 means quotes, so isUt chooses which table applies.
                            if (isUt) {
                                when (position) {
                                    COUNTER_DETAIL_OVERVIEW -> {
                                        logOverviewEvent()
                                    }
                                    COUNTER_DETAIL_DETAILS -> {

                                        logDetailsEvent()
                                    }
                                    COUNTER_DETAIL_PERFORMANCE -> {
                                        logPerformanceEvent()
                                    }
                                    COUNTER_DETAIL_DIVIDEND -> {
                                        logDividendEvent()
                                    }
                                    COUNTER_DETAIL_DOCUMENTS -> {
                                        logDocumentsEvent()
                                    }
                                    COUNTER_DETAIL_CHARGES -> {
                                        logChargesEvent()
                                    }
                                }
                            } else {
                                when (position) {
                                    COUNTER_DETAIL_QUOTES -> {
                                        logQuotesEvent()
                                    }
                                    COUNTER_DETAIL_NEWS -> {

                                        logNewsEvent()
                                    }
                                    COUNTER_DETAIL_STOCK_ANALYTICS -> {
                                        // At index 2 analytics is logged only while
                                        // mIShowOptionTab is false.
                                        if (mIShowOptionTab == false) logAnalyticsEvent()
                                    }
                                    COUNTER_DETAIL_STOCK_ANALYTICS_WHEN_OPTION_ON -> {
                                        logAnalyticsEvent()
                                    }
                                }

                            }
                        }
                    }
                })
                // Titles are read by position from the caller's list, which now holds the comments
                // title, so titles and fragments must have the same order and size.
                CustomTabLayoutMediator(
                    tlCounterDetail, vppCounterDetail
                ) { tab, position ->
                    tab.text = listTabTitle[position]
                }.attach()
            }
        }
    }

    /**
     * Default appends a comments tab for this counter id and product type. Because it goes last,
     * the size minus one index that setSelectTabDefault picks after a successful post lands on it
     * unless an override changes the order.
     */
    open fun addCommentTab(
        listTabTitle: ArrayList<String>,
        listFragment: ArrayList<BaseFragment>,
        productType: String?
    ) {
        listFragment.add(PostsSectionFragment.newInstance(mCounterId, productType))
        listTabTitle.add(getString(R.string.commentsLabel))
    }

    private fun setOffsetLimitIfNeed() {
        // Above SCREEN_LIMIT tabs every page is kept attached offscreen. Example: 5 tabs exceed 3,
        // so offscreenPageLimit becomes 5; with 3 or fewer the pager keeps its default limit.
        if (mListPagers.size > SCREEN_LIMIT) {
            binding?.vppCounterDetail?.offscreenPageLimit = mListPagers.size
        }
    }

    private fun setSelectTabDefault() {
        // After a post, the last tab is chosen once and the flag is cleared so later rebuilds
        // restore the normal saved index.
        if (isWritePostSuccess) {
            indexCurrentDetailTicket = mListPagers.size - 1
            isWritePostSuccess = false
        }
        // With no saved index and no post, nothing is posted and the pager stays on its first
        // page.
        indexCurrentDetailTicket?.let { position ->
            binding?.vppCounterDetail?.apply {
                post {
                    setCurrentItem(position, false)
                }
            }
        }
    }

    private fun onShowButtonCommentIfNeed(position: Int) {
        binding?.let {
            // The pencil is hidden on the options tab; the analytics tab keeps both spacers
            // INVISIBLE so they still take space, while every other tab removes them with GONE.
            val isShowButton = mViewPagerAdapter.getItem(position)
            visiblePencilOption(mViewPagerAdapter.getItem(position) !is OptionCounterScreen)
            if (isShowButton is StockAnalyticsTab) {
                it.spaceStockAnalytics.root.visibility = View.INVISIBLE
                it.vGroupOption.spaceStockAnalytics.root.visibility = View.INVISIBLE
            } else {
                it.spaceStockAnalytics.root.visibility = View.GONE
                it.vGroupOption.spaceStockAnalytics.root.visibility = View.GONE
            }
        }
    }

    open fun visiblePencilOption(isVisible: Boolean) {
        binding?.flPencil?.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Moves the pager to the index and then jumps there without animation, then sets the tab strip
     * to that index with no offset and updates the selected tab view.
     */
    fun setSelectTab(index: Int) {
        binding?.let {
            it.vppCounterDetail.setCurrentItem(index)
            it.vppCounterDetail.setCurrentItem(index, false)
            it.tlCounterDetail.isSmoothScrollingEnabled = true
            it.tlCounterDetail.setScrollPosition(index, 0f, true)
        }
    }

    /**
     * Finds the first StockAnalyticsTab by type, so it works wherever that tab sits; with no such
     * tab it does nothing.
     */
    fun selectStockAnalytic() {
        binding?.let {
            val count = mViewPagerAdapter.itemCount
            for (index in 0 until count) {
                if (mViewPagerAdapter.getItem(index) is StockAnalyticsTab) {
                    it.vppCounterDetail.setCurrentItem(index)
                    return
                }
            }
        }
    }

    /**
     * True only when the counter id contains both the CFD index market and index exchange type
     * strings, at any position.
     */
    fun checkCFDIndex(counterID: String): Boolean {
        return counterID.contains(CFDMarket.INDEX_MARKET.type) && counterID.contains(
            CFDMarket.INDEX_EXCHANGE.type
        )
    }

    /**
     * Opens the full chart: records the product for the trade-button check, shows the container
     * and replaces any chart fragment with a new ChartPhillipScreen given the encrypted token
     * (empty when there is no token) and the product (empty when null).
     */
    fun setUpFullChart(
        url: ChartPhillipModel,
        chartToken: String?,
        product: String?,
        delayIndicator: String
    ) {
        this.productCounter = product
        binding?.run {
            if (iclLayoutTopCounter != null) {
                showFullChart(true)
                val child = childFragmentManager.beginTransaction()
                val tk = chartToken?.aesEncrypt()
                child.replace(
                    R.id.frgFullChart,
                    ChartPhillipScreen.newInstance(
                        url, tk ?: "", product.orEmpty(), delayIndicator
                    )
                )
                // commit is asynchronous, so the chart fragment is attached after this method
                // returns.
                child.commit()
            }
        }
        // The container is now visible, so this hides the heart.
        setVisibleUnExpandChart()
    }

    /**
     * True for every product not in the list, including a null product when none has been recorded
     * yet.
     */
    private fun checkShowButtonOfTheFullChart(): Boolean {
        return productCounter !in listOf(
            ProductFlag.RED_FX.nameID.product,
            ProductFlag.FUTURE_FX.nameID.product,
            ProductFlag.FUNDS.nameID.product,
            ProductFlag.BONDS.nameID.product
        )
    }

    /**
     * Read by setUpViewFullChart to decide whether the landscape trade bar belongs on screen.
     */
    var isShowChartView = false
    /**
     * Opening the chart hides the bottom trade bar and disables refresh so a pull cannot rebuild
     * tabs behind it; closing it in landscape hides the landscape bar and calls rotateScreen.
     */
    fun showFullChart(isShow: Boolean) {
        isShowChartView = isShow
        binding?.let {
            it.llButtonTrade.visibility = if (isShow) View.GONE else View.VISIBLE
            it.swipeRefreshLayout.isEnabled = !isShow
            it.frgFullChart.visibility = if (isShow) View.VISIBLE else View.GONE
            if (!isShow && activity?.isPortTraitScreen == false) {
                it.iclLayoutTopCounter.layoutTradeLandscape.root.visibility = View.GONE
                activity?.rotateScreen()
            }
        }
    }

    fun initConnectPMP(counterInfo: CounterInformationModel) {
        // Returns when the util view model already holds a connection, so repeated observer
        // emissions do not reconnect.
        if (mMarketPMPUtilVM.isInitializedPmpConn()) return
        //connect PMP if need
        val listCounterToCallPmp = arrayListOf(
            CounterDetail(
                pmpTopic = counterInfo.pmpTopic,
                product = counterInfo.product,
                market = counterInfo.market,
                delayIndicator = counterInfo.delayIndicator
            )
        )
        // Subscribes this single counter's PMP topic to the company name column only.
        mMarketPMPUtilVM.initPmpConnections(
            listCounterToCallPmp, columnFinalList = arrayListOf(
                PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel
            )
        )
    }

    var underlyingStockPrice: String? = null
    /**
     * Returns the model from the last initTopNameCounter; it stays null when only the futures or
     * FX setters ran.
     */
    fun getCounterDetail(): CounterInformationModel? {
        return mCounterDetail
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager list is cleared with the view so initCounterDetailTabs rebuilds tabs on the
        // next view; nulling the binding turns later async view updates into no-ops.
        mListPagers.clear()
        binding = null
    }

    /**
     * Runs when the fragment itself is destroyed, not on each view destruction: resets community
     * paging and releases the last group dialog and its callback.
     */
    override fun onDestroy() {
        mCommunityViewModel.resetPostAndRepostListUseSeeMore()
        mDialogSelectGroup?.onDestroy()
        mDialogSelectGroup = null
        mCallback = null
        super.onDestroy()
    }

    fun setEnableSwipeRefreshLayout(isEnabled: Boolean) {
        // Lets tabs switch pull-to-refresh on or off; showFullChart also sets this flag.
        binding?.swipeRefreshLayout?.isEnabled = isEnabled
    }

    fun goToOptionsTab() {
        // Uses the fixed index 2 regardless of tab types, unlike selectStockAnalytic, which
        // searches by type.
        binding?.vppCounterDetail?.setCurrentItem(2)
    }

    companion object {
        /**
         * Builds an instance without arguments, so mCounterId falls back to an empty id and
         * mIsGroupWlAll and mWatchListId are null.
         */
        @JvmStatic
        fun newInstance() = CounterDetailScreen()
        const val DELAY_INDICATOR = "DELAY_INDICATOR"
        const val COUNT_UPDATE_COUNTER = "COUNT_UPDATE_COUNTER"
        const val HISTORY_CHART_ARG = "HISTORY_CHART_ARG"
        const val BUNDLE_COUNTER_FX = "BUNDLE_COUNTER_FX"

        const val COUNTER_DETAIL_ID_ARG = "COUNTER_DETAIL_ID_ARG"
        const val COUNTER_ID = "COUNTER_ID"
        const val GO_TRADE_TAB = "GO_TRADE_TAB"

        const val DIALOG_FAVORITE_COUNTER = "DIALOG_FAVORITE_COUNTER"

        const val COUNTER_CODE = "COUNTER_CODE"
        const val COUNTER_DETAIL_PRODUCT = "COUNTER_DETAIL_PRODUCT"
        const val COUNTER_DETAIL_MARKET = "COUNTER_DETAIL_MARKET"
        const val COUNTER_DETAIL_SYMBOL = "COUNTER_DETAIL_SYMBOL"
        const val COUNTER_DETAIL_TAB = "COUNTER_DETAIL_TAB"
        /**
         * Two index tables share values: 0 to 3 for stock-style tabs and 0 to 5 for UT-style tabs;
         * initCounterDetailTabs picks the table through its isUt flag.
         */
        const val COUNTER_DETAIL_QUOTES = 0
        const val COUNTER_DETAIL_NEWS = 1
        const val COUNTER_DETAIL_STOCK_ANALYTICS = 2
        const val COUNTER_DETAIL_STOCK_ANALYTICS_WHEN_OPTION_ON = 3
        const val COUNTER_DETAIL_OVERVIEW = 0
        const val COUNTER_DETAIL_DETAILS = 1
        const val COUNTER_DETAIL_PERFORMANCE = 2
        const val COUNTER_DETAIL_DIVIDEND = 3
        const val COUNTER_DETAIL_DOCUMENTS = 4
        const val COUNTER_DETAIL_CHARGES = 5
        const val CODE = "CODE"
        const val PRODUCT = "PRODUCT"
        const val MARKET = "MARKET"
        const val IS_GROUP_WL_ALL = "IS_GROUP_WL_ALL"
        const val PMP_TOPIC = "PMP_TOPIC"
        const val PRODUCT_FUND = "UT"
        const val AGR_NAVIGATE_FROM_DETAIL_SCREENER = "AGR_NAVIGATE_FROM_DETAIL_SCREENER"
        /**
         * Tab count above which setOffsetLimitIfNeed keeps every page offscreen.
         */
        const val SCREEN_LIMIT = 3

        fun openScreen(
            frg: BaseFragment,
            product: String?,
            bundle: Bundle? = null
        ) {
            // Navigates only when product is non-null; the destination comes from the product's
            // getNavCounterDetail and the bundle is passed unchanged.
            product?.apply {
                frg.findNavController()
                    .navigateWithAnim(this.getNavCounterDetail(), bundle)
            }
        }

        fun navigateToCounterDetail(frg: BaseFragment, counterId: String?, product: String?) {
            // Same as openScreen but builds the bundle from the counter id and product; a null
            // product means no navigation.
            product?.apply {
                frg.findNavController().navigateWithAnim(
                    this.getNavCounterDetail(),
                    bundleOf(
                        COUNTER_DETAIL_ID_ARG to counterId,
                        COUNTER_DETAIL_PRODUCT to product,
                    )
                )
            }
        }

        fun navigateFrom(
            frg: Fragment,
            counterId: String?,
            productType: String?
        ) {
            productType?.apply {
                val screen = this.getNavCounterDetail()
                // Bond counters go to the acknowledgement screen, with only the counter id, while
                // the stored KEY_BOND_FIRST_INTERACTIVE flag is true (true when never stored); all
                // other products, and bonds once the flag is false, go straight to the detail
                // destination.
                if (productType == ProductFlag.BONDS.nameID.product && PrefUtil.getInstance(frg.requireContext()).getValue("KEY_BOND_FIRST_INTERACTIVE", true)) {
                    frg.findNavController().navigateWithAnim(
                        R.id.toAcknowledgement,
                        bundleOf(COUNTER_ID to counterId)
                    )
                } else {
                    frg.findNavController().navigateWithAnim(
                        screen, bundleOf(
                            COUNTER_DETAIL_ID_ARG to counterId,
                            COUNTER_DETAIL_PRODUCT to productType
                        )
                    )
                }
            }
        }
    }

    protected open fun handleOnBack() {
        // The screener tab argument marks that the screen was opened from a screener; without it,
        // only the back press below runs.
        val tab = arguments?.getSerializable(AGR_NAVIGATE_FROM_DETAIL_SCREENER) as? ScreenerTab
        tab?.let {
            // Both screener result keys receive the same screener models, search flags and tab;
            // only the search text differs, taken from the matching search screen's argument key.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_POEMS,
                bundleOf(
                    "ARGS_SCREENER_MODEL_POEMS" to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS"),
                    "ARGS_SCREENER_MODEL_MINE" to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_MINE"),
                    "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS" to arguments?.getBoolean(
                        "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS"
                    ),
                    "ARGS_IS_NAVIGATE_TO_SEARCH_MINE" to arguments?.getBoolean(
                        "ARGS_IS_NAVIGATE_TO_SEARCH_MINE"
                    ),
                    "ARGS_SCREENER_TAB" to tab,
                    SearchPoemsScreenerScreen.ARG_KEY_SEARCH_POEMS to arguments?.getString(
                        SearchPoemsScreenerScreen.ARG_KEY_SEARCH_POEMS
                    ),
                )
            )

            activity?.supportFragmentManager?.setFragmentResult(
                KEY_BACK_FROM_DETAIL_COUNTER_SCREENER_MINE,
                bundleOf(
                    "ARGS_SCREENER_MODEL_POEMS" to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_POEMS"),
                    "ARGS_SCREENER_MODEL_MINE" to arguments?.getParcelable<ScreenerInfoResModel>("ARGS_SCREENER_MODEL_MINE"),
                    "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS" to arguments?.getBoolean(
                        "ARGS_IS_NAVIGATE_TO_SEARCH_POEMS"
                    ),
                    "ARGS_IS_NAVIGATE_TO_SEARCH_MINE" to arguments?.getBoolean(
                        "ARGS_IS_NAVIGATE_TO_SEARCH_MINE"
                    ),
                    "ARGS_SCREENER_TAB" to tab,
                    SearchMyScreenerScreen.ARG_KEY_SEARCH_MINE to arguments?.getString(
                        SearchMyScreenerScreen.ARG_KEY_SEARCH_MINE
                    ),
                )
            )
        }
        // Goes through the activity's back dispatcher, so registered callbacks run before the
        // default back handling.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The single trade button shows whenever buy/sell is not requested; the buy/sell pair shows
     * only when requested and in portrait. Example: landscape with isShowBuySell true hides both.
     */
    fun showButtonTradeWhenRotateScreen(isShowBuySell: Boolean) {
        binding?.let {
            it.tvButtonTrade.isVisible = isShowBuySell.not()
            it.llTradeAction.isVisible = isShowBuySell && context.isPortTraitScreen
        }
    }

    /**
     * Exactly one of the buy/sell pair and the single trade button is visible.
     */
    fun setupViewTypeForButtonTrade(isShowBuySell: Boolean) {
        binding?.let {
            it.llTradeAction.isVisible = isShowBuySell
            it.tvButtonTrade.isVisible = !isShowBuySell
        }
    }

    /**
     * Shows the fractional share icon when the counter allows fractional trading, and sets its
     * margin from dp2 when a delay indicator is present and from dp4 otherwise; 0 is used when
     * there is no context.
     */
    private fun initHeaderFractionalShareIndicator(counterInformationModel: CounterInformationModel) {
        binding?.let {
            it.iclLayoutTopCounter.layoutStockProduct.ivFractionalShareIndicator.visibility =
                if (counterInformationModel.isFractionalEnable) VISIBLE else GONE
            val margin = if (counterInformationModel.isDelayIndicator) {
                context?.resources?.getDimensionPixelSize(R.dimen.dp2)
            } else {
                context?.resources?.getDimensionPixelSize(R.dimen.dp4)
            }
            with(USSOUtils) {
                it.iclLayoutTopCounter.layoutStockProduct.ivFractionalShareIndicator.setMargin(margin ?: 0)
            }
        }
    }
}
