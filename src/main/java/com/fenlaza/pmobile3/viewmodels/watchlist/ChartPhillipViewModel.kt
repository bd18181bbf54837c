/*
 * Loads chart data for one counter through two chained network calls and publishes the results
 * through two LiveData fields. getPhillipChart starts a performance trace and calls generateToken,
 * which requests a token, stores it in mChartTokenLiveData, then requests the preauth chart. A
 * chart response, or any failure, sets mPhillipChartLiveData. A failure is published as a
 * ChartPhillipModel whose first three fields are null and whose last field is a localized message,
 * so observers tell failure apart from data by those null fields.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.ChartPhillipModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.DrUtils

class ChartPhillipViewModel : ViewModel() {
    var mPhillipChartLiveData = MutableLiveData<ChartPhillipModel?>()
    var mChartTokenLiveData = MutableLiveData<String?>()

    /**
     * The trace name here is the same string later passed as keyLogPerformance to the preauth
     * request.
     */
    fun getPhillipChart(context: Context, counterID: String) {
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][counter_detail]/global/chart/phillipchartpreauth"
        )
        // get dataToken first
        generateToken(context, counterID)
    }

    private fun generateToken(context: Context, counterID: String) {
        // When the gate rejects the token endpoint, no request is sent and the chart-failure
        // message is published, not the token-failure one.
        if (!DrUtils.isAcceptCallApi("global/chart/generatetoken")) {
            setDataFailWhenGetChartData(context)
            return
        }
        // The preauth request starts only after the token call returns a non-empty token.
        BuildClient.getChartService(context).generateToken().enqueueWithLog(context, { res1 ->
            if (res1.body()?.data?.token.isNullOrEmpty()) {
                setDataFailWhenGenerateToken(context)
                return@enqueueWithLog
            }
            // The token is published before the preauth request is sent, so it stays set even if
            // that request later fails.
            mChartTokenLiveData.value =
                res1.body()?.data?.token
            BuildClient.getChartService(context).getPhillipChartPreauth(counterID).enqueueWithLog(context, { res2 ->
                if (res2.body()?.contractInfo == null) {
                    setDataFailWhenGetChartData(context)
                } else {
                    mPhillipChartLiveData.value =
                        res2.body()
                }
            }, onNonSuccess = {
                setDataFailWhenGetChartData(context)
            }, onFailure = {
                setDataFailWhenGetChartData(context)
            }, keyLogPerformance = "[api_loading][counter_detail]/global/chart/phillipchartpreauth")
        },
            onNonSuccess = {
                setDataFailWhenGenerateToken(context)
            }, onFailure = {
                setDataFailWhenGenerateToken(context)
            })
    }

    /**
     * Set data fail when get chart data
     */
    private fun setDataFailWhenGetChartData(context: Context){
        mPhillipChartLiveData.value =  ChartPhillipModel(
            null, null, null,
            context.getString(R.string.messageWhenGetChartDataFail)
        )
    }

    /**
     * Set data fail when generate token
     */
    private fun setDataFailWhenGenerateToken(context: Context){
        mPhillipChartLiveData.value =  ChartPhillipModel(
            null, null, null,
            context.getString(R.string.messageWhenGenerateFail)
        )
    }

}
