/*
 * Runs sign-in, OTP and two-factor setup calls against the authentication services, writes session
 * data from each reply into preferences, and hands results to screens through LiveData fields and
 * caller callbacks. Requests take two routes: enqueueWithLog with success, non-success and dismiss
 * callbacks for login and OTP calls, and coroutine calls inside viewModelScope collected into
 * ResourceLiveData through collectToResource. A non-success reply whose code equals
 * VERIFICATION_CAPTCHA_FAILED sets mIsShowCaptcha instead of calling the finish callback, so the
 * screen can retry with a captcha payload. getTwoFALink turns the link reply, the given device id
 * and the saved account number into a step name; on one path it calls getSecretKey first and only
 * moves on once that call succeeds.
 */
package com.fenlaza.pmobile3.viewmodels.auth

import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.config.VERIFICATION_CAPTCHA_FAILED
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ACTIVATED
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_LIST_EMPTY
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.KEY_LAST_ACCOUNT_NO_LOGIN
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.local.appdatabase.AppDatabase
import com.fenlaza.pmobile3.local.appdatabase.daos.LinkedAccountDao
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenSecretKey
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ServerTimeModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.TempOneTimeOTP
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.SingleLiveEvent

import kotlinx.coroutines.launch

/**
 * Holds one LiveData per request kind, and each method fills only its own field, so screens
 * observe the field that matches the call they made.
 */
class AuthenticateViewModel(application: AppApplication) : AndroidViewModel(application) {
    /**
     * Starts false and is set true only by the captcha branch of authenticate and
     * authenticateAccount.
     */
    var mIsShowCaptcha = SingleLiveEvent(false)

    /**
     * Built on first use, so the database is opened only when mListAccountLiveData is first read.
     */
    private val accountLinked: LinkedAccountDao by lazy {
        AppDatabase.getInstance(application).linkedAccountDao()
    }
    /**
     * The DAO call is made once and the same LiveData is returned afterwards; getTwoFALink does
     * not read it and takes the account list as a parameter instead.
     */
    val mListAccountLiveData: LiveData<List<LinkedAccount>> by lazy {
        accountLinked.getAllLinkedAccount()
    }

    /**
     * Set by the success branch of both authenticate and authenticateAccount, before their finish
     * callbacks run.
     */
    var mAuthenticateModel: MutableLiveData<AuthenticateModel> = MutableLiveData()
    var mIsSuccess = ResourceLiveData<BaseResponseModel>()
    /**
     * Receives the result of getAuthenticateTwoFAOtp.
     */
    var mIsSuccessAuthenticTwoFA = ResourceLiveData<BaseResponseModel>()
    /**
     * getTwoFALink writes here when isGetTwoFA is true and to the next field otherwise.
     */
    var mTwoFALinkSettingLiveData = ResourceLiveData<PoemsTokenTwoFALinkModel>()
    var mPoemsTokenTwoFALinkModelLivaData = ResourceLiveData<PoemsTokenTwoFALinkModel>()
    /**
     * Filled by getTwoFALinkInfo, and only when the reply has a body.
     */
    var mTwoFALinkInfoLivaData = MutableLiveData<PoemsTokenTwoFALinkModel>()
    /**
     * Receives the result of getSecretKey.
     */
    var mSercretKeyLiveData = ResourceLiveData<PoemsTokenSecretKey>()
    var mPoemsTokenSecretKeyLivedata = ResourceLiveData<PoemsTokenSecretKey>()
    /**
     * Receives the result of getServerTime.
     */
    var mServerTimeModelLiveData = ResourceLiveData<ServerTimeModel>()
    /**
     * Set by getOtpTemp and read by getOtpProcessed; a reply with no body sets it to null.
     */
    var mTempOneTimeOTP = MutableLiveData<TempOneTimeOTP>()
    /**
     * Both branches of changePassWord write their result here.
     */
    var mIsResetPassSuccess = ResourceLiveData<BaseResponseModel>()

    /**
     * Logs in by phone or email; type and passwordType go to the service unchanged, and the
     * optional onFinish gets the reply body on success or on a non-captcha failure.
     */
    fun authenticate(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int,
        passwordType: Int,
        xCaptchaPayload: String?,
        mOnDismiss: (() -> Unit)? = null,
        onFinish: ((AuthenticateModel) -> Unit)? = null,
    ) {
        // The password is encrypted before sending, and the result goes out as encryptedPIN even
        // when it is null.
        val mPassword =
            EncryptUtil.encryptPassWord(context, accountInfo.password)

        val service = BuildClientPhase1.getAuthenticationService(context)
        service.authenticate(
            type = type,
            passwordType = passwordType,
            handPhone = accountInfo.phoneNumber,
            email = accountInfo.email,
            encryptedPIN = mPassword,
            authToken = accountInfo.authToken,
            otp = accountInfo.otp,
            xCaptchaPayload = xCaptchaPayload
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { authModel ->
                    // Update p2 user here
                    authModel.isP2User.let { isP2User ->
                        context.getSettingGeneralApp().p2UserActiveLogin = isP2User ?: false
                    }

                    // A blank account number is saved when the reply has no default, so the number
                    // from an earlier login does not remain.
                    if (authModel.defaultAccountNo != null) {
                        PrefUser.saveAccountNo(authModel.defaultAccountNo)
                    } else {
                        PrefUser.saveAccountNo("")
                    }

                    // Matches the reply's accountType against the enum values, ignoring case, and
                    // stops at the first match.
                    var accountType: AccountType? = null
                    for (type in AccountType.values()) {
                        if (type.accountType.equals(authModel.accountType, true)) {
                            accountType = type
                            break
                        }
                    }
                    // The raw reply string is encrypted under ACCOUNT_TYPE_SESSION only when it
                    // matched a known AccountType; an unknown type makes no call at all.
                    accountType?.apply {
                        EncryptUtil.encryptData(
                            context,
                            "ACCOUNT_TYPE_SESSION",
                            authModel.accountType
                        )
                    }
                    mAuthenticateModel.value = authModel
                    // KEY_ACCOUNT_LIST_EMPTY and the KEY_ACCOUNT_NOT_ACCOUNT_NO entry below both
                    // store the same flag, true when accountlist is null or empty.
                    PrefUtil.getInstance()
                        .putValue(
                            KEY_ACCOUNT_LIST_EMPTY,
                            authModel.accountlist.isNullOrEmpty()
                        )
                    // mark this is not show pre-view
                    PrefUtil.getInstance().putValue(KEY_IS_SHOW_SCREEN_PREVIEW, false)

                    authModel.userID?.let {
                        PrefUser.saveUserId(it)
                    }
                    PrefUtil.getInstance().putValue(
                        "KEY_ACCOUNT_NOT_ACCOUNT_NO",
                        authModel.accountlist.isNullOrEmpty()
                    )
                    PrefUtil.getInstance().putValue(
                        KEY_HAVE_DEFAULT_ACCOUNT_NO,
                        authModel.defaultAccountNo ?: ""
                    )
                    // The plain password the user typed is kept through saveTempPw, but only when
                    // it is not null.
                    accountInfo.password?.let {
                        PrefUser.saveTempPw(it)
                    }
                }
                response.body()?.let {
                    // A success reply with no body updates nothing above and calls no callback.
                    onFinish?.invoke(it)
                }
            },
            onNonSuccess = { response ->
                val isShowCaptcha = response.body()?.code == VERIFICATION_CAPTCHA_FAILED
                if (isShowCaptcha) {
                    // When a captcha is required, onFinish is not called, so the caller learns of
                    // it only through mIsShowCaptcha.
                    mIsShowCaptcha.value = true
                } else {
                    response.body()?.let {
                        onFinish?.invoke(it)
                    }
                }
            },
            onRecallApi = {}, onDismiss = {
                mOnDismiss?.invoke()
            }
        )
    }

    /**
     * Logs in by account number; unlike authenticate it has no dismiss callback, and it starts a
     * performance trace tied to the same key passed to enqueueWithLog.
     */
    fun authenticateAccount(
        context: Context,
        accountNo: String,
        password: String?,
        xCaptchaPayload: String?,
        onFinish: ((AuthenticateModel) -> Unit)? = null
    ) {
        val mPassword =
            EncryptUtil.encryptPassWord(context, password)
        // If encryption returns null, no request is sent and no callback runs.
        mPassword?.let { encryptPassword ->
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/authentication/onefa/account/authenticate")
            val service = BuildClientPhase1.getAuthenticationService(context)
            // On success this path also clears the client id, records accountNo as the last login
            // account and stores the activated flag; defaultAccountNo is saved as it comes, even
            // when null.
            service.authenticateAccount(
                accountNo = accountNo,
                encryptedPIN = encryptPassword,
                xCaptchaPayload = xCaptchaPayload,
            ).enqueueWithLog(
                context,
                onSuccess = { authenModel ->
                    context.getSettingGeneralApp().p2UserActiveLogin =
                        authenModel.body()?.isP2User ?: false
                    mAuthenticateModel.value = authenModel.body()
                    EncryptUtil.encryptData(
                        context,
                        "ACCOUNT_TYPE_SESSION",
                        authenModel.body()?.accountType
                    )
                    PrefUtil.getInstance().putValue(KEY_IS_SHOW_SCREEN_PREVIEW, false)
                    PrefUser.saveAccountNo(authenModel.body()?.defaultAccountNo)
                    PrefUser.saveClientId("")
                    PrefUtil.getInstance()
                        .putValue(
                            "KEY_ACCOUNT_NOT_ACCOUNT_NO",
                            authenModel.body()?.accountlist.isNullOrEmpty()
                        )
                    PrefUtil.getInstance().putValue(KEY_LAST_ACCOUNT_NO_LOGIN, accountNo)
                    PrefUtil.getInstance().putValue(
                        KEY_HAVE_DEFAULT_ACCOUNT_NO,
                        authenModel.body()?.defaultAccountNo ?: ""
                    )
                    PrefUtil.getInstance().putValue(
                        KEY_ACCOUNT_ACTIVATED,
                        authenModel.body()?.accountActivatedFlag ?: ""
                    )
                    authenModel.body()?.userID?.let {
                        // The user id is saved only when the reply carries one, so an earlier id
                        // stays otherwise.
                        PrefUser.saveUserId(it)
                    }
                    authenModel.body()?.let {
                        // Stores the same value already written under KEY_ACCOUNT_NOT_ACCOUNT_NO a
                        // few lines above.
                        PrefUtil.getInstance().putValue(
                            KEY_ACCOUNT_LIST_EMPTY,
                            it.accountlist.isNullOrEmpty()
                        )
                    }

                    authenModel.body()?.let { onFinish?.invoke(it) }
                },
                onNonSuccess = { authenModel ->
                    val isShowCaptcha =
                        authenModel.body()?.code == VERIFICATION_CAPTCHA_FAILED

                    if (isShowCaptcha) {
                        // Same captcha handling as in authenticate: the finish callback is
                        // skipped.
                        mIsShowCaptcha.value = true
                    } else {
                        authenModel.body()?.let {
                            onFinish?.invoke(it)
                        }
                    }
                },
                onRecallApi = {},
                keyLogPerformance = "[api_loading][watchlist_portrait]/authentication/onefa/account/authenticate",
            )
        }
    }

    /**
     * Requests an OTP by phone, country code or email without a progress dialog; each callback
     * runs only when the reply has a body.
     */
    fun otpSend(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int?,
        xCaptchaPayload: String?,
        callBackSuccess: ((OtpSendModel) -> Unit)?,
        callBackNonSuccess: ((OtpSendModel) -> Unit)?,
    ) {
        val service = BuildClientPhase1.getAuthenticationService(context)
        service.otpSend(
            handPhone = accountInfo.phoneNumber,
            countrycode = accountInfo.countryCode,
            email = accountInfo.email,
            type = type,
            xCaptchaPayload = xCaptchaPayload
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { callBackSuccess?.invoke(it) }
            },
            onNonSuccess = { response ->
                response.body()?.let { callBackNonSuccess?.invoke(it) }
            },
            onRecallApi = {},
            isShowDialogProgress = false
        )
    }

    /**
     * Takes the last space-separated word of the first list entry, or of msg when list is null or
     * empty; for example "code is 4711" gives "4711". It returns "-" when there is no stored value
     * or neither source has text, and a text ending in a space gives an empty string.
     */
    fun getOtpProcessed(): String {
        return mTempOneTimeOTP.value?.let { temp ->
            temp.list?.let {
                (it.firstOrNull())?.split(" ")?.last()
            } ?: temp.msg?.split(" ")?.last()
        } ?: "-"
    }

    /**
     * Fetches a temporary OTP for the phone or email and stores the whole reply in mTempOneTimeOTP
     * for getOtpProcessed to read.
     */
    fun getOtpTemp(context: Context, handPhone: String?, email: String?, type: Int?) {
        val service = BuildClientPhase1.getAuthenticationService(context)
        service.otpSendTemp(handPhone, email).enqueueWithLog(
            context,
            onSuccess = { response ->
                mTempOneTimeOTP.value = response.body()
            },
            onRecallApi = {}
        )
    }

    /**
     * Checks the OTP the user entered; a null authToken or otp is sent as an empty string, and
     * callBackSuccess runs only on success.
     */
    fun sendOtpValidate(
        context: Context,
        accountInfo: AccountInfoModel,
        type: Int?,
        transtyle: Int?,
        mOnDismiss: (() -> Unit)? = null,
        callBackSuccess: (() -> Unit)? = null,
    ) {
        val service = BuildClientPhase1.getAuthenticationService(context)
        service.otpSendValidate(
            authToken = accountInfo.authToken ?: "",
            otp = accountInfo.otp ?: "",
            handPhone = accountInfo.phoneNumber,
            email = accountInfo.email,
            type = type,
            transtyle = transtyle
        ).enqueueWithLog(
            context,
            onSuccess = { callBackSuccess?.invoke() },
            onRecallApi = {},
            onDismiss = { mOnDismiss?.invoke() }
        )
    }

    /**
     * Resets the password either by account number or by user id; only the user id branch runs
     * callBackSuccess, while both branches report through mIsResetPassSuccess.
     */
    fun changePassWord(
        context: Context,
        password: String,
        userId: String,
        authToken: String,
        accountNo: String? = null,
        isUseAccountNo: Boolean,
        callBackSuccess: (() -> Unit)? = null
    ) {
        val mPassword =
            EncryptUtil.encryptPassWord(context, password)
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            if (isUseAccountNo) {
                val service = BuildClientPhase1.getAuthenticationService(context)
                val callSetting =
                    service.resetPasswordForAccount(
                        encryptedPIN = mPassword ?: "",
                        accountNo = accountNo ?: "",
                        authToken = authToken,
                        request = BaseMapRequest().toMap()
                    )
                callSetting.collectToResource(mIsResetPassSuccess)
            } else {
                val service = BuildClientPhase1.getAuthenticationService(context)
                val callSetting =
                    service.resetPassword(
                        encryptedPIN = mPassword ?: "",
                        authToken = authToken,
                        userID = userId,
                        request = BaseMapRequest().toMap()
                    )
                callSetting.collectToResource(mIsResetPassSuccess, doOnSuccess = { callBackSuccess?.invoke() })
            }
        }
    }

    fun getTwoFALink(
        deviceID: String? = null,
        isGetTwoFA: Boolean = false,
        context: Context?,
        isAuthSuccess: Boolean = false,
        listLinkedAccountModel: List<LinkedAccount>,
        callBackNavigation: (linkStep: String?, twoFaLink: PoemsTokenTwoFALinkModel) -> Unit,
        doOnError: (() -> Unit)? = null
    ) {
        // Used below to decode each stored linked-account value before comparing it with the saved
        // account number.
        val otpProvider = OtpProvider.getInstance(AppApplication.instance)
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/authentication/twofa/twoFALink")
            val service = BuildClientPhase1.get2FAService()
            val callSetting = service.getTwoFALinkInfo()
            // The same request feeds different LiveData depending on isGetTwoFA, so each screen
            // sees only its own result.
            val twoFALinkLiveData = if (isGetTwoFA) mTwoFALinkSettingLiveData
            else mPoemsTokenTwoFALinkModelLivaData
            callSetting.collectToResource(
                liveData = twoFALinkLiveData,
                keyLogPerformance = "[api_loading][watchlist_portrait]/authentication/twofa/twoFALink",
                doOnError = { error ->
                    if (isAuthSuccess && error.isNotNullOrEmpty()) {
                        // The alert appears only after a successful login and only for a non-empty
                        // message, while doOnError runs for every error.
                        context?.showAlertDialog(mess = error)
                    }
                    doOnError?.invoke()
                }
            ) { linkModel ->
                if (linkModel?.linkUser.isNullOrEmpty()) {
                    // A null or empty linkUser leads to DASH_BOARD, but a null linkModel calls no
                    // navigation at all.
                    linkModel?.let {
                        callBackNavigation.invoke("DASH_BOARD", it)
                    }
                } else {
                    // Picks the link user whose deviceID equals the given id, or else the first
                    // entry; linkUser is known to be non-empty here.
                    linkModel!!.linkUser!!.let { users ->
                        users.find { deviceID != null && it.deviceID == deviceID } ?: users.first()
                    }.let { iteams ->
                        if (deviceID != null && deviceID == iteams.deviceID) {
                            // With the device matched, looks for a linked account that decodes to
                            // the saved account number.
                            val account = (listLinkedAccountModel.find {
                                otpProvider.decodeString(it.account) == PrefUser.getAccountNo()
                            })
                            // No such account means the token on this device has to be set up:
                            // SET_UP_RECREATE_TOKEN when not bypassed and deviceOpt is set,
                            // otherwise SET_UP_PROCESS; return@let skips the checks below.
                            if (account?.account == null) {
                                if (linkModel.bypass.not() && linkModel.deviceOpt) {
                                    callBackNavigation.invoke("SET_UP_RECREATE_TOKEN", linkModel)
                                    return@let
                                } else {
                                    callBackNavigation.invoke("SET_UP_PROCESS", linkModel)
                                    return@let
                                }
                            }
                        }
                        // Checked in order: bypass leads to DASH_BOARD, then deviceOpt false with
                        // showReg leads to SET_UP_TOKEN, then deviceOpt true depends on the device
                        // match, and anything else leads to DASH_BOARD. For example, with bypass
                        // false, deviceOpt true, deviceID "A", users [B, A] and a stored account
                        // found, user A is picked and AUTHENTICATE_TWO_FA follows once the secret
                        // key arrives.
                        if (linkModel.bypass) {
                            callBackNavigation.invoke("DASH_BOARD", linkModel)
                        } else if (linkModel.deviceOpt.not() && linkModel.showReg) {
                            callBackNavigation.invoke("SET_UP_TOKEN", linkModel)
                        } else if (linkModel.deviceOpt) {
                            if (deviceID != null) {
                                if (iteams.deviceID == deviceID) {
                                    // Navigation waits for getSecretKey to succeed; if that call
                                    // fails, this path calls no navigation.
                                    getSecretKey {
                                        callBackNavigation.invoke("AUTHENTICATE_TWO_FA", linkModel)
                                    }
                                } else {
                                    // A different or unknown device goes to POEMS_TOKEN even
                                    // though deviceOpt is set.
                                    callBackNavigation.invoke("POEMS_TOKEN", linkModel)
                                }
                            } else {
                                callBackNavigation.invoke("POEMS_TOKEN", linkModel)
                            }
                        } else {
                            callBackNavigation.invoke("DASH_BOARD", linkModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the digital-token OTP and reports the outcome through mIsSuccessAuthenticTwoFA.
     */
    fun getAuthenticateTwoFAOtp(otp: String) {
        viewModelScope.launch {
            val service = BuildClientPhase1.get2FAService()
            val callSetting = service.authenticateDigitalToken(otp = otp)
            callSetting.collectToResource(mIsSuccessAuthenticTwoFA)
        }
    }

    /**
     * When collectToResource calls onRecallApi, the whole method runs again, which also starts a
     * new performance trace.
     */
    fun getServerTime() {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/global/settings/serverTime")
            val service = BuildClientPhase1.get2FAService()
            val callSetting = service.getServerTime()
            callSetting.collectToResource(
                liveData = mServerTimeModelLiveData,
                keyLogPerformance = "[api_loading][trade_tab_bond]/global/settings/serverTime",
                onRecallApi = { getServerTime() },
                doOnSuccess = {}
            )
        }
    }

    /**
     * Sends the acknowledgement request and reports the outcome through mIsSuccess.
     */
    fun getAcknowledge() {
        viewModelScope.launch {
            val service = BuildClientPhase1.get2FAService()
            val callSetting = service.sendAcknowledgementRequest()
            callSetting.collectToResource(mIsSuccess)
        }
    }

    /**
     * Unlike the other two-factor calls here, the service is built with isUseSessionId set, and
     * the callback runs only on success.
     */
    fun getSecretKey(callBackSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            val service =
                BuildClientPhase1.get2FAService(
                    isUseSessionId = true
                )
            val callSetting = service.getSecretKey()
            callSetting.collectToResource(mSercretKeyLiveData, doOnSuccess = {
                callBackSuccess?.invoke()
            })
        }
    }

    /**
     * Uses the settings service from BuildClient rather than the two-factor service, through the
     * callback style, and ignores a reply with no body.
     */
    fun getTwoFALinkInfo(context: Context) {
        BuildClient.getSettingsService(context).getTwoFALinkInfo().enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let {
                    mTwoFALinkInfoLivaData.value = it
                }
            },
            onRecallApi = {}
        )
    }
}
