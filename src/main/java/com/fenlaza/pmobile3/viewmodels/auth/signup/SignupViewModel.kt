/*
 * The view model runs the sign-up and one-time-password flow against the phase-1 authentication
 * service and stores what comes back. Callback-style calls go through enqueueWithLog and either
 * write the response body into a MutableLiveData field or pass it to a lambda from the caller.
 * Coroutine calls are launched in viewModelScope and hand their results to collectToResource or
 * collectByResource. getOtpProcessed only has something to read after getOtpTemp has filled
 * mTempOneTimeOTP, and setDefaultLanguage is what publishes a SignupModel to mOnSignupSuccess.
 */
package com.fenlaza.pmobile3.viewmodels.auth.signup

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.local.KEY_ACCOUNT_LIST_EMPTY
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OnBoardingCreateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OnBoardingModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.SignupModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.TempOneTimeOTP
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.collectByResource
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil

import java.util.regex.Pattern

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignupViewModel : ViewModel() {

    var mAuthenticateModel = MutableLiveData<AuthenticateModel>()

    /**
     * The caller supplies the regex, and it is compiled again on every call. matches() needs the
     * whole password to match, so the pattern "\\d{6}" accepts "123456" and rejects "1234567". A
     * malformed pattern throws PatternSyntaxException.
     */
    fun checkValidatePassword(typeCheckPassword: String, password: String): Boolean {
        return Pattern.compile(typeCheckPassword).matcher(password).matches()
    }

    fun doSignup(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int?,
        callBackSuccess: ((SignupModel) -> Unit)?
    ) {
        // If encryptPassWord returns null, the bare return leaves doSignup before any request is
        // sent, and callBackSuccess is never called. A null otp or authToken is sent as an empty
        // string.
        BuildClientPhase1.getAuthenticationService(context).signup(
            otp = accountInfo.otp ?: "",
            encryptedPIN = EncryptUtil.encryptPassWord(context, accountInfo.password) ?: return,
            handPhone = accountInfo.phoneNumber,
            countryCode = accountInfo.countryCode,
            email = accountInfo.email,
            authToken = accountInfo.authToken ?: "",
            type = type
        ).enqueueWithLog(context, {
            // When the body is null, nothing is saved to preferences and the caller's callback is
            // not called.
            it.body()?.run {
                getSettingGeneralApp(context).setP2UserActiveLogin(isP2User ?: false)
                this.userID?.let { id ->
                    PrefUser.saveUserId(id)
                }
                // Records whether the returned account list is null or empty, so both cases store
                // true.
                PrefUtil.getInstance().putValue(KEY_ACCOUNT_LIST_EMPTY, accountList.isNullOrEmpty())
                accountInfo.password?.let { PrefUser.saveTempPw(it) }
                callBackSuccess?.invoke(this)
            }

        }, onFailure = {})
    }

    var mOtpSend = MutableLiveData<OtpSendModel>()

    fun doSignupAccount(
        context: Context,
        accountNo: String,
        password: String
    ) {
        // A null encryption result makes this method return before any request is sent, just as in
        // doSignup.
        BuildClientPhase1.getAuthenticationService(context).signupAccount(
            accountNo = accountNo,
            encryptedPIN = EncryptUtil.encryptPassWord(context, password) ?: return
        ).enqueueWithLog(context, {
            // The body is published even when it is null, so observers can receive null.
            mAuthenticateModel.value = it.body()
            it.body()?.run {
                getSettingGeneralApp(context).setP2UserActiveLogin(isP2User ?: false)
                // A null userID is saved as an empty string here, while doSignup skips saving in
                // that case.
                PrefUser.saveUserId(this.userID ?: "")
                EncryptUtil.encryptData(context, "ACCOUNT_TYPE_SESSION", this.accountType)
                PrefUser.saveTempPw(password)
            }
        }, onFailure = {})
    }

    fun getOtp(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int?,
        isShowDialog: Boolean = true,
        isSignup: Boolean = false,
        xCaptchaPayload: String? = null,
        language: Int,
        callBackSuccess: ((OtpSendModel) -> Unit)? = null,
        callBackOnNonSuccess: ((OtpSendModel) -> Unit)? = null
    ) {
        val otpSend = BuildClientPhase1.getAuthenticationService(context).otpSend(
            language = language,
            handPhone = accountInfo.phoneNumber,
            countrycode = accountInfo.countryCode,
            email = accountInfo.email,
            isSignup = isSignup,
            type = type,
            xCaptchaPayload = xCaptchaPayload
        )
        // The success and non-success paths both publish the body to mOtpSend. Each callback runs
        // only when the body is not null. isShowDialog switches the progress dialog on or off.
        otpSend
            .enqueueWithLog(context, onSuccess = {
                mOtpSend.value = it.body()
                it.body()?.let { model ->
                    callBackSuccess?.invoke(model)
                }
            }, onNonSuccess = {
                mOtpSend.value = it.body()
                it.body()?.let { model ->
                    callBackOnNonSuccess?.invoke(model)
                }
            }, onFailure = {}, isShowDialogProgress = isShowDialog)

    }

    var mTempOneTimeOTP = MutableLiveData<TempOneTimeOTP>()

    /**
     * Returns the last space-separated word of the first list entry, then falls back to the
     * message, then to "-". For example, "OTP is 123456" gives "123456", and an entry with no
     * spaces is returned whole.
     */
    fun getOtpProcessed(): String {
        // An empty list makes firstOrNull yield null, so the message branch is tried next.
        mTempOneTimeOTP.value?.list?.firstOrNull()
            ?.split(" ")
            ?.let {
                return it.last()
            }
        mTempOneTimeOTP.value?.msg?.split(" ")?.let {
            return it.last()
        }
        return "-"
    }

    fun getOtpTemp(
        context: Context,
        handPhone:String?,
        email:String?
    ){
        BuildClientPhase1.getAuthenticationService(context).otpSendTemp(
             handPhone = handPhone,
             email = email
        ).enqueueWithLog(context, {
            // Fills mTempOneTimeOTP, which is the field getOtpProcessed reads.
            mTempOneTimeOTP.value = it.body()
        }, onFailure = {})
    }

    val mValidateResponse = MutableLiveData<BaseResponseModel>()

    fun sendOtpValidate(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int?,
        mOnDismiss: (() -> Unit)? = null,
        callBackSuccess: (() -> Unit)? = null
    ) {
        // Only a successful response reaches the caller, through callBackSuccess. The response
        // body is not passed on, and dismissing the dialog calls mOnDismiss.
        BuildClientPhase1.getAuthenticationService(context).otpSendValidateLogin(
            authToken = accountInfo.authToken ?: "",
            otp = accountInfo.otp ?: "",
            handPhone = accountInfo.phoneNumber,
            email = accountInfo.email,
            type = type
        ).enqueueWithLog(
            context = context,
            onSuccess = { callBackSuccess?.invoke() },
            onFailure = {},
            onDismiss = { mOnDismiss?.invoke() }
        )
    }

    val mOnBoardingLiveData = ResourceLiveData<OnBoardingModel>()

    fun getOnBoarding() {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            BuildClientPhase1.getAuthenticationService().onBoarding(BaseMapRequest().toMap()).collectToResource(mOnBoardingLiveData)
        }
    }

    val mOnBoardingCreateModel = MutableLiveData<OnBoardingCreateModel>()
    val mOnSignupSuccess = MutableLiveData<SignupModel>()

    fun onBoardingCreate(countryDetailsStr: String) {
        viewModelScope.launch {
            // The collected result is stored in mOnBoardingCreateModel for observers.
            BuildClientPhase1.getAuthenticationService().onBoardingCreate(countryDetailsStr = countryDetailsStr, request = BaseMapRequest().toMap())
                .collectToResource { mOnBoardingCreateModel.value = it }
        }
    }

    /**
     * These inputs start as "-", the same placeholder getOtpProcessed returns when it has nothing.
     */
    var mOtpInput: String = "-"
    var mHandPhone: String = "-"
    var mEmail: String = "-"


    /**
     * Returns the Job so the caller can wait for the setting update or cancel it. The signupModel
     * passed in is published to mOnSignupSuccess from the lambda given to collectByResource.
     */
    fun setDefaultLanguage(settingType: String, settingValue: String, signupModel: SignupModel): Job =
        viewModelScope.launch {
            BuildClientPhase1.getSettingService()
                .updateClientSetting(settingType, settingValue, null)
                .collectByResource { mOnSignupSuccess.value = signupModel }
        }

    /**
     * Starts as false before the account-opening flow sets it.
     */
    val mOnOpenAccountComplete = MutableLiveData<Boolean>(false)

}
