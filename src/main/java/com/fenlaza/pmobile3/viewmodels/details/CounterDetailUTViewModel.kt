/*
 * Loads the documents of a unit trust counter into mListDocumentUT, timing the request with a
 * Firebase trace keyed by its url string. A non-successful answer publishes an empty list, so the
 * screen receives a value either way.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.Document
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The documents (prospectus, fact sheet ...) of a unit trust counter.
 */
class CounterDetailUTViewModel : ViewModel() {

    val mListDocumentUT = MutableLiveData<ArrayList<Document>>()

    fun getDocumentCounterDetailUT(context: Context, counterID: String) {
        val url = "[api_loading][counter_detail]/ut/counter/documents"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // A null body or null documents also gives an empty list.
        BuildClient.getTradeService(context).getListDocument(counterID).enqueueWithLog(
            context,
            onSuccess = { response -> mListDocumentUT.value = ArrayList(response.body()?.documents.orEmpty()) },
            onNonSuccess = { mListDocumentUT.value = ArrayList() },
            isShowDialogProgress = false,
            keyLogPerformance = url
        )
    }
}
