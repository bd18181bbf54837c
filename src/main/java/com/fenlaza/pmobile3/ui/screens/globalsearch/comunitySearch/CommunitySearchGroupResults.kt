package com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch

import com.fenlaza.pmobile3.model.DataGroup
import com.fenlaza.pmobile3.network.exception.AppException

/**
 * The shimmer covers only the first page of a group search.
 */
internal fun onLoadGroupSearchResult(page: Int, fragment: CommunitySearchGroup, isLoading: Boolean) {
    if (page == 1) fragment.showShimmerLoading(isLoading)
}

/**
 * Adds a loaded page; a failed later page (null) only hides the load-more row. The no-result
 * text then follows the list.
 */
internal fun observeEmptyAction(fragment: CommunitySearchGroup, data: DataGroup?) {
    fragment.showShimmerLoading(false)
    if (data == null) fragment.mAdapterBrowseGroup?.hideLoadMore()
    else fragment.mAdapterBrowseGroup?.addMoreItems(data.response.orEmpty())
    fragment.checkEmptyView()
}

/**
 * A failed first page leaves the no-result text; the default error dialog is shown.
 */
internal fun observeErrorAction(fragment: CommunitySearchGroup, error: AppException?): Boolean {
    fragment.showShimmerLoading(false)
    fragment.checkEmptyView()
    return false
}
