package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.PriceAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

/**
 * The user's price alerts, fetched since the last fetch, and the counters searched when adding an
 * alert.
 */
class PriceAlertViewModel : ViewModel() {

    companion object {
        private const val KEY_PRICE_ALERT_TIME_STAMP = "KEY_PRICE_ALERT_TIME_STAMP"
    }

    val mListPriceAlert = ResourceLiveData<PriceAlertModel>()
    val mListCounterSearchLiveData = MutableLiveData<List<CounterDetail>>()

    /** The counters searched before under [keyStationId], latest first. */
    fun loadListCounterHistorySearch(keyStationId: String?) {
        mListCounterSearchLiveData.value = PrefData.getSearchAddAlertList(keyStationId)
    }

    /** The time of the last alert fetch; empty before the first. */
    internal fun getPriceAlertTimeStamp(context: Context): String =
        PrefUtil.getInstance(context).getValue(KEY_PRICE_ALERT_TIME_STAMP, "")

    /** Remembers the time of a successful alert fetch. */
    internal fun priceAlertCallback1(): (PriceAlertModel?) -> Unit = {
        PrefUtil.getInstance().putValue(KEY_PRICE_ALERT_TIME_STAMP, System.currentTimeMillis().toString())
    }

    internal fun priceAlertCallback2(callback: () -> Unit) = callback()
}
