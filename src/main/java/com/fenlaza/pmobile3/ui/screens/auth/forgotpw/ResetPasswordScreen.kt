/*
 * Screen where the user sets a new password, given a user id and token through navigation
 * arguments. Every edit in either field reruns the policy check, which recolours four rule rows
 * and enables the continue button only when both fields have text and the password meets all four
 * rules. Continue compares the trimmed fields and checks the regex, showing an alert on failure,
 * or else sends the confirm text, user id and token to changePassWord. Its completion shows a
 * success dialog whose callback pops back to the login screen. The latest alert is kept in
 * dialogGlobal so it can be dismissed from outside.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LENGTH
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LOWER
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_NUMBERS
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_UPPER
import com.fenlaza.pmobile3.databinding.FragmentResetPasswordBinding
import com.fenlaza.pmobile3.databinding.ItemLayoutPasswordPolicyBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setupValidatePassword
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialogConfirm
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import java.util.regex.Pattern

open class ResetPasswordScreen : BaseFragment() {

    companion object {
        /**
         * The token and user id go under the keys that onResetPassword reads back; a null for
         * either becomes an empty string there.
         */
        fun navigateFrom(fragment: Fragment, from: Int, authToken: String?, userID: String?) {
            fragment.findNavController().navigateWithAnim(
                R.id.resetPwScreen, bundleOf(
                    "ARG_FROM" to from,
                    "ARG_TOKEN" to authToken,
                    "ARG_USER_ID" to userID
                )
            )
        }
    }

    protected var binding: FragmentResetPasswordBinding? = null
    /**
     * Built by hand from the activity's application, unlike mSignupViewModel. It is null when
     * there is no activity or the application is not AppApplication, and then the observer and the
     * reset call are skipped.
     */
    private val mAuthenticateViewModel: AuthenticateViewModel? by lazy {
        val application = activity?.application
        val application1 = application as? AppApplication
        application1?.let { AuthenticateViewModel(it) }
    }
    private val mSignupViewModel by viewModels<SignupViewModel>()
    /**
     * Needs at least one lowercase letter, one uppercase letter and one digit, with a total length
     * of 8 to 50. For example, "Abcdefg1" matches, while "abcdefg1" fails because it has no
     * uppercase letter.
     */
    private val PASSWORD_PATTERN_RESET: Pattern by lazy {
        Pattern.compile("^(?=.*?[a-z])(?=.*?[A-Z])(?=.*?[0-9]).{8,50}$")
    }
    /**
     * Each new alert overwrites this reference, so dismissDialogFromAppsFlyers closes only the
     * most recent one.
     */
    var dialogGlobal: Dialog? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The rule rows are reset to neutral first, then the listeners are attached, then the
     * observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObservable()
    }

    private fun initObservable() {
        // Success is handled with an empty lambda here; the success dialog comes from the
        // completion lambda passed in onResetPassword.
        mAuthenticateViewModel?.mIsResetPassSuccess?.observe(viewLifecycleOwner) { result ->
            result.handleResult(onSuccess = { _ -> })
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before the super call makes later callbacks see null and return
        // early.
        binding = null
        super.onDestroyView()
    }

    protected open fun initViews() {
        binding?.iclPasswordPolicy?.apply {
            setViewDefault(this)
        }
    }
    /**
     * Every row starts in the regular colour with the neutral icon, which matches the
     * empty-password state shown by the length row.
     */
    private fun setViewDefault(passwordPolicy: ItemLayoutPasswordPolicyBinding) {
        passwordPolicy.apply {
            tvLengthCharacters.apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                setDrawableStart(R.drawable.ic_o_no_pass)
            }

            tvCheckLowerCaseLetters.apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                setDrawableStart(R.drawable.ic_o_no_pass)
            }

            tvCheckUpperCaseLetters.apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                setDrawableStart(R.drawable.ic_o_no_pass)
            }

            tvCheckNumbers.apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                setDrawableStart(R.drawable.ic_o_no_pass)
            }
        }
    }
    private fun initListener() {
        // The local copy stops listener setup if the view is already gone.
        val binding = this.binding ?: return
        binding.rootContent.setHideKeyboardOnTouchOutside()
        binding.apply {
            toolbar.btnBack.setOnClickListener { backToLoginScreen() }
            imvEye.setOnClickListener {
                // Flipping isActivated stores the visibility state, and showPass gets the new
                // value.
                imvEye.isActivated = !imvEye.isActivated
                edtPassWord.showPass(imvEye.isActivated)
            }
            imvEyeConfirm.setOnClickListener {
                imvEyeConfirm.isActivated = !imvEyeConfirm.isActivated
                edtConfirmPassWord.showPass(imvEyeConfirm.isActivated)
            }
            // Both watchers run the same check, so typing in the confirm field also re-evaluates
            // the button.
            edtPassWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinueAndPasswordPolicy()
                }

            })
            edtConfirmPassWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinueAndPasswordPolicy()
                }
            })
            btnContinue.setOnClickListener {
                onContinueClick()
            }
        }
    }

    /**
     * Reads both fields untrimmed, while onContinueClick trims them before comparing.
     */
    private fun validateBtnContinueAndPasswordPolicy() {
        val binding = this@ResetPasswordScreen.binding
        val confirmPassword = binding?.edtConfirmPassWord?.text?.toString() ?: ""
        val password = binding?.edtPassWord?.text?.toString() ?: ""

        val matcherLength =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LENGTH, password) // length 8-50

        val matcherLow =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LOWER, password) // low

        val matcherUpper =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_UPPER, password) // upper

        val matcherNumber =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_NUMBERS, password) // number
        // The rules are computed first, but nothing is recoloured when the fragment has no
        // context.
        val context = context ?: return
        binding?.iclPasswordPolicy?.apply {
            tvLengthCharacters.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        this@ResetPasswordScreen.getColorValidatePasswordLength(
                            password,
                            matcherLength
                        )
                    )
                )
                // Three states: an empty password gets the neutral icon, a length of 8 to 50 gets
                // a tick, and anything else gets a cross. For example, "abc" gives a cross and a
                // 10-character password gives a tick.
                setDrawableStart(
                    when {
                        password.isEmpty() -> R.drawable.ic_o_no_pass
                        matcherLength -> R.drawable.ic_v_pass
                        else -> R.drawable.ic_x_no_pass
                    }
                )
            }
            // The other three rows use the shared extension with only their match flag.
            tvCheckLowerCaseLetters.setupValidatePassword(context, matcherLow)
            tvCheckUpperCaseLetters.setupValidatePassword(context, matcherUpper)
            tvCheckNumbers.setupValidatePassword(context, matcherNumber)
        }

        // Only the password is tested against the rules. The confirm field only has to be
        // non-blank here, and equality is checked later in onContinueClick.
        binding?.btnContinue?.isEnabled =
            password.isNotBlank() && confirmPassword.isNotBlank() && matcherLow && matcherNumber && matcherUpper && matcherLength
    }

    /**
     * Returns a colour resource id rather than a colour value, which is why the caller wraps it in
     * ContextCompat.getColor.
     */
    private fun getColorValidatePasswordLength(password: String, isMatcherLength: Boolean): Int {

        return when {
            password.isEmpty() -> R.color.colorRegular
            isMatcherLength -> R.color.colorTextIndicesGreen
            else -> R.color.colorNegative
        }
    }

    /**
     * Equality is tested before the pattern, so "Abcdefg1" against "Abcdefg2" shows the compare
     * message even though both fit the pattern. Trimming makes " Abcdefg1" equal to "Abcdefg1".
     */
    private fun onContinueClick() {
        val password =
            binding?.edtPassWord?.text?.toString()?.trim()?.toString() ?: ""
        val confirmPassword =
            binding?.edtConfirmPassWord?.text?.toString()?.trim()?.toString() ?: ""
        if (password != confirmPassword) {
            dialogGlobal = context?.showAlertDialogConfirm(messId = R.string.comparePasswordLabel)
        } else if (!PASSWORD_PATTERN_RESET.matcher(confirmPassword).matches()) {
            // The pattern is checked on the confirm value, which equals the password once the
            // first branch has been passed.
            dialogGlobal = context?.showAlertDialogConfirm(messId = R.string.requiredPassLabel)
        } else {
            onResetPassword()
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }


    /**
     * Open so subclasses can replace the reset step. It returns silently without a context or a
     * view model, and missing arguments become empty strings.
     */
    protected open fun onResetPassword() {
        val context = context ?: return
        val viewModel = mAuthenticateViewModel ?: return
        val newPw =
            binding?.edtConfirmPassWord?.text?.toString()?.trim()?.toString() ?: ""
        val reqId = arguments?.getString("ARG_USER_ID")
            ?: ""
        val otp = arguments?.getString("ARG_TOKEN")
            ?: ""
        // The trailing lambda runs on completion and shows the success alert, whose callback
        // returns to the login screen.
        viewModel.changePassWord(context, newPw,reqId,otp,null,false) {
            dialogGlobal = this@ResetPasswordScreen.context?.showAlertDialogConfirm(mess = getString(R.string.resetPwSuccessLabel), callBack = { backToLoginScreen() })
        }
    }
    fun backToLoginScreen() {
        // Because inclusive is false, the login screen stays and everything above it on the back
        // stack is removed.
        findNavController().popBackStack(R.id.loginScreen, false)
    }


}
