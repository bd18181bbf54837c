/*
 * Backs a screener detail table: it fetches paged search-by-criteria results, builds and renames
 * the table columns, sorts the rows, and calls watch list and screener create/edit endpoints.
 * getSearchByCriteria loads a page, keeps an unsorted copy in originFilteredItems, builds columns
 * and sorts rows by name in handleSortAscDefault, rewrites JSON column names in updateColumns, and
 * publishes the result through searchByCriteriaDataModel. getSearchByCriteriaMore requests the
 * following pages and hands the rows straight to the caller. sortByColumn re-sorts from the origin
 * list picked by isSearchingData and publishes again. Both fetch methods share
 * pageGetSearchByCriteria and need screenerTab set beforehand.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StaticHeaderScreener
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.model.screener.SubNameFilterModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DetailFilterScreenerViewModel : ViewModel() {

    /**
     * Observed table state: the column names plus the rows, replaced whenever a first page loads
     * or a sort runs.
     */
    var searchByCriteriaDataModel: MutableLiveData<SearchByCriteriaDataModel> =
        MutableLiveData()
    /**
     * Sort base that sortByColumn uses instead of originFilteredItems while isSearchingData is
     * true.
     */
    var originSearchFilteredItems: List<FilteredItemModel> = arrayListOf()
    /**
     * Rows of the latest first-page response in server order, captured before the default name
     * sort, so column sorts start from the unsorted data.
     */
    var originFilteredItems: MutableList<FilteredItemModel> = arrayListOf()

    var screenerTab: ScreenerTab? = null
    var isSearchingData = false
    var isShowClearnButton = false
    var dataTableSingleLiveEvent: List<FilteredItemModel> = listOf()
    var screenerId: String? = null
    var screenerInfo: ScreenerInfoResModel? = null
    /**
     * Next page to request; starts at 1 and only advances after a response that carries a body.
     */
    var pageGetSearchByCriteria = 1
    /**
     * Cleared by getSearchByCriteria when a page holds fewer than 20 rows; getSearchByCriteriaMore
     * never changes it.
     */
    var canLoadMore = true

    companion object {
        const val STATIC_COLUM_COUNT = 1

        const val INDEX_COLUMN_NAME = 0
        const val INDEX_COLUMN_PRICE = 1
    }

    /**
     * column headers of the screener table
     * */
    var listHeaderScreener = mutableListOf<String>()

    /**
     *      handle function watch list
     * @counterId: -> add/remove one or multiple counters
     * @getGroupAllWLId(): -> id of the "all" watch list group
     *
     * */
    fun addCounterToWatchList(
        counterId: String,
        doOnSuccess: (WatchListDetail) -> Unit,
        doOnFailure: (String?) -> Unit
    ) {
        // The target group is always the "all" watch list group stored in PrefData, read before
        // the coroutine starts.
        val groupAllWatchListId = PrefData.getGroupAllWLId()
        viewModelScope.launch {
            // Errors reach doOnFailure as the throwable's message; doOnSuccess runs only when the
            // response data is non-null.
            BuildClientPhase1.getWatchListService().addCounterToWatchList(
                groupAllWatchListId,
                counterId,
                BaseMapRequest().toMap()
            ).map { it }.collectToResource(
                doOnThrowableError = { doOnFailure(it.message) },
                doOnSuccess = { it?.let(doOnSuccess) }
            )
        }
    }

    /**
     * List overload: sends the counters to groupWLAllAddTo with a one-element group list and
     * passes the response msg, which may be null, to doOnSuccess.
     */
    fun addCounterToWatchList(
        counterId: List<String>,
        doOnSuccess: (String?) -> Unit,
        doOnFailure: (String?) -> Unit
    ) {
        val groupAllWatchListId = PrefData.getGroupAllWLId()
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().groupWLAllAddTo(
                listOf(groupAllWatchListId),
                counterId,
                BaseMapRequest().toMap()
            ).map { it }.collectToResource(
                doOnThrowableError = { doOnFailure(it.message) },
                doOnSuccess = { doOnSuccess(it?.msg) }
            )
        }
    }

    fun removeCounterFromWatchList(
        counterId: List<String>,
        doOnSuccess: (WatchListDetail) -> Unit,
        doOnFailure: (String?) -> Unit
    ) {
        val groupAllWatchListId = PrefData.getGroupAllWLId()
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().removeCounterFromWatchList(
                groupAllWatchListId,
                counterId,
                BaseMapRequest().toMap()
            ).map { it }.collectToResource(
                doOnThrowableError = { doOnFailure(it.message) },
                doOnSuccess = { it?.let(doOnSuccess) }
            )
        }
    }

    fun getSearchByCriteria(
        context: Context,
        callback : ((Boolean)->Unit)? = null,
        onSuccess : (()->Unit)? = null
    ) {
        // With no tab or screener type the request is skipped and neither callback fires.
        val type = screenerTab?.screenerType ?: return
        val service = BuildClient.getScreenerService(context)

        // The screener id comes from the screenerId string when it is non-empty, e.g. "12" gives
        // 12, and a non-numeric string makes toInt throw; otherwise screenerInfo's id is used, or
        // -1 when that is null.
        service.searchByCriteria(
            page = pageGetSearchByCriteria,
            pageSize = 20,
            screenerId = if(isNotNullOrEmpty(screenerId)) screenerId?.toInt() ?: 1 else screenerInfo?.screenerId ?: -1,
            screenerType = type
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let {
                    // Copied before sorting so sortByColumn can start again from server order.
                    originFilteredItems = it.filteredItems.orEmpty().toMutableList()
                    val dataHandled = handleSortAscDefault(it)
                    searchByCriteriaDataModel.value = updateColumns(dataHandled)
                    // A missing item list counts as -1, so it also stops paging; 20 rows keep
                    // canLoadMore true, while 7 rows clear it.
                    val dataCount = response.body()?.filteredItems?.size ?: -1
                    if (dataCount < 20) {
                        canLoadMore = false
                    }
                    pageGetSearchByCriteria++
                }

                callback?.invoke(true)
                onSuccess?.invoke()
            },
            onNonSuccess = { callback?.invoke(false) }
        )
    }

    /**
     * Replaces each column string that contains "{" with a readable name parsed from it as
     * SubNameFilterModel: itemName when unit is empty, otherwise "groupName: itemName" followed by
     * unit, e.g. "P/E", "TTM", "x" gives "P/E: TTMx". The column list is swapped for a mutable
     * copy before editing, so data is changed in place and returned.
     */
    private fun updateColumns(data : SearchByCriteriaDataModel) : SearchByCriteriaDataModel{
        val column = data.column.toMutableList().also { data.column = it }
        if(column.isNotEmpty()){
            for(e in data.column.indices){
                val s = data.column[e]
                if(s.contains("{")){
                    val item = Gson().fromJson(s, SubNameFilterModel::class.java)
                    val realName =
                        when{
                            item.unit.isNullOrEmpty() -> item.itemName
                            else -> "${item.groupName}: ${item.itemName}${item.unit}"
                        }
                    if(realName != null){
                        // Inserting at e and then removing by value drops the first equal string,
                        // which is the original now at e+1 unless an identical string sits
                        // earlier, so the list size and loop indices stay unchanged.
                        column.add(e, realName)
                        column.remove(s)
                    }
                }
            }
        }
        return data
    }

    /**
     * default sort asc nameDisplay
     * */
    private fun handleSortAscDefault(defaultData: SearchByCriteriaDataModel) : SearchByCriteriaDataModel{
        // Columns are built first; rows are then ordered by lowercased nameDisplay, with null
        // names first.
        val newData = handleColumAndValueFromResponseSearchByCriteria(defaultData)
        val sortedFilteredItems = newData.filteredItems?.sortedBy {
            it.nameDisplay?.lowercase()
        }
        newData.filteredItems = sortedFilteredItems?.toMutableList()
        return newData
    }

    /**
     * for loading more data in search by criteria
     * */
    fun getSearchByCriteriaMore(
        context: Context,
        onSuccess: (List<FilteredItemModel>)->Unit,
        onFailure: () -> Unit
    ){
        val type = screenerTab?.screenerType ?: return
        val service = BuildClient.getScreenerService(context)
        // Same request as the first page but without the progress dialog; rows go to onSuccess
        // unsorted and are neither published nor counted against canLoadMore.
        service.searchByCriteria(
            page = pageGetSearchByCriteria,
            pageSize = 20,
            screenerId = if(isNotNullOrEmpty(screenerId)) screenerId?.toInt() ?: 1 else screenerInfo?.screenerId ?: -1,
            screenerType = type
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.filteredItems?.let {
                    // The page advances only when the body has an item list; any other outcome
                    // calls onFailure.
                    pageGetSearchByCriteria++
                    onSuccess(it)
                } ?: onFailure()
            },
            onNonSuccess = { onFailure() },
            isShowDialogProgress = false
        )
    }

    /**
     * Takes one column per dynamicFilters key of the first row, mapped through filterNameDisplays
     * with an empty string for unknown keys, sorts them alphabetically and appends the
     * LATEST_TRADED_PRICE display name last, e.g. keys ROE and PE give ["P/E", "ROE", price name].
     * ScreenerUtils then works on the same object.
     */
    fun handleColumAndValueFromResponseSearchByCriteria(data: SearchByCriteriaDataModel) : SearchByCriteriaDataModel{
        val columns = arrayListOf<String>()
        data.filteredItems?.firstOrNull()?.dynamicFilters?.forEach { entry ->
            columns.add(data.filterNameDisplays?.get(entry.key).orEmpty())
        }
        columns.sort()
        val columnStandard = data.filterNameDisplays?.get("LATEST_TRADED_PRICE").orEmpty()
        columns.add(columnStandard)
        data.column = columns
        ScreenerUtils.handleColumAndValueFromResponse(data)
        return data
    }

    /**
     *      handle function screener
     *
     * @param context context
     * @param filtersReq list string of filterReq in response
     * @param screenerDesc description of screener
     * @param screenerTitle title of screener
     * @param selectedProducts list ticker_id selected
     *
     * **/
    fun createScreener(
        context: Context,
        filtersReq: String,
        screenerDesc: String,
        screenerTitle: String,
        selectedProducts: List<String>,
        onSuccess: (()->Unit)? = null
    ) {

        // A failed call is ignored; onSuccess runs only on a successful response.
        BuildClient.getScreenerService(context).createScreener(
            filtersReq = filtersReq,
            screenerDesc = screenerDesc,
            screenerName = screenerTitle,
            selectedProducts = selectedProducts
        ).enqueueWithLog(
            context,
            onSuccess = { onSuccess?.invoke() },
            onNonSuccess = { }
        )
    }

    fun editScreener(
        context: Context,
        screenerIds: Int,
        screenerDesc: String,
        screenerTitle: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        BuildClient.getScreenerService(context).editScreenerTitle(
            screenerDesc = screenerDesc,
            screenerId = screenerIds,
            screenerName = screenerTitle
        ).enqueueWithLog(
            context,
            onSuccess = { onSuccess?.invoke() },
            onNonSuccess = { onFailure?.invoke() }
        )
    }

    /**     sorts the current items by the given column and publishes the result */
    fun sortByColumn(index: Int, currentSortType: SortType?, sortByETF: Boolean = false) {
        val dataSortSearching = getOriginFiltersItem(isSearchingData)
        // The ETF path ignores currentSortType; on the other path a null currentSortType throws a
        // NullPointerException.
        val dataFiltered = if (sortByETF) {
            ScreenerUtils.handleSortAUMFirstTime(index, dataSortSearching)
        } else {
            ScreenerUtils.sortColumns(index, currentSortType!!, dataSortSearching)
        }
        dataTableSingleLiveEvent = dataFiltered
        val data = searchByCriteriaDataModel.value
        // The sorted rows go into the current LiveData value and are posted again so observers
        // refresh; nothing is published before the first load.
        data?.filteredItems = dataFiltered.toMutableList()
        data?.let { searchByCriteriaDataModel.value = it }

    }

    /**
     * Leaves only the NAME header, ready for dynamic headers to be appended.
     */
    fun resetListHeader() {
        listHeaderScreener.clear()
        listHeaderScreener.add(StaticHeaderScreener.NAME.nameHeader)
    }

    private fun getOriginFiltersItem(isSearching: Boolean): List<FilteredItemModel> {
        return if (isSearching) originSearchFilteredItems else originFilteredItems
    }
}
