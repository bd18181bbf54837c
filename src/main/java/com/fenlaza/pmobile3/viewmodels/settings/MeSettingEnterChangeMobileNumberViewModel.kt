/*
 * Asks for and submits the OTP for a mobile-number change, reusing the email-change endpoints
 * getOTPChangeEmail and sendChangeEmail with type = 2. Each result goes to the caller's lambda
 * only when a response body is present, and failures give no callback. The class keeps no state
 * between calls.
 */
package com.fenlaza.pmobile3.viewmodels.settings

import com.fenlaza.pmobile3.constant.StatusSensitive
import android.content.Context

import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OTPEmailModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

class MeSettingEnterChangeMobileNumberViewModel : ViewModel() {

    /**
     * A null screenMode falls back to the non-sensitive mode value, and email defaults to empty.
     * onRecallApi resends with identical arguments.
     */
    fun sendCodeChangeMobile(context: Context, screenMode: String? = null,
                             email: String = "", handPhNumber: String, userID: String, authToken: String = "", mCallBack: (OTPEmailModel) -> Unit) {
        BuildClientPhase1.getSettingService(context).getOTPChangeEmail(
                screenMode = screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value,
                email = email,
                handPhNumber = handPhNumber,
                type = 2,
                userID = userID,
                authToken = authToken
        ).enqueueWithLog(context, {
            it.body()?.run { mCallBack(this) }
        }, onFailure = {
        }, onRecallApi = {
            sendCodeChangeMobile(context, screenMode, email, handPhNumber, userID, authToken,
                    mCallBack)
        })
    }

    fun sendChangeUpdateMobileNumber(context: Context, accountInfo: AccountInfoModel, userID: String,
                                     mOnDismiss: (() -> Unit)? = null,
                                     mCallBack: (OTPEmailModel) -> Unit) {
        // Unlike sendChangeEmail in ChangeEmailViewModel, countryCode is taken from accountInfo
        // rather than left empty. Nulls are sent as empty strings, and a dismiss is forwarded to
        // the optional mOnDismiss.
        BuildClientPhase1.getSettingService(context).sendChangeEmail(
                email = accountInfo.email ?: "",
                authToken = accountInfo.authToken ?: "",
                handPhNumber = accountInfo.phoneNumber ?: "",
                countryCode = accountInfo.countryCode ?: "",
                otp = accountInfo.otp ?: "",
                type = 2,
                userID = userID
        ).enqueueWithLog(context, {
            it.body()?.run { mCallBack(this) }
        }, onFailure = {
        }, onDismiss = {
            mOnDismiss?.invoke()
        })
    }
}
