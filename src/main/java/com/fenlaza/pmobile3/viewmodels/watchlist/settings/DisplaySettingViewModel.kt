/*
 * Fetches and updates the watch list display settings through the phase-one watch list service and
 * publishes the fetched list through displaySettingsLiveData. Each call starts a Firebase
 * performance trace and passes the same trace name to collectToResource as keyLogPerformance. A
 * successful update triggers a new fetch, so the LiveData shows the saved settings.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.settings

import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.UpdateWatchListSettingRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DisplaySettingViewModel : BaseViewModel() {

    /**
     * Holds the settings list with its loading and result state, as filled in by
     * collectToResource.
     */
    val displaySettingsLiveData = ResourceLiveData<List<DisplayWatchListSettingModel>?>()

    fun getWatchListSetting(onLoading: (Boolean) -> Unit = {}) {
        // Runs in viewModelScope, so the collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The trace name is repeated exactly as keyLogPerformance below, and the two strings are
            // kept identical.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/global/watchlist/settings")
            // A null response or null settings is mapped to an empty list, so a successful fetch
            // publishes a list and not null.
            BuildClientPhase1.getWatchListService()
                .getWatchListSetting(
                    request = BaseMapRequest().toMap()
                )
                .map { it?.settings ?: emptyList() }
                .collectToResource(
                    liveData = displaySettingsLiveData,
                    onLoading = onLoading,
                    keyLogPerformance = "[api_loading][watchlist_portrait]/global/watchlist/settings"
                )
        }
    }

    /**
     * The update result is not posted to any LiveData, and onLoading is passed only to the fetch
     * that runs after a successful update.
     */
    fun updateWatchListSetting(request: UpdateWatchListSettingRequest, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/global/watchlist/settings/update")
            // The trace name is the same string as keyLogPerformance below.
            BuildClientPhase1.getWatchListService()
                .updateWatchListSetting(
                    request = request.toMap()
                )
                .collectToResource(
                    keyLogPerformance = "[api_loading][me_settings]/global/watchlist/settings/update",
                    doOnSuccess = { getWatchListSetting(onLoading) }
                )
        }
    }

}
