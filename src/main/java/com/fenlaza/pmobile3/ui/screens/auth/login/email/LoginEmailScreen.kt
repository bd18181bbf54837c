/*
 * Shows an email-and-password sign-in form and runs the login flow from it. A tap on the login
 * button fetches a presession and then calls onValidate, which authenticates and asks getTwoFALink
 * for the next route. That route is a two-factor step, token setup, or the dashboard after client
 * settings load. When authentication reports showCaptcha, that flag and the email are kept so that
 * the next tap with the same email opens a captcha first. The view-model flag mIsShowCaptcha can
 * also open the captcha. The binding lives only between onCreateView and onDestroyView, so every
 * access goes through null-safe calls.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.email

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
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
import com.fenlaza.pmobile3.databinding.FragmentLoginEmailBinding
import com.fenlaza.pmobile3.extensions.clear
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.drawableRight
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.validateEmail
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ForgotPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel

/**
 * The fragment acts as its own click listener: the login button and the forgot-password link both
 * send their clicks to onClick.
 */
class LoginEmailScreen : BaseLoginScreen() {

    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    private var mIsShowPassword = false
    /**
     * Filled by the observer on mListAccountLiveData and passed to getTwoFALink; while still null,
     * an empty list is sent instead.
     */
    private var mListAccount2FALocal: List<LinkedAccount>? = null
    private var mBinding: FragmentLoginEmailBinding? = null
    private val mSettingViewModel: SettingsViewModel by activityViewModels()
    /**
     * Built directly on first use rather than taken from a view-model provider.
     */
    private val mStartAppModel by lazy { StartAppViewModel() }
    /**
     * Set together with mNeedShowCaptcha at the end of each authenticate callback, and read only
     * in onClick.
     */
    private var mPreEmail: String? = null
    private var mNeedShowCaptcha: Boolean = false
    /**
     * Null when there is no activity or its application is not AppApplication; every use is
     * null-safe, so login calls are then skipped without notice.
     */
    private val mAuthenticateViewModel: AuthenticateViewModel? by lazy {
        (activity?.application as? AppApplication)?.let {
            AuthenticateViewModel(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the screen returns to the foreground.
        mBinding?.root?.requestLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLoginEmailBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObservable()
    }

    private fun initObservable() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with a new view.
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            mListAccount2FALocal = it
        }
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            // Moves to the dashboard only when the result model is non-null and its isSuccess is
            // true; any other result is ignored here.
            it.handleResult { model ->
                if (model?.isSuccess == true) {
                    moveToDashBoard()
                }
            }
        }
        mAuthenticateViewModel?.mIsShowCaptcha?.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                onShowCaptcha()
            }
        }
    }

    private fun initViews() {
        // The first enabled state needs only one non-empty field, while validateBtnLogIn needs
        // both once the user edits either field.
        mBinding?.let { binding ->
            binding.layoutButtonLogin.buttonPlaceholder.isEnabled =
                if (binding.textInputAccount.text.isNullOrEmpty()
                    && binding.ctContentPassWord.text.isNullOrEmpty()
                ) {
                    false
                } else {
                    true
                }
            binding.layoutButtonLogin.buttonPlaceholder.text = getString(R.string.loginLabel)
            setEnableLogin()
            // The biometric shortcut appears only when checkShowBioMetric from the base screen
            // allows it.
            binding.btnLoginTouchId.isVisible = checkShowBioMetric()
            binding.tvDoNotHaveAccount.isVisible = true
            val signUpStr = getString(R.string.signUpLabel2)
            // Highlights the sign-up label inside the "don't have an account" text; a tap on that
            // text opens the sign-up screen.
            binding.tvDoNotHaveAccount.highlightText(signUpStr)
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.layoutButtonLogin.buttonPlaceholder.setOnClickListener(this)
            binding.tvForgotPassLoginEmailScreen.clickLink(this)
            binding.textInputAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit to either field checks the login button state again.
                    validateBtnLogIn()
                }
            })
            binding.ctContentPassWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    validateBtnLogIn()
                }
            })
            binding.ctContentPassWord.drawableRightClick {
                setSwitchPassword()
            }
            binding.tvDoNotHaveAccount.setOnClickListener {
                findNavController().navigateWithAnim(R.id.signUpScreen)
            }
            binding.btnLoginTouchId.setOnClickListener {
                navigateTouchId(2)
            }
        }
    }

    private fun validateBtnLogIn() {
        val accountNum =
            mBinding?.textInputAccount?.text?.toString()?.trim().orEmpty()
        val pinNum = mBinding?.ctContentPassWord?.text?.toString()?.trim().orEmpty()
        val button = mBinding?.layoutButtonLogin?.buttonPlaceholder
        button?.isEnabled = !(accountNum.isBlank() || pinNum.isBlank())
    }

    private fun setEnableLogin() {
        // Only clears the selected look; the enabled state is set elsewhere.
        mBinding?.layoutButtonLogin?.buttonPlaceholder?.isSelected = false
    }

    override fun onClick(v: View?) {
        mBinding?.let { binding ->
            when (v) {
                // The login source and the raw account text are stored on MainActivity before any
                // network call.
                binding.layoutButtonLogin.buttonPlaceholder -> {
                    binding.textInputAccount.clearFocus()
                    context?.let {
                        (it as MainActivity).mLoginFromWhere = LoginWhere.EMAIL_LOGIN.value
                        it.mAccountBeforeLogin = binding.textInputAccount.text.toString()
                        if (mNeedShowCaptcha && binding.textInputAccount.text.toString().validateEmail() == mPreEmail) {
                            onShowCaptcha()
                        } else {
                            mStartAppModel.getPresession(it) { onValidate() }
                        }
                    }
                }
                binding.tvForgotPassLoginEmailScreen -> {
                    ForgotPasswordScreen.navigateFrom(this, 2)
                }
            }
        }
    }

    private fun onShowCaptcha() {
        // The failure count is local to each call, so every new captcha session starts again from
        // zero.
        var countFalseCaptcha = 0
        activity?.let { CaptchaUtils.initCaptCha(it) }
        // On success the captcha token is passed through a fresh presession into onValidate, so it
        // reaches authenticate.
        CaptchaUtils.onValidateWithCaptcha({ captcha ->
            context?.let {
                mStartAppModel.getPresession(it) { onValidate(captcha) }
            }
        }, {
            // Give up after five failed captcha attempts
            countFalseCaptcha++
            if (countFalseCaptcha >= 5) {
                CaptchaUtils.dismissCaptcha()
                activity?.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
            }
        })
    }

    private fun setSwitchPassword() {
        mBinding?.let { binding ->
            binding.root.setHideKeyboardOnTouchOutside(listOf(R.id.imvEye))
            mIsShowPassword = !mIsShowPassword
            // The shown state uses the open-eye icon and the hidden state uses the closed-eye
            // icon, both before showPass applies the change.
            if (mIsShowPassword) {
                binding.ctContentPassWord.drawableRight(R.drawable.ic_show_eye_ababab)
            } else {
                binding.ctContentPassWord.drawableRight(R.drawable.ic_hide_eye_ababab)
            }
            binding.ctContentPassWord.showPass(mIsShowPassword)
        }
    }

    /**
     * The captcha is null on the normal path and holds the solved token after a captcha.
     */
    private fun onValidate(captcha: String? = null) {
        val emailAccount = mBinding?.textInputAccount?.text?.trim().toString().validateEmail()
        val password = mBinding?.ctContentPassWord?.text?.trim().toString()
        // If either value is blank after trimming and email validation, nothing happens and no
        // message is shown.
        if (emailAccount.isNotBlank() && password.isNotBlank()) {
            context?.let { ctx ->
                mAuthenticateViewModel?.authenticate(
                    ctx,
                    AccountInfoModel(emailAccount, password),
                    1,
                    PasswordType.ENCRYPTED_PIN.type,
                    captcha
                ) { authenticate ->
                    showProgressRequest()
                    // Records email login as the touch-ID type with this email, for later
                    // biometric login.
                    mLoginData = mLoginData.copy(
                        touchIDType = LoginType.EMAIL_LOGIN.value,
                        touchIDValue = emailAccount
                    )
                    // Stores the account ID, or an empty string when the response has none.
                    PrefUtil.getInstance(ctx).putValue(KEY_ACCOUNT_ID, authenticate.accountID ?: "")
                    AppsflyerManager.sendAppsflyerEvent(authenticate.keyID, authenticate.defaultAccountNo, null, emailAccount)
                    val appsflyer = AppsFlyerLib.getInstance()
                    appsflyer.setCustomerUserId(authenticate.keyID)
                    // Its first callback chooses the route after login; the second only hides
                    // progress, so the user stays on this screen.
                    mAuthenticateViewModel?.getTwoFALink(
                        ctx.getDeviceID(),
                        false,
                        ctx,
                        authenticate.isSuccess,
                        mListAccount2FALocal ?: listOfNotNull(),
                        { typeOTP, model ->
                            if (authenticate.twoFARequired == true) {
                                // A required second factor takes priority over the bypass,
                                // deviceOpt and showReg flags.
                                dismissProgressRequest()
                                handleTwoFANavigation(typeOTP, model, ctx, mAuthenticateViewModel)
                            } else {
                                // Token setup opens only when bypass and deviceOpt are both false
                                // and showReg is true; every other combination loads client
                                // settings.
                                if (!model.bypass && !model.deviceOpt && model.showReg) {
                                    dismissProgressRequest()
                                    findNavController().navigateWithAnim(R.id.setUpToken, bundleOf("BUNDLE_TWO_FA" to model))
                                } else {
                                    // Both outcomes reach the dashboard, and only a successful
                                    // load applies the app language first.
                                    mSettingViewModel.getClientSetting(onSuccess = {
                                        mainActivity?.applyLanguage(getLanguageApp(it))
                                        dismissProgressRequest()
                                        moveToDashBoard()
                                    }, onNonSuccess = {
                                        dismissProgressRequest()
                                        moveToDashBoard()
                                    })
                                }
                            }
                        },
                        {
                            dismissProgressRequest()
                        }
                    )
                    // Set inside the authenticate callback right after the two-factor request
                    // starts, so the next tap on login sees the new captcha decision.
                    mNeedShowCaptcha = authenticate.showCaptcha
                    mPreEmail = emailAccount
                }
            }
        }
    }

    override fun onPause() {
        // Clearing the password on pause means it is not kept when the user comes back; the
        // password watcher then runs validation again.
        mBinding?.ctContentPassWord?.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding call in the fragment does nothing until a new view is created.
        this.mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captcha resources are released with the fragment itself, not with its view.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes configuration changes on to the captcha so it can adjust.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

    companion object {
        const val MIN_ACCOUNT = 0
        const val THRESHOLD = 0
        const val FORMAT_ACCOUNT = "0000000"

        /**
         * Creates the fragment with no arguments, and Java callers can call it as a static method.
         */
        @JvmStatic
        fun newInstance() = LoginEmailScreen()
    }
}
