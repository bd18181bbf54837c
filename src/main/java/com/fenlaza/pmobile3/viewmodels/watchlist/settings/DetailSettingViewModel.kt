/*
 * Syncs one counter's membership across the user's watch-list groups. Each group the user ticked
 * gets an add request and each other group gets a remove request. The requests run one after
 * another in a single coroutine, and mIsDoneApiModifiedWatchLists goes from false to true around
 * the whole batch.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Puts one counter into the watch list groups the user ticked and takes it out of the others.
 * mIsDoneApiModifiedWatchLists turns true once every group's request has ended.
 */
class DetailSettingViewModel : BaseViewModel() {

    val mIsDoneApiModifiedWatchLists = MutableLiveData<Boolean>()

    fun addCounterToWatchLists(
        context: Context,
        listWatchList: List<WatchlistData>,
        counterDetail: CounterDetail
    ) {
        // Without a counter ID nothing is sent and the done flag is left as it was.
        val counterID = counterDetail.counterID ?: return
        // Set to false before launching, so observers see the false-to-true change for this batch.
        mIsDoneApiModifiedWatchLists.value = false
        viewModelScope.launch {
            val service = BuildClientPhase1.getWatchListService(context)
            listWatchList.forEach { group ->
                val watchListID = group.watchlistID ?: return@forEach
                // An isSelected of null counts as unticked, so such a group gets a remove request.
                val request = if (group.isSelected == true) {
                    service.addCounterToWatchList(watchListID, counterID, BaseMapRequest().toMap())
                } else {
                    service.removeCounterFromWatchList(watchListID, listOf(counterID), BaseMapRequest().toMap())
                }
                // Each request is collected before the next group starts. A failure is not
                // recorded anywhere here, and the flag still turns true at the end.
                request.collectToResource()
            }
            mIsDoneApiModifiedWatchLists.value = true
        }
    }
}
