/*
 * Wraps three account-settings calls for mobile activation: requesting an OTP, loading the account
 * security details and submitting an OTP with an activate flag. Each builds a call from the
 * setting service for the given context and enqueues it with enqueueWithLog. Only a non-null
 * response body is handed to the caller's callback. A non-success response does nothing beyond
 * what enqueueWithLog itself does.
 */
package com.fenlaza.pmobile3.viewmodels.profile.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.AccountAndSecurityModel
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OTPEmailModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

class ActiveMobileViewModel : ViewModel() {
    /**
     * Get OTP when activate mobile
     */
    fun getOTPActiveMobile(
        context: Context,
        handPhNumber: String,
        userID: String,
        type: Int = 2,
        mCallback: ((OTPEmailModel) -> Unit)? = null
    ) {
        // On failure the empty onNonSuccess means mCallback is never invoked, so callers get no
        // result at all.
        BuildClientPhase1.getSettingService(context)
            .getOTPActiveEmail(userID, handPhNumber, "", type)
            .enqueueWithLog(
                context,
                { it.body()?.let { body -> mCallback?.invoke(body) } },
                onNonSuccess = { }
            )
    }

    /**
     * Get mobile/ account security model
     */
    fun getMobileAccountAndSecurity(
        context: Context,
        userID: String,
        mCallback: (AccountAndSecurityModel) -> Unit
    ) {
        // A null body, as with a non-success response, leaves mCallback uncalled.
        BuildClientPhase1.getSettingService(context).getAccountAndSecurity(userID)
            .enqueueWithLog(
                context,
                { it.body()?.let(mCallback) },
                onNonSuccess = { }
            )
    }

    /**
     * The otp, auth token, phone number and country code all come from accountInfo rather than
     * separate arguments.
     */
    fun sendCodeActiveMobile(
        context: Context,
        accountInfo: AccountInfoModel,
        isActivate: Boolean,
        userID: String,
        mOnDismiss: (() -> Unit)? = null,
        mCallback: (OTPEmailModel) -> Unit
    ){
        // Missing accountInfo fields are sent as empty strings, the email is always blank and type
        // is fixed at 2.
        BuildClientPhase1.getSettingService(context)
            .sendCodeActiveEmail(
                userID = userID,
                authToken = accountInfo.authToken ?: "",
                otp = accountInfo.otp ?: "",
                handPhNumber = accountInfo.phoneNumber ?: "",
                countryCode = accountInfo.countryCode ?: "",
                email = "",
                isActivate = isActivate,
                type = 2
            ).enqueueWithLog(
                context,
                { it.body()?.let(mCallback) },
                onNonSuccess = { },
                onDismiss = { mOnDismiss?.invoke() }
            )
    }
}
