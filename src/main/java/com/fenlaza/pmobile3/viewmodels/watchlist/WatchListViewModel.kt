package com.fenlaza.pmobile3.viewmodels.watchlist

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDataListModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.WorldIndicesResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The user's watch list groups and the world indices strip: loading, creating, renaming and
 * ordering the groups, and choosing and ordering the indices.
 */
class WatchListViewModel : BaseViewModel() {

    val mWatchlistDataListLiveData = ResourceLiveData<List<WatchlistData>>()
    val mWatchListLiveData = ResourceLiveData<WatchListDataListModel?>()
    val mWorldIndicesLiveData = ResourceLiveData<WorldIndicesResponse?>()
    val mRenameSuccessCodeLiveData = ResourceLiveData<WatchListDataListModel?>()
    val mUpdateSuccessLiveData = ResourceLiveData<BaseResponseModel?>()

    /** The groups shown as tabs: those not switched off. */
    val wlListEnable: List<WatchlistData>?
        get() = mWatchlistDataListLiveData.value?.data()?.filter { it.enabled != false }

    /** The enabled indices in their display order. */
    val sortedListIndices: ArrayList<CounterDataModel>
        get() = ArrayList(
            mWorldIndicesLiveData.value?.data()?.counterData.orEmpty()
                .filter { it.enabled == 1 }
                .sortedBy { it.showindex ?: Int.MAX_VALUE }
        )

    /**
     * Loads the groups of the given product's watch list ("global" when none), the "All" group
     * unless includeAll is cleared; the whole response goes to mWatchListLiveData and the "All"
     * group's id to the preferences, where adding to "All" reads it. onError gets the
     * loading state; callback runs after a success, onHandleResult gets every result.
     */
    fun getWatchListDataList(
        product: String? = null,
        onError: ((Boolean) -> Unit)? = null,
        includeAll: Boolean = true,
        callback: (() -> Unit)? = null,
        onHandleResult: ((Resource<List<WatchlistData>>) -> Unit)? = null
    ) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService()
                .getAllWatchlist(product?.lowercase() ?: "global", BaseMapRequest().toMap())
                .map { model ->
                    mWatchListLiveData.value = Resource.Success(model)
                    model?.watchlists?.firstOrNull { it.showAll == true }?.watchlistID?.let { PrefData.saveGroupWLAllId(it) }
                    model?.watchlists.orEmpty().filter { includeAll || it.showAll != true }
                }
                .collectToResource(
                    liveData = mWatchlistDataListLiveData,
                    onLoading = { onError?.invoke(it) },
                    doOnSuccess = { callback?.invoke() }
                )
            mWatchlistDataListLiveData.value?.let { onHandleResult?.invoke(it) }
        }
    }

    fun resetWatchListList() {
        mWatchlistDataListLiveData.value = Resource.Success(emptyList())
    }

    /** Keeps the number of counters in the "All" group for the next start. */
    fun saveWatchListAllCount() {
        val allCount = mWatchlistDataListLiveData.value?.data()?.firstOrNull { it.showAll == true }?.count
        PrefUtil.getInstance().putValue(KEY_WATCH_LIST_ALL_COUNT, allCount ?: 0)
    }

    fun createWatchlistGroup(name: String, request: BaseMapRequest, onSuccess: () -> Unit) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().createGroupWatchlist(name, request.toMap())
                .collectToResource(doOnSuccess = {
                    getWatchListDataList(callback = onSuccess)
                })
        }
    }

    fun createGroupWatchList(name: String, isHide: Boolean, onSuccess: () -> Unit) {
        val request = BaseMapRequest().toMap().apply { put("isHide", isHide) }
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().createGroupWatchlist(name, request)
                .collectToResource(doOnSuccess = {
                    getWatchListDataList(callback = onSuccess)
                })
        }
    }

    fun renameWatchList(watchListID: Int, name: String) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService()
                .renameWatchList(watchListID = watchListID, nameNew = name)
                .collectToResource(mRenameSuccessCodeLiveData)
        }
    }

    /** Sends the groups' order as a comma-separated list of their ids. */
    fun updateSequenceWatchlist(
        listWatchList: List<WatchlistData>,
        customOnSuccess: (() -> Unit)? = null
    ) {
        val sequence = listWatchList.mapNotNull { it.watchlistID }.joinToString(",")
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService()
                .updateSequenceWatchlist(sequence, BaseMapRequest().toMap())
                .collectToResource(doOnSuccess = {
                    getWatchListDataList(callback = customOnSuccess)
                })
        }
    }

    fun getWorldIndices(onLoading: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().getWorldIndices(BaseMapRequest().toMap())
                .collectToResource(
                    liveData = mWorldIndicesLiveData,
                    onLoading = { onLoading?.invoke(it) }
                )
        }
    }

    /**
     * Saves which indices are shown and their order: the enabled ones' names in their shown order.
     */
    fun updateWorldIndices(listWorld: List<CounterDataModel>, callback: (() -> Unit)? = null) {
        val sequence = listWorld.filter { it.enabled == 1 }.mapNotNull { it.name }.joinToString(",")
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService()
                .updateWorldIndices(sequence, BaseMapRequest().toMap())
                .collectToResource(
                    liveData = mUpdateSuccessLiveData,
                    doOnSuccess = {
                        getWorldIndices()
                        callback?.invoke()
                    }
                )
        }
    }

    companion object {
        const val KEY_WATCH_LIST_ALL_COUNT = "KEY_WATCH_LIST_ALL_COUNT"
    }
}
