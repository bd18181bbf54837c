/*
 * On a search result, it passes a non-null page to callback and a non-null result to
 * callbackSearchBy. It then stores the result's filtered items in filteredItemListTemp, and that
 * value is null when the result is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel

internal class SearchScreenerResultCallback(
    private val page: Int?,
    private val callbackSearchBy: (SearchByCriteriaDataModel) -> Unit,
    private val callback: (Int) -> Unit,
    private val screenerViewModel: FilterScreenerViewModel
) : Function1<SearchByCriteriaDataModel?, Unit> {
    override fun invoke(t: SearchByCriteriaDataModel?) {
        page?.let { callback(it) }
        t?.let { callbackSearchBy(it) }
        screenerViewModel.filteredItemListTemp.value = t?.filteredItems
    }
}
