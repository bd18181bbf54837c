package com.fenlaza.pmobile3.ui.screens.watchlists

import com.fenlaza.pmobile3.adapter.WorldIndicesWatchListAdapter
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.google.android.material.tabs.TabLayout

/*
 * The loading callbacks and result handlers of WatchListScreen: groups (tabs), world indices and
 * display settings. The shimmer shows from the start of a load until the groups arrive.
 */

internal fun WatchListScreen.createWorldIndicesWatchListAdapter() = WorldIndicesWatchListAdapter()

/** The part of a load that runs on the main thread before the requests: the shimmer. */
internal fun loadDataMainSection(screen: WatchListScreen) {
    screen.showShimmerLoading(true)
}

/** Once the indices are loaded, the strip follows whether any index is enabled. */
internal fun WatchListScreen.worldIndicesCallback(): (Boolean) -> Unit = { isLoading ->
    if (!isLoading) setVisibleTopIndices()
}

/**
 * The groups arrived: the shimmer stops (their tabs are bound by the list observer) and the
 * current group's counters load again from the group as it now stands (the display settings,
 * fetched beside the groups, may have come first and found no group to load).
 */
internal fun WatchListScreen.watchListDataCallback(): () -> Unit = {
    showShimmerLoading(false)
    loadDataWlTab()
}

/** Once the display settings are loaded, the tab shows news and pre-market as they say. */
internal fun WatchListScreen.watchListSettingCallback(): (Boolean) -> Unit = { isLoading ->
    if (!isLoading) updateWLSettings()
}

internal fun WatchListScreen.watchListNewsCallback(): (Boolean) -> Unit = watchListSettingCallback()

internal fun WatchListScreen.watchListPreMarketCallback(): (Boolean) -> Unit = watchListSettingCallback()

/** A selected tab makes its group the current one and loads its counters with the default sort. */
@Suppress("UNUSED_PARAMETER")
internal fun WatchListScreen.initNameWlTabSelectedCallback(tabLayout: TabLayout): (Int) -> Unit = { position ->
    mCurrentWLID = mWatchListViewModel.wlListEnable?.getOrNull(position)?.watchlistID ?: 0
    loadDataWlTab(true)
}

/** After the groups are reloaded, the current tab reloads its counters. */
internal fun WatchListScreen.reloadGroupWlCallback(): () -> Unit = {
    loadDataWlTab()
}

/** Pull to refresh: indices and settings again, then the counters of the current tab. */
internal suspend fun refreshPullToRefreshData(screen: WatchListScreen) {
    screen.refreshWlData(screen.context.isPortTraitScreen)
    screen.loadDataWlTab()
}

internal fun WatchListScreen.refreshWorldIndicesCallback(): (Boolean) -> Unit = worldIndicesCallback()

/** The refresh ends when the settings are back. */
internal fun WatchListScreen.refreshWatchListSettingCallback(): (Boolean) -> Unit = { isLoading ->
    if (!isLoading) {
        mBinding?.swipeRefreshLayoutWatchList?.isRefreshing = false
        updateWLSettings()
    }
}

/** New groups: the tabs are bound again and the shimmer stops. */
internal fun <T> WatchListScreen.initObserverWatchlistCallback(): (T?) -> Unit = {
    bindDataWlNameTabLayout()
    showShimmerLoading(false)
}

/**
 * New indices: the strip is refilled and their live prices connected; a feed of the indices shown
 * before (places in the old list) is dropped first.
 */
internal fun <T> WatchListScreen.initObserverWorldIndicesCallback(): (T?) -> Unit = {
    setupDataForWlIndices()
    mWorldIndicesPMPUtil.resetAllData()
    initPmpConnections()
}

internal fun <T> WatchListScreen.initObserverDisplaySettingCallback(): (T?) -> Unit = {
    updateWLSettings()
}

internal fun WatchListScreen.setupWlIndicesData(list: ArrayList<CounterDataModel>, isResetList: Boolean) {
    mWorldIndicesWatchListAdapter.setList(list, isResetList)
    setVisibleTopIndices()
}

/** A live price of the index at [cmdID] (its place in the subscribed list) goes to its row. */
internal fun WatchListScreen.pmpResponseHandler(cmdID: Int, mapData: LinkedHashMap<String, String>) {
    val holder = mBinding?.rvTopCounterWorldIndices?.findViewHolderForAdapterPosition(cmdID)
    (holder as? WorldIndicesWatchListAdapter.WorldIndicesWatchListViewHolder)
        ?.itemBinding?.counterIndicesView?.updateDataWithPMP(mapData)
}
