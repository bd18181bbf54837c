/*
 * Loads market call posts page by page from a discover service flow collected in viewModelScope.
 * Each page's posts go to dailyMorningData. A ServerDownException sets exceptionLiveData to true,
 * and the screen can also set or clear that flag through setServerDown.
 */
package com.fenlaza.pmobile3.viewmodels.discover.ideas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.PostMarketCall
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.exception.ServerDownException
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The ideas tab's market pulse: the daily morning note and the other market call posts.
 */
class IdeasViewModel : BaseViewModel() {

    val dailyMorningData = MutableLiveData<List<PostMarketCall?>?>()
    val exceptionLiveData = MutableLiveData<Boolean>()

    fun setServerDown(isServerDown: Boolean) {
        exceptionLiveData.value = isServerDown
    }

    fun getDailyMorning(page: Int, keyword: String, onLoading: (Boolean) -> Unit = {}) {
        val request = BaseMapRequest().toMap().apply {
            put("page", page)
            // The keyword key is left out when it is empty.
            if (keyword.isNotEmpty()) put("keyword", keyword)
        }
        viewModelScope.launch {
            // Each success replaces dailyMorningData with that page's posts alone, or null when
            // the body has none. A thrown error other than ServerDownException changes neither
            // live data.
            BuildClientPhase1.getDiscoverService().getDailyMorningNoteIdeas(request).collectToResource(
                onLoading = onLoading,
                doOnSuccess = { dailyMorningData.value = it?.posts },
                doOnThrowableError = { if (it is ServerDownException) exceptionLiveData.value = true }
            )
        }
    }
}
