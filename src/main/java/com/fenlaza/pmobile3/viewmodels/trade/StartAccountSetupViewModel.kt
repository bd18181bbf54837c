/*
 * Fetches two URLs from the robo service for account setup and exposes each result through its own
 * ResourceLiveData. getURLInfo and getAccountSetupFormURL are independent of each other. Each
 * launches a coroutine in viewModelScope, so the request is cancelled when the ViewModel is
 * cleared. Each then hands the response and its target LiveData to collectToResource.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.InfoURLResponse
import com.fenlaza.pmobile3.model.robo.AccountSetupFormURLResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class StartAccountSetupViewModel : BaseViewModel() {
    /**
     * Declared var, so the holder can be swapped for a new instance; observers still attached to
     * the old one would no longer see results.
     */
    var infoURLResponse = ResourceLiveData<InfoURLResponse>()
    val accountSetupResponse = ResourceLiveData<AccountSetupFormURLResponse>()

    fun getURLInfo(accType: String?, tranId: Int?) {
        // If either argument is null, the call returns silently: no request runs and
        // infoURLResponse keeps its last state.
        if (accType == null || tranId == null) {return}

        viewModelScope.launch {
            // PrefUser.getUserId() is read inside the coroutine, so each retry picks up the user
            // id stored at that moment.
            val response = BuildClientPhase1.getRoboService().getInfoURL(
                PrefUser.getUserId(),
                accType,
                tranId,
                "",
                BaseMapRequest().toMap()
            )
            // The onRecallApi lambda calls this method again with the same accType and tranId, so a
            // retry repeats the identical request.
            response.collectToResource(infoURLResponse,
            keyLogPerformance ="[api_loading][my_url_info]/smart/smartportfolio/myinfo/url",
                onRecallApi={getURLInfo(accType, tranId)})
        }
    }

    /**
     * Unlike getURLInfo, this takes non-null arguments, passes them by name, and sends no user id.
     */
    fun getAccountSetupFormURL(tranId: String, portfolioType: Int) {
        viewModelScope.launch {
            val response = BuildClientPhase1.getRoboService().getAccountSetupFormURL(
                portfolioType = portfolioType,
                smartTransactionID = tranId
            )
            // The onRecallApi lambda calls this method again with the same tranId and
            // portfolioType.
            response.collectToResource(accountSetupResponse  , onRecallApi = {getAccountSetupFormURL(tranId,portfolioType)})
        }
    }
}
