/*
 * Starts the app's pre-login session. When the stored login state says no user is logged in, it
 * clears the previous work session, requests a presession and records the disaster recovery flag;
 * in that mode it also fetches the affected API list before going on. On success the body is
 * published through mPesessionModel, its URLs go to preferences, and its session ID, public key
 * and random number are stored through EncryptUtil before onFinish runs. handlePresession reads
 * the LiveData value set just before it, so that order must be kept.
 */
package com.fenlaza.pmobile3.viewmodels.auth.start

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_LIST_URL
import com.fenlaza.pmobile3.local.KEY_PROMOTION_URL
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.responseapimodel.PresessionModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.EncryptUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartAppViewModel : ViewModel() {
    /**
     * Holds the latest presession body and is written only in handlePreSessionSuccess.
     */
    var mPesessionModel = MutableLiveData<PresessionModel?>()

    fun saveDeviceIdToLocal(context: Context, callback: () -> Unit) {
        // The device ID is saved on the IO dispatcher, and the callback is handed to the
        // background helper rather than run here.
        viewModelScope.launch(Dispatchers.IO) {
            saveDeviceIdToLocalInBackground(context, callback)
        }
    }

    fun getPresession(context: Context, onFinish: (() -> Unit)? = null) {
        if (!SessionPrefData.checkLoginState(context)) {
        // The previous session's values are dropped before the request is sent: a clear still
        // running when the answer came would drop the new ones (the password then fails).
        clearWorkSession(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/authentication/onefa/presession")
        BuildClientPhase1.getAuthenticationService(context).presessionAuth().enqueueWithLog(
            context,
            onSuccess = { response ->
                val isDrMode = response.body()?.disasterRecovery == true
                DrUtils.saveDisasterRecoveryFlag(isDrMode)

                // In disaster recovery mode the affected API list is fetched before finishing the presession
                if (isDrMode){
                    // onFinish then waits for this second request.
                    getDisasterRecoverySetting(context, response, onFinish)
                } else {
                    // Clears any API list left from an earlier run in disaster recovery mode.
                    DrUtils.saveDisasterRecoveryApiList(emptyList())
                    handlePreSessionSuccess(context, response, onFinish)
                }
            },
            onNonSuccess = { },
            keyLogPerformance = "[api_loading][watchlist_portrait]/authentication/onefa/presession"
        )
        } else {
            // If the user is already logged in, the presession request is skipped and onFinish
            // runs at once.
            onFinish?.invoke()
        }
    }

    private fun getDisasterRecoverySetting(
        context: Context,
        response: retrofit2.Response<PresessionModel>,
        onFinish: (() -> Unit)?
    ) {
        BuildClient.getSettingsService(context).getDisasterRecoverySetting().enqueueWithLog(
            context, {
                // A missing body or list is saved as an empty list, and the presession is still
                // completed.
                val apiList = it.body()?.apiList ?: emptyList()
                DrUtils.saveDisasterRecoveryApiList(apiList)
                handlePreSessionSuccess(context, response, onFinish)
            }
        )
    }

    private fun handlePreSessionSuccess(
        context: Context,
        response: retrofit2.Response<PresessionModel>,
        onFinish: (() -> Unit)?
    ) {
        mPesessionModel.value = response.body()
        // The whole urls object is serialized to JSON; a null urls is stored as Gson's "null"
        // text.
        PrefUtil.getInstance(context).putValue(KEY_LIST_URL, Gson().toJson(response.body()?.urls)
        )
        // Without a promotion URL, the stored value is left unchanged.
        response.body()?.urls?.promotion?.let {
            PrefUtil.getInstance(context).putValue( KEY_PROMOTION_URL, it)
        }
        handlePresession(context)
        onFinish?.invoke()
    }

    private fun handlePresession(context: Context) {
        // Null fields from the body are passed to EncryptUtil as they are.
        EncryptUtil.encryptData(context, "SESSION_ID", mPesessionModel.value?.sessionID)
        EncryptUtil.encryptData(context, "PUBLIC_KEY_SESSION", mPesessionModel.value?.publicKey)
        EncryptUtil.encryptData(context, "RANDOM_NO_SESSION", mPesessionModel.value?.randomNo)
    }

    private fun clearWorkSession(context: Context) {
        clearWorkSessionInBackground(context)
    }

}
