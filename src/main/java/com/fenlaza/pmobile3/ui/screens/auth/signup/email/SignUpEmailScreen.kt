/*
 * Drives email sign-up. The sign-up button is enabled only while the email field is not blank.
 * Tapping it runs a captcha, and a passed captcha calls onSignUpClick. That method first fetches a
 * presession, then asks SignupViewModel for an OTP. Success moves to AuthOtpScreen; codes -338 and
 * -335 open a dialog offering login, and any other non-success result goes to
 * startPhoneCallIfNeed.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup.email

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.databinding.FragmentSignUpEmailBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.validateEmail
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel

class SignUpEmailScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls; a
     * late callback after the view is gone simply does nothing.
     */
    internal var mBinding: FragmentSignUpEmailBinding? = null

    private val mSignupViewModel by viewModels<SignupViewModel>()
    private val mStartAppModel by viewModels<StartAppViewModel>()

    /**
     * Holds whatever checkExistingAndRedirectIfNeed last produced, so dismissDialogFromAppsFlyers
     * can close it; each call overwrites the previous reference.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSignUpEmailBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        mBinding?.tvHaveAccount?.highlightText(getString(R.string.goLoginLabel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initListener() {
        mBinding?.run {
            root.setHideKeyboardOnTouchOutside()
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Null, empty or whitespace-only text disables the button, so "  " keeps it
                    // off while " a" turns it on.
                    btnSignUp.isEnabled = !s?.toString().isNullOrBlank()
                }
            })

            btnSignUp.setOnClickListener {
                /**
                 * Counts failed captcha attempts; after 5 failures the captcha is
                 * dismissed and the user is asked to try again later.
                 */
                var countFalseCaptcha = 0

                // The failure counter above is declared inside the click listener, so it starts
                // again at zero on every tap. The captcha is initialised with the host activity,
                // and initialisation is skipped if the fragment is detached.
                activity?.let {
                    CaptchaUtils.initCaptCha(it)
                }
                CaptchaUtils.run {
                    onValidateWithCaptcha({ captchaModel ->
                        onSignUpClick(captchaModel)
                    }, {
                        // Failure callback. On the fifth failure within one tap the captcha is
                        // dismissed and a toast shown; because the check is >=, a sixth or later
                        // failure repeats both.
                        countFalseCaptcha++
                        if (countFalseCaptcha >= 5) {
                            dismissCaptcha()
                            activity.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
                        }
                    })
                }
            }

            tvHaveAccount.setOnClickListener {
                // Shares the login destination with moveToLogIn's route but passes no login type.
                findNavController().navigateWithAnim(R.id.loginScreen)
            }
        }
    }

    /**
     * Shows a dialog offering to log in when the email already exists ([code] = -338 or -335),
     * otherwise falls back to [startPhoneCallIfNeed].
     */
    private fun checkExistingAndRedirectIfNeed(otpSendModel: OtpSendModel) {
        // The when result is stored in dialogGlobal. Each login branch yields null when the
        // context is gone; the else branch stores whatever startPhoneCallIfNeed returns.
        dialogGlobal = when (otpSendModel.code) {
            // Existing email: offer login with email
            -338 -> {
                context?.showDialogCommonTwoOption(
                    title = getString(R.string.existingEmail),
                    content = otpSendModel.msg.orEmpty(),
                    stringNegative = getString(R.string.useAnotherEmail),
                    stringPositive = getString(R.string.loginWithEmail),
                    callBackPositive = {
                        moveToLogIn(2)
                    }
                )
            }

            // Existing email: offer login with account number
            -335 -> {
                context?.showDialogCommonTwoOption(
                    title = getString(R.string.existingEmail),
                    content = otpSendModel.msg.orEmpty(),
                    stringNegative = getString(R.string.useAnotherEmail),
                    stringPositive = getString(R.string.loginWithAccountNo),
                    callBackPositive = {
                        moveToLogIn(0)
                    }
                )
            }

            else -> startPhoneCallIfNeed(otpSendModel)
        }
    }

    /**
     * Move to login screen
     */
    private fun moveToLogIn(loginType: Int) {
        // Callers pass 2 for the email-login choice and 0 for the account-number choice.
        LoginScreen.navigateFrom(this, loginType)
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the "signup_email" event again.
        logSignUpEvent()
    }

    private fun logSignUpEvent() {
        FirebaseExt.logSignupEvent("signup_email")
    }

    /**
     * event sign up
     */
    internal fun onSignUpClick(captchaModel: String? = null) {
        // The email is trimmed and then passed through validateEmail. If the binding is gone or
        // any step yields null, orEmpty still lets the request go out with an empty email.
        val email = mBinding?.edtEmail?.text?.toString()?.trim()?.validateEmail().orEmpty()
        context?.let {
            // The OTP request is made only inside the presession callback, so the presession
            // always comes before getOtp. Type 1 and isSignup mark this as an email sign-up OTP.
            mStartAppModel.getPresession(it) {
                mSignupViewModel.getOtp(
                    it, AccountInfoModel(email),
                    type = 1,
                    isShowDialog = false,
                    isSignup = true,
                    xCaptchaPayload = captchaModel,
                    language = getSettingGeneralApp().language.valueOfLanguage,
                    callBackSuccess = { otpSendModel ->
                        otpSendModel.authToken?.let { authen ->
                            otpSendModel.isEmailVerified?.let { isVerifiedEmail ->
                                val accountInfoModel = AccountInfoModel(
                                    email = mBinding?.edtEmail?.text?.toString()?.trim().orEmpty(),
                                    authToken = authen
                                )
                                // Reached only when both authToken and isEmailVerified are
                                // non-null; if either is null, the success callback does nothing.
                                // The email here is re-read from the field and trimmed, without
                                // validateEmail.
                                AuthOtpScreen.navigateFrom(
                                    this,
                                    accountInfoModel,
                                    1,
                                    0,
                                    null,
                                    isVerifiedEmail
                                )
                            }
                        }
                    },
                    callBackOnNonSuccess = { otpSendModel ->
                        checkExistingAndRedirectIfNeed(otpSendModel)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captcha resources are released when the fragment itself is destroyed, not when only its
        // view is torn down.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration so the captcha can adapt, for example after rotation.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }
}
