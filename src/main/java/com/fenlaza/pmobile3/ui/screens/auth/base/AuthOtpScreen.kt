/*
 * Runs the one-time-code step of several account flows: sign up, login, forgot password,
 * activating or changing an email, and activating or changing a mobile number. navigateFrom packs
 * the caller's data into a bundle, and onCreate reads it back. onViewCreated then sets the title
 * from the type code, wires the input and buttons, and starts a 60-second lock on resending. Both
 * Next and Resend branch on the origin-screen code to pick a view model call. Resend callbacks
 * overwrite mAuthToken (and sometimes mUserID), so the next validation pairs the newest code with
 * its token.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.constant.PasswordType
import com.fenlaza.pmobile3.databinding.FragmentSignUpOtpBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.profile.settings.ActiveMobileViewModel
import com.fenlaza.pmobile3.viewmodels.settings.ChangeEmailViewModel
import com.fenlaza.pmobile3.viewmodels.settings.MeSettingEnterChangeMobileNumberViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPassWordModel

/**
 * Relies on members inherited from BaseLoginScreen, such as mainActivity, mLoginData,
 * isSensitivePage and moveToDashBoard, which it reads and sets throughout.
 */
class AuthOtpScreen : BaseLoginScreen() {
    /**
     * Set in onCreateView and nulled in onDestroyView. Every view access goes through ?., so timer
     * ticks or callbacks that arrive with no view do nothing.
     */
    private var mBinding: FragmentSignUpOtpBinding? = null
    /**
     * Kept so that addCountDown can cancel a running timer before starting a new one, and so that
     * onDestroyView can stop it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private val mSignupViewModel by viewModels<SignupViewModel>()
    private val mChangeEmailViewModel by viewModels<ChangeEmailViewModel>()
    private val mChangeMobileViewModel by viewModels<MeSettingEnterChangeMobileNumberViewModel>()
    private val mStartAppViewModel by viewModels<StartAppViewModel>()
    /**
     * Built directly from the application instead of through a viewModels delegate. It is null
     * when the activity or its application is not an AppApplication, so every use goes through ?..
     * Being lazy, it is created on first access and then kept for the fragment's lifetime.
     */
    internal val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let {
            AuthenticateViewModel(it)
        }
    }
    private val mActiveLoginMobileViewModel by viewModels<ActiveMobileViewModel>()


    companion object {
        // Next is enabled once the input reaches this length; longer input also enables it.
        private const val MIN_DIGITS = 6

        // The bundle keys must match the ones onCreate reads. A null email, phone or user id is
        // later replaced by the getString default, and a null isVerified becomes false.
        fun navigateFrom(
            fragment: Fragment,
            accountInfo: AccountInfoModel,
            type: Int,
            from: Int,
            userID: String?,
            isVerified: Boolean?,
            isFromActiveEmail: Boolean? = false
        ) {
            fragment.findNavController().navigateWithAnim(
                R.id.moveToAuthOtp,
                bundleOf(
                    "ARG_FROM" to from,
                    "ARG_TYPE" to type,
                    "ARG_EMAIL" to accountInfo.email,
                    "ARG_PHONE" to accountInfo.phoneNumber,
                    "ARG_COUNTRY_CODE" to accountInfo.countryCode,
                    "ARG_AUTH_TOKEN" to accountInfo.authToken,
                    "ARG_USER_ID" to userID,
                    "ARG_IS_VERIFIED" to isVerified,
                    "ARG_IS_FROM_ACTIVE_EMAIL" to isFromActiveEmail
                )
            )
        }
    }


    /**
     * Type code from ARG_TYPE. It picks the title, the toast text, the email-or-mobile verify type
     * and some forgot-password branches.
     */
    private var mType: Int = 0
    /**
     * Origin-screen code from ARG_FROM. It selects the branch in clickResendCode and moveToNext,
     * and it marks the page as sensitive for values 5 and 7.
     */
    private var mFromScreen: Int = 0
    internal var mEmail: String = ""
    private var mPhone: String = ""
    private var mIsVerified: Boolean = false
    /**
     * Assigned only by the text watcher in initListener. Reading it before any text is typed
     * throws, because the property is lateinit.
     */
    lateinit var mOtpInput: String
    private var mCountryCode: String = ""
    /**
     * Replaced by every successful resend callback. Validation and authentication always send the
     * current value.
     */
    var mAuthToken: String = "-"
    /**
     * Read by moveToNextFromLogin, where an empty value means validate the code rather than
     * authenticate. It is forwarded to the reset-password screen.
     */
    private var mUserID: String = "-"


    private val mForgotPasswordVM by viewModels<ForgotPasswordViewModel>()
    internal val mSettingViewModel: SettingsViewModel by activityViewModels()
    /**
     * Filled only by the observer on mListAccountLiveData.
     */
    var mListAccount2FALocal: List<LinkedAccount>? = null
    private var mIsFromActiveEmail: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on entry. moveToNext sets it again only on the login branch.
        mainActivity?.isFromLoginScreen = false
        arguments?.let {
            mType = it.getInt("ARG_TYPE", 0)
            mFromScreen = it.getInt("ARG_FROM", 0)
            mEmail = it.getString("ARG_EMAIL", "")
            mPhone = it.getString("ARG_PHONE", "")
            mCountryCode = it.getString("ARG_COUNTRY_CODE", "")
            // Bundle.getString with a default returns that default when the key is absent or maps
            // to null.
            mAuthToken = it.getString("ARG_AUTH_TOKEN", "")
            mUserID = it.getString("ARG_USER_ID", "-")
            mIsVerified = it.getBoolean("ARG_IS_VERIFIED", false)
            mIsFromActiveEmail = it.getBoolean("ARG_IS_FROM_ACTIVE_EMAIL", false)
        }
        // change email (7) and change mobile number (5) are sensitive pages
        isSensitivePage = mFromScreen == 7 || mFromScreen == 5

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = FragmentSignUpOtpBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before the countdown starts, so Resend is disabled from
        // the first frame. The observers are bound to viewLifecycleOwner, so they stop when the
        // view is destroyed.
        initViews()
        initObserver()
        initListener()

        addCountDown()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from an old view. A recreated view gets a fresh timer from onViewCreated.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mBinding = null
    }


    fun initObserver() {
        // Receives the result of sendResetPwEmailAndMobile, which is triggered by the
        // forgot-password resend branch.
        mForgotPasswordVM.mResetPassWordModelLiveData.observe(viewLifecycleOwner) {
            it.handleResult { data ->
                resetPassWordResult(data)
            }
        }
        // keep the locally stored 2FA accounts
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            mListAccount2FALocal = it
        }
        // result of the two-factor authentication
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            // handleResult hands the success data to a new AuthOtpInitObserverMoveToDashboard
            // built around this fragment, once per emission.
            it.handleResult { data ->
                AuthOtpInitObserverMoveToDashboard(this)(data)
            }
        }

    }


    private fun initViews() {
        mBinding?.apply {
            // The first matching branch wins. mType 0 or 10 shows the mobile text, 3 the
            // current-mail text, 2 the current-mobile text with country code and number joined, 9
            // the mobile text, and any other value the mail text.
            tvTitle.text = when {
                isTypeMobile() -> getString(R.string.otpSentToMobile)
                isTypeChangeEmail() -> String.format(
                    getString(
                        R.string.otpSentToCurrentMail, mEmail
                    )
                )
                isTypeChangeMobileNumber() -> getString(
                    R.string.otpSentToCurrentMobile, mCountryCode + mPhone
                )
                isTypeResetMobile() -> getString(R.string.otpSentToMobile)
                else -> getString(R.string.otpSentToMail)
            }
            // The focus listener is attached after requestFocus, so it reacts only to later focus
            // gains. On each of those it forces the keyboard visible.
            layoutInputOtp.edtAutoFillCode.requestFocus()
            layoutInputOtp.edtAutoFillCode.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                )
            }
        }
    }


    private fun addCountDown() {
        // Resend is disabled first, and any running timer is cancelled, so two timers never write
        // to the label at once.
        mBinding?.tvResendCode?.isEnabled = false
        mCountDownTimer?.cancel()
        // 60000 ms total with a 1000 ms tick. The seconds use integer division, so 59400 ms
        // remaining shows as 59.
        mCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.tvResendCode?.text =
                    getString(R.string.resendCodeNormalLabel) + " in " + millisUntilFinished / 1000 + " " + getString(
                        R.string.secLabel
                    )
            }

            // Restores the plain label and re-enables Resend once the minute is up.
            override fun onFinish() {
                mBinding?.tvResendCode?.text = getString(R.string.resendCodeNormalLabel)
                mBinding?.tvResendCode?.isEnabled = true
            }
        }.start()
    }

    private fun initListener() {
        mBinding?.apply {
            // Stores the whole text on every change. With 5 characters Next is disabled, and with
            // 6 or more it is enabled.
            layoutInputOtp.edtAutoFillCode.doAfterTextChanged { text ->
                mOtpInput = text.toString()
                btnNext.isEnabled = mOtpInput.length >= MIN_DIGITS
            }

            btnBack.setOnClickListener {
                // In the reset-password flow, Back returns straight to the login screen. Otherwise
                // it goes to the activity's back dispatcher.
                if (!checkBackToLoginScreen()) mainActivity?.onBackPressedDispatcher?.onBackPressed()
            }
            tvResendCode.clickLink {
                // A logged-in user resends without a captcha, passing an empty payload. Everyone
                // else must first pass the captcha, whose result string becomes the payload. A
                // captcha error shows the no-internet dialog instead.
                if (AppApplication.isLogined()) clickResendCode("") else {
                    var requestID = 0
                    activity?.let { activity -> CaptchaUtils.initCaptCha(activity) }
                    CaptchaUtils.onValidateWithCaptcha(onSuccess = { captchaModel ->
                        clickResendCode(captchaModel)
                    }, onError = {
                        if (requestID != 0) CaptchaUtils.dismissCaptcha()
                        mainActivity?.showNoInternetDialog()
                    })
                }
            }

            btnNext.setOnClickListener {
                moveToNext()
            }
        }

    }

    // show giao dien da gui OTP
    /**
     * Result of resending the forgot-password code: the new code's token and user id replace the
     * old ones, so validation pairs the newest code with its token.
     */
    private fun resetPassWordResult(data: ResetPassWordModel?) {
        showToastSentOTP()
        mAuthToken = data?.authToken.toString()
        mUserID = data?.userID.toString()
    }

    fun showToastSentOTP() {
        // mType 9, 0 or 2 shows the mobile-specific message. Every other type shows the generic
        // one.
        when (mType) {
            9, 0, 2 -> {
                activity?.showCustomToast(
                    getString(R.string.msgSentNewOTPMobile)
                )
            }
            else -> {
                activity?.showCustomToast(
                    getString(R.string.msgSentNewOTP)
                )
            }
        }
    }

    fun clickResendCode(captchaModel: String?) {
        // Country code and number are joined with no separator, so "1" and "5550100" become
        // "15550100".
        val mPhoneNumber = String.format("%s%s", mCountryCode, mPhone)

        // The lock restarts as soon as Resend is tapped, before the request is sent and whatever
        // its outcome.
        addCountDown()
        when (mFromScreen) {
            // Both email origins request a new code for mEmail under the stored user id. Only the
            // auth token is replaced.
            3 /*active email*/, 7 /*change email*/ -> {
                mChangeEmailViewModel.getCodeChangeEmail(
                    requireContext(),
                    mEmail,
                    null,
                    "",
                    PrefUser.getUserId(),
                    mCallBack = { otpDto ->
                        showToastSentOTP()
                        mAuthToken = otpDto.authToken.toString()
                    },
                )
            }
            // Requests a code for the joined number. The callback replaces only the auth token.
            5 /*change mobile number*/ -> {
                val userId = PrefUser.getUserId()
                context?.let {
                    mChangeMobileViewModel.sendCodeChangeMobile(
                        it, null, "", mPhoneNumber, userId,
                        mCallBack = { otpDto ->
                            showToastSentOTP()
                            mAuthToken = otpDto.authToken.toString()
                        })
                }
            }
            // Same pattern as change mobile: the code goes to the joined number, and the token is
            // replaced on success.
            4 /*active login mobile*/ -> {
                context?.let {
                    mActiveLoginMobileViewModel.getOTPActiveMobile(
                        it,
                        mPhoneNumber,
                        PrefUser.getUserId(),
                        mCallback = { otpDto ->
                            showToastSentOTP()
                            mAuthToken = otpDto.authToken.toString()
                        }
                    )
                }
            }
            else -> {
                // With no context, nothing is sent, but the countdown has already restarted.
                if (context == null) return
                if (mFromScreen == 2 /*forgot password*/) {
                    // The request type is 2 when mType is 9 and 1 otherwise.
                    val type = if (mType == 9) 2 else 1
                    // A presession is obtained first, and the reset request runs in its callback.
                    // The new token and user id arrive through the mResetPassWordModelLiveData
                    // observer.
                    context?.let { mStartAppViewModel.getPresession(it) {
                        mForgotPasswordVM.sendResetPwEmailAndMobile(
                            mPhoneNumber, mEmail, type, captchaModel
                        )
                    }
                }
                } else {
                    // The request type is 2 for mType 0 or 10 and 1 otherwise.
                    val type = if (isTypeMobile()) 2 else 1
                    context?.let {
                        mStartAppViewModel.getPresession(it) {
                            // On success both the token and the user id are replaced. On failure
                            // the no-internet dialog is shown.
                            mSignupViewModel.getOtp(
                                it,
                                AccountInfoModel(
                                    mEmail,
                                    null,
                                    mPhone,
                                    mCountryCode,
                                    null,
                                    null
                                ),
                                type, xCaptchaPayload = captchaModel,  language = getSettingGeneralApp().language.valueOfLanguage, callBackSuccess = { message ->
                                    showToastSentOTP()
                                    mAuthToken = message?.authToken.toString()
                                    mUserID = message?.userID.toString()
                                }, callBackOnNonSuccess = {
                                    mainActivity?.showNoInternetDialog()
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true when it has handled Back itself, so the caller skips the default back action.
     */
    fun checkBackToLoginScreen(): Boolean {
        return if (mainActivity?.mIsFromResetPw == true) {
            // inclusive is false, so the login screen stays and becomes the top destination.
            findNavController().popBackStack(R.id.loginScreen, false)
            true
        } else false
    }

    /**
     * Forwards the entered code and current token so the next screen can use them. It is reached
     * only when the account is not verified.
     */
    private fun gotoSetPassword() {
        val bundle = bundleOf(
            "ARG_OTP" to mOtpInput,
            "ARG_AUTH_TOKEN" to mAuthToken,
            "ARG_PHONE" to mPhone,
            "ARG_COUNTRY_CODE" to mCountryCode,
            "ARG_EMAIL" to mEmail,
            "ARG_TYPE" to mType
        )
        findNavController().navigateWithAnim(R.id.moveToSetPasswordSignUp, bundle)
    }

    private fun checkGoToDashBoardAvailability() {
        // A verified account goes straight to authentication. Otherwise the user must set a
        // password first.
        if (mIsVerified) callAuthenticate()
        else gotoSetPassword()
    }


    /**
     * Sends the joined number, the token and the entered code, with type 1 for email or 2 for
     * mobile, and the OTP password type. A dismissed error clears the inputs. The result goes to
     * AuthOtpCallAuthenticateAuth built with the context, the number and this fragment.
     */
    fun callAuthenticate(captchaModel: String? = null) {
        val mPhoneNumber = String.format("%s%s", mCountryCode, mPhone)
        context?.let { ctx ->
            mAuthenticateViewModel?.authenticate(ctx,
                AccountInfoModel(
                    mEmail, null, mPhoneNumber, null, mAuthToken, mOtpInput
                ),
                if (!isTypeMobile()) 1 else 2,
                PasswordType.OTP.type,
                captchaModel,
                mOnDismiss = { resetInputOtp() }
            ) { AuthOtpCallAuthenticateAuth(ctx, mPhoneNumber, this@AuthOtpScreen)(it) }
        }
    }

    /**
     * Called when coming from screen 0 (sign up).
     */
    private fun moveToNextFromSigup() {
        val mPhoneNumber = String.format("%s%s", mCountryCode, mPhone)
        // Copies the code, email and joined number into the signup view model before any request
        // is made.
        with(mSignupViewModel) {
            mOtpInput = this@AuthOtpScreen.mOtpInput
            mEmail = this@AuthOtpScreen.mEmail
            mHandPhone = mPhoneNumber
        }
        // Only mType 1 or 0 acts here; for any other type, Next does nothing on this path.
        when (mType) {
            1 /*Email*/, 0 /*Mobile Number*/ -> {
                if (mIsVerified) callAuthenticate()
                else validateOTP()
            }
        }
    }

    /**
     * Validates the code with the current token. On success, checkGoToDashBoardAvailability
     * decides between authenticating and setting a password.
     */
    private fun validateOTP() {
        val mPhoneNumber = String.format("%s%s", mCountryCode, mPhone)
        val type = if (!isTypeMobile()) 1 else 2
        context?.let {
            mSignupViewModel.sendOtpValidate(it, AccountInfoModel(
                mEmail, null, mPhoneNumber, null, mAuthToken, mOtpInput
            ), type, { resetInputOtp() } ,{
                checkGoToDashBoardAvailability()
            })
        }
    }


    /**
     * Called when coming from screen 1 (login).
     */
    private fun moveToNextFromLogin() {
        // mUserID defaults to "-" when the argument is missing, so it is empty only when a caller
        // passed an empty string.
        if (mUserID.isEmpty()) validateOTP() else callAuthenticate()
    }


    /**
     * Passed as the mOnDismiss callback. It blanks every AppCompatEditText that is a direct
     * child of rootLayout.
     */
    private fun resetInputOtp() {
        // clear the OTP inputs
        mBinding?.let { bd ->
            bd.layoutInputOtp.rootLayout?.let { groupRoot ->
                for (i in 0 until groupRoot.childCount) {
                    (groupRoot.getChildAt(i) as? AppCompatEditText)?.let {
                        it.setText("")
                    }
                }
            }
        }
    }


    private fun moveToNext() {
        // Runs for every origin, before the branch is chosen.
        updateLoginData()
        val mPhoneNumber = String.format("%s%s", mCountryCode, mPhone)
        when (mFromScreen) {
            // mType 9 sends only the joined phone number, and mType 8 sends only the email, with
            // verify type 1 for 8 and 2 otherwise. The code is read straight from the input field.
            // On success, mType 9 opens the mobile reset screen and other types open the email
            // reset screen, each given the token and user id.
            2 /*forgot password*/ -> {
                context?.let { ctx ->
                    val otpVal = if (mType == 9) mPhoneNumber else ""
                    val emailValue = if (mType == 8) mEmail else ""
                    val mTypeVerify = if (mType == 8) 1 else 2
                    mAuthenticateViewModel?.sendOtpValidate(ctx, AccountInfoModel(
                        emailValue, null, otpVal, null, mAuthToken, mBinding?.layoutInputOtp?.edtAutoFillCode?.text.toString()
                    ), type = mTypeVerify, transtyle = 2, mOnDismiss = { resetInputOtp() }, {
                        findNavController().navigateWithAnim(
                            if (mType == 9) R.id.resetPwMobileScreen else R.id.resetPwScreen,
                            bundleOf(
                                "ARG_TOKEN" to mAuthToken,
                                "ARG_USER_ID" to mUserID
                            )
                        )
                    })
                }

            }
            0 /*sign up*/ -> {
                moveToNextFromSigup()
            }
            // On success it shows a toast. It then opens account security if the user came from
            // the active-email path, or else opens selectMobile with setUpToken or managerToken
            // chosen by mIsClickActiveToken.
            3 /*active email*/ -> {
                activity?.let { activity ->
                    val mAccountInfo = AccountInfoModel(
                        mEmail, null, null, null, mAuthToken, mOtpInput
                    )
                    val userId = PrefUser.getUserId()
                    mChangeEmailViewModel.sendCodeActiveEmail(
                        activity,
                        mAccountInfo,
                        userId,
                        { resetInputOtp() },
                        {
                            Toast(context).showCustomToast(
                                getString(R.string.loginEmailActivatedSuccessfullyLabel),
                                activity
                            )
                            if (mIsFromActiveEmail) findNavController().navigateWithAnim(
                                R.id.toMeSettingAccountSecurityScreen
                            )
                            else {
                                val action =
                                    if (mainActivity?.mIsClickActiveToken == true) R.id.setUpToken else R.id.managerToken
                                findNavController().navigateWithAnim(
                                    R.id.selectMobile, null, action
                                )
                            }
                        })
                }
            }
            // On success it shows a toast, then either opens selectMobile with termOfService when
            // the user came from settings, or pops back past the password verification screen.
            7 /*change email*/ -> {
                activity?.let { ctx ->
                    val mAccountInfo = AccountInfoModel(
                        mEmail, null, null, null, mAuthToken, mOtpInput
                    )
                    val userId = PrefUser.getUserId()
                    mChangeEmailViewModel.sendChangeEmail(ctx,
                        mAccountInfo,  userId, { resetInputOtp() }, {
                            Toast(context).showCustomToast(
                                getString(R.string.emailChangedSuccessfullyLabel),
                                ctx
                            )
                            if (mainActivity?.mIsFromSettingScreen == true) findNavController().navigateWithAnim(
                                R.id.selectMobile, null, R.id.termOfService
                            )
                            else findNavController().popBackStack(R.id.verificationPasswordScreen, true)

                        })
                }

            }
            // Unlike the resend branches, the phone number and country code are sent as separate
            // fields rather than joined.
            4 /*active login mobile*/ -> {
                context?.let { ctx ->
                    val mAccountInfo = AccountInfoModel(
                        null, null, mPhone, mCountryCode, mAuthToken, mOtpInput
                    )
                    mActiveLoginMobileViewModel.sendCodeActiveMobile(ctx,
                        mAccountInfo,
                        isActivate = true,
                        PrefUser.getUserId(),
                        { resetInputOtp() },
                        {
                            activity?.let {
                                Toast(context).showCustomToast(
                                    getString(R.string.loginMobileActivatedSuccessfullyLabel),
                                    activity = it
                                )
                            }
                            findNavController().navigateWithAnim(
                                R.id.toMeSettingAccountSecurityScreen
                            )
                        })
                }

            }
            // Sends the number and country code separately. On success it follows the same
            // settings-or-pop rule as change email.
            5 /*change mobile number*/ -> {
                activity?.let { ctx ->
                    val mAccInfo = AccountInfoModel(
                        null, null, mPhone, mCountryCode, mAuthToken, mOtpInput
                    )
                    val userId = PrefUser.getUserId()
                    mChangeMobileViewModel.sendChangeUpdateMobileNumber(
                        ctx,
                        mAccInfo,
                        userId, { resetInputOtp() }, {
                                Toast(context).showCustomToast(
                                    getString(R.string.changedNumberMobileSuccessfullyLabel), ctx
                                )
                                if (mainActivity?.mIsFromSettingScreen == true)
                                    findNavController().navigateWithAnim(
                                        R.id.selectMobile, null, R.id.termOfService
                                    )
                                else findNavController().popBackStack(
                                    R.id.verificationPasswordScreen, true
                                )
                            }
                    )
                }

            }
            // The flag is set before the call so the login flow that follows can see it.
            1 /*login*/ -> {
                mainActivity?.isFromLoginScreen = true
                moveToNextFromLogin()
            }
            else -> {
                // Any other origin code skips validation here and goes straight to
                // moveToDashBoard.
                moveToDashBoard()
            }
        }
    }

    /**
     * Uses the email when the type is 3 or no phone is set. Otherwise the value is country code
     * and phone joined by "?", so "1" and "5550100" give "1?5550100" with the mobile login type.
     */
    fun updateLoginData() {
        val isLoginEmail = isTypeChangeEmail() || mPhone.isEmpty()
        val mAccountInfo: String =
            if (isLoginEmail) mEmail else String.format("%s?%s", mCountryCode, mPhone)
        val touchIdType: String = if (isLoginEmail) LoginType.EMAIL_LOGIN.value else {
            LoginType.MOBILE_LOGIN.value
        }
        val accountInfoModel: TouchIDLoginModel? = PrefUser.getLoginDataTouchID()
        // The comparison uses mLoginData before it is replaced below. The stored touch-ID entry is
        // rewritten only when it already matched the current login data.
        if (accountInfoModel != null && mLoginData.touchIDType == accountInfoModel.touchIDType && mLoginData.touchIDValue == accountInfoModel.touchIDValue) {
            // set new value for email or phone when touchID is same before
            accountInfoModel.touchIDValue = mAccountInfo
            PrefUser.saveLoginDataTouchID(accountInfoModel)
        }
        // copy leaves every other field of mLoginData unchanged.
        mLoginData = mLoginData.copy(touchIDType = touchIdType, touchIDValue = mAccountInfo)
    }

    /**
     * Both 0 and 10 count as mobile for the title, the request types and the verify types.
     */
    private fun isTypeMobile() = mType == 0 || mType == 10

    private fun isTypeChangeMobileNumber() = mType == 2

    private fun isTypeChangeEmail() = mType == 3

    private fun isTypeResetMobile() = mType == 9

    /**
     * Undoes the always-visible keyboard mode that the input's focus listener sets.
     */
    fun changeSoftInputMode() {
        activity?.let {
            it.window?.setSoftInputModeWithNoChangeColorStatusBar(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        changeSoftInputMode()
        // The captcha is torn down together with the fragment, not with its view.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes to the captcha so it can adjust to the new configuration.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

}
