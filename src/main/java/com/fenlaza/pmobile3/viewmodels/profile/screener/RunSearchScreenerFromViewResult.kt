/*
 * Runs a paged screener search on behalf of the view model. It stores a non-null page, then sets
 * the filter's product codes to the short names of the selected instruments, skipping the first.
 * Finally it requests the search with a page size of 20 and sends the result to
 * SearchScreenerResultCallback, while loading state goes to onLoading.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun FilterScreenerViewModel.runSearchScreenerFromViewResult(
    page: Int?,
    searchString: String,
    jsonScreener: String,
    onLoading: ((Boolean) -> Unit),
    callbackSearchBy: (SearchByCriteriaDataModel) -> Unit,
    callback: (Int) -> Unit
) {
    // A null page leaves the view model's current page unchanged, but the request below still
    // receives the argument rather than this.page.
    if (page != null) {
        this.page = page
    }
    // For example, selection flags [true, true, false, true] keep only indices 1 and 3, because
    // index 0 is excluded even when it is selected.
    val listProductCode: ArrayList<String> = ArrayList()
    // the first instrument item is skipped
    (instruments.value as ArrayList<FlowLayoutItemModel>?)?.filterIndexed { index, flowLayoutItemModel -> flowLayoutItemModel.isSelected && index != 0 }
        ?.forEach {
            listProductCode.add(it.nameShort)
        }
    genFilterToSend().productCodes = listProductCode

    BuildClientPhase1.getScreenerService().searchScreener(
        previewScreenerReqJson = jsonScreener,
        pageSize = 20,
        keyWord = searchString,
        page = page
    )
        .collectToResource(
            onLoading = onLoading,
            doOnSuccess = SearchScreenerResultCallback(
                page,
                callbackSearchBy,
                callback,
                this
            )
        )
}
