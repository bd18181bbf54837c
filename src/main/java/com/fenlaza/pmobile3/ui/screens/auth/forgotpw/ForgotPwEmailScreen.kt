/*
 * Runs the email step of a password reset: the user types an email, passes a captcha, and the
 * screen sends a reset request, then routes on the server's reply. A click goes through the
 * captcha, then a presession fetch, then onResetPwClick, and the answer comes back through the
 * forgot-password LiveData. If that answer has hasPhillipAcct set to true, security questions are
 * fetched and their result code picks the next screen or dialog; otherwise the flow moves on to
 * the OTP screen. initViews, initListener and initObserver run in that order once the view exists,
 * and they share binding, mAccountNo and dialogGlobal.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.ResetPasswordCode
import com.fenlaza.pmobile3.databinding.FragmentForgotPwEmailBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.validateEmail
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.ResetPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel

class ForgotPwEmailScreen: BaseFragment() {

    /**
     * Sends the reset request and publishes its result, which initObserver reads; viewModels()
     * scopes it to this fragment.
     */
    private val mForgotPasswordVM: ForgotPasswordViewModel by viewModels()
    internal val mResetPasswordVM: ResetPasswordViewModel by viewModels()
    internal val mStartAppViewModel: StartAppViewModel by viewModels()
    /**
     * Holds the latest alert from the question observer so dismissDialogFromAppsFlyers can close
     * it; each new alert replaces the reference.
     */
    private var dialogGlobal: Dialog? = null

    /**
     * Filled from the reset result and later passed as ARG_ACCOUNT_NO to the verify-identity
     * screen.
     */
    var mAccountNo: String? = ""

    /**
     * Non-null only from onCreateView until onDestroyView; every use goes through ?. so late calls
     * do nothing.
     */
    var binding: FragmentForgotPwEmailBinding? = null

    companion object {

        const val ARG_ACCOUNT_NO_HOLDER = "ARG_ACCOUNT_NO_HOLDER"

        /**
         * Stores the account under KEY_NAV_TO_FORGOT_PASS_ACCOUNT, the key initViews reads.
         */
        fun newInstance(account: String?): ForgotPwEmailScreen {
            return ForgotPwEmailScreen().apply {
                arguments = bundleOf(KEY_NAV_TO_FORGOT_PASS_ACCOUNT to account)
            } 
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPwEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews sets the text before the text watcher is attached, so it sets the button state
        // itself rather than relying on the watcher.
        initViews()
        initListener()
        initObserver()
    }

    fun initViews() {
        val accountNo = arguments?.getString(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
        // The key is removed after reading, so a later rebuild of the view does not fill the field
        // again from arguments.
        arguments?.remove(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
        accountNo?.let { account ->
            binding?.apply {
                edtEmail.setText(account)
                // A blank account such as "  " leaves the button disabled.
                btnResetPassword.isEnabled = !account.isNullOrBlank()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    private fun initListener() {
        binding?.apply {
           root.setHideKeyboardOnTouchOutside()
            edtEmail.doAfterTextChanged {
                // This checks only that the text is not blank; the email format is checked later
                // through validateEmail in onResetPwClick.
                btnResetPassword.isEnabled = !it?.toString().isNullOrBlank()
            }

            btnResetPassword.setOnClickListener { view ->
                var countFalseCaptcha = 0
                activity?.let {
                  CaptchaUtils.initCaptCha(it)
                }
                CaptchaUtils.onValidateWithCaptcha(
                    onSuccess = { jwtTokenCaptcha ->
                        context?.let {
                            // The presession fetch runs first, and the reset request is sent from
                            // its callback, so it goes out only after the presession completes.
                            mStartAppViewModel.getPresession(it) {
                               onResetPwClick(jwtTokenCaptcha.orEmpty())
                            }
                        }
                    },
                    onError = {
                        // Give up after 5 failed captcha attempts
                        countFalseCaptcha ++
                        if (countFalseCaptcha >= 5) {
                            CaptchaUtils.dismissCaptcha()
                            activity.showCustomToast(getString(R.string.plsTryAgainLaterLabel), true)
                        }
                    }
                )
            }
        }
    }

    fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed together with the view.
        mForgotPasswordVM.mResetPassWordModelLiveData.observe(viewLifecycleOwner) { data ->
            data.handleResult { resetPwModelResult ->
                resetPwModelResult?.let { resetPwModel ->
                    mAccountNo = resetPwModel.accountNo
                    // Comparing with true means a null flag takes the OTP branch.
                    if (resetPwModel.hasPhillipAcct == true) {
                            context?.let {
                                mStartAppViewModel.getPresession(it) {
                                    mResetPasswordVM.getQuestionForResetPW(
                                        it,
                                        accountNo = resetPwModel.accountNo.orEmpty()
                                    )
                                }
                            }
                    } else {
                        // The trimmed email text goes in email and the server auth token in
                        // authToken.
                        val accountInfoModel = AccountInfoModel(
                            email = binding?.edtEmail?.text?.trim().toString(),
                            authToken = resetPwModel.authToken,
                        )
                        // The userID from the reply goes to the OTP screen along with the email
                        // and token.
                        AuthOtpScreen.navigateFrom(
                            fragment = this,
                            accountInfo = accountInfoModel,
                            type = 8,
                            from = 2,
                            resetPwModel.userID,
                            isVerified = false
                        )
                    }
                }
            }
        }

        // Each ResetPasswordCode gets its own outcome; a code that matches none of these branches
        // produces no visible change.
        mResetPasswordVM.mQuestionLiveData.observe(viewLifecycleOwner) { data ->
            val code = data?.code
            if (code == ResetPasswordCode.SUCCESS.value) {
                // On success the question list, mAccountNo and a FROM_SCREEN marker go to the
                // verify-identity screen.
                findNavController().navigateWithAnim(
                    R.id.resetPwVerifyIdentityScreen,
                    bundleOf(
                        "RESET_PASSWORD_QUESTIONS" to data?.questionList,
                        "ARG_ACCOUNT_NO" to mAccountNo,
                        "FROM_SCREEN" to "FROM_EMAIL_MOBILE"
                    )
                )
            } else if (code == ResetPasswordCode.ERROR.value || code == ResetPasswordCode.NOT_ELIGIBLE.value) {
                // ERROR and NOT_ELIGIBLE share this dialog; a null msg shows an empty message.
                dialogGlobal = context?.showAlertDialog(
                    mess = data?.msg.orEmpty(),
                    buttonText = getString(R.string.okLabel),
                    title = getString(R.string.missingParticularsLabel)
                )
            } else if (code == ResetPasswordCode.NOT_REGISTERED_EMAIL.value) {
                // NOT_REGISTERED_EMAIL and BLOCKED open the same screen and differ only in the
                // title text.
                findNavController().navigateWithAnim(
                    R.id.resetPwUnableScreen,
                    bundleOf(
                        "ARGS_TITLE" to getString(R.string.unableResetPasswordEmailLabel),
                        "ARGS_CONTENT" to data?.msg
                    )
                )
            } else if (code == ResetPasswordCode.BLOCKED.value) {
                findNavController().navigateWithAnim(
                    R.id.resetPwUnableScreen,
                    bundleOf(
                        "ARGS_TITLE" to getString(R.string.blockResetPasswordEmailLabel),
                        "ARGS_CONTENT" to data?.msg
                    )
                )
            } else if (code == ResetPasswordCode.CORPORATE.value) {
                dialogGlobal = context?.showAlertDialog(
                    mess = data?.msg.orEmpty(),
                    buttonText = getString(R.string.okLabel),
                    title = getString(R.string.labelCorporateAccountResetPassword)
                )
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Captcha teardown is tied to the fragment's destruction, not to the view's.
        CaptchaUtils.onDestroyCaptcha()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the configuration change on to the captcha.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

    fun onResetPwClick(captchaModel: String) {
        context?.let {
            // The phone field is sent empty and the email is trimmed and run through
            // validateEmail; nothing is sent when the context is null.
            mForgotPasswordVM.sendResetPwEmailAndMobile(
                numberPhone = "",
                email = binding?.edtEmail?.text?.trim().toString().validateEmail(),
                type = 1,
                xCaptchaPayload = captchaModel
            )
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes the last stored alert dialog, if one exists.
        dialogGlobal?.dismiss()
    }

}
