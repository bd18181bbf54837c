/*
 * Runs the forgot-password and OTP requests against the authentication service. The first three
 * methods launch coroutines in viewModelScope and pass each service result to collectToResource,
 * which feeds one of the ResourceLiveData fields, so observers read outcomes from those fields
 * rather than from return values. The remaining methods enqueue calls through enqueueWithLog and
 * report only through the caller's lambdas and log lines. The methods share no state besides these
 * LiveData fields, and no call order is required between them.
 */
package com.fenlaza.pmobile3.viewmodels.auth

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPassWordModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.VerifyCodeOTPModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.launch

class ForgotPasswordViewModel : ViewModel() {

    val mMeAccountListResetLiveData = MutableLiveData<MeAccountListModel>()

    /**
     * Receives the result of sendResetPwEmailAndMobile.
     */
    val mResetPassWordModelLiveData = ResourceLiveData<ResetPassWordModel>()
    /**
     * Receives the result of sendOTPVerifyFromPhoneAndEmail.
     */
    val mVerifyCodeOTPLiveData = ResourceLiveData<VerifyCodeOTPModel>()
    /**
     * Receives the result of sendResetPwWithAccount.
     */
    val mIsVerifySuccess = ResourceLiveData<BaseResponseModel>()

    /**
     * A null numberPhone or email is sent as an empty string, so both values always reach the
     * service, while xCaptchaPayload and type pass through unchanged, null included.
     */
    fun sendResetPwEmailAndMobile(
        numberPhone:String?="",
        email:String?="",
        type:Int,
        xCaptchaPayload:String?){
        viewModelScope.launch {
            // Despite its name, url holds the service call's result, and that result is then
            // collected into mResetPassWordModelLiveData.
            val url = BuildClientPhase1.getAuthenticationService().sendOTPToEmailOrPhoneForResetPass(
                numberPhone?:"", email?:"", xCaptchaPayload,type, BaseMapRequest().toMap())
            url.collectToResource(mResetPassWordModelLiveData)
        }
    }

    /**
     * nric, dob and accountNo are sent as empty strings when null, and the service is built from
     * context with a second argument of true, unlike the other calls here.
     */
    fun sendResetPwWithAccount(
        context: Context,
        nric:String?="",
        dob:String?="",
        accountNo:String?="",
        callBackRequestSuccess: (() -> Unit)? = null){
        viewModelScope.launch {
            val url = BuildClientPhase1.getAuthenticationService(context,true).verifyPassWordWithAccount(
                nric?:"", dob?:"",accountNo?:"", BaseMapRequest().toMap())
            url.collectToResource(mIsVerifySuccess)
        }
    }

    /**
     * accountNo and authToken fall back to empty strings, and the result is collected into
     * mVerifyCodeOTPLiveData rather than returned.
     */
    fun sendOTPVerifyFromPhoneAndEmail(
        context:Context,
        accountNo:String?="",
        authToken:String?="",
        type:Int,
        xCaptchaPayload:String?){
        viewModelScope.launch {
            val url = BuildClientPhase1.getAuthenticationService(context).sendOTPToEmailAndPhone(
                accountNo?:"", authToken?:"", xCaptchaPayload,type, BaseMapRequest().toMap())
            url.collectToResource(mVerifyCodeOTPLiveData)
        }
    }

    /**
     * Sends a validation OTP for the account's mobile number.
     */
    fun sendOtpVerifyValidateMobile(context: Context,
                                    accountInfo: AccountInfoModel,
                                    type: Int?,
                                    tranStype: Int,
                                    callBackSuccess: (() -> Unit)? = null) {
        // A null authToken or otp is sent as an empty string, but phoneNumber and email are passed
        // as they are, possibly null.
        BuildClientPhase1.getAuthenticationService(
            context
        ).otpSendValidate(
            accountInfo.authToken?:"",
            accountInfo.otp?:"",
            handPhone = accountInfo.phoneNumber,
            email = accountInfo.email,
            type = type,
            transtyle = tranStype
        ).enqueueWithLog(
            context,
            { response ->
                response.body()?.apply {
                    Log.d("AccountViewModel", " otpSend success")
                }

                // This sits outside the apply block, so callBackSuccess runs on every success
                // response, even one with a null body.
                callBackSuccess?.invoke()
            },
            null,
            {
            },
            {
                // On failure this only logs and calls no callback, so the caller learns nothing of
                // the failure.
                Log.d("AccountViewModel", " otpSend fail")
            }

        )
    }

    /**
     * Sends the same request as sendOtpVerifyValidateMobile, but with transtyle fixed at 2 and
     * with the dismiss hook of enqueueWithLog forwarded to mOnDismiss.
     */
    fun sendOtpVerifyValidateEmail(context: Context,
                                    accountInfo: AccountInfoModel,
                                    type: Int?,
                                    mOnDismiss: (() -> Unit)? = null,
                                    callBackSuccess: (() -> Unit)? = null) {
        BuildClientPhase1.getAuthenticationService(
            context
        ).otpSendValidate(
            accountInfo.authToken?:"",
            accountInfo.otp?:"",
            handPhone = accountInfo.phoneNumber,
            email = accountInfo.email,
            type = type,
            transtyle = 2
        ).enqueueWithLog(
            context,
            { response ->
                response.body()?.apply {
                    Log.d("AccountViewModel", " otpSend success")
                }

                callBackSuccess?.invoke()
            },
            null,
            {
            },
            {
                Log.d("AccountViewModel", " otpSend fail")
            },
            onDismiss = {
                mOnDismiss?.invoke()
            }
        )
    }

    /**
     * Sends an OTP to the account's phone number or e-mail.
     */
    fun otpSend(context: Context,
                accountInfo: AccountInfoModel,
                type: Int?,
                xCaptchaPayload: String?,
                callBackSuccess: ((OtpSendModel) -> Unit)?,
                callBackNonSuccess: ((OtpSendModel) -> Unit)?){
        // isSignup is fixed to false, and the country code is sent together with the phone and
        // email from accountInfo.
        BuildClientPhase1.getAuthenticationService(context).otpSend(
            handPhone = accountInfo.phoneNumber, countrycode = accountInfo.countryCode,
            email = accountInfo.email, isSignup = false, xCaptchaPayload = xCaptchaPayload, type = type
        ).enqueueWithLog(context, { response ->
            response.body()?.apply {
                // Only a body whose own code is 200 reaches callBackSuccess. Any other code,
                // or a null body, invokes neither callback.
                if (this.code == 200) {
                    // The callback receives the whole response body, so the caller can read every
                    // field of OtpSendModel.
                    callBackSuccess?.invoke(this)
                }
            }
        }, null, onNonSuccess = { responseError ->
            // The service could not process the request
            responseError.body()?.let { callBackNonSuccess?.invoke(it) }
        }, onFailure = {
        }, false, false)
    }
}
