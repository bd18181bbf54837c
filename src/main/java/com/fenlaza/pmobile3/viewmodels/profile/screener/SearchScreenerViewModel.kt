/*
 * Runs a paged screener search by keyword and publishes the reshaped result through a resource
 * LiveData. searchScreener launches in viewModelScope, records the requested page, collects the
 * service flow and passes each non-null response to
 * handleColumAndValueFromResponseSearchByCriteria. That method rebuilds the column header list
 * before ScreenerUtils processes the rest. The total object count reaches the callback only for a
 * first-page request.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.postValueReSource
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import kotlinx.coroutines.launch

class SearchScreenerViewModel : ViewModel() {

    var filteredItemListTemp = MutableLiveData<List<FilteredItemModel>>()
    var searchByCriteriaDataModel = ResourceLiveData<SearchByCriteriaDataModel>()
    var page: Int = 1

    fun searchScreener(
        searchString: String,
        page: Int?,
        screenerID: Int,
        screenType: String,
        onLoading: (Boolean) -> Unit = {},
        callback: (Int) -> Unit
    ) {
        viewModelScope.launch {
            // A null page keeps the previously stored page number.
            if (page != null) {
                this@SearchScreenerViewModel.page = page
            }
            // The request itself receives the page argument as given, with a fixed page size of
            // 20.
            BuildClientPhase1.getScreenerService().searchByCriteriaByFlow(
                keyWord = searchString,
                page = page,
                pageSize = 20,
                screenerId = screenerID,
                screenerType = screenType
            ).collectToResource(onLoading = onLoading){ data -> if (data == null) return@collectToResource
                searchByCriteriaDataModel.postValueReSource(handleColumAndValueFromResponseSearchByCriteria(data))
                // Only a first-page request reports the total, for example totalObject 57 gives
                // callback(57) and a missing total gives 0, while page null or 2 skips the
                // callback.
                if (page == 1) callback.invoke(data.totalObject ?: 0)
            }
        }
    }

    // Columns sorted by display name, without the name column and with the latest traded price last
    fun handleColumAndValueFromResponseSearchByCriteria(data: SearchByCriteriaDataModel): SearchByCriteriaDataModel {
        val tmpColumn = ArrayList<String>()
        data.filterNameDisplays?.forEach {
            if (it.key != "LATEST_TRADED_PRICE" && it.key != "NAME") {
                tmpColumn.add(it.value)
            }
        }
        // Sorting happens before the price label is appended, so that column stays last whatever
        // its label; for example {NAME: Name, PE: P/E, EPS: EPS, LATEST_TRADED_PRICE: Price} gives
        // [EPS, P/E, Price].
        tmpColumn.sort()
        // With no display-name map or no price entry, an empty string is appended as the last
        // column.
        tmpColumn.add(data.filterNameDisplays?.get("LATEST_TRADED_PRICE") ?: "")
        data.column = tmpColumn

        // The response object is changed in place and returned, so the caller gets the same
        // instance back.
        ScreenerUtils.handleColumAndValueFromResponse(data)
        return data
    }

}
