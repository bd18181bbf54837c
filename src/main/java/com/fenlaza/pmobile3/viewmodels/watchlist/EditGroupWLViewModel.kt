/*
 * Each method here launches a flow from the FX Invest service in viewModelScope.
 * getWatchlistDetailByID posts the group's counters to mListCounterLiveData, or an empty list when
 * the group has none. Every edit method goes through update. On success, update replaces that list
 * only when the returned group has counters, then posts the returned message and runs the caller's
 * onSuccess. On a thrown error, update posts the error to mMessageUpdateGroupInvest and leaves the
 * counter list unchanged.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistFxInvestModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.error
import com.fenlaza.pmobile3.network.helper.success
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Editing one FX Invest watchlist group (NFX/watchlist/...): its counters, renaming it, moving,
 * removing, adding and reordering counters. Every change answers with the updated group, whose
 * counters refresh mListCounterLiveData and whose message goes to mMessageUpdateGroupInvest.
 */
class EditGroupWLViewModel : BaseViewModel() {

    /**
     * Written both by the detail load and by each successful edit whose response carries counters.
     */
    val mListCounterLiveData = ResourceLiveData<List<CounterDefaultFxInvest>>()
    val mMessageUpdateGroupInvest = ResourceLiveData<String?>()

    /**
     * This is a getter, so every use calls getFxInvestService() again rather than keeping a single
     * instance.
     */
    private val service get() = BuildClientPhase1.getFxInvestService()

    fun getWatchlistDetailByID(watchListID: Int) {
        viewModelScope.launch {
            service.getWatchlistDetailByID(watchListID)
                .map { it.counters.orEmpty() }
                .collectToResource(mListCounterLiveData)
        }
    }

    fun renameGroupFxInvest(watchlistId: Int, groupName: String) {
        // Passes no onSuccess, so only the two LiveData fields report the outcome of a rename.
        update(service.renameWatchListFxInvest(watchlistId, watchlistName = groupName))
    }

    fun moveCountersToGroupWLInvest(fromWatchlistId: Int, toWatchlistId: Int, counterIDs: List<String>) {
        update(service.moveCountersToWatchListFxInvest(fromWatchlistId, toWatchlistId, counterIDs))
    }

    fun deleteCountersInGroupWLInvest(watchlistId: Int, counterIDs: List<String>, onSuccess: () -> Unit) {
        update(service.removeCounterFromWatchListFxInvest(watchlistId, counterIDs), onSuccess)
    }

    /** countersStr is the new order, the ids already joined by the adapter. */
    fun updateSequenceCountersInGroupWLInvest(watchlistId: Int, countersStr: String, onSuccess: () -> Unit) {
        // countersStr is passed through unchanged as counterIDs, so its format has to be what the
        // service expects.
        update(service.sortCountersInWatchListFxInvest(watchlistId, counterIDs = countersStr), onSuccess)
    }

    fun addCounterToGroupWLInvest(watchlistId: Int, counter: CounterDetail, onSuccess: () -> Unit) {
        // Null counterID or symbol values are sent as empty strings.
        update(
            service.addCounterToWatchList(watchlistId, counter.counterID.orEmpty(), counter.symbol.orEmpty()),
            onSuccess
        )
    }

    private fun update(call: Flow<WatchlistFxInvestModel>, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            // The message is posted even when it is null. onSuccess runs after both posts, so
            // observers already hold the new list when it runs.
            call.collectToResource(doOnSuccess = { response ->
                response?.counters?.let { mListCounterLiveData.success(it) }
                mMessageUpdateGroupInvest.success(response?.msg)
                onSuccess()
            }, doOnThrowableError = { mMessageUpdateGroupInvest.error(it) })
        }
    }
}
