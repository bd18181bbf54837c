/*
 * Runs the settings flows for a user's email address: checking the password before an email
 * change, asking for and submitting OTP codes to change or activate an email, and loading
 * account-and-security data. Each method gets a service from BuildClientPhase1, builds one request
 * and sends it through enqueueWithLog. Most results go back through a lambda the caller passes in,
 * but getAccountAndSecurity publishes into LiveData instead. The get-code methods ask for an OTP,
 * and the send methods submit the OTP held in an AccountInfoModel.
 */
package com.fenlaza.pmobile3.viewmodels.settings

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.constant.StatusSensitive
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.model.AccountAndSecurityModel
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OTPEmailModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

class ChangeEmailViewModel : ViewModel() {

    var mClientSettingLivaData = MutableLiveData<ClientSettingModel>()
    /**
     * Updated only by getAccountAndSecurity, and only when a response body is present, so
     * observers keep the last loaded value when a later load fails.
     */
    var mAccountAndSecurityModelLiveData = MutableLiveData<AccountAndSecurityModel>()

    /**
     * Reports the outcome as (success, message): true with an empty message on success, and false
     * with the server's msg on a non-success reply. A transport failure gives false with the
     * connection-error string. When the body or msg is null, the callback never fires. The enqueue
     * helper is told not to show its alert dialog, so any message reaches the user only through
     * this callback.
     */
    fun authenticatePasswordChangeEmail(context: Context, userID: String, encryptedPIN: String,
                                        callback: (Boolean, String) -> Unit) {
        BuildClientPhase1.getAuthenticationService(context).authenticatePassword(
                userID = userID, encryptedPIN = encryptedPIN
        ).enqueueWithLog(context, {
            callback(true, "")
        }, onNonSuccess = {
            // -339 is handled elsewhere and must not be reported through the callback
            if (it.body()?.code?.equals(ACCOUNT_SUSPEND_CODE) == true) return@enqueueWithLog
            it.body()?.msg?.run { callback(false, this) }
        }, onFailure = {
            callback(false, context.getString(R.string.wrongConnectToServer))
        }, isShowAlertDialog = false)
    }

    /**
     * A null screenMode falls back to the non-sensitive mode value. onRecallApi re-invokes this
     * method with the same arguments, so a retried request matches the first one. The callback
     * runs only when a body is present, and a failure produces no callback at all.
     */
    fun getCodeChangeEmail(context: Context, email: String, screenMode: String? = null,
                           handPhNumber: String = "", userID: String, authToken: String = "",
                           mCallBack: (OTPEmailModel) -> Unit) {
        BuildClientPhase1.getSettingService(context).getOTPChangeEmail(
                screenMode = screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value,
                handPhNumber = handPhNumber, email = email, userID = userID,
                authToken = authToken
        ).enqueueWithLog(context, {
            it.body()?.run { mCallBack(this) }
        }, onFailure = {
        }, onRecallApi = {
            getCodeChangeEmail(context, email, screenMode, handPhNumber, userID, authToken,
                    mCallBack)
        })
    }

    /**
     * Null fields in accountInfo are sent as empty strings, and countryCode is always sent empty.
     * onDismiss is forwarded to the optional mOnDismiss.
     */
    fun sendChangeEmail(context: Context, accountInfo: AccountInfoModel, userID: String, mOnDismiss: (() -> Unit)? = null,
                        mCallBack: (OTPEmailModel) -> Unit) {
        BuildClientPhase1.getSettingService(context).sendChangeEmail(
                email = accountInfo.email ?: "",
                authToken = accountInfo.authToken ?: "",
                handPhNumber = accountInfo.phoneNumber ?: "",
                countryCode = "",
                otp = accountInfo.otp ?: "",
                userID = userID
        ).enqueueWithLog(context, {
            it.body()?.run { mCallBack(this) }
        }, onFailure = {
        }, onDismiss = {
            mOnDismiss?.invoke()
        })
    }

    /**
     * Sends type = 1. Unlike getCodeChangeEmail, there is no retry hook and no screenMode or
     * authToken.
     */
    fun getCodeActiveEmail(context: Context, email: String, handPhNumber: String = "", userID: String, mCallBack: (OTPEmailModel) -> Unit) {
        BuildClientPhase1.getSettingService(context).getOTPActiveEmail(
                type = 1,
                email = email,
                handPhNumber = handPhNumber,
                userID = userID).enqueueWithLog(context, {
            it.body()?.run { mCallBack(this) }
        }, onFailure = {
        })
    }

    /**
     * Sends isActivate = true. The callback takes no data, so it fires on success even if the
     * response has no body. Nulls in accountInfo become empty strings.
     */
    fun sendCodeActiveEmail(context: Context, accountInfo: AccountInfoModel, userID: String, mOnDismiss: (() -> Unit)? = null, mCallBack: () -> Unit) {
        BuildClientPhase1.getSettingService(context).sendCodeActiveEmail(
                authToken = accountInfo.authToken ?: "",
                otp = accountInfo.otp ?: "",
                handPhNumber = accountInfo.phoneNumber ?: "",
                countryCode = "",
                email = accountInfo.email ?: "",
                isActivate = true,
                userID = userID).enqueueWithLog(context, {
            mCallBack()
        }, onFailure = {
        }, onDismiss = {
            mOnDismiss?.invoke()
        })
    }

    /**
     * A null isShowProgress means the progress dialog is shown. The result reaches callers only
     * through mAccountAndSecurityModelLiveData. onLoading is handed straight to the enqueue
     * helper, and a retry repeats the call with the same arguments.
     */
    fun getAccountAndSecurity(context: Context,
                              userID: String,
                              screenMode: String? = null,
                              isShowProgress: Boolean?,
                              onLoading: ((Boolean) -> Unit)? = null) {
        BuildClientPhase1.getSettingService(context).getAccountAndSecurity(userID, screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value).enqueueWithLog(context, {
            it.body()?.run { mAccountAndSecurityModelLiveData.value = this }
        }, onLoading = onLoading, onFailure = {
        }, isShowDialogProgress = isShowProgress ?: true, onRecallApi = {
            getAccountAndSecurity(context, userID, screenMode, isShowProgress, onLoading)
        })
    }
}
