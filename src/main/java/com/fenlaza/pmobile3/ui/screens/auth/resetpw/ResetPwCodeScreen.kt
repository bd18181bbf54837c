/*
 * Drives the reset-password step where the user types a one-time code that was sent by email.
 * onViewCreated reads the code model and auth token from the arguments, then wires the input,
 * links and buttons. loadData starts a 60-second countdown that keeps the resend link disabled. A
 * resend passes a captcha and asks the view model for a new code, and the view model's LiveData
 * reply restarts the countdown and replaces the stored model. Next sends the stored token and the
 * typed code, and on success navigates on with the model's token, user id and account list.
 */
package com.fenlaza.pmobile3.ui.screens.auth.resetpw

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.databinding.FragmentResetPwOtpBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.VerifyCodeOTPModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel

class ResetPwCodeScreen : BaseFragment() {
    private var mBinding: FragmentResetPwOtpBinding? = null
    private val mForgotPasswordVM by viewModels<ForgotPasswordViewModel>()
    private var mTimer: CountDownTimer? = null // timer resend code

    /**
     * Starts as the navigation argument and is replaced by each successful resend reply, so
     * moveToNext always reads the newest email, token, user id and account list.
     */
    private var mVerifyCodeOTPModel: VerifyCodeOTPModel? = null
    /**
     * Used only for resend requests; moveToNext sends the token held in mVerifyCodeOTPModel
     * instead.
     */
    private var mAuthToken: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentResetPwOtpBinding.inflate(inflater, container, false).also {
        mBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the argument is absent or of another type, and later
        // reads then see null fields.
        mVerifyCodeOTPModel =
            arguments?.getSerializable("VERIFY_CODE_OTP") as? VerifyCodeOTPModel
        mAuthToken = arguments?.getString("AUTH_TOKEN_ANSWER_VALIDATE")

        // initListener sets the title from mVerifyCodeOTPModel, so the arguments must be read
        // before it runs.
        initListener()
        initObservable()
    }

    override fun loadData() {
        reSendCode()
    }

    private fun initObservable() {
        // Observing with viewLifecycleOwner ties the observer to the view; only the success branch
        // is handled, and it toasts, restarts the countdown, stores the new model and re-masks the
        // title.
        mForgotPasswordVM.mVerifyCodeOTPLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(onSuccess = { verifyCodeOTPModel ->
                activity?.let { context ->
                    context.showCustomToast(getString(R.string.msgSentNewOTP))
                }

                reSendCode()
                mVerifyCodeOTPModel = verifyCodeOTPModel
                val maskedEmail = validateEmail(verifyCodeOTPModel?.email.toString())
                mBinding?.tvTitle?.text = getString(R.string.otpSentToMailResetPw, maskedEmail)
            }
            )
        }
    }

    // masks the user part of the email for display
    fun validateEmail(email: String): String {
        val domain = email.substringAfter(EMAIL_CHAR_SPECIAL)
        val rawUser = email.substringBefore(EMAIL_CHAR_SPECIAL)

        // Names under five characters keep only the first letter, so "bob" becomes "bxxx"; an
        // empty user part becomes just "xxx".
        val maskedUserName = if (rawUser.length < 5) {
            val first = rawUser.take(1)
            "${first}$EMAIL_CHAR_REPLACE"
        } else {
            val prefix = rawUser.take(1)
            val last = rawUser.takeLast(3)
            val masked = "$prefix$EMAIL_CHAR_REPLACE$last"
            masked
        }
        return "$maskedUserName@$domain"
    }

    private fun initListener() {
        mBinding?.apply {
            tvTitle.text =
                getString(R.string.otpSentToMailResetPw,
                    validateEmail(mVerifyCodeOTPModel?.email.toString())
                )

            // The single edit field holds the whole code, and the watcher mirrors it into the
            // digit boxes after each change.
            layoutInputOtpResetPw.edtAutoFillCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Next is enabled at six or more characters and disabled again when text is
                    // deleted below that.
                    btnNext.isEnabled = (s?.length ?: 0) >= MIN_DIGITS
                    // show one entered character per digit box
                    layoutInputOtpResetPw.rootLayout.forEachIndexed { index, view ->
                        (view as? AppCompatTextView)?.apply {
                            // getOrNull gives null past the end of the text, so with "123" the
                            // first three boxes show 1, 2, 3 and later boxes are cleared. The
                            // index counts every child, so a child that is not an
                            // AppCompatTextView still uses up a position.
                            text = s?.getOrNull(index)?.toString()
                        }
                    }
                }

            })
            btnBack.setOnClickListener {
                backToLoginScreen()
            }
            tvResendCode.clickLink {
                // The counter lives in this click's closures, so each tap on the link starts
                // counting failures from zero.
                var countFalseCaptcha = 0
                activity?.let { CaptchaUtils.initCaptCha(it) }
                CaptchaUtils.onValidateWithCaptcha(
                    onSuccess = { captCode ->
                        context?.apply {
                            // The reply comes back through mVerifyCodeOTPLiveData, which
                            // initObservable handles.
                            mForgotPasswordVM.sendOTPVerifyFromPhoneAndEmail(
                                context = this,
                                accountNo = arguments?.getString("ARG_ACCOUNT_NO"),
                                authToken = mAuthToken,
                                type = 1,
                                xCaptchaPayload = captCode,
                            )
                        }
                    },
                    onError = {
                        // give up after five failed captcha attempts
                        countFalseCaptcha++
                        if (countFalseCaptcha >= 5) {
                            // The check is >=, so any failure after the fifth also dismisses the
                            // captcha and shows the error toast.
                            CaptchaUtils.dismissCaptcha()
                            activity.showCustomToast(
                                getString(R.string.plsTryAgainLaterLabel),
                                isError = true
                            )
                        }
                    }
                )
            }
            tvRegisterEmail.clickLink {
                context?.apply {
                    showAlertDialog(
                        mess = getString(R.string.contentForgotRegisteredEmail),
                        buttonText = getString(R.string.okLabel),
                        title = getString(R.string.forgotRegisteredEmail),
                    )
                }
            }
            btnNext.setOnClickListener {
                moveToNext()
            }
        }
    }

    fun backToLoginScreen() {
        // Pops back to the login destination; false keeps the login screen itself on the stack.
        findNavController().popBackStack(R.id.loginScreen, false)
    }

    private fun moveToNext() {
        context?.apply {
            // The typed code is the last argument; editableText.toString() gives an empty string
            // when the field is blank.
            val accountModel = AccountInfoModel(
                mVerifyCodeOTPModel?.email,
                null,
                "",
                null,
                mVerifyCodeOTPModel?.authToken,
                mBinding?.layoutInputOtpResetPw?.edtAutoFillCode?.editableText.toString()
            )

            mForgotPasswordVM.sendOtpVerifyValidateEmail(
                context = this,
                accountInfo = accountModel,
                type = 1,
                mOnDismiss = {
                    resetInputOtp()
                },
                callBackSuccess = {
                    findNavController().navigateWithAnim(
                        R.id.resetPwAccountScreen,
                        bundleOf(
                            "ARG_TOKEN" to mVerifyCodeOTPModel?.authToken,
                            "ARG_USER_ID" to mVerifyCodeOTPModel?.userID,
                            "ARG_ACCOUNT_NO" to arguments?.getString("ARG_ACCOUNT_NO"),
                            "ARG_ACCOUNT_LIST" to mVerifyCodeOTPModel?.accountList,
                            "FROM_SCREEN" to arguments?.getString("FROM_SCREEN")
                        )
                    )
                }
            )
        }
    }

    /**
     * Only AppCompatEditText children of rootLayout are cleared, and setText on them fires any
     * text watchers they carry.
     */
    private fun resetInputOtp() {
        mBinding?.layoutInputOtpResetPw?.rootLayout?.forEach { child ->
            (child as? AppCompatEditText)?.setText("")
        }
    }

    fun reSendCode() {
        // Cancelling first keeps one countdown driving the link, so each resend restarts the wait
        // at a full 60 seconds.
        mTimer?.cancel()

        // Runs 60 000 ms with a tick each 1 000 ms; the seconds use integer division, so 59 400 ms
        // left shows "59 sec".
        mTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // When the fragment has no context, the tick skips the update instead of touching
                // the label.
                context?.let { context ->
                    mBinding?.tvResendCode?.text =
                        context.getString(R.string.resendCodeNormalLabel) + " in " + (millisUntilFinished / 1000) + " sec"
                    mBinding?.tvResendCode?.isEnabled = false
                }
            }

            override fun onFinish() {
                context?.let { context ->
                    mBinding?.tvResendCode?.text = context.getString(R.string.resendCodeNormalLabel)
                    mBinding?.tvResendCode?.isEnabled = true
                }
            }
        }.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new configuration on to the captcha helper.
        CaptchaUtils.onConfigurationChangedCaptcha(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the captcha and stops the resend countdown when the fragment is destroyed.
        CaptchaUtils.onDestroyCaptcha()
        // Cancelling stops later ticks, and clearing the field drops the timer reference.
        mTimer?.cancel()
        mTimer = null
    }

    companion object {
        /**
         * Six characters is the shortest code that enables Next.
         */
        private const val MIN_DIGITS = 6
        const val EMAIL_CHAR_REPLACE = "xxx"
        const val EMAIL_CHAR_SPECIAL = "@"
    }
}
