/*
 * Shows the user's watchlist groups as tabs above a child WatchListTab container, with a strip of
 * world indices that is visible only in portrait. When resumed, loadData fills the main section on
 * the main thread, then on IO requests indices, the watchlist group list and display settings.
 * LiveData observers in initObserver turn those results into tab names, indices rows and news or
 * pre-market toggles. Other screens post fragment results on the activity's fragment manager, and
 * loadWlWithBundle decides from the flags whether to refetch settings or rebuild the group tabs.
 * mCurrentWLID and isRecentlyCreate decide which tab is selected after a rebuild, and the indices
 * PMP connection is opened in onResume and closed in onPause and onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.WatchListSetting
import com.fenlaza.pmobile3.databinding.FragmentWatchListScreenBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.getOnTabSelected
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ADD_COUNTER_TO_WATCH_LIST
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_MENU
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_SETTING
import com.fenlaza.pmobile3.local.KEY_CLICK_ITEM_WATCHLIST_FROM_MENU
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_ALL_WATCHLIST
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.KEY_REQUEST_RELOAD_BADGE_GROUP
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_FAVORITE_COUNTER
import com.fenlaza.pmobile3.local.KEY_UPDATE_WL_REQUEST
import com.fenlaza.pmobile3.local.KEY_UP_DATE_INDICES
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.WorldIndicesResponse
import com.fenlaza.pmobile3.model.responseapimodel.convertToCounterDetailList
import com.fenlaza.pmobile3.network.helper.setValueResource
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.DisplaySettingScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.IndicesSettingScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.watchlisttab.WatchListTab
import com.fenlaza.pmobile3.utils.initStreakCheckInObserver
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.DisplaySettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mBinding exists only from view creation until onDestroyView sets it to null, so every view
 * access goes through mBinding?. and does nothing while no view exists.
 */
class WatchListScreen : BaseCacheFragment<FragmentWatchListScreenBinding>() {
    internal val mWatchListViewModel: WatchListViewModel by viewModels()
    private val mPMPSettingViewModel: PMPSettingViewModel by viewModels { mPMPSettingViewModelFactory() }

    /**
     * Lazy, so the adapter is built on first use, in initRecyclerView or initListener, and then
     * kept across view recreations.
     */
    internal val mWorldIndicesWatchListAdapter by lazy { createWorldIndicesWatchListAdapter() }
    internal val mWorldIndicesPMPUtil: PMPUtilViewModel by viewModels()
    /**
     * navGraphViewModels scopes this and mDashBoardViewModel to the dashboard nav graph, so other
     * destinations in that graph share them; the watchlist observer writes the group list into
     * mDashBoardViewModel.
     */
    private val mTradeAndAccountShareViewModel : TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mInboxViewModel: InboxViewModel by activityViewModels()
    private val mDisplaySettingVM: DisplaySettingViewModel by viewModels()
    private val mStreakCheckInViewModel: StreakCheckInViewModel by viewModels()
    /**
     * When true, bindDataWlNameTabLayout selects the last group instead of mCurrentWLID's group,
     * then resets the flag to false.
     */
    private var isRecentlyCreate = false
    /**
     * Holds a watchlist ID, not a tab position; getIndexWithIDWL maps it to a position and falls
     * back to 0.
     */
    internal var mCurrentWLID: Int = 0

    override fun loadData() {
        super.loadData()
        // The suspend calls run in sequence, so the watchlist requests start only after
        // loadDataMainSection returns on the main thread.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                loadDataMainSection(this@WatchListScreen)
            }
            loadWlData(context.isPortTraitScreen)
        }
    }

    /**
     * Indices are requested only in portrait because setVisibleTopIndices hides the strip in
     * landscape; the util's data is reset before any new request is made.
     */
    private suspend fun loadWlData(isPortrait: Boolean) {
        withContext(Dispatchers.IO) {
            mWorldIndicesPMPUtil.resetAllData()
            if (isPortrait) {
                mWatchListViewModel.getWorldIndices(worldIndicesCallback())
            }
            mWatchListViewModel.getWatchListDataList(callback = watchListDataCallback())
            mDisplaySettingVM.getWatchListSetting(watchListSettingCallback())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]watchlist_portrait_screen")
    }
    /**
     * clear all tab in tabLayoutWatchList
     */
    internal fun refreshTabLayout() {
        mBinding?.layoutTopBarWatchList?.tabLayoutWatchList?.removeAllTabs()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWatchListScreenBinding {
        return FragmentWatchListScreenBinding.inflate(inflater, container, false)
    }

    /**
     * isViewCreated comes from the base class; the recycler and tab layout are set up only on a
     * fresh view, but observers and listeners are rebound every time because they are tied to the
     * new viewLifecycleOwner.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initRecyclerView()
            initNameWLTabLayout()
        }
        initObserver()
        initListener()
        initPullToRefresh()
        initListenerFragment()
        updateCountNotify()
    }

    private fun updateCountNotify() {
        context?.let {
            mInboxViewModel.getAlertAndInboxCount(it)
        }
    }

    /**
     * Re-emits each cached successful value, so observers on the new view lifecycle receive it as
     * a new result; nothing is re-emitted when data() is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mWatchListViewModel.mWatchlistDataListLiveData.value?.data()?.let {
            mWatchListViewModel.mWatchlistDataListLiveData.setValueResource(it)
        }
        mWatchListViewModel.mWorldIndicesLiveData.value?.data()?.let {
            mWatchListViewModel.mWorldIndicesLiveData.setValueResource(it)
        }

        mDisplaySettingVM.displaySettingsLiveData.value?.data()?.let {
            mDisplaySettingVM.displaySettingsLiveData.setValueResource(it)
        }
    }

    private fun initNameWLTabLayout() {
        mBinding?.layoutTopBarWatchList?.tabLayoutWatchList?.apply {
            setFontForTab()
            getOnTabSelected(initNameWlTabSelectedCallback(this))
        }
    }

    /**
     * Does nothing if the container does not hold a WatchListTab; the sort is reset before
     * loadData so the reload uses the reset order.
     */
    internal fun loadDataWlTab(isResetSort: Boolean = false) {
        (childFragmentManager.findFragmentById(R.id.frgContainerWLTab) as? WatchListTab)?.run {
            if (isResetSort) {
                resetSort()
            }
            loadData()
        }
    }

    /**
     * Tabs are built from wlListEnable in the same order, so the selected position indexes it
     * directly; getOrNull returns null when no tab is selected (position -1) or the list is
     * shorter.
     */
    fun getWlModel(): WatchlistData? {
        mBinding?.run {
            return mWatchListViewModel.wlListEnable?.getOrNull(layoutTopBarWatchList.tabLayoutWatchList.selectedTabPosition)
        }
        return null
    }

    /**
     * Runs on a new main-thread scope so IO callbacks can call it. While the shimmer shows, both
     * the indices strip and the tab container are hidden; once it stops, the strip follows
     * setVisibleTopIndices.
     */
    internal fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.shimmerLayout?.setShowShimmer(isShow)
            if (!isShow) {
                setVisibleTopIndices()
            } else {
                mBinding?.rvTopCounterWorldIndices?.hide()
            }
            mBinding?.frgContainerWLTab?.visibility = if (isShow.not()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The int flags mean "changed" when above 0, and 1 means show while any other positive value
     * means hide; for example, 2 hides news and 0 or a missing key skips it. Any true boolean flag
     * rebuilds the group tabs.
     */
    private fun loadWlWithBundle(bundle: Bundle) {
        // apply changed news / pre-market display settings
        if (bundle.getInt(IS_CHANGE_NEWS_SETTING_WL) > 0) {
            showNewsSettings(bundle.getInt(IS_CHANGE_NEWS_SETTING_WL, -1) == 1)
            mDisplaySettingVM.getWatchListSetting(watchListNewsCallback())
        }
        if (bundle.getInt(IS_CHANGE_PRE_MARKET_SETTING_WL) > 0) {
            showPreMarketSettings(bundle.getInt(IS_CHANGE_PRE_MARKET_SETTING_WL, -1) == 1)
            mDisplaySettingVM.getWatchListSetting(watchListPreMarketCallback())
        }
        if (bundle.getBoolean("IS_REMOVE_COUNTERS_GROUP") ||
            bundle.getBoolean("IS_ADD_COUNTERS_GROUP") ||
            bundle.getBoolean(IS_DELETE_GROUP_WL_ARG) ||
            bundle.getBoolean(IS_RENAME_GROUP_WL) ||
            bundle.getBoolean(IS_MOVE_TO_COUNTERS_GROUP_WL) ||
            bundle.getBoolean(IS_UPDATE_SEQUENCE_COUNTERS) ||
            bundle.getBoolean(IS_UPDATE_GROUP_WL_SEQUENCE_ARG) ||
            bundle.getBoolean(IS_UPDATE_GROUP_WL) ||
            bundle.getBoolean(IS_CREATE_GROUP_SUCCESS_ARG) ||
            bundle.getBoolean(IS_UPDATE_SEQUENCE_WL_ARG) ||
            bundle.getBoolean("ARG_IS_UPDATE_FAVORITE_COUNTER")
        ) {
            reloadGroupWl()
            // Tells listeners on KEY_REQUEST_RELOAD_BADGE_GROUP to reload their group badges after
            // the tabs are rebuilt.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_REQUEST_RELOAD_BADGE_GROUP,
                bundleOf(IS_RELOAD_GROUP_WL_BADGE to true)
            )
        }
    }


    /**
     * register the fragment result listeners bound to the view lifecycle
     */
    private fun initListenerFragment() {
        // Every listener is registered on the activity's manager with the view lifecycle. Results
        // are delivered only while the view is at least started, and registering the same key
        // again replaces the earlier listener.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_WATCH_LIST_REQUEST,
            viewLifecycleOwner
        ) { _, bundle ->
            loadWlWithBundle(bundle)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_UPDATE_FAVORITE_COUNTER,
            viewLifecycleOwner
        ) { _, bundle ->
            loadWlWithBundle(bundle)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_WL_REQUEST,
            viewLifecycleOwner
        ) { _, bundle ->
            loadWlWithBundle(bundle)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_COUNTERS,
            viewLifecycleOwner
        ) { _, bundle ->
            loadWlWithBundle(bundle)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TAB_ALL_WATCHLIST,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("ARG_GO_TO_WATCHLIST")) {
                // Picks the group flagged showAll; with none, the ID becomes 0 and
                // getIndexWithIDWL falls back to the first tab unless a group has ID 0.
                mCurrentWLID = mWatchListViewModel.mWatchlistDataListLiveData.value?.data()
                    ?.find { it.showAll == true }?.watchlistID ?: 0

                reloadGroupWl()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UP_DATE_INDICES,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelableArrayList<CounterDataModel>("LIST_INDICES_STR_ARG")?.let {
                mWatchListViewModel.updateWorldIndices(it)
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ADD_WATCH_LIST_GROUP_SETTING,
            viewLifecycleOwner
        ) { _, bundle ->
            isRecentlyCreate = bundle.getBoolean(IS_CREATE_GROUP_SUCCESS_ARG)
            loadWlWithBundle(bundle)
            // Posted so the parent switches to the watchlist tab after the current frame finishes.
            mBinding?.root?.post {
                (parentFragment as? DashBoardScreen)?.setCurrentItemTabWatchlist()
            }

        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_CLICK_ITEM_WATCHLIST_FROM_MENU,
            viewLifecycleOwner
        ) { _, bundle ->
            mCurrentWLID = bundle.getInt("VALUE_BUNDLE_INDEX_WATCH_LIST")
            // The bundle carries a watchlist ID, which is converted to a tab position before
            // selection.
            selectTabLayoutWatchList(getIndexWithIDWL())
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ADD_WATCH_LIST_GROUP_MENU,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(IS_CREATE_GROUP_SUCCESS_ARG)) {
                isRecentlyCreate = true
                // Called without a callback, so the new list arrives only through the observer;
                // isRecentlyCreate makes that bind select the last group.
                mWatchListViewModel.getWatchListDataList()
                mBinding?.layoutTopBarWatchList?.tabLayoutWatchList?.apply {
                    setScrollPosition(tabCount, 0F, true)
                    post {
                        getTabAt(tabCount)?.select()
                    }
                }
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ADD_COUNTER_TO_WATCH_LIST,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }


    }

    /**
     * Tabs are cleared first so bindDataWlNameTabLayout adds fresh tabs instead of renaming old
     * ones, which also drops tabs for deleted groups.
     */
    fun reloadGroupWl() {
        mBinding?.run {
            layoutTopBarWatchList.tabLayoutWatchList.removeAllTabs()
            mWatchListViewModel.getWatchListDataList(callback = reloadGroupWlCallback())
        }
    }

    internal fun setVisibleTopIndices() {
        // Visible only if at least one counter has enabled == 1 and the screen is portrait; with
        // every counter at 0, or in landscape, the strip is gone.
        val isVisible = mWatchListViewModel.mWorldIndicesLiveData.value?.data()?.counterData
            ?.firstOrNull { it.enabled == 1 } != null && context?.isPortTraitScreen == true
        mBinding?.rvTopCounterWorldIndices?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * init indices RecyclerView
     */
    private fun initRecyclerView() {
        mBinding?.rvTopCounterWorldIndices?.run {
            // With no item animator, rows change in place without change animations when prices
            // update.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mWorldIndicesWatchListAdapter
        }
    }

    /**
     * Pull-to-refresh is always disabled in landscape, whatever isEnable says.
     */
    fun setEnablePullToRefresh(isEnable: Boolean) {
        mBinding?.swipeRefreshLayoutWatchList?.isEnabled =
            isEnable && activity?.isPortTraitScreen == true
    }

    /**
     * init PullToRefresh
     */
    private fun initPullToRefresh() {
        mBinding?.apply {
            setEnablePullToRefresh(activity?.isPortTraitScreen == true)
            // The refresh waits until the fragment is resumed before reloading.
            swipeRefreshLayoutWatchList.setOnRefreshListener {
                lifecycleScope.launchWhenResumed {
                    refreshPullToRefreshData(this@WatchListScreen)
                }
            }
            setVisibleTopIndices()
        }
    }

    /**
     * Unlike loadWlData, this does not refetch the group list; it reloads only the indices (in
     * portrait) and the display settings, through the refresh callbacks.
     */
    internal suspend fun refreshWlData(isPortrait: Boolean) {
        withContext(Dispatchers.IO) {
            mWorldIndicesPMPUtil.resetAllData()
            if (isPortrait) {
                mWatchListViewModel.getWorldIndices(refreshWorldIndicesCallback())
            }
            mDisplaySettingVM.getWatchListSetting(refreshWatchListSettingCallback())
        }
    }

    /**
     * indexOfFirst gives -1 when no group has mCurrentWLID; both that and a null list become tab
     * 0.
     */
    private fun getIndexWithIDWL() =
        mWatchListViewModel.wlListEnable?.indexOfFirst { it.watchlistID == mCurrentWLID }
            ?.takeIf { it != -1 } ?: 0


    /**
     * Existing tabs are renamed in place and missing ones are appended; a tab is selected only
     * when it is newly added at currentWLIndex. Tabs past the list's end are kept, so
     * reloadGroupWl clears them first. For example, with three groups and no tabs, three tabs are
     * added.
     */
    internal fun bindDataWlNameTabLayout() {
        mBinding?.layoutTopBarWatchList?.tabLayoutWatchList?.run {
            val wlListEnable = mWatchListViewModel.wlListEnable ?: return
            val currentWLIndex =
                if (isRecentlyCreate) wlListEnable.lastIndex else getIndexWithIDWL()
            wlListEnable.forEachIndexed { index, wl ->
                val tab = getTabAt(index)?.apply { text = wl.name }
                    ?: newTab().setText(wl.name).also {
                        addTab(it, index, currentWLIndex == index)
                    }
                // Clearing the tooltip stops a long press from popping up the tab's name.
                TooltipCompat.setTooltipText(tab.view, null)
            }
            isRecentlyCreate = false
            // isMoveTabAll starts true, so the first bind after creation jumps to the "All" group;
            // after that, only a deferred moveTabAllWatchList call sets it again.
            if (isMoveTabAll) {
                isMoveTabAll = false
                moveTabAllWatchList()
            }
        }

    }

    private fun initObserver() {

        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            setUpAlertNotify(it)
        }

        initStreakCheckInObserver(mStreakCheckInViewModel)

        mWatchListViewModel.mWatchlistDataListLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = initObserverWatchlistCallback()
            )
            // Written on every emission, not just success, so the dashboard model can receive null
            // when the result has no data.
            mDashBoardViewModel.mWatchlistDataList = it.data()
        }


        mWatchListViewModel.mWorldIndicesLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = initObserverWorldIndicesCallback()
            )
        }

        // Any setting emission tries to connect; initPmpConnections ignores repeat calls once
        // connected.
        mPMPSettingViewModel.mPMPSettingModelLiveData.observe(viewLifecycleOwner) {
            initPmpConnections()
        }
        mDisplaySettingVM.displaySettingsLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = initObserverDisplaySettingCallback()
            )
        }
    }


    /**
     * Posting to the recycler and then waiting for resume makes the update run after pending
     * layout and only while the screen is active.
     */
    internal fun setupDataForWlIndices(
        list: ArrayList<CounterDataModel> = mWatchListViewModel.sortedListIndices,
        isResetList: Boolean = false
    ) {
        mBinding?.rvTopCounterWorldIndices?.post {
            lifecycleScope.launchWhenResumed {
                setupWlIndicesData(list, isResetList)
            }
        }
    }

    /**
     * With no cached settings, both toggles are left as they are.
     */
    internal fun updateWLSettings() {
        val list: List<DisplayWatchListSettingModel> =
            mDisplaySettingVM.displaySettingsLiveData.value?.data() ?: listOf()
        if (list.isNotEmpty()) {
            showNewsSettings(
                DisplaySettingScreen.isEnableSetting(
                    list,
                    WatchListSetting.SHOW_NEWS_STREAM
                )
            )
            showPreMarketSettings(
                DisplaySettingScreen.isEnableSetting(
                    list,
                    WatchListSetting.SHOW_PRE_AND_POST_MARKET
                )
            )
        }
    }

    private fun showNewsSettings(isVisible: Boolean) {
        (childFragmentManager.findFragmentById(R.id.frgContainerWLTab) as? WatchListTab)?.showNewsSettingsWl(
            isVisible
        )
    }

    /**
     * Unlike showNewsSettings, this finds the child by type among all child fragments instead of
     * by container ID.
     */
    private fun showPreMarketSettings(isVisible: Boolean) {
        (childFragmentManager.fragments.firstOrNull { it is WatchListTab } as? WatchListTab)?.showPreMarketSettingsWl(
            isVisible
        )
    }

    /**
     * The badge hides at 0; counts above 99 show notifyCountMaxLabel, so 150 shows that label
     * while 99 shows "99".
     */
    private fun setUpAlertNotify(it: AlertCountModel) {
        mBinding?.run {
            layoutTopBarWatchList.cvBadgeBell.visibility =
                if (it.badgeTotalBellIcon != 0) View.VISIBLE else View.GONE
            layoutTopBarWatchList.tvTotalNotificationUnread.text = if (it.badgeTotalBellIcon > WatchListScreen.VALUE_MAX_COUNT_NOTIFY)
                getString(R.string.notifyCountMaxLabel)
            else
                it.badgeTotalBellIcon.toString()
        }
    }

    /**
     * connect indices to PMP to update data in real time
     */
    internal fun initPmpConnections() {
        // Runs on IO and returns early if a connection already exists. It connects only when both
        // indices data and a PMP setting are present, so whichever of onResume or the setting
        // observer fires last with both ready opens it. It subscribes to trade price, net change
        // and percent change for the sorted indices.
        lifecycleScope.launch(Dispatchers.IO) {
            if (mWorldIndicesPMPUtil.isInitializedPmpConn()) {
                return@launch
            }
            val currentListIndices = mWatchListViewModel.mWorldIndicesLiveData.value?.data()
            if (currentListIndices !== null && mPMPSettingViewModel.mPMPSettingModelLiveData.value !== null) {
                mWorldIndicesPMPUtil.initPmpConnections(
                    listCounterDetail = ArrayList(mWatchListViewModel.sortedListIndices.convertToCounterDetailList()),
                    columnFinalList = arrayListOf(
                        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                        PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // In landscape, the screen is rotated back unless the child tab reports
        // isFirstInteractiveBonds as true or no child tab exists.
        if (activity !== null && activity.isPortTraitScreen.not() &&
            (childFragmentManager.findFragmentById(R.id.frgContainerWLTab) as? WatchListTab)?.isFirstInteractiveBonds() == false
        ) {
            activity?.rotateScreen()
        }
        mBinding = null
        // Resetting the flag makes the next onViewInitialized redo the recycler and tab setup.
        setIsViewCreated(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PMP setting is deleted and the connection closed only when the fragment itself is
        // destroyed, not on view destruction.
        mPMPSettingViewModel.deletePMPSetting()
        mWorldIndicesPMPUtil.disconnectToPMP()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tab selection and pull-to-refresh need a view; the strip visibility call is itself
        // null-safe.
        if (mBinding !== null) {
            setEnablePullToRefresh(activity?.isPortTraitScreen == true)
            selectTabLayoutWatchList(getIndexWithIDWL())
        }
        setVisibleTopIndices()
    }

    /**
     * Returns null while the fragment is detached, even if data is cached.
     */
    fun getListIndices() =
        mWatchListViewModel.mWorldIndicesLiveData.value?.data()?.counterData?.takeIf {
            context != null
        }


    private fun initListener() {
        mBinding?.run {
            layoutTopBarWatchList.ivSearchTopNavBar.setOnClickListener(this@WatchListScreen)
            layoutTopBarWatchList.btnWatchListMenu.setOnClickListener(this@WatchListScreen)
            layoutTopBarWatchList.ivNotifyTopNavBar.setOnClickListener(this@WatchListScreen)
            // Responses are dropped while the screen is not visible to the user; otherwise they
            // are handled once the fragment is resumed.
            mWorldIndicesPMPUtil.setOnResponseListener { cmdID: Int, mapData: LinkedHashMap<String, String> ->
                if (!mIsVisibleWithUser) return@setOnResponseListener
                lifecycleScope.launchWhenResumed {
                    pmpResponseHandler(
                        cmdID,
                        mapData
                    )
                }
            }
            mWorldIndicesWatchListAdapter.onClickEditIndices = {
                IndicesSettingScreen.openFragment(
                    this@WatchListScreen, bundleOf("LIST_INDICES_STR_ARG" to getListIndices())
                )
            }
        }
    }

    fun goToSearchCounterScreen(isAddCounter: Boolean) {
        // Search opens with product access set to ALL and the current group's ID and showAll flag,
        // which are null when no group is selected.
        mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
        GlobalSearchScreen.openFragment(
            this,
            bundleOf(
                WATCHLIST_ID_ARG to getWlModel()?.watchlistID,
                "IS_GROUP_WL_ALL" to getWlModel()?.showAll,
                "NAME_SCREEN" to NameScreenToSearch.WATCHLIST.nameScreen,
                IS_ADD_COUNTER_WATCHLIST to isAddCounter
            )
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            when (v) {
                layoutTopBarWatchList.ivSearchTopNavBar -> {
                    goToSearchCounterScreen(false)
                }
                layoutTopBarWatchList.btnWatchListMenu -> {
                    (parentFragment as? DashBoardScreen)?.let {
                        // The parent receives the current indices list, or an empty one when none
                        // is loaded.
                        it.openDashBoardGroupMenu(false)
                        it.setListIndices(getListIndices() ?: emptyList())
                    }
                }
                layoutTopBarWatchList.ivNotifyTopNavBar -> {
                    // Rotates to portrait first, then navigates with the grandparent's nav
                    // controller.
                    rotatePortraitScreen()
                    parentFragment?.parentFragment?.findNavController()?.run {
                        navigateWithAnim(R.id.toNotificationCentreScreen)
                    }
                }
            }
        }
    }

    fun rotatePortraitScreen() {
        //auto rotate screen
        if (activity !== null && activity.isPortTraitScreen.not()) {
            activity?.rotateScreen()
        }
    }

    /**
     * Takes a tab position. It is posted so it runs after pending tab additions, letting getTabAt
     * find newly added tabs.
     */
    fun selectTabLayoutWatchList(currentTab: Int = mCurrentWLID) {
        mBinding?.layoutTopBarWatchList?.tabLayoutWatchList?.run {
            post {
                getTabAt(currentTab)?.select()
                setScrollPosition(currentTab, 0F, true)
            }
        }
    }


    /**
     * Starts true so the first tab bind moves to "All"; moveTabAllWatchList sets it back to true
     * when the list is still empty.
     */
    private var isMoveTabAll: Boolean = true

    fun moveTabAllWatchList() {
        // With no groups yet, the move is deferred to the next bindDataWlNameTabLayout.
        if (mWatchListViewModel.wlListEnable.isNullOrEmpty()) {
            isMoveTabAll = true
        } else {
            // Compares names case-sensitively with allLabel; the ?: 0 covers only a null list, so
            // no match yields -1.
            val index = mWatchListViewModel.wlListEnable?.indexOfFirst {
                it.name.equals(
                    getString(R.string.allLabel),
                    false
                )
            } ?: 0
            selectTabLayoutWatchList(index)
        }
    }

    fun saveAllWLCount() {
        mWatchListViewModel.saveWatchListAllCount()
    }

    override fun onPause() {
        super.onPause()
        // The indices stream is closed while paused; onResume reopens it through
        // initPmpConnections.
        mWorldIndicesPMPUtil.disconnectToPMP()

    }

    override fun onResume() {
        initPmpConnections()
        // The streak check-in is fetched only when the round-2 gamification setting is on and the
        // fragment is attached.
        if (getSettingGeneralApp().isOnRound2Gamification && context != null) {
            mStreakCheckInViewModel.getUsersStreakCheckIn()
        }
        AppsflyerManager.sendEvent(context, "Watchlist", HashMap(), null)
        super.onResume()
    }

    /**
     * Bundle keys that the fragment-result handlers read, plus VALUE_MAX_COUNT_NOTIFY, the largest
     * badge count shown as a number.
     */
    companion object {
        const val VALUE_BUNDLE_NAME = "VALUE_BUNDLE_NAME"
        const val VALUE_BUNDLE_INDEX = "VALUE_BUNDLE_INDEX"
        const val IS_MOVE_TO_COUNTERS_GROUP_WL = "IS_MOVE_TO_COUNTERS_GROUP_WL"
        const val IS_RENAME_GROUP_WL = "IS_RENAME_GROUP_WL"
        const val IS_DELETE_GROUP_WL_ARG = "IS_DELETE_GROUP_WL_ARG"
        const val IS_UPDATE_GROUP_WL_SEQUENCE_ARG = "IS_UPDATE_GROUP_WL_SEQUENCE_ARG"
        const val IS_UPDATE_GROUP_WL = "IS_UPDATE_GROUP_WL"
        const val IS_CREATE_GROUP_SUCCESS_ARG = "IS_CREATE_GROUP_SUCCESS_ARG"
        const val IS_RELOAD_GROUP_WL_BADGE = "IS_RELOAD_GROUP_WL_BADGE"
        const val IS_ADD_COUNTER_WATCHLIST = "IS_ADD_COUNTER_WATCHLIST"
        const val IS_CHANGE_PRE_MARKET_SETTING_WL = "IS_CHANGE_PRE_MARKET_SETTING_WL"
        const val IS_CHANGE_NEWS_SETTING_WL = "IS_CHANGE_NEWS_SETTING_WL"
        const val IS_UPDATE_PRE_MARKET_ST = "IS_UPDATE_PRE_MARKET_ST"
        const val IS_UPDATE_SEQUENCE_COUNTERS = "IS_UPDATE_SEQUENCE_COUNTERS"
        const val IS_UPDATE_SEQUENCE_WL_ARG = "IS_UPDATE_SEQUENCE_WL_ARG"
        const val VALUE_MAX_COUNT_NOTIFY = 99
        const val IS_UPDATE_COUNTERS = "IS_UPDATE_COUNTERS"
        const val WATCHLIST_ID_ARG = "WATCHLIST_ID_ARG"

        @JvmStatic
        fun newInstance(): WatchListScreen = WatchListScreen()

    }
}
