package com.fenlaza.pmobile3.viewmodels.market

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.EventDate

/**
 * Hands the calendar's event list to the event detail screen.
 */
class MarketCalendarAndDetailShareViewModel : ViewModel() {

    val mListEventDateLiveData = MutableLiveData<List<EventDate>>()

    fun setListEvenDate(list: List<EventDate>?) {
        mListEventDateLiveData.value = list.orEmpty()
    }
}
