/*
 * Lets a user ask for a password reset by phone number: they choose a country code on another
 * screen, type a number, pass a captcha, and the reset request is then sent through
 * ForgotPasswordViewModel. The button is enabled only while the country code and the trimmed
 * number are both non-blank, and watchers on both fields re-check this on every change. The reset
 * result takes one of two paths. When the result's account flag is true, the security questions
 * are fetched through ResetPasswordViewModel and their result code picks a screen or a dialog;
 * otherwise the user goes to the OTP screen. mAccountNo is set by the first observer and read by
 * the second, so the question result must come after a reset result.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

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
import com.fenlaza.pmobile3.constant.AnomationDialog
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.ResetPasswordCode
import com.fenlaza.pmobile3.databinding.FragmentForgotPwMobileBinding
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.local.KEY_REQUEST_FORGOT_PASSWORD
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.ResetPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel

class ForgotPwMobileScreen : BaseFragment() {

    companion object {
        /**
         * Matches a plus sign, digits, a literal question mark, then digits. For example
         * "+12?3456" matches, while "12?3456" and "+12?" do not. initViews only splits an account
         * that matches.
         */
        const val ACCOUNT_PATTERN = "^\\+\\d+\\?\\d+$"

        /**
         * A null account is stored as it is and later fails the pattern check, so no field is
         * autofilled.
         */
        fun newInstance(account: String?) = ForgotPwMobileScreen().apply {
            arguments = bundleOf(KEY_NAV_TO_FORGOT_PASS_ACCOUNT to account)
        }
    }

    private var binding: FragmentForgotPwMobileBinding? = null
    private var mCountryCode: String? = null
    /**
     * This lateinit is assigned on every validateBtnResetPw call, so reading it before the first
     * validation throws.
     */
    private lateinit var phoneNumber: String
    private var countryModel: CountryCodeModel? = null
    private val mForgotPasswordVM: ForgotPasswordViewModel by viewModels()
    /**
     * Holds the country code text joined directly to the trimmed number, with no separator: "+12"
     * and "3456" give "+123456".
     */
    private lateinit var fullPhoneNumber: String
    private val mResetPasswordVM: ResetPasswordViewModel by viewModels()
    private val mStartAppViewModel: StartAppViewModel by viewModels()
    /**
     * Stays an empty string until a reset result arrives, and only the SUCCESS question branch
     * reads it.
     */
    private var mAccountNo: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the country model in the parent fragment's arguments and falls back to the
        // activity's. If both are null, the country code view gets no text and the button stays
        // disabled.
        countryModel = parentFragment?.arguments?.getParcelable("ARG_COUNTRY_MODEL")
            ?: mainActivity?.countryCodeModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable and cleared in onDestroyView, and every access uses ?. so
        // callbacks that run after the view is gone do nothing.
        binding = FragmentForgotPwMobileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before initListener adds the text watchers, so its autofill does not
        // reach them; it calls validateBtnResetPw itself instead.
        initViews()
        initListener()
        initObserver()
        initFragmentListener()
    }

    /**
     *  Init Fragment Result Listener
     * */
    private fun initFragmentListener() {
        // Registered on the activity's fragment manager under KEY_REQUEST_FORGOT_PASSWORD and tied
        // to the view lifecycle, so the listener is removed when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_FORGOT_PASSWORD, viewLifecycleOwner
        ) { _, bundle ->
            val initialPosition = bundle.getInt("ARG_INITIAL_POS", -1)
            // -1 is the default when the bundle has no position. Any other value is forwarded, but
            // only when the parent is a ForgotPasswordScreen.
            if (initialPosition != -1) {
                (parentFragment as? ForgotPasswordScreen)?.setInitialPosition(initialPosition)
            }
            // Replaces countryModel even with null when the bundle lacks it. initViews then
            // rewrites the code view, which fires its text watcher and re-checks the button.
            countryModel = bundle.getParcelable("ARG_COUNTRY_MODEL")
            initViews()
        }
    }

    /**
     *  Init Views
     * */
    private fun initViews() {
        binding?.apply {
            layoutPhone.tvCountryCode.text = countryModel?.countryCode

            // get account number from previous screen to autofill input
            val account = arguments?.getString(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
            // The account is removed once read, so later initViews calls from fragment results do
            // not overwrite what the user typed.
            arguments?.remove(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)

            // split countryCode and mobileNoToCheck by a "?"
            if (account?.matches(ACCOUNT_PATTERN.toRegex()) == true) {
                // "+12?3456" splits into "+12" and "3456". Because the pattern allows exactly one
                // question mark, both parts are always present here.
                val parts = account.split("?")
                val countryCode = parts.getOrNull(0)
                val mobileNoToCheck = parts.getOrNull(1) ?: ""

                countryCode?.let {
                    layoutPhone.tvCountryCode.text = it
                }

                layoutPhone.edtPhone.setText(mobileNoToCheck)
                validateBtnResetPw()
            }
        }
    }

    private fun initListener() {
        binding?.apply {
            root.setHideKeyboardOnTouchOutside()

            layoutPhone.tvCountryCode.setOnClickListener {
                moveToCountrySelect()
            }

            // Country code changes come from initViews setting text after a country result, not
            // from typing, and this watcher keeps the button state in step with them.
            layoutPhone.tvCountryCode.addTextChangedListener(object : TextWatcher {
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

            btnResetPassword.setOnClickListener {
                // The failure count is local to each click. The fifth captcha error in the same
                // round dismisses the captcha and shows a try-later toast; earlier errors only
                // increase the count.
                var countFalseCaptcha = 0
                activity?.let { CaptchaUtils.initCaptCha(it) }
                CaptchaUtils.onValidateWithCaptcha(onSuccess = { captchaModel ->
                                context?.let {
                                    // A successful captcha first fetches a presession, and only
                                    // its callback sends the reset request with the captcha
                                    // payload. If context is null, nothing is sent.
                                    mStartAppViewModel.getPresession(it) {
                                        onResetPwClick(captchaModel)
                                    }
                                }
                }, onError = {
                    countFalseCaptcha++
                    if (countFalseCaptcha >= 5) {
                        CaptchaUtils.dismissCaptcha()
                        activity.showCustomToast(
                            getString(R.string.plsTryAgainLaterLabel),
                            true
                        )
                    }
                })
            }
        }
    }

    fun initObserver() {
        mForgotPasswordVM.mResetPassWordModelLiveData.observe(viewLifecycleOwner) {
            // Both values are read when the result arrives, not when the request was sent, so
            // edits made while it was pending reach the OTP navigation.
            val countryCode = binding?.layoutPhone?.tvCountryCode?.text.toString()
            val mobileNo = binding?.layoutPhone?.edtPhone?.text.toString()
            it.handleResult { model ->

              mAccountNo = model?.accountNo  // để sử dụng cho màn hình câu hỏi bảo mật khi reset mật khẩu

                // With the account flag set, a second presession is fetched before asking for the
                // questions by account number, and the answer arrives at the mQuestionLiveData
                // observer below. Otherwise a non-null model leads to the OTP screen with its
                // authToken and userID, and a null model does nothing.
                if (model?.hasPhillipAcct == true) {
                    context?.let { context ->
                        mStartAppViewModel.getPresession(context) {
                            mResetPasswordVM.getQuestionForResetPW(
                                context,
                                model.accountNo.orEmpty()
                            )
                        }
                    }
                } else if (model != null) {
                    AuthOtpScreen.navigateFrom(
                        this@ForgotPwMobileScreen,
                        AccountInfoModel(
                            phoneNumber = mobileNo,
                            countryCode = countryCode,
                            authToken = model.authToken
                        ),
                        from = 2,
                        type = 9,
                        userID = model.userID,
                        isVerified = false,
                    )
                }
            }
        }
        // handle for getQuestionForResetPW
        mResetPasswordVM.mQuestionLiveData.observe(viewLifecycleOwner) { resetPasswordQuestionModel ->
            when (resetPasswordQuestionModel?.code) {
                // Passes the question list, the account number kept in mAccountNo and an origin
                // tag to the identity check screen.
                ResetPasswordCode.SUCCESS.value -> {
                    findNavController().navigateWithAnim(
                        R.id.resetPwVerifyIdentityScreen, bundleOf(
                            "RESET_PASSWORD_QUESTIONS" to resetPasswordQuestionModel.questionList,
                            "ARG_ACCOUNT_NO" to mAccountNo,
                            "FROM_SCREEN" to "FROM_EMAIL_MOBILE"
                        )
                    )
                }

                // Both codes show the server message, or an empty string when it is null, under
                // the missing-particulars title.
                ResetPasswordCode.ERROR.value, ResetPasswordCode.NOT_ELIGIBLE.value -> {
                    context?.showAlertDialog(
                        mess = resetPasswordQuestionModel.msg ?: "",
                        title = getString(R.string.missingParticularsLabel),
                        buttonText = getString(R.string.okLabel)
                    )
                }

                // NOT_REGISTERED_EMAIL and BLOCKED open the same unable screen and differ only in
                // the title string.
                ResetPasswordCode.NOT_REGISTERED_EMAIL.value -> {
                    findNavController().navigateWithAnim(
                        R.id.resetPwUnableScreen,
                        bundleOf(
                            "ARGS_TITLE" to getString(R.string.unableResetPasswordEmailLabel),
                            "ARGS_CONTENT" to resetPasswordQuestionModel.msg
                        )
                    )
                }

                ResetPasswordCode.BLOCKED.value -> {
                    findNavController().navigateWithAnim(
                        R.id.resetPwUnableScreen,
                        bundleOf(
                            "ARGS_TITLE" to getString(R.string.blockResetPasswordEmailLabel),
                            "ARGS_CONTENT" to resetPasswordQuestionModel.msg
                        )
                    )
                }

                // Corporate accounts get an alert rather than navigation; codes not listed here
                // are ignored.
                ResetPasswordCode.CORPORATE.value -> {
                    context?.showAlertDialog(
                        mess = resetPasswordQuestionModel.msg ?: "",
                        title = getString(R.string.labelCorporateAccountResetPassword),
                        buttonText = getString(R.string.okLabel)
                    )
                }

                else -> {}
            }
        }
    }

    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> (Boolean),
        onRetry: (() -> Unit)?,
    ) {
        // Every error is shown in the common dialog, and a blank or null message is replaced by
        // the generic wrong-label text.
        activity?.supportFragmentManager?.let { fm -> showCommonDialogFragment(
            fm,
            dialogInput = DialogInput(
                message = throwable.message.ifBlankOrNull { getString(R.string.wrongLabel) },
                anomationDialog = AnomationDialog.NONE
            )
        ) }
    }

    /**
     *  Validate button Reset Password
     * */
    private fun validateBtnResetPw() {
        // The button needs both values non-blank after trimming the number: code "+12" with phone
        // "  " leaves it disabled.
        mCountryCode = binding?.layoutPhone?.tvCountryCode?.text.toString()
        phoneNumber = binding?.layoutPhone?.edtPhone?.text?.toString()?.trim().orEmpty()
        binding?.btnResetPassword?.isEnabled =
            !mCountryCode.isNullOrBlank() && !phoneNumber.isBlank()

        fullPhoneNumber = "%s%s".format(mCountryCode, phoneNumber)
    }

    /**
     *  Move To Country Select Screen
     * */
    private fun moveToCountrySelect() {
        // FromType.FORGOT_PW_MOBILE is passed so the country screen receives this origin in its
        // arguments.
        findNavController().navigateWithAnim(
            R.id.moveToCountry, bundleOf(
                "ARG_FROM" to FromType.FORGOT_PW_MOBILE
            )
        )
    }

    /**
     *  On Reset Password
     * */
    private fun onResetPwClick(captchaModel: String?) {
        context?.let {
            val countryCode = binding?.layoutPhone?.tvCountryCode?.text.toString()
            val phoneNo = binding?.layoutPhone?.edtPhone?.text?.toString()?.trim().orEmpty()
            // The number is rebuilt from the current views instead of reusing the last validated
            // value. The request sends an empty email and type 2.
            fullPhoneNumber = "%s%s".format(countryCode, phoneNo)

            mForgotPasswordVM.sendResetPwEmailAndMobile(
                numberPhone = fullPhoneNumber,
                email = "",
                type = 2,
                xCaptchaPayload = captchaModel
            )
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no callback holds the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The captcha is torn down with the fragment itself, not with its view, so it outlives
        // view recreation.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded so the captcha can adjust to them.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }
}
