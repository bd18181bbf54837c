/*
 * Loads the screeners of the tab held in screenerTab into screenerInfoList, so callers set the tab
 * before calling getScreenerList. It also saves the counters of the "all" watchlist group into
 * preferences instead of a LiveData. Nothing here writes mScreenerInfoResModel; callers set it.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.launch

/**
 * The screeners of one tab (the house's or the user's), the one last opened, and the counters of
 * the "all" watchlist group that the screener lists mark.
 */
class ScreenerListViewModel : ViewModel() {

    companion object {
        /** Page size asked for the "all" group, which holds every counter of the watchlists. */
        private const val MAX_COUNTERS_GROUP_ALL = 1000
    }

    /**
     * Defaults to the house tab. A change affects only the next getScreenerList call, not a list
     * already loaded.
     */
    var screenerTab: ScreenerTab = ScreenerTab.POEMS_SCREENER
    val screenerInfoList = MutableLiveData<List<ScreenerInfoResModel>>()
    val mScreenerInfoResModel = MutableLiveData<ScreenerInfoResModel?>()

    fun getScreenerList(context: Context) {
        val url = "[api_loading][screener]/multiscreener/screener"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getScreenerService(context).getScreenerList(screenerType = screenerTab.screenerType).enqueueWithLog(
            context,
            onSuccess = { screenerInfoList.value = it.body()?.screeners.orEmpty() },
            isShowDialogProgress = false,
            keyLogPerformance = url,
            onRecallApi = { getScreenerList(context) }
        )
    }

    fun getWatchListAllDetailById(context: Context) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService(context)
                .getWatchlistDetailByID(PrefData.getGroupAllWLId(), BaseMapRequest().toMap(), MAX_COUNTERS_GROUP_ALL)
                .collectToResource(doOnSuccess = { detail ->
                    detail?.let { PrefData.saveCountersOfGroupWLALl(it.counters) }
                })
        }
    }
}
