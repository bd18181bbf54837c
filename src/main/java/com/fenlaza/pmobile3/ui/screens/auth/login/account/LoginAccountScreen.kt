/*
 * Runs the login screen where a user signs in with an account number and password. onViewCreated
 * builds the views, wires listeners and LiveData observers, and turns on the remember-account
 * checkbox listener. A login click either reopens the captcha, when the previous response asked
 * for one on the same account, or fetches a presession and calls onValidate. onValidate checks the
 * password policy, authenticates, then uses the two-factor link result to pick a target:
 * two-factor handling, the dashboard, or the token setup screen. mNeedShowCaptcha and
 * mPreAccountNo carry state from one attempt to the next click.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.databinding.FragmentLoginAccountBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.local.*
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel
import com.fenlaza.pmobile3.ui.common.*
import com.fenlaza.pmobile3.ui.customview.*
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ForgotPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.AccountNoViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import kotlin.jvm.JvmStatic

class LoginAccountScreen : BaseLoginScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    var mLoginAccountScreenBinding: FragmentLoginAccountBinding? = null
    /**
     * Filled by the mListAccountLiveData observer and passed to getTwoFALink; an empty list is
     * passed while it is still null.
     */
    var mListAccount2FALocal: List<LinkedAccount>? = null

    private var mIsShowPassword = false
    /**
     * Both are written at the end of each authentication callback and read by the next login
     * click.
     */
    var mNeedShowCaptcha: Boolean = false
    var mPreAccountNo: String? = null
    private var listPopupWindow: ListPopupWindow? = null

    /**
     * Built directly from the application rather than through a ViewModel provider; it is null
     * when there is no activity or the application is not an AppApplication, and lazy keeps that
     * first result.
     */
    internal val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let { AuthenticateViewModel(it) }
    }

    private val mStartAppModel by lazy {
        StartAppViewModel()
    }

    internal val mAccountNoViewModel by lazy {
        (activity?.application as? AppApplication)?.let { AccountNoViewModel(it) }
    }

    /**
     * Scoped to this fragment, while mSettingViewModel below is scoped to the host activity.
     */
    private val mSignupViewModel by viewModels<SignupViewModel>()

    private val mLoginViewModel by viewModels<LoginViewModel>()

    internal val mSettingViewModel by activityViewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mLoginAccountScreenBinding = FragmentLoginAccountBinding.inflate(inflater)
        return mLoginAccountScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        // Runs after initViews, so its rule that both trimmed fields must be non-blank replaces
        // the looser enabled state set there.
        setEnableLogin()
        initObserver()
        // Registered after initViews has restored the checkbox, so that restore does not trigger
        // the disclaimer or rewrite the setting.
        changeCheckBoxRememberAccountNo()
    }

    override fun onResume() {
        super.onResume()
        mLoginAccountScreenBinding?.root?.requestLayout()
    }

    override fun onPause() {
        // Clears the password on every pause, so the field is empty when the screen comes back.
        mLoginAccountScreenBinding?.ctContentPassWord?.clear()
        super.onPause()
    }

    private fun initObserver() {
        mSignupViewModel.mAuthenticateModel.observe(viewLifecycleOwner) {
            // Any emission from the signup model leads to moveToDashBoard; its value is not read.
            moveToDashBoard()
        }
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            mListAccount2FALocal = it
        }
        mAccountNoViewModel?.mListAccountNoLiveData?.observe(viewLifecycleOwner) {
            setupAccountNo()
        }
        // Goes to the dashboard only when the result's isSuccess is true and the fragment still
        // has a context.
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            it.handleResult { response ->
                if (response?.isSuccess == true && context != null) {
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

    private fun setupAccountNo() {
        mLoginAccountScreenBinding?.let {
            activity?.let { ct ->
                it.edtInputAccount.threshold = 0
                // The popup is rebuilt each time the stored account list emits; picking an entry
                // writes it into the field and closes the popup.
                listPopupWindow = it.edtInputAccount.initPopupSuggest(ct) { accountNo ->
                    it.edtInputAccount.setText(accountNo.toString())
                    listPopupWindow?.dismiss()
                }
            }
        }
    }

    private fun initViews() {
        mLoginAccountScreenBinding?.apply {
            layoutButtonLogin.buttonPlaceholder.text = getString(R.string.loginLabel)
            layoutButtonLogin.buttonPlaceholder.isSelected = true
            // The biometric button shows only when checkShowBioMetric returns true.
            btnLoginTouchId.visibility = if (checkShowBioMetric()) View.VISIBLE else View.GONE
            tvDoNotHaveAccount.visibility = View.VISIBLE
            tvDoNotHaveAccount.highlightText(getString(R.string.signUpLabel2))
            layoutButtonLogin.buttonPlaceholder.isEnabled = !(edtInputAccount.text.isNullOrEmpty() && ctContentPassWord.text.isNullOrEmpty())
            //Fill Data Remember Account
            val accountNoRemember = context?.let { EncryptUtil.decryptData(it, "ACCOUNT_NO_REMEMBER") }
            val isRememberAccountNoOnLogin = getSettingGeneralApp(this@LoginAccountScreen).isRememberAccountNoOnLogin
            cbRememberAccount.isChecked = isRememberAccountNoOnLogin
            // The account field is prefilled from the decrypted ACCOUNT_NO_REMEMBER value only
            // while the remember setting is on; otherwise it starts empty.
            edtInputAccount.setText(if (isRememberAccountNoOnLogin) accountNoRemember.orEmpty() else "")
        }
    }

    private fun initListener() {
        mLoginAccountScreenBinding?.apply {
            layoutButtonLogin.buttonPlaceholder.setOnClickListener(this@LoginAccountScreen)
            tvForgotPassLoginAccountScreen.clickLink(listener = this@LoginAccountScreen)
            ctContentPassWord.drawableRightClick {
                setSwitchPassword()
            }
            // Passes only ASCII letters and digits as the accepted characters.
            edtInputAccount.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890")
            // Each edit re-checks the login button and filters the stored accounts; empty text
            // closes the suggestion popup, and any other text shows it with the filtered list.
            edtInputAccount.watchText {
                setEnableLogin()
                mAccountNoViewModel?.updateListWhenSearch(it.toString())
                if (it.toString().isEmpty()) {
                    listPopupWindow?.dismiss()
                } else {
                    edtInputAccount.context?.let { ct ->
                        edtInputAccount.showPopupSuggest(
                            ct, listPopupWindow,
                            mAccountNoViewModel?.mListAccountSearchLiveData
                        )
                    }
                }
            }
            // Fires on both gaining and losing focus, so the number is zero-padded either way and
            // the popup closed.
            edtInputAccount.setOnFocusChangeListener { _, _ ->
                setDataToAccountNo()
                listPopupWindow?.dismiss()
            }
            ctContentPassWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setEnableLogin()

                }

            })
            tvDigitalToken.setOnClickListener(this@LoginAccountScreen)
            tvDoNotHaveAccount.setOnClickListener {
                findNavController().navigateWithAnim(R.id.signUpScreen)
            }
            btnLoginTouchId.setOnClickListener {
                // Calls navigateTouchId with 0.
                navigateTouchId(0)
            }
        }
    }

    // Pads a non-blank account number with leading zeros up to the FORMAT_ACCOUNT length
    private fun setDataToAccountNo() {
        mLoginAccountScreenBinding?.edtInputAccount?.apply {
            if (!text.isNullOrBlank()) {
                val nonZero = FORMAT_ACCOUNT.run {
                    // FORMAT_ACCOUNT has length 7, so "123" takes the prefix "0000" and becomes
                    // "0000123"; input of 7 or more characters gets an empty prefix and stays as
                    // typed.
                    this.subSequence(0, (length - text.length).coerceAtLeast(0))
                }
                setText("$nonZero${text}")
            } else {
                // Blank input is written back as it is, with no padding.
                setText(text.toString())
            }
        }
    }

    private fun setEnableLogin() {
        mLoginAccountScreenBinding?.let {
            val accountNo = it.edtInputAccount.text?.toString()?.trim() ?: ""
            val passWord = it.ctContentPassWord.text?.run {
                toString().trim()
            } ?: ""
            // Both enabled and clickable follow the same rule, so whitespace-only input keeps the
            // button off.
            it.layoutButtonLogin.buttonPlaceholder.isEnabled = (accountNo.isNotBlank() && passWord.isNotBlank())
            it.layoutButtonLogin.buttonPlaceholder.isClickable = (accountNo.isNotBlank() && passWord.isNotBlank())

        }
    }

    override fun onClick(v: View?) {
        mLoginAccountScreenBinding?.let {
            when (v) {
                it.layoutButtonLogin.buttonPlaceholder -> {
                    // Clearing focus fires the focus listener, which pads the account number
                    // before it is read below, if the field had focus.
                    it.edtInputAccount.clearFocus()
                    context?.let { ct ->
                        (ct as MainActivity).mLoginFromWhere = LoginWhere.ACCOUNT_LOGIN.value
                        (ct as? MainActivity)?.mAccountBeforeLogin = it.edtInputAccount.text.toString()
                        // The captcha reopens only if the last response asked for it and the
                        // padded account number still matches that attempt; a changed number
                        // starts over with a fresh presession.
                        if (mNeedShowCaptcha && (it.edtInputAccount.text.toString() == mPreAccountNo)) {
                            onShowCaptcha()
                        } else mStartAppModel.getPresession(ct) {
                            onValidate()
                        }

                    }
                }
                it.tvForgotPassLoginAccountScreen -> ForgotPasswordScreen.navigateFrom(this@LoginAccountScreen, 0)
                it.tvDigitalToken -> {
                    (parentFragment as? LoginScreen)?.checkToGoToDigitalTokenScreen()
                }
                else -> {}
            }
        }
    }

    /**
     * The listener saves the checkbox state straight into the general app setting on every change.
     */
    private fun changeCheckBoxRememberAccountNo() {
        mLoginAccountScreenBinding?.apply {
            cbRememberAccount.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !getSettingGeneralApp(this@LoginAccountScreen).isRememberAccountNoOnLogin) {
                    context?.let { ct ->
                        ct.showDialogDisclaimer(getString(R.string.disclaimerDataLabel)) {
                            cbRememberAccount.isChecked = false
                        }
                    }
                }
                getSettingGeneralApp(this@LoginAccountScreen).isRememberAccountNoOnLogin = isChecked
            }
        }

    }

    private fun setSwitchPassword() {
        mLoginAccountScreenBinding?.apply {
            root.setHideKeyboardOnTouchOutside(listOf(R.id.imvEye))
            // Each tap flips the visibility flag and updates the eye icon and the field together,
            // so they stay in step.
            mIsShowPassword = !mIsShowPassword
            ctContentPassWord.drawableRight(if (mIsShowPassword) R.drawable.ic_show_eye_ababab
            else R.drawable.ic_hide_eye_ababab)
            ctContentPassWord.showPass(mIsShowPassword)
        }
    }

    /***
     * [captchaModel] -> the solved captcha code, or null when no captcha was shown
     */
    private fun onValidate(captchaModel: String? = null) {
        // Both values are trimmed here, and the same trimmed account number is later stored and
        // remembered.
        val accountNo = mLoginAccountScreenBinding?.edtInputAccount?.text?.trim().toString()
        val passWord = mLoginAccountScreenBinding?.ctContentPassWord?.text?.trim().toString()
        context?.let { ct ->
            mLoginViewModel.getPasswordPolicy(ct, accountNo, passWord) { passPolicy ->
                mAuthenticateViewModel?.authenticateAccount(
                    context = ct,
                    accountNo = accountNo,
                    password = passWord,
                    captchaModel) { authenticateModel ->
                    showProgressRequest()
                    // Runs inside the authentication success callback, which first shows the
                    // progress indicator; every branch below dismisses it before it navigates or
                    // stops.
                    sendAppsflyerKeyId(authenticateModel.keyID)
                    AppsflyerManager.sendAppsflyerEvent(
                        authenticateModel.keyID,
                        authenticateModel.defaultAccountNo
                    )
                    // Keeps the account number as the touch ID value of the login data, with the
                    // account-login type.
                    mLoginData = mLoginData.copy(touchIDType = LoginType.ACCOUNT_LOGIN.value, touchIDValue = accountNo)
                    // Stores the returned account ID under KEY_ACCOUNT_ID, or an empty string when
                    // it is null.
                    PrefUtil.getInstance(ct).putValue(KEY_ACCOUNT_ID, authenticateModel.accountID.orEmpty())
                    getSettingGeneralApp(this@LoginAccountScreen).isP2UserActiveLogin = authenticateModel.isP2User ?: false
                    mAuthenticateViewModel?.let {
                        it.getTwoFALink(deviceID = ct.getDeviceID(),
                            context = ct,
                            isAuthSuccess = authenticateModel.isSuccess,
                            listLinkedAccountModel = mListAccount2FALocal
                                ?: listOfNotNull(),
                            callBackNavigation = { token, model ->
                                if (authenticateModel.twoFARequired == true) {
                                    dismissProgressRequest()
                                    handleTwoFANavigation(token, model, ct, mAuthenticateViewModel)
                                } else if (model.bypass || model.deviceOpt || !model.showReg) {
                                    mLoginAccountScreenBinding?.cbRememberAccount?.let { btnCheck ->
                                        if (btnCheck.isChecked) {
                                            mAccountNoViewModel?.insertAccountNo(LoginAccountModel(accountNo = accountNo))
                                            // The encrypted copy read by initViews on the next
                                            // open is written only while the checkbox and the
                                            // saved setting are both on.
                                            if (getSettingGeneralApp(this@LoginAccountScreen).isRememberAccountNoOnLogin)
                                                EncryptUtil.encryptData(requireContext(), "ACCOUNT_NO_REMEMBER", accountNo)
                                        }
                                    }
                                    // The dashboard opens whether the client settings load or not;
                                    // only success applies the returned language first.
                                    mSettingViewModel.getClientSetting(onSuccess = {
                                        mainActivity?.applyLanguage(getLanguageApp(it))
                                        dismissProgressRequest()
                                        moveToDashBoard()
                                    }, onNonSuccess = {
                                        dismissProgressRequest()
                                        moveToDashBoard()
                                    })
                                } else {
                                    dismissProgressRequest()
                                    // The link model goes to the token setup screen under
                                    // BUNDLE_TWO_FA.
                                    findNavController().navigateWithAnim(R.id.setUpToken, bundleOf(BUNDLE_TWO_FA to model))
                                }
                            }) {
                            // This last lambda of getTwoFALink only dismisses the progress
                            // indicator.
                            dismissProgressRequest()
                        }
                    }
                    authenticateModel.signUpMsg?.let { message ->
                        if (message.isNotBlank())
                            // A signup message is shown as an alert only when it is not blank.
                            ct.showAlertDialog(message)
                    }
                    // Saved for the next login click, which compares them before deciding whether
                    // to reopen the captcha.
                    mPreAccountNo = accountNo
                    mNeedShowCaptcha = authenticateModel.showCaptcha
                }

            }
        }
    }

    private fun onShowCaptcha() {
        // The error counter is local, so it restarts at zero each time the captcha is opened.
        var countFalseCaptcha = 0
        activity?.let { CaptchaUtils.initCaptCha(it) }
        CaptchaUtils.onValidateWithCaptcha(onSuccess = { captcha ->
            context?.let { ct ->
                mStartAppModel.getPresession(ct) {
                    // A solved captcha gets a fresh presession before its code is sent through
                    // onValidate.
                    onValidate(captcha)
                }
            }
        }, onError = {
            countFalseCaptcha++
            if (countFalseCaptcha >= 5) {
                // After five failed answers the captcha closes and a try-later toast is shown; a
                // new login click can open it again with a new count.
                CaptchaUtils.dismissCaptcha()
                activity.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
            }
        })
    }

    internal fun sendAppsflyerKeyId(keyID: String?) {
        AppsFlyerProperties.getInstance().getString("AppUserId")
        // The authentication key ID becomes the AppsFlyer customer user ID.
        AppsFlyerLib.getInstance().setCustomerUserId(keyID)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mLoginAccountScreenBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captcha cleanup waits for the fragment's own destruction, not just its view, since the
        // captcha lives in CaptchaUtils rather than in the binding.
        CaptchaUtils.onDestroyCaptcha()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are passed on to the captcha helper.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

    companion object {
        const val BUNDLE_TWO_FA = "BUNDLE_TWO_FA"

        /**
         * Only its length matters: it is the padding template, so account numbers are padded to
         * seven characters.
         */
        const val FORMAT_ACCOUNT = "0000000"

        @JvmStatic
        fun newInstance() = LoginAccountScreen()
    }
}
