/*
 * Keeps search state for the result edit screen: a searching flag, the criteria data and a list of
 * filtered items that starts empty.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

class ResultEditScreenerViewModel : BaseViewModel() {
    var isSearchingData = false
    var searchByCriteriaData: SearchByCriteriaDataModel? = null
    var originSearchFilteredItems = mutableListOf<FilteredItemModel>()
}
