/*
 * Collects an account number and starts a password reset, then routes the user on the server's
 * answer. onViewCreated runs its three setup steps in order: prefill from arguments, attach input
 * listeners, then observe results. Submitting checks the text against the digit pattern, opens a
 * presession through StartAppViewModel, and only then asks ResetPasswordViewModel for questions.
 * The observer turns each result code into navigation or an alert. All view access goes through
 * the nullable binding, which exists only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account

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
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.ResetPasswordCode
import com.fenlaza.pmobile3.databinding.FragmentForgotPwAccountBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.viewmodels.auth.ResetPasswordViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import java.util.regex.Pattern

class ForgotPwAccountScreen : BaseFragment() {

    /**
     * Set to null in onDestroyView; every access uses a safe call, so a late callback finds no
     * binding and does nothing.
     */
    private var binding: FragmentForgotPwAccountBinding? = null

    private val mResetPasswordVM by viewModels<ResetPasswordViewModel>()
    private val mStartAppViewModel by viewModels<StartAppViewModel>()

    /**
     * Accepts 1 to 7 ASCII digits only: "0012345" matches, while "12345678" and "A123" do not.
     */
    private val accountPattern by lazy { Pattern.compile("^[0-9]{1,7}\$") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentForgotPwAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObsever()
    }

    fun initViews() {
        val accountNo = arguments?.getString(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
        // Removing the key means any later initViews call on this instance finds nothing and
        // leaves the field as the user left it.
        arguments?.remove(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
        accountNo?.let {
            binding?.apply {
                edtAccountNo.setText(accountNo)
                // Set here by hand because initListener has not yet attached the TextWatcher, so
                // this setText does not update the button.
                btnResetPassword.isEnabled =
                    !accountNo.isBlank() && accountNo.length == ACCOUNT_LENGTH
            }
        }
    }

    private fun initObsever() {
        // Tied to viewLifecycleOwner, so delivery stops with the view; a null result or an
        // unlisted code falls through the when and does nothing.
        mResetPasswordVM.mQuestionLiveData.observe(viewLifecycleOwner, {
            when (it?.code) {
                ResetPasswordCode.SUCCESS.value -> {
                    findNavController().navigateWithAnim(
                        R.id.resetPwVerifyIdentityScreen,
                        bundleOf(RESET_PASSWORD_QUESTIONS to it.questionList,
                            "ARG_ACCOUNT_NO" to binding?.edtAccountNo?.text.toString(), "FROM_SCREEN" to "FROM_ACC")
                    )
                }
                ResetPasswordCode.ERROR.value -> {
                    // A null message is shown as an empty string.
                    context?.showAlertDialog(it.msg ?: "", getString(R.string.okLabel),
                        title = null)
                }
                ResetPasswordCode.NOT_ELIGIBLE.value -> {
                    context?.showAlertDialog(it.msg ?: "", getString(R.string.okLabel),
                        title = getString(R.string.missingParticularsLabel))
                }
                ResetPasswordCode.NOT_REGISTERED_EMAIL.value -> {
                    // NOT_REGISTERED_EMAIL and BLOCKED open the same screen and differ only in the
                    // title string.
                    findNavController().navigateWithAnim(
                        R.id.resetPwUnableScreen,
                        bundleOf(
                            "ARGS_TITLE" to getString(R.string.unableResetPasswordEmailLabel),
                            "ARGS_CONTENT" to it.msg)
                    )
                }
                ResetPasswordCode.BLOCKED.value -> {
                    findNavController().navigateWithAnim(
                        R.id.resetPwUnableScreen,
                        bundleOf(
                            "ARGS_TITLE" to getString(R.string.blockResetPasswordEmailLabel),
                            "ARGS_CONTENT" to it.msg
                        )
                    )
                }
                ResetPasswordCode.CORPORATE.value -> {
                    context?.showAlertDialog(it.msg ?: "", getString(R.string.okLabel),
                        title = getString(R.string.labelCorporateAccountResetPassword))
                }
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initListener() {
        binding?.apply {
            root.setHideKeyboardOnTouchOutside()

            edtAccountNo.setDigits(digits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890")

            edtAccountNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Enabled only at exactly ACCOUNT_LENGTH characters. Typing "12345" leaves the
                    // button disabled until a focus change pads it to "0012345".
                    btnResetPassword.isEnabled =
                        !s?.toString().isNullOrBlank() && s?.toString()?.length == ACCOUNT_LENGTH
                }
            })
            // hasFocus is ignored, so padding runs both when the field gains focus and when it
            // loses it.
            edtAccountNo.setOnFocusChangeListener { v, hasFocus -> setDataToAccountNo() }
            btnResetPassword.setOnClickListener {
                onResetPwClick()
            }
        }
    }

    // Left-pads a non-blank account number with zeros up to ACCOUNT_LENGTH.
    private fun setDataToAccountNo() {
        binding?.apply {
            val accountNo = if(edtAccountNo.text.isNullOrBlank()) {
                edtAccountNo.text.toString()
            }else{
                // Takes 7 minus the current length in zeros: "123" becomes "0000" + "123" =
                // "0000123". Text of 7 or more characters gets a count of zero, coerced up from a
                // negative, so it stays unchanged.
                FORMAT_ACCOUNT.subSequence(0, (ACCOUNT_LENGTH - edtAccountNo.text!!.length).coerceAtLeast(0)).toString() + edtAccountNo.text
            }
            // setText fires afterTextChanged, which re-evaluates the button for the padded value.
            edtAccountNo.setText(accountNo)
        }
    }

    private fun onResetPwClick() {
        // With no binding this yields "", which fails the pattern and shows the invalid-number
        // alert.
        val accountNo = binding?.edtAccountNo?.text?.toString()?.trim() ?: ""
        if (!accountPattern.matcher(accountNo).matches()) {
            activity?.showAlertDialog(getString(R.string.invalidAccountNumberLabel))
        } else {
            context?.let { context ->
                mStartAppViewModel.getPresession(context) {
                    mResetPasswordVM.getQuestionForResetPW(context, accountNo)
                }
            }
        }
    }

    companion object {
        /**
         * Equals the pattern's upper bound. FORMAT_ACCOUNT must be at least this long, or the
         * subSequence in setDataToAccountNo throws.
         */
        const val ACCOUNT_LENGTH = 7
        const val MIN_ACCOUNT = 0
        const val FORMAT_ACCOUNT = "0000000"
        const val RESET_PASSWORD_QUESTIONS = "RESET_PASSWORD_QUESTIONS"
        fun newInstance(account: String?) = ForgotPwAccountScreen().apply {
            // Uses the same key that initViews reads; a null account leaves the field empty and
            // the button unchanged.
            arguments = bundleOf(KEY_NAV_TO_FORGOT_PASS_ACCOUNT to account)
        }
    }
}
