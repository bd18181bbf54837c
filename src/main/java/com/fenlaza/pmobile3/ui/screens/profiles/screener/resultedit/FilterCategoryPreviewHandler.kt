/*
 * Ignores the category it receives and reruns the screener preview with the view model's current
 * filters serialized to JSON by Gson. In the preview callback, it re-initializes the dynamic
 * header.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.model.screener.FilterCategoryScreenerDataModel

internal class FilterCategoryPreviewHandler(
    private val screen: ResultEditScreenerScreen
) : (FilterCategoryScreenerDataModel?) -> Unit {

    override fun invoke(item: FilterCategoryScreenerDataModel?) {
        val jsonFilter = Gson().toJson(
            screen.mFilterScreenerViewModel.genFilterToSend()
        )
        screen.previewScreener(jsonFilter) {
            // launchWhenResumed suspends until the lifecycle reaches RESUMED, so header setup
            // waits while the screen is paused.
            screen.lifecycleScope.launchWhenResumed {
                screen.initializeDynamicHeaderState()
            }
        }
    }
}
