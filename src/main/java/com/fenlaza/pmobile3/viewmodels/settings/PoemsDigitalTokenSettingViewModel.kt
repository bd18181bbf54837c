/*
 * Drives the digital token screens with one method per settings-service call. Most calls run in
 * viewModelScope and pass through collectToResource into a ResourceLiveData, so observers see each
 * Resource state. getTwoFALink, getSecretKey and submitLink act only on success and write their
 * results themselves. sendRegister2FADevice and updatePoemParticular instead use enqueueWithLog
 * callbacks and post plain Booleans.
 */
package com.fenlaza.pmobile3.viewmodels.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.KEY_SECRET_KEY
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AccountDeviceModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenOneTimeOTP
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ServerTimeModel
import com.fenlaza.pmobile3.model.responseapimodel.SubmitLinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateLinkModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The digital token (2FA): server time for the codes, the link of this account to a device,
 * registering and unlinking a device, and the particulars and one-time OTP used to set it up.
 */
class PoemsDigitalTokenSettingViewModel : BaseViewModel() {

    val mServerTimeModel = ResourceLiveData<ServerTimeModel>()
    val mAccountDeviceModel = ResourceLiveData<AccountDeviceModel>()
    val mPoemsTokenTwoFALinkModelLivaData = MutableLiveData<PoemsTokenTwoFALinkModel>()
    val mTwoFALinkSettingLivaData = MutableLiveData<PoemsTokenTwoFALinkModel>()
    val mIsSuccessAuthenticTwoFA = ResourceLiveData<BaseResponseModel>()
    /**
     * Null until a registration finishes, then true for a success and false for a non-success
     * response. It is not cleared between attempts, so a second attempt starts from the last
     * result.
     */
    val mIsSuccessRegisterTwoFA = MutableLiveData<Boolean?>()
    /**
     * Only ever set to true; an update that does not succeed posts nothing here.
     */
    val mIsSuccessUpdateEmail = MutableLiveData<Boolean>()
    val mPoemsTokenParticularLiveDate = ResourceLiveData<PoemsTokenParticular>()
    val mPoemsTokenOneTimeOTPLiveData = ResourceLiveData<PoemsTokenOneTimeOTP>()
    val mValidateLinkModel = ResourceLiveData<ValidateLinkModel>()
    /**
     * Set only by submitLink and only with Resource.Success, so no loading or error state ever
     * reaches its observers.
     */
    val mSubmitLinkModel = MutableLiveData<Resource<SubmitLinkModel>?>()

    fun getServerTime() {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService().getServerTime().collectToResource(mServerTimeModel)
        }
    }

    fun getDeviceAccount() {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService().getDeviceAccount().collectToResource(mAccountDeviceModel)
        }
    }

    /**
     * The settings screen reads the link from mTwoFALinkSettingLivaData, the login flow from
     * mPoemsTokenTwoFALinkModelLivaData. isShowLoading is accepted for the settings screen's call;
     * this request shows no dialog.
     */
    fun getTwoFALink(context: Context, isSetting: Boolean = false, isShowLoading: Boolean = false) {
        viewModelScope.launch {
            // Loading and error states go to no LiveData, and a null model leaves the chosen
            // LiveData unchanged.
            BuildClientPhase1.getSettingService(context).getTwoFALinkInfo().collectToResource(doOnSuccess = {
                it?.let { model ->
                    (if (isSetting) mTwoFALinkSettingLivaData else mPoemsTokenTwoFALinkModelLivaData).value = model
                }
            })
        }
    }

    /**
     * Keeps the encrypted secret key that the codes are generated from.
     */
    fun getSecretKey(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            // onSuccess runs even when the response holds no secret key, and in that case the key
            // saved earlier stays in place.
            BuildClientPhase1.getSettingService().getSecretKey().collectToResource(doOnSuccess = {
                it?.secretKey?.let { key -> PrefUtil.getInstance().putValue(KEY_SECRET_KEY, key) }
                onSuccess()
            })
        }
    }

    fun getParticular() {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService().getParticular().collectToResource(mPoemsTokenParticularLiveDate)
        }
    }

    /**
     * typeChangeProfileInformation picks the channel (1 email, 2 mobile); type is sent as
     * updateInfo.
     */
    fun sendOneTimeOTP(email: String, handphoneNo: String, typeChangeProfileInformation: Int, type: Int) {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService()
                .sendOneOTPEmailPhone(email, handphoneNo, typeChangeProfileInformation, type)
                .collectToResource(mPoemsTokenOneTimeOTPLiveData)
        }
    }

    fun getAuthenticateTwoFAOtp(context: Context, otp: String) {
        viewModelScope.launch {
            // Authenticates the token code through the service built with context. The request's
            // states go to mIsSuccessAuthenticTwoFA.
            BuildClientPhase1.getSettingService(context).authenticateDigitalToken(otp)
                .collectToResource(mIsSuccessAuthenticTwoFA)
        }
    }

    fun sendRegister2FADevice(
        isShowLoading: Boolean,
        context: Context,
        otp: String,
        contactKey: String,
        deviceName: String,
        oneTimeOTP: String,
        authToken: String
    ) {
        // Only responses that reach onSuccess or onNonSuccess change mIsSuccessRegisterTwoFA; any
        // other outcome leaves its last value.
        BuildClientPhase1.getSettingService(context)
            .register2FADevice(otp, contactKey, deviceName, oneTimeOTP, authToken)
            .enqueueWithLog(
                context,
                onSuccess = { mIsSuccessRegisterTwoFA.value = true },
                onNonSuccess = { mIsSuccessRegisterTwoFA.value = false },
                isShowDialogProgress = isShowLoading
            )
    }

    fun updatePoemParticular(context: Context, handPhNumber: String, email: String, authToken: String, otp: String) {
        // Only the success callback is given, so a rejected update leaves mIsSuccessUpdateEmail
        // unchanged.
        BuildClientPhase1.getSettingService(context)
            .updateParticular(handPhNumber, email, authToken, otp)
            .enqueueWithLog(context, onSuccess = { mIsSuccessUpdateEmail.value = true })
    }

    fun validateLink(otpSignature: String, accountNo: String) {
        // The account is sent here explicitly, but submitLink reads it from PrefUser. The two
        // agree only while PrefUser holds the account validated here.
        viewModelScope.launch {
            BuildClientPhase1.getSettingService().sendTOTPDelinkValidateRequest(otpSignature, accountNo)
                .collectToResource(mValidateLinkModel)
        }
    }

    /**
     * The unlink is signed by the partner signature from validateLink; the account is the one
     * that was validated.
     */
    fun submitLink(partnerIdSignature: String, otpSignature: String) {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService()
                .sendTOTPDelinkSubmitRequest(partnerIdSignature, PrefUser.getAccountNo().orEmpty())
                .collectToResource(doOnSuccess = { mSubmitLinkModel.value = Resource.Success(it) })
        }
    }
}
