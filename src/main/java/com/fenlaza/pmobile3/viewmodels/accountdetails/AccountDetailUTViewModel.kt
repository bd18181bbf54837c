/*
 * Fetches the unit-trust portfolio account detail from the trade service and publishes it through
 * a LiveData. Each call starts a performance trace named by the endpoint string, then enqueues the
 * request through enqueueWithLog under that same key. On success, a non-null body replaces the
 * LiveData value. A null body leaves the previous value unchanged.
 */
package com.fenlaza.pmobile3.viewmodels.accountdetails

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailUnitTrustModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

class AccountDetailUTViewModel : ViewModel() {
    val mAccountDetailUTLiveData = MutableLiveData<AccountDetailUnitTrustModel>()

    /**
     * onRecallApi calls this method again with the same arguments. A retry therefore starts a new
     * trace and keeps the caller's dialog setting and onLoading callback.
     */
    fun getAccountDetailUnitTrust(
        context: Context,
        showProgressLoading: Boolean,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        val endPoint = "[api_loading][trade_funds]/ut/portfolio/accountdetails"
        FirebasePerformanceManager.createAndStartTracePerformance(endPoint)
        BuildClient.getTradeService(context).getAccountDetailUnitTrust().enqueueWithLog(
            context = context,
            keyLogPerformance = endPoint,
            onSuccess = {
                val data = it.body()
                data?.let {
                    mAccountDetailUTLiveData.value = it
                }
            },
            onLoading = onLoading,
            isShowDialogProgress = showProgressLoading,
            onRecallApi = {
                getAccountDetailUnitTrust(context, showProgressLoading, onLoading)
            }
        )
    }
}
