/*
 * Holds watchlist state shared between screens: the last done value, its unit and the counter
 * information.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel

class SharedDataPMPViewModel : ViewModel() {
    /**
     * This is a plain nullable field, not observable LiveData.
     */
    var unitShareLastDoneLiveData: String? = null
    var lastDoneLiveData = MutableLiveData("")
    val counterInformationModelLivaData = MutableLiveData<CounterInformationModel>()
}
