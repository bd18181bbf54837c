/*
 * Runs the login screens' network calls and keeps their results. Each public method gets a service
 * from BuildClient or BuildClientPhase1, sends the call through enqueueWithLog, and passes the
 * response to a lambda, either built by a private factory or written inline. Results reach callers
 * through the callbacks they pass in, or through the mListAnnouncements LiveData. The password
 * policy and the settings config are kept in AppDataManager and also stored as Gson JSON through
 * PrefUtil. Apart from logout, a failed request runs no caller callback.
 */
package com.fenlaza.pmobile3.viewmodels.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.KEY_SETTING_CONFIG
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AlertAnnouncementModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.PolicyAccountModel
import com.fenlaza.pmobile3.model.responseapimodel.PresessionModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.LogoutSuccessModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.AppDataManager

/**
 * Preference key under which a failed policy check stores the password policy model as JSON.
 */
private const val KEY_PASSWORD_POLICY_MODEL = "KEY_PASSWORD_POLICY_MODEL"

class LoginViewModel: ViewModel() {
    var currentPosSignUp: Int = 0
    var mAuthentication: AuthenticateModel? = null
    var mPesessionModel: MutableLiveData<PresessionModel> = MutableLiveData()

    /**
     * Filled only by getAnnouncement, with the response body, which may be null.
     */
    var mListAnnouncements: MutableLiveData<AlertAnnouncementModel> = MutableLiveData()

    /**
     * The work runs on the IO dispatcher inside viewModelScope, so the coroutine is cancelled when
     * this ViewModel is cleared.
     */
    fun saveDeviceIdToLocal(context: Context, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            saveDeviceIdToLocalWork(context, callback)
        }
    }

    /**
     * Returns the success handler for getPasswordPolicy. The callback receives an empty string
     * when the password passes and an HTML message when it fails.
     */
    private fun passwordPolicyResponse(
            context: Context,
            passWord: String,
            onCheckPasswordPolicy: (String) -> Unit
    ): (Response<PolicyAccountModel>) -> Unit = {
        try {
            // When the response is not successful, or the body is null, the callback is never
            // invoked.
            if (it.isSuccessful) {

                val json = it.body()

                val path = "[api_loading][watchlist_portrait]/authentication/onefa/password/policy/1"
                val json1 = FirebasePerformanceManager.createAndStartTracePerformance(path)
                val path2 = "[api_end][watchlist_portrait]/authentication/onefa/password/policy/1"
                val json2 = FirebasePerformanceManager.createAndStartTracePerformance(path2)

                val getRegex = Utils.getRegexString()
                // If the policy has no regex, the password counts as valid. If the password does
                // not match the regex, the policy is cached and the user gets the policy text
                // instead.
                json?.let { passwordPolicyModel ->
                    if (passwordPolicyModel.passwordRegex.isNullOrEmpty() ||
                            PasswordUtils().isPasswordValid(passWord, passwordPolicyModel.passwordRegex ?: getRegex)) {
                        onCheckPasswordPolicy.invoke("")
                    }
                    else{
                        AppDataManager.setPasswordPolicy(json)
                        PrefUtil.getInstance(context).putValue(KEY_PASSWORD_POLICY_MODEL, Gson().toJson(json))

                        val message = Utils.getHTMLStringWithLink(
                            context.getString(R.string.password_policies_desc),
                            "a5895333-0bb2-4441-aa55-f8d7312d3982",
                            context
                        )
                        onCheckPasswordPolicy.invoke(message)
                    }
                }

            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the caller's callback does not run.
            LoggerUtil.d("message: $e")
        }
    }

    fun authenticate(
        context: Context,
        accountNo: String?,
        passWord: String,
        onFinish: () -> Unit
    ) {

    }

    fun getFireBaseToken(context: Context){
        // The token is fetched asynchronously. Only a successful fetch overwrites the stored
        // token, and a failed one leaves the previous value in place.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            var token = ""
            if (it.isSuccessful) {
                token = it.result.toString()
                PrefUtil.getInstance(context).putValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, token)
            }
        }
    }

    fun logOutAccount(context: Context, callback: () -> Unit) {
        val userID = PrefUser.getUserId()
        // On failure or a non-success response, the callback runs, but the login status stays
        // stored and no navigation happens.
        BuildClientPhase1.getAuthenticationService(context).logOutAccount(userID).enqueueWithLog(
            context,
            onSuccess = logOutAccountResponse(context, callback),
            onFailure = { callback.invoke() },
            onNonSuccess = { callback.invoke() }) }

    private fun logOutAccountResponse(
            context: Context,
            callback: () -> Unit
    ): (Response<LogoutSuccessModel>) -> Unit = {
        PrefUtil.getInstance(context).removeKey(PrefUser.LOG_IN_STATUS.toString())
        openNextScreen(context, callback)
    }

    /**
     * The context must be an AppActivity, otherwise the cast throws before the callback runs.
     */
    private fun openNextScreen(context: Context, callback: () -> Unit) {
        (context as AppActivity).onBackButtonPress(true)
        callback.invoke()
    }

    fun getAnnouncement(context: Context, localeValue: Int) {
        BuildClientPhase1.getAuthenticationService(context).getAnnouncements(language = localeValue).enqueueWithLog(
                context, onSuccess = {
        mListAnnouncements.value = it.body()
    }, onFailure = { })
    }

    fun getPasswordPolicy(context: Context, accountNo: String?, passWord: String, onSuccess : (String) -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/authentication/onefa/password/policy/1")
        // A null account number is sent as an empty string.
        BuildClientPhase1.getAuthenticationService(context, false).getPasswordPolicy(accountNo = accountNo ?: "").enqueueWithLog(
            context, onSuccess = passwordPolicyResponse(context, passWord, onSuccess), onFailure = { }, keyLogPerformance = "[api_loading][watchlist_portrait]/authentication/onefa/password/policy/1")
    }

    fun getSettingsConfig(context: Context, onSuccess : () -> Unit = { }) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/global/settings/config")
        // The settings are cached and onSuccess is called only when the body is non-null. A
        // failure or an empty body leaves the earlier cached config untouched.
        BuildClient.getSettingsService(context).getSettingsConfig().enqueueWithLog(context, onSuccess = {
            it.body()?.let { model ->
                AppDataManager.configSettingModel = model
                PrefUtil.getInstance(context).putValue(KEY_SETTING_CONFIG,Gson().toJson(model))
                onSuccess()
            }
        }, onFailure = { }, keyLogPerformance = "[api_loading][watchlist_portrait]/global/settings/config")
    }
}
