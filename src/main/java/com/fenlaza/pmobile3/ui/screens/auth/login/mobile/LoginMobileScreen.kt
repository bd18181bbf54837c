/*
 * Runs the mobile-number login form, where the user supplies a country code, a phone number and,
 * in password mode only, a password, and the login button is enabled only while the required
 * fields are non-blank. Pressing login can pass through a captcha, then onValidate fetches a
 * presession and logIn either authenticates with the password or requests an OTP. After a password
 * login, a two-factor link lookup decides between the two-factor flow, token setup and the
 * dashboard; the OTP path opens the OTP screen. setEnableLogin fills the lateinit countryCode,
 * phoneNumber, password and fullPhoneNumber fields that later steps read, so it must run before
 * any login request. Each password attempt records whether the next attempt with the same number
 * needs a captcha.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.mobile

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.constant.PasswordType
import com.fenlaza.pmobile3.databinding.FragmentLoginMobileScreenBinding
import com.fenlaza.pmobile3.extensions.clear
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.drawableRight
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.StateLoginMobileModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ForgotPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel

/**
 * A fragment on top of BaseLoginScreen that is its own click listener, so every registered view
 * lands in onClick and is matched by identity.
 */
class LoginMobileScreen : BaseLoginScreen() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every access goes through binding?.apply,
     * so callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentLoginMobileScreenBinding? = null
    /**
     * Chooses the password-authentication path over OTP in logIn, and makes a non-blank password a
     * condition for enabling the button.
     */
    private var mIsLoginPasswordMode: Boolean = false
    private var mIsShowPassword: Boolean = false
    /**
     * The fullPhoneNumber of the last password attempt; a captcha is forced only when it equals
     * the current number.
     */
    private var mPrePhoneNumber: String? = null
    /**
     * Copied from the last authentication result's showCaptcha flag.
     */
    private var mNeedShowCaptcha = false
    private var countryModel: CountryCodeModel? = null
    /**
     * Created directly rather than through a provider, once per fragment instance on first use;
     * only getPresession is used.
     */
    private val mStartAppModel by lazy { StartAppViewModel() }
    /**
     * Filled by the LiveData observer; getTwoFALink receives an empty list if nothing has been
     * delivered yet.
     */
    private var mListAccount2FALocal: List<LinkedAccount>? = null

    /**
     * Built by hand from the application; it is null when there is no activity or the application
     * is not an AppApplication, and because lazy caches that null every later call on it is
     * skipped.
     */
    private val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let { AuthenticateViewModel(it) }
    }

    /**
     * Shared with the host activity, so client settings fetched here live in the activity-scoped
     * instance.
     */
    private val mSettingViewModel by activityViewModels<SettingsViewModel>()

    /**
     * Written only by setEnableLogin; reading any of these four before its first run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    private lateinit var fullPhoneNumber: String
    private lateinit var password: String
    private lateinit var countryCode: String
    private var modelState: StateLoginMobileModel? = null

    companion object {
        /**
         * Caps the typed phone number at 15 characters through the InputFilter in initViews.
         */
        private const val MAX_LENGTH = 15
        /**
         * Key under which onClick passes the form snapshot to the country picker.
         */
        const val ARG_STATE_PASSWORD = "ARG_STATE_PASSWORD"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginMobileScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the saved form state from the parent fragment's arguments rather than this
        // fragment's own, so the mode survives the round trip through the country picker.
        modelState = parentFragment?.arguments?.getParcelable("ARG_STATE_LOGIN_PASSWORD")
        mIsLoginPasswordMode = modelState?.isLoginPassword ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews sets the restored texts before initListener attaches the watchers, so those
        // setText calls trigger nothing and the explicit setEnableLogin afterwards computes the
        // initial button state.
        initData()
        initViews()
        changeUiLoginMode(mIsLoginPasswordMode)
        initListener()
        setEnableLogin()
        initObservable()
    }

    private fun initViews() {
        binding?.apply {
            this.layoutPhone.edtPhone.apply {
                // Assigning the array replaces any filters declared in the layout.
                filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
                setText(modelState?.stateNumberPhone ?: "")
            }

            this.iclInputPassword.apply {
                setText(modelState?.statePassword ?: "")
            }
            // Whether the biometric button shows is decided entirely by the base class.
            btnLoginTouchId.isVisible = checkShowBioMetric()
            tvDoNotHaveAccount.isVisible = true
            tvDoNotHaveAccount.highlightText(getString(R.string.signUpLabel2))
        }
    }

    private fun initObservable() {
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are added again on recreation.
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            mListAccount2FALocal = it
        }

        // Only true starts a captcha; false and null are ignored.
        mAuthenticateViewModel?.mIsShowCaptcha?.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    onShowCaptcha()
                }
                else -> {
                }
            }
        }

        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            // Only a result with isSuccess true navigates; failures are left to handleResult.
            it.handleResult { model ->
                if (model?.isSuccess == true) {
                    moveToDashBoard()
                }
            }
        }
    }

    private fun initData() {
        // Prefers the country passed in the parent's arguments and otherwise falls back to the
        // host activity's model; the cast assumes the host is MainActivity.
        this.countryModel =
            parentFragment?.arguments?.getParcelable("ARG_COUNTRY_MODEL")

        if (this.countryModel == null) {
            this.countryModel = (context as MainActivity).countryCodeModel
        }

        binding?.apply {
            layoutPhone.tvCountryCode.text = countryModel?.countryCode
        }
        (context as MainActivity).setCallbackCountryCodeModel { result ->
            binding?.apply {
                // Changing this text fires the country-code TextWatcher, which reruns
                // setEnableLogin, so the new code reaches countryCode and fullPhoneNumber.
                layoutPhone.tvCountryCode.text = result.countryCode
            }
        }
    }

    /**
     * For true, it shows the password field and its container, hides the switch-to-password link
     * and labels the button loginLabel; false does the reverse. onClick later branches on that
     * label.
     */
    private fun changeUiLoginMode(isPasswordMode: Boolean) {
        binding?.apply {
            layoutLoginPassword.visibility = if (isPasswordMode) View.VISIBLE else View.GONE
            tvLoginWithPassWord.visibility = if (isPasswordMode) View.GONE else View.VISIBLE
            tlContentPassWord.visibility = if (isPasswordMode) View.VISIBLE else View.GONE
            // onClick compares this label with loginLabel to choose the login path, so the label
            // and the mode must change together.
            layoutButtonLogin.buttonPlaceholder.setText(if (!isPasswordMode) R.string.loginWithVerificationCodeLabel else R.string.loginLabel)
            mIsLoginPasswordMode = isPasswordMode
            setEnableLogin()
        }
    }

    private fun initListener() {
        binding?.apply {
            layoutButtonLogin.buttonPlaceholder.apply {
                setOnClickListener(this@LoginMobileScreen)
            }
            tvLoginWithVerificationCode.clickLink(this@LoginMobileScreen)
            tvLoginWithPassWord.clickLink(this@LoginMobileScreen)
            layoutPhone.tvCountryCode.setOnClickListener(this@LoginMobileScreen)
            tvForgotPassword.clickLink(this@LoginMobileScreen)

            // All three watchers only rerun setEnableLogin, keeping the button state and the
            // derived fields in step with each edit.
            layoutPhone.edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setEnableLogin()
                }
            })

            layoutPhone.tvCountryCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setEnableLogin()
                }
            })

            iclInputPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setEnableLogin()
                }
            })

            iclInputPassword.drawableRightClick {
                setSwitchPassword()
            }

            tvDoNotHaveAccount.setOnClickListener {
                // Opens sign-up on the fragment's own nav controller, unlike the country picker,
                // which uses the activity's host.
                findNavController().navigateWithAnim(R.id.signUpScreen)
            }

            btnLoginTouchId.setOnClickListener {
                navigateTouchId(1)
            }
        }
    }

    private fun setEnableLogin() {
        binding?.apply {
            // Example: country "65" and phone " 91234567 " give fullPhoneNumber "6591234567"; in
            // OTP mode a blank password still leaves the button enabled.
            countryCode = layoutPhone.tvCountryCode.text?.toString()?.trim() ?: ""
            phoneNumber = layoutPhone.edtPhone.text?.toString()?.trim() ?: ""
            password = iclInputPassword.text?.toString()?.trim() ?: ""
            val isActive =
                countryCode.isNotBlank() && phoneNumber.isNotBlank() && (!mIsLoginPasswordMode || password.isNotBlank())

            layoutButtonLogin.buttonPlaceholder.isEnabled = isActive
            layoutButtonLogin.buttonPlaceholder.isClickable = isActive
            // Joined with no separator for password authentication; the "?"-joined form used for
            // MainActivity and mLoginData is built separately.
            fullPhoneNumber = "${countryCode}${phoneNumber}"
        }
    }

    private fun setSwitchPassword() {
        // avoid hiding the keyboard when pressing the show/hide password icon
        binding?.apply {
            root.setHideKeyboardOnTouchOutside(listOf(R.id.imvEye))
            // One flag drives both the eye icon and the text visibility, so the two cannot drift
            // apart.
            mIsShowPassword = !mIsShowPassword
            iclInputPassword.drawableRight(if (mIsShowPassword) R.drawable.ic_show_eye_ababab else R.drawable.ic_hide_eye_ababab)
            iclInputPassword.showPass(mIsShowPassword)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when {
                // Records in MainActivity that login came from the mobile screen, together with
                // "code?number". Example: in password mode, after a result with showCaptcha true
                // for "6591234567", pressing again with the same number goes to captcha, while a
                // different number goes straight to onValidate. OTP mode always starts with a
                // captcha.
                v == layoutButtonLogin.buttonPlaceholder -> {

                    context?.let {
                        (context as MainActivity).mLoginFromWhere = LoginWhere.MOBILE_LOGIN.value
                        (context as? MainActivity)?.mAccountBeforeLogin = "$countryCode?$phoneNumber"
                        if (layoutButtonLogin.buttonPlaceholder.text == context?.getString(R.string.loginLabel)
                        ) {
                            if (mNeedShowCaptcha && fullPhoneNumber == mPrePhoneNumber) {
                                onShowCaptcha()
                            } else {
                                onValidate()
                            }
                        } else {
                            onShowCaptcha()
                        }
                    }
                }
                v == tvLoginWithVerificationCode -> {
                    changeUiLoginMode(false)
                }
                v == tvLoginWithPassWord -> {
                    changeUiLoginMode(true)
                    setEnableLogin()
                }
                v == layoutPhone.tvCountryCode -> {
                    // Snapshots mode, phone and password so onCreate and initViews can restore the
                    // form when the picker returns.
                    modelState = StateLoginMobileModel(
                        mIsLoginPasswordMode,
                        layoutPhone.edtPhone.text?.toString()?.trim() ?: "",
                        iclInputPassword.text?.toString()?.trim() ?: ""
                    )

                    // Uses the activity's nav host with an explicit id, since the picker lives on
                    // that graph.
                    activity?.findNavController(R.id.nav_host_fragment)?.navigateWithAnim(
                        R.id.moveToCountry,
                        bundleOf(
                            "ARG_FROM" to FromType.LOGIN_MOBILE,
                            ARG_STATE_PASSWORD to modelState
                        )
                    )
                }

                v == tvForgotPassword -> {
                    ForgotPasswordScreen.navigateFrom(
                        fragment = this@LoginMobileScreen,
                        initialPos = 1
                    )
                }
            }
        }
    }

    private fun onShowCaptcha() {
        // Local to this call, so every new captcha session starts counting from zero; the error
        // lambda captures and increments it.
        var countFalseCaptcha = 0
        activity?.also { act ->
            CaptchaUtils.initCaptCha(act)
        }
        // A solved captcha passes its payload through onValidate and logIn into xCaptchaPayload.
        // After the fifth onError, the captcha is dismissed and a try-again toast is shown.
        CaptchaUtils.onValidateWithCaptcha(
            onSuccess = {
                onValidate(captchaModel = it)
            },
            onError = {
                // give up after five failed captcha attempts
                ++countFalseCaptcha
                if (countFalseCaptcha >= 5) {
                    CaptchaUtils.dismissCaptcha()
                    activity.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
                }
            }
        )
    }

    /**
     * An empty phone field shows an alert and refocuses the field. Otherwise logIn runs only
     * inside the presession callback, so no login request leaves before the presession call
     * reports back.
     */
    private fun onValidate(captchaModel: String? = null) {
        binding?.apply {
            // Stops quietly when the fragment is detached, since dialogs and requests both need a
            // context.
            val context = context ?: return
            when {
                this.layoutPhone.edtPhone.text.isNullOrEmpty() -> {
                    context.showAlertDialog(
                        mess = getString(R.string.invalidPhoneNumberLabel)
                    )
                    this.layoutPhone.edtPhone.requestFocus()
                }
                else -> {
                    mStartAppModel.getPresession(context) {
                        logIn(captchaModel)
                    }
                }
            }
        }
    }

    private fun sendAppsflyerKeyId(keyID: String?) {
        // Passes the key ID to AppsFlyer as the customer user ID, null included.
        AppsFlyerLib.getInstance().setCustomerUserId(keyID)
    }

    private fun logIn(captchaModel: String? = null) {
        val context = context ?: return
        // Stores the mobile login type and the "code?number" value in the base class's mLoginData.
        mLoginData = mLoginData.copy(
            touchIDType = LoginType.MOBILE_LOGIN.value,
            touchIDValue = "$countryCode?$phoneNumber"
        )
        when {
            mIsLoginPasswordMode -> {
                // onFinish shows progress, saves accountID (empty string when null), reports to
                // AppsFlyer and starts the two-factor link lookup. The captcha flag and previous
                // number are set synchronously at the end, before the lookup's callbacks
                // necessarily run.
                mAuthenticateViewModel?.authenticate(
                    context = context,
                    accountInfo = AccountInfoModel(
                        password = password,
                        phoneNumber = fullPhoneNumber
                    ),
                    type = 2,
                    passwordType = PasswordType.ENCRYPTED_PIN.type,
                    xCaptchaPayload = captchaModel,
                    onFinish = { resultModel ->
                        showProgressRequest()
                        PrefUtil.getInstance(context)
                            .putValue(KEY_ACCOUNT_ID, resultModel.accountID ?: "")
                        sendAppsflyerKeyId(resultModel.keyID)
                        AppsflyerManager.sendAppsflyerEvent(
                            resultModel.keyID,
                            resultModel.defaultAccountNo,
                            fullPhoneNumber
                        )
                        mAuthenticateViewModel?.getTwoFALink(
                            deviceID = context.getDeviceID(),
                            context = context,
                            isAuthSuccess = resultModel.isSuccess,
                            listLinkedAccountModel = mListAccount2FALocal ?: listOfNotNull(),
                            callBackNavigation = { deviceID, model ->
                                when (resultModel.twoFARequired) {
                                    // Only twoFARequired true goes to the two-factor flow; false
                                    // and null both take the else branch.
                                    true -> {
                                        dismissProgressRequest()
                                        handleTwoFANavigation(
                                            deviceID,
                                            model,
                                            context,
                                            mAuthenticateViewModel
                                        )
                                    }
                                    else -> {
                                        // If any of bypass, deviceOpt or showReg false holds,
                                        // client settings are fetched and the dashboard opens
                                        // whether or not that fetch succeeds, applying the
                                        // language only on success; otherwise the token setup
                                        // screen opens with the model.
                                        if (model.bypass || model.deviceOpt || !model.showReg) {
                                            mSettingViewModel.getClientSetting(
                                                onSuccess = {
                                                    mainActivity?.applyLanguage(getLanguageApp(it))
                                                    dismissProgressRequest()
                                                    moveToDashBoard()
                                                },
                                                onNonSuccess = {
                                                    dismissProgressRequest()
                                                    moveToDashBoard()
                                                }
                                            )
                                        } else {
                                            dismissProgressRequest()
                                            findNavController().navigateWithAnim(
                                                R.id.setUpToken,
                                                bundleOf("BUNDLE_TWO_FA" to model)
                                            )
                                        }
                                    }
                                }
                            },
                            doOnError = {
                                dismissProgressRequest()
                            }
                        )
                        mNeedShowCaptcha = resultModel.showCaptcha
                        mPrePhoneNumber = fullPhoneNumber
                    })
            }
            else -> {
                // Unlike password mode, this sends the number and country code separately rather
                // than fullPhoneNumber.
                mAuthenticateViewModel?.otpSend(
                    context = context,
                    accountInfo = AccountInfoModel(
                        phoneNumber = phoneNumber,
                        countryCode = countryCode
                    ),
                    type = 2,
                    xCaptchaPayload = captchaModel,
                    callBackSuccess = {
                        moveToOtpScreen(model = it)
                    },
                    callBackNonSuccess = { model ->
                        when (model.code) {
                            -335 -> {
                                // Only code -335 gets this dialog; its positive choice reopens
                                // LoginScreen at position 0, and no negative callback is supplied.
                                context.showDialogCommonTwoOption(
                                    title = getString(R.string.existingMobileNumber),
                                    content = model.msg.orEmpty(),
                                    stringNegative = getString(R.string.useAnotherNumber),
                                    stringPositive = getString(R.string.loginWithAccountNo),
                                    callBackPositive = { moveToLogIn(0) }
                                )
                            }
                            else -> {
                                // Every other failure code is handed to the base class's
                                // startPhoneCallIfNeed.
                                startPhoneCallIfNeed(model)
                            }
                        }
                    }
                )
            }

        }
    }

    private fun moveToLogIn(loginType: Int) {
        // Hands the initial position to LoginScreen's own navigation helper.
        LoginScreen.navigateFrom(fragment = this, initialPos = loginType)
    }

    fun moveToOtpScreen(
        model: OtpSendModel?
    ) {
        // Carries the current number and code plus the OTP response's auth token, user ID and
        // verification flag, all null when the response is null.
        AuthOtpScreen.navigateFrom(
            this,
            AccountInfoModel(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                authToken = model?.authToken
            ),
            0,
            1,
            model?.userID,
            model?.isMobileNoVerified
        )
    }

    override fun onPause() {
        // Clears the password each time the fragment pauses; the snapshot taken before the country
        // picker still holds the text initViews restores.
        binding?.iclInputPassword?.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Captcha teardown is tied to the fragment's destruction, not the view's, since
        // CaptchaUtils was initialised with the activity.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes so an open captcha can adapt.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

}
