/*
 * Fetches intraday time-and-sales for a counter, one page at a time, and publishes it in
 * mStockTimeSalesLiveData; hasValidData checks pipe-delimited strings.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.StockTimeSalesModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * Stock time and sale ViewModel
 */
class TimeAndSaleViewModel : ViewModel() {

    /**
     * Time and sales data
     */
    val mStockTimeSalesLiveData = MutableLiveData<StockTimeSalesModel>()

    /**
     * Get time sale by counter id
     */
    fun getStockIntraDayTimeSales(
        context: Context, counterID: String, page: Int = 1,
        onLoading: (Boolean) -> Unit
    ) {
        val urlCall = "[api_loading][counter_detail]/st/counter/intradaytimesales"
        FirebasePerformanceManager.createAndStartTracePerformance(urlCall)
        val call = BuildClient.getCounterService(context).getStockIntraDayTimeSales(
            counterID,
            page = page
        )
        // On success with a null body nothing is published. A non-success response publishes an
        // empty StockTimeSalesModel. A failure is ignored, so the previous data stays.
        call.enqueueWithLog(context, onSuccess = {
            it.body()?.let { it1 -> mStockTimeSalesLiveData.value = it1 }
        }, onLoading = onLoading, onNonSuccess = {
            mStockTimeSalesLiveData.value = StockTimeSalesModel()
        }, onFailure = {
        }, false, false, keyLogPerformance = urlCall)
    }

    /**
     * Returns true when at least one pipe-separated field is non-empty: "" and "||" give false,
     * and "a||" gives true.
     */
    fun hasValidData(response: String): Boolean {
        if (response.split("|").isEmpty()) {
            return false
        } else {
            return response.split("|").any { it.isNotEmpty() }
        }
    }
}
