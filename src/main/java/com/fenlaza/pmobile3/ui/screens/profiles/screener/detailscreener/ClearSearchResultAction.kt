package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

internal class ClearSearchResultAction(
    private val screen: DetailFilterScreenerScreen,
) : Function0<Unit> {
     override fun invoke() {
        // Rebinds the current criteria while flagging that the search result is being cleared
        screen.viewModel.searchByCriteriaDataModel.value?.also {
            screen.isClearingSearchResult = true
            screen.binViews(it)
            screen.isClearingSearchResult = false
        }
    }
}
