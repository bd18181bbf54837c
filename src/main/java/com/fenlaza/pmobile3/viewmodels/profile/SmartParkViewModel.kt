/*
 * Fetches SmartPark data through the session-ID SmartPark service, each call launched in
 * viewModelScope and collected into a ResourceLiveData by collectToResource. The opt-in request
 * and the opt-in indicator share mOptInSmartParkLiveData, so observers see whichever result
 * arrived last. isSmartParkEnabled reads the cached enable-status holder, so it stays false until
 * getSmartParkEnableStatus stores a result there.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.OptInSmartParkModel
import com.fenlaza.pmobile3.model.SmartParkEnableModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkAppendixModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

import kotlinx.coroutines.launch

class SmartParkViewModel : ViewModel() {

    var mOptInSmartParkLiveData = ResourceLiveData<OptInSmartParkModel>()
    var mReturnAnnualisedValueLiveData = ResourceLiveData<AnnualisedValueModel>()
    private var _smartParkAppendix = ResourceLiveData<SmartParkAppendixModel>()
    val smartParkAppendix: ResourceLiveData<SmartParkAppendixModel> = _smartParkAppendix

    /**
     * The getter runs at each read, so using the holder declared below is fine; a null value,
     * missing data or a null enable all give false.
     */
    val isSmartParkEnabled: Boolean get() =  _smartParkEnableStatusLive.value?.data()?.enable == true

    private val _smartParkEnableStatusLive = ResourceLiveData<SmartParkEnableModel>()
    val smartParkEnableStatusLive: ResourceLiveData<SmartParkEnableModel> = _smartParkEnableStatusLive

    /**
     * Setting null makes isSmartParkEnabled false until the status is fetched again.
     */
    fun clearSmartParkEnableStatus(){
        _smartParkEnableStatusLive.value = null
    }

    fun getOptInSmartPark() {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true).postOptInSmartPark()
                .collectToResource(mOptInSmartParkLiveData)
        }
    }

    /**
     * doOnSuccess runs only when the success value is non-null.
     */
    fun getSPOptInIndicator(doOnSuccess: ((OptInSmartParkModel) -> Unit)? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true).getSPOptInIndicator()
                .collectToResource(mOptInSmartParkLiveData, doOnSuccess = { it?.let { model -> doOnSuccess?.invoke(model) } })
        }
    }

    fun getReturnAnnualisedValue() {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true).getReturnAnnualised()
                .collectToResource(mReturnAnnualisedValueLiveData)
        }
    }

    /**
     * Passing a different holder leaves the default one unchanged, so isSmartParkEnabled will not
     * reflect that fetch.
     */
    fun getSmartParkEnableStatus(observableLiveData: ResourceLiveData<SmartParkEnableModel>?  = _smartParkEnableStatusLive,  doOnSuccess: ((SmartParkEnableModel) -> Unit)? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true).getSmartParkEnableStatus()
                .collectToResource(observableLiveData, doOnSuccess = { it?.let { model -> doOnSuccess?.invoke(model) } })
        }
    }

    /**
     * onSuccess gets no argument; callers read the result from smartParkAppendix.
     */
    fun getAppendixForExcessFunds(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true).getAppendixForExcessFunds()
                .collectToResource(_smartParkAppendix, doOnSuccess = {
                    onSuccess?.invoke()
                })
        }
    }

}
