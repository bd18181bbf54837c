/*
 * Loads a promotion landing page for one id and exposes the outcome through two LiveData fields:
 * the promo model on success and an error flag otherwise. A thrown error, a missing data payload
 * or a payload whose isValid() returns false all set the flag to true, and only a usable payload
 * clears it and publishes the model.
 */
package com.fenlaza.pmobile3.viewmodels.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.PromoModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class PromoViewModel : ViewModel() {

    val promoLiveData = MutableLiveData<PromoModel>()

    val errorLiveData = MutableLiveData(false)

    fun onGetPromotion(promoId: String?) {
        viewModelScope.launch {
            // A null promoId is sent as an empty string rather than skipping the request.
            BuildClientPhase1.getDiscoverService(isUseSessionId = true)
                .getPromoLandingPage(promoId.orEmpty())
                .collectToResource(
                    doOnThrowableError = {
                        errorLiveData.value = true
                    },
                    doOnSuccess = { response ->
                        if (response?.data == null || (response.data?.isValid() == false)) {
                            errorLiveData.value = true
                        } else {
                            errorLiveData.value = false
                            promoLiveData.value = response.data
                        }
                    })
        }
    }


}
