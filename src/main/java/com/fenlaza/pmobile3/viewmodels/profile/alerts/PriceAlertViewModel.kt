package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.local.KEY_PRICE_ALERT_TIME_STAMP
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

    val mListPriceAlert = ResourceLiveData<PriceAlertModel>()
    val mListCounterSearchLiveData = MutableLiveData<List<CounterDetail>>()

    /** The counters searched before under [keyStationId], latest first. */
    fun loadListCounterHistorySearch(keyStationId: String?) {
        mListCounterSearchLiveData.value = PrefData.getSearchAddAlertList(keyStationId)
    }

    /** The server's timestamp of the last alert fetch; empty before the first. */
    internal fun getPriceAlertTimeStamp(context: Context): String =
        PrefUtil.getInstance(context).getValue(KEY_PRICE_ALERT_TIME_STAMP, "")

    /** Remembers the server's timestamp of a successful alert fetch, which the bell's count sends. */
    internal fun priceAlertCallback1(): (PriceAlertModel?) -> Unit = {
        it?.timeStamp?.let { time -> PrefUtil.getInstance().putValue(KEY_PRICE_ALERT_TIME_STAMP, time) }
    }

    internal fun priceAlertCallback2(callback: () -> Unit) = callback()
}
