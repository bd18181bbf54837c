/*
 * Loads stock account details and the future/FX account summary from the trade service, each into
 * its own LiveData. Both requests follow the same path. They start a performance trace named by
 * the endpoint string and enqueue through enqueueWithLog with that key. They then unwrap the body
 * and its inner field, setting the LiveData only when both are non-null. The stock request first
 * reads the account type through EncryptUtil under the session key and sends it as the request
 * argument.
 */
package com.fenlaza.pmobile3.viewmodels.accountdetails

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetail
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailFeatureFxDataModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

import java.util.ArrayList

class AccountDetailViewModel : ViewModel() {

    /**
     * Holds only the accountDetails list from the stock response. A body or list that is null
     * keeps the last published list.
     */
    val mListAccountDetailLiveData = MutableLiveData<ArrayList<AccountDetail>>()
    /**
     * Holds the data field of the future/FX response, set only when both the body and that field
     * are present.
     */
    val mAccountDetailFeatureFtLiveData = MutableLiveData<AccountDetailFeatureFxDataModel>()

    fun getTradeAccountDetail(
        context: Context,
        showLoadingProgress: Boolean = true,
        onLoading: ((loading: Boolean) -> Unit)? = null
    ) {
        val accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        // With an empty account type no request is sent, no trace is started and onLoading is
        // never called. Observers keep whatever value they had.
        if (accountType.isNotEmpty()) {
            val endPoint = "[api_loading][trade_stocks]/st/portfolio/accountdetails"
            FirebasePerformanceManager.createAndStartTracePerformance(endPoint)
            // Retry passes the caller's arguments, so a retried call keeps the progress setting and
            // the onLoading callback.
            BuildClient.getTradeService(context).getTradeAccountDetail(accountType).enqueueWithLog(
                context = context,
                keyLogPerformance = endPoint,
                onSuccess = {
                    it.body()?.let { data ->
                        data.accountDetails?.let { accountDetailList ->
                            mListAccountDetailLiveData.value = accountDetailList
                        }
                    }
                },
                onLoading = onLoading,
                isShowDialogProgress = showLoadingProgress,
                onRecallApi = {
                    getTradeAccountDetail(context, showLoadingProgress, onLoading)
                }
            )
        }
    }

    /**
     * The progress dialog is never shown here. As in getTradeAccountDetail, retry keeps the
     * caller's onLoading.
     */
    fun getTradeAccountDetailFeatureFT(context: Context, onLoading: ((loading: Boolean) -> Unit)?) {
        // The trace key matches the endpoint string, so each retry through onRecallApi starts a
        // trace under the same key.
        val endPoint = "[api_loading][trade_future_fx]/ft/account"
        FirebasePerformanceManager.createAndStartTracePerformance(endPoint)
        BuildClient.getTradeService(context).getTradeAccountDetailFeatureFT().enqueueWithLog(
            context = context,
            keyLogPerformance = endPoint,
            onSuccess = {
                it.body()?.let { data ->
                    data.data?.let { accountDetailFeatureFX ->
                        mAccountDetailFeatureFtLiveData.value = accountDetailFeatureFX
                    }
                }
            },
            onLoading = onLoading,
            isShowDialogProgress = false,
            onRecallApi = {
                getTradeAccountDetailFeatureFT(context, onLoading)
            }
        )
    }
}
