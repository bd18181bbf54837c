/*
 * Collects a country code and mobile number to start sign-up, and enables the sign-up button only
 * when both are filled. The country code comes from the parent fragment's arguments or from the
 * hosting MainActivity, and an activity callback updates it after a country is picked. Pressing
 * sign-up runs a captcha, and its payload goes to validatePhone. validatePhone fetches a
 * presession, requests an OTP, and then either opens the OTP screen or passes the response to
 * checkExistingAndRedirectIfNeed. Text watchers keep countryCode and phoneNumber current, and
 * validatePhone reads them later.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup.mobile

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentSignUpMobileBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel

class SignUpMobileScreen : BaseFragment() {
    /**
     * Rewritten by validateBtnResetPw on every text change in either field; validatePhone sends
     * this value with phoneNumber.
     */
    var countryCode = ""
    var phoneNumber = ""
    private var countryModel: CountryCodeModel? = null
    private val signupViewModel by viewModels<SignupViewModel>()
    private lateinit var fullPhoneNumber: String
    private val startAppModel by viewModels<StartAppViewModel>()

    /**
     * Set to null in onDestroyView, and every access goes through a safe call, so listeners or
     * callbacks that fire after the view is gone do nothing.
     */
    private var binding: FragmentSignUpMobileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignUpMobileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initViews() {
        // Arguments from the parent fragment take priority; the activity's stored model is used
        // only when no parcelable is found there.
        countryModel = parentFragment?.arguments?.getParcelable("ARG_COUNTRY_MODEL")
        if (countryModel == null) {
            countryModel = (context as MainActivity).countryCodeModel
        }
        binding?.apply {
            layoutPhone.tvCountryCode.text = countryModel?.countryCode
            tvHaveAccount.highlightText(getString(R.string.goLoginLabel))
        }

        (context as MainActivity).setCallbackCountryCodeModel {
            binding?.layoutPhone?.tvCountryCode?.text = it.countryCode
        }
    }

    private fun initListener() {
        binding?.apply {
            root.setHideKeyboardOnTouchOutside()
            layoutPhone.tvCountryCode.setOnClickListener { moveToCountrySelect() }
            // The country code is watched as well as the phone field, so a code changed in code
            // rather than by typing still updates the button.
            layoutPhone.tvCountryCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateBtnResetPw()
                }
            })
            layoutPhone.edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    validateBtnResetPw()
                }
            })
            btnSignUp.setOnClickListener {
                // Declared inside the click handler, so each press starts again from zero; the
                // failure lambda captures and increments this local.
                var countFalseCaptcha = 0
                activity?.let {
                    CaptchaUtils.initCaptCha(it)
                }
                CaptchaUtils.onValidateWithCaptcha({ xCaptchaPayload ->
                    validatePhone(xCaptchaPayload.orEmpty())
                }, {
                    countFalseCaptcha++
                    if (countFalseCaptcha >= 5) {
                        CaptchaUtils.dismissCaptcha()
                        activity.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
                    }
                })
            }

            // Goes to the login destination directly, without the login-type argument used by
            // moveToLogIn.
            tvHaveAccount.setOnClickListener {
                findNavController().navigateWithAnim(R.id.loginScreen)
            }
        }
    }

    /**
     * Code -338 offers a dialog whose confirm action calls moveToLogIn(1), and -335 calls
     * moveToLogIn(0). Any other non-success code goes to startPhoneCallIfNeed. In both dialog
     * cases the server message is shown, or an empty string when it is null.
     */
    fun checkExistingAndRedirectIfNeed(otpModel: OtpSendModel) {
        when (otpModel.code) {
            -338 -> {
                context?.showDialogCommonTwoOption(
                    getString(R.string.existingMobileNumber),
                    otpModel.msg.orEmpty(),
                    getString(R.string.useAnotherNumber),
                    getString(R.string.loginWithMobile)
                ) {
                    moveToLogIn(1)
                }
            }

            -335 -> {
                context?.showDialogCommonTwoOption(
                    getString(R.string.existingMobileNumber),
                    otpModel.msg.orEmpty(),
                    getString(R.string.useAnotherNumber),
                    getString(R.string.loginWithAccountNo)
                ) {
                    moveToLogIn(0)
                }
            }

            else -> {
                startPhoneCallIfNeed(otpModel)
            }
        }
    }

    private fun moveToLogIn(loginType: Int) {
        // The loginType chosen in checkExistingAndRedirectIfNeed is forwarded unchanged to
        // LoginScreen.
        LoginScreen.navigateFrom(this, loginType)
    }

    private fun validateBtnResetPw() {
        // For example, a code of "+84" and a typed " 912 " give phoneNumber "912", so the button
        // is enabled. A blank phone field gives "", which disables it.
        countryCode = binding?.layoutPhone?.tvCountryCode?.text?.toString() ?: ""
        phoneNumber = binding?.layoutPhone?.edtPhone?.text?.toString()?.trim() ?: ""
        binding?.btnSignUp?.isEnabled = (countryCode.isNotBlank() && phoneNumber.isNotBlank())
        // Joins the code and number with no separator, so "+84" and "912" become "+84912".
        fullPhoneNumber = String.format("%s%s", countryCode, phoneNumber)
    }

    private fun moveToCountrySelect() {
        findNavController().navigateWithAnim(
            R.id.moveToCountry,
            bundleOf("ARG_FROM" to FromType.SIGN_UP_MOBILE)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from country selection logs the event again.
        logSignUpEvent()
    }

    private fun logSignUpEvent() {
        FirebaseExt.logSignupEvent("signup_mobile")
    }

    fun validatePhone(xCaptchaPayload: String) {
        context?.let { ctx ->
            startAppModel.getPresession(ctx) {
                // Uses the countryCode and phoneNumber captured by the watchers, with OTP type 2
                // in sign-up mode. On success it opens the OTP screen with the returned auth
                // token, or "" if there is none. A null isMobileNoVerified counts as false.
                signupViewModel.getOtp(
                    ctx,
                    AccountInfoModel(phoneNumber = phoneNumber, countryCode = countryCode),
                    2,
                    isShowDialog = false,
                    isSignup = true,
                    language = getSettingGeneralApp(this@SignUpMobileScreen).language.valueOfLanguage,
                    xCaptchaPayload = xCaptchaPayload,
                    callBackSuccess = { it ->
                        AuthOtpScreen.navigateFrom(
                            this,
                            AccountInfoModel(
                                phoneNumber = phoneNumber,
                                countryCode = countryCode,
                                authToken = it.authToken.orEmpty()
                            ), 0, 0, null, it.isMobileNoVerified == true
                        )
                    }, callBackOnNonSuccess = { otpModel ->
                        checkExistingAndRedirectIfNeed(otpModel)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The captcha is released in onDestroy, not onDestroyView, so it outlives view re-creation
        // while the fragment stays alive.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes so an open captcha can adjust to the new configuration.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }
}
