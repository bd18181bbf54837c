/*
 * Fetches the user's remisier list through the settings service and posts it to
 * mCallBrokerLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.help

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.RemisierHeadline
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The user's brokers (remisiers) to call, one per kind of trading.
 */
class CallBrokerViewModel : ViewModel() {

    val mCallBrokerLiveData = MutableLiveData<ArrayList<RemisierHeadline>?>()

    fun getCallBrokerItem(context: Context) {
        // A body without remisiers posts null, so observers must handle a null list as well as a
        // filled one.
        BuildClient.getSettingsService(context).getRemisier().enqueueWithLog(
            context,
            onSuccess = { response -> mCallBrokerLiveData.value = response.body()?.remisiers?.let { ArrayList(it) } }
        )
    }
}
