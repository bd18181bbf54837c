/*
 * Fetches market-data subscriptions from the network service and publishes the converted result
 * through LiveData, handing the caller's loading and exception callbacks to collectToResource.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscriptionResponseDomain
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class ListMySubscriptionMarketDataViewModel : ViewModel() {
    
    var mySubscriptionLiveData = MutableLiveData<MySubscriptionResponseDomain>()
    
    //List My SUbscription
    fun getMySubscriptionMarketList(
        onException: (ex: Throwable) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit,
    ) {
        // Tied to viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            BuildClientPhase1.getMarketDataService().getMySubscription()
                .collectToResource(onLoading = onLoading, exception = onException) {
                    // A null response or conversion returns early, leaving observers' previous
                    // value unchanged.
                    val mySubscription = it?.convertToMySubscription() ?: return@collectToResource
                    // postValue can be called from any thread.
                    mySubscriptionLiveData.postValue(mySubscription)
                }
        }
    }
}
