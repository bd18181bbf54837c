package com.fenlaza.pmobile3.viewmodels.alert

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.AlertType
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.Alert
import com.fenlaza.pmobile3.model.responseapimodel.PriceAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdatePriceAlertModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

/**
 * The price alerts of one counter: loads them, finds the alert of a kind and sends the changes.
 * A price alert key is 0 for the "above" row and 1 for the "below" row; its kind (last done, bid
 * or ask) is the option index of the alert spinner.
 */
class AlertViewModel : ViewModel() {

    companion object {
        private const val KEY_PRICE_UP = 0
        private val PRICE_UP_TYPES = listOf(AlertType.LAST_DONE_UP, AlertType.BID_PRICE_UP, AlertType.ASK_PRICE_UP)
        private val PRICE_DOWN_TYPES = listOf(AlertType.LAST_DONE_DOWN, AlertType.BID_PRICE_DOWN, AlertType.ASK_PRICE_DOWN)
    }

    val mListAlertDetailLiveData = MutableLiveData<ArrayList<Alert>?>()
    val mListOptionAlert = ArrayList<Alert>()
    val mUpdateAlertDetailLiveData: ResourceLiveData<UpdatePriceAlertModel> = MutableLiveData()

    fun initOptionAlert(context: Context) {
        mListOptionAlert.clear()
    }

    fun getPriceAlertDetail(context: Context, counterId: String) {
        val url = "[api_loading][counter_detail]/global/alert/price/detail"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getAlertService(context).getPriceAlertDetail(counterId).enqueueWithLog(
            context,
            onSuccess = { mListAlertDetailLiveData.value = it.body()?.alerts },
            isShowDialogProgress = false,
            keyLogPerformance = url,
            onRecallApi = { getPriceAlertDetail(context, counterId) }
        )
    }

    private fun priceTypes(alertKey: Int?) = if (alertKey == KEY_PRICE_UP) PRICE_UP_TYPES else PRICE_DOWN_TYPES

    /** The price alert kind of [alertKey] at spinner option [optionIndex]. */
    fun getAlertType(alertKey: Int?, optionIndex: Int?): AlertType? {
        return priceTypes(alertKey).getOrNull(optionIndex ?: return null)
    }

    /**
     * The loaded alert of kind [type]; without a type, the price alert of [alertKey] whatever its
     * option.
     */
    fun getDataFromAlert(alertKey: Int?, type: String?): Alert? {
        val alerts = mListAlertDetailLiveData.value ?: return null
        if (type != null) return alerts.firstOrNull { it.alertType == type }
        val types = priceTypes(alertKey).map { it.type.alertType }
        return alerts.firstOrNull { it.alertType in types }
    }

    /** The rules that switch on the alert of [alertType] at [alertValue]. */
    fun getParamsUpdateAlerts(alertValue: String, alertType: String): List<PriceAlertModel> = listOf(
        PriceAlertModel(
            changeStatus = true,
            changeTrigger = alertType,
            changeTo = alertValue,
            alertID = getDataFromAlert(null, alertType)?.alertID
        )
    )

    fun updatePriceAlert(counterID: String, rules: String, callback: () -> Unit = {}) {
        runUpdatePriceAlert(counterID, rules, callback)
    }
}
