/*
 * Fetches four kinds of account alert, each into its own LiveData, and calls the caller's
 * onSuccess after storing the answer. The stock and CFD calls send a since-time read from PrefUtil
 * and overwrite it with the device clock after each success. The futures and unit trust calls
 * accept completeRefresh but send no time, and store the body even when it is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsModel
import com.fenlaza.pmobile3.model.AlertAccountUTModel
import com.fenlaza.pmobile3.model.AlertFUTModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * The account alerts (deficits, margin calls) of the stock, CFD, futures/FX and unit trust
 * accounts. Stock and CFD alerts are asked for since their last fetch unless [completeRefresh]
 * asks for all of them.
 */
class AccountAlertViewModel : ViewModel() {

    /**
     * Pref keys holding the device time, in epoch milliseconds, of the last successful stock and
     * CFD fetch.
     */
    companion object {
        private const val KEY_ACCOUNT_ALERT_ST_TIME_STAMP = "KEY_ACCOUNT_ALERT_ST_TIME_STAMP"
        private const val KEY_ACCOUNT_ALERT_CFD_TIME_STAMP = "KEY_ACCOUNT_ALERT_CFD_TIME_STAMP"
    }

    val mAccountStockAlertLiveData = MutableLiveData<AccountAlertsModel>()
    val mAlertAccountCFDModelLiveData = MutableLiveData<AccountAlertsModel>()
    val mAlertAccountFUTModelLiveData = MutableLiveData<AlertFUTModel?>()
    val accountAlertsUTModelLiveData = MutableLiveData<AlertAccountUTModel?>()

    /**
     * Gives 0 when completeRefresh is set or when nothing was saved yet; this value is what the
     * stock and CFD endpoints receive.
     */
    private fun timeStamp(key: String, completeRefresh: Boolean): Long =
        if (completeRefresh) 0L else PrefUtil.getInstance().getValue(key, 0L)

    /**
     * Saves the device clock at the moment the answer is handled, not any time sent by the server.
     */
    private fun saveTimeStamp(key: String) = PrefUtil.getInstance().putValue(key, System.currentTimeMillis())

    /**
     * The account type comes from the encrypted session value, and a missing value is sent as
     * empty. The timestamp is saved even when the body is null, so a null answer still moves the
     * since-time forward.
     */
    fun getListAccountStockAlert(mActivity: Context, onSuccess: () -> Unit, completeRefresh: Boolean, onLoading: (Boolean) -> Unit) {
        val accountType = EncryptUtil.decryptData(mActivity, "ACCOUNT_TYPE_SESSION").orEmpty()
        BuildClient.getAlertService(mActivity)
            .getPriceAlertAccount(timeStamp(KEY_ACCOUNT_ALERT_ST_TIME_STAMP, completeRefresh), accountType)
            .enqueueWithLog(
                mActivity,
                onSuccess = { response ->
                    response.body()?.let { mAccountStockAlertLiveData.value = it }
                    saveTimeStamp(KEY_ACCOUNT_ALERT_ST_TIME_STAMP)
                    onSuccess()
                },
                onLoading = onLoading,
                isShowDialogProgress = false
            )
    }

    /**
     * Same flow as the stock call but with no account type, through BuildClientPhase1 instead of
     * BuildClient, and with its own timestamp key.
     */
    fun getAlertAccountCFD(mActivity: Context, onSuccess: () -> Unit, completeRefresh: Boolean, onLoading: (Boolean) -> Unit) {
        BuildClientPhase1.getAlertService(mActivity)
            .getAccountCFD(timeStamp(KEY_ACCOUNT_ALERT_CFD_TIME_STAMP, completeRefresh))
            .enqueueWithLog(
                mActivity,
                onSuccess = { response ->
                    response.body()?.let { mAlertAccountCFDModelLiveData.value = it }
                    saveTimeStamp(KEY_ACCOUNT_ALERT_CFD_TIME_STAMP)
                    onSuccess()
                },
                onLoading = onLoading,
                isShowDialogProgress = false
            )
    }

    /**
     * completeRefresh is not used here. The body, null included, replaces the LiveData before
     * onSuccess runs.
     */
    fun getAlertAccountFUT(mActivity: Context, onSuccess: () -> Unit, completeRefresh: Boolean, onLoading: (Boolean) -> Unit) {
        BuildClient.getAlertService(mActivity).getAccountFUT().enqueueWithLog(
            mActivity,
            onSuccess = { response ->
                mAlertAccountFUTModelLiveData.value = response.body()
                onSuccess()
            },
            onLoading = onLoading,
            isShowDialogProgress = false
        )
    }

    /**
     * Mirrors getAlertAccountFUT for unit trust alerts: no timestamp, completeRefresh unused, and
     * a null body stored.
     */
    fun getAlertAccountUT(mActivity: Context, onSuccess: () -> Unit, completeRefresh: Boolean, onLoading: (Boolean) -> Unit) {
        BuildClient.getAlertService(mActivity).getAccountUT().enqueueWithLog(
            mActivity,
            onSuccess = { response ->
                accountAlertsUTModelLiveData.value = response.body()
                onSuccess()
            },
            onLoading = onLoading,
            isShowDialogProgress = false
        )
    }
}
