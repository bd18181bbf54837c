/*
 * Base fragment for the screen where a user picks and confirms a password. It inflates the
 * set-password layout and uses itself as the click listener for the eye toggles, the continue
 * button and the toolbar back button. Every edit to either field re-runs the four password rules
 * from SignupViewModel, which recolour the policy indicators and enable or disable continue. On
 * continue, the trimmed fields are compared: a mismatch shows an alert, and a match calls the
 * onSetPassword hook that subclasses override. The binding exists only between onCreateView and
 * onDestroyView, so all access to it is null-safe.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LENGTH
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LOWER
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_NUMBERS
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_UPPER
import com.fenlaza.pmobile3.databinding.FragmentSetPasswordBinding
import com.fenlaza.pmobile3.databinding.ItemLayoutPasswordPolicyBinding
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setupValidatePassword
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.ui.common.showAlertDialogConfirm
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel

open class BaseSetPasswordScreen : BaseLoginScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     * It is protected so subclasses can reach the same views.
     */
    protected var mBinding: FragmentSetPasswordBinding? = null
    /**
     * Fragment-scoped view model, used here only to evaluate password rules by key.
     */
    private val mSignupViewModel by viewModels<SignupViewModel>()
    /**
     * Keeps the last mismatch dialog so that dismissDialogFromAppsFlyers can close it later. It
     * stays null if no dialog was shown or the context was null.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSetPasswordBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it stays on the back stack.
        mBinding = null
    }

    protected open fun initViews() {
        // Hooks keyboard hiding to the root content and passes the two eye-icon ids as the list
        // argument.
        mBinding?.rootContent?.setHideKeyboardOnTouchOutside(listOf(R.id.imvEyePassword, R.id.imvEyeConfirmPassword))
        // Starts every policy row in the neutral state before any text is typed.
        mBinding?.iclPasswordPolicy?.setViewDefault()
    }

    private fun initListener() {
        mBinding?.run {
            // The fragment itself implements the click handler, and onClick routes each click by
            // comparing the view against the binding's views.
            imvEyePassword.setOnClickListener(this@BaseSetPasswordScreen)
            imvEyeConfirmPassword.setOnClickListener(this@BaseSetPasswordScreen)
            btnContinue.setOnClickListener(this@BaseSetPasswordScreen)
            // Both fields run the same check, because the continue button depends on both values
            // together.
            edtPassWord.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinueAndPasswordPolicy()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            edtConfirmPassWord.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinueAndPasswordPolicy()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            toolbar.btnBack.setOnClickListener(this@BaseSetPasswordScreen)
        }
    }

    override fun onBackPressed() {
        checkBackPressed()
    }

    private fun checkBackPressed() {
        // Only an explicit true returns to login; a false flag or a null mainActivity falls back
        // to sign-up.
        if (mainActivity?.isFromLoginScreen == true) {
            backToLogin()
        } else {
            backToSignUp()
        }
    }

    private fun backToSignUp(){
        // Passing false as inclusive pops everything above signUpScreen and leaves that screen
        // visible.
        findNavController().popBackStack(R.id.signUpScreen, false)
    }

    private fun backToLogin(){
        findNavController().popBackStack(R.id.loginScreen, false)
    }

    override fun onClick(v: View?) {
        // The base class's click handling runs first; the branches below only add to it.
        super.onClick(v)
        mBinding?.let {
            when (v) {
                it.imvEyePassword -> {
                    // isActivated serves as the toggle state: false flips to true, which shows the
                    // password text, and the next tap hides it again.
                    it.imvEyePassword.isActivated = !it.imvEyePassword.isActivated
                    it.edtPassWord.showPass(it.imvEyePassword.isActivated)
                }
                it.imvEyeConfirmPassword -> {
                    it.imvEyeConfirmPassword.isActivated = !it.imvEyeConfirmPassword.isActivated
                    it.edtConfirmPassWord.showPass(it.imvEyeConfirmPassword.isActivated)
                }
                it.btnContinue -> {
                    onContinueClick()
                }
                it.toolbar.btnBack -> {
                    checkBackPressed()
                }
            }
        }
    }

    /**
     * Uses untrimmed text, so a password of only spaces is checked by the rules but still keeps
     * continue disabled through isNotBlank.
     */
    private fun validateBtnContinueAndPasswordPolicy() {
        val pass =
            mBinding?.edtPassWord?.text?.toString() ?: ""
        val confirmPassword =
            mBinding?.edtConfirmPassWord?.text?.toString() ?: ""
        val isLengthCharactersRule =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LENGTH, pass)
        val isCheckLowerCaseLettersRule =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LOWER, pass)
        val isCheckUpperCaseLettersRule =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_UPPER, pass)
        val isCheckNumbersRule =
            mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_NUMBERS, pass)

        // Update the password policy indicators
        context?.let {
            mBinding?.iclPasswordPolicy?.run {
                tvLengthCharacters.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (pass.isEmpty()) R.color.colorRegular else if (isLengthCharactersRule) R.color.colorTextIndicesGreen else R.color.colorNegative
                    )
                )
                tvLengthCharacters.setDrawableStart(
                    if (pass.isEmpty()) R.drawable.ic_o_no_pass else if (isLengthCharactersRule) {
                        R.drawable.ic_v_pass
                    } else {
                        R.drawable.ic_x_no_pass
                    }
                )
                // The other three rows delegate to setupValidatePassword with just the rule
                // result, so only the length row checks for empty text here.
                tvCheckLowerCaseLetters.setupValidatePassword(it, isCheckLowerCaseLettersRule)
                tvCheckUpperCaseLetters.setupValidatePassword(it, isCheckUpperCaseLettersRule)
                tvCheckNumbers.setupValidatePassword(it, isCheckNumbersRule)

            }
        }
        // Continue is enabled only when both fields are non-blank and all four rules pass. Whether
        // the two fields match is not checked here; that happens on click. Example: a password
        // that passes every rule with a blank confirmation leaves the button disabled.
        mBinding?.btnContinue?.isEnabled = pass.isNotBlank()
                && confirmPassword.isNotBlank()
                && isCheckLowerCaseLettersRule
                && isCheckNumbersRule
                && isCheckUpperCaseLettersRule
                && isLengthCharactersRule
    }


    /**
     * Empty hook that is called only after both fields match; subclasses override it to act on the
     * chosen password.
     */
    protected open fun onSetPassword() {

    }

    private fun onContinueClick() {
        // Both values are trimmed before comparing, so "abc1 " and "abc1" count as a match.
        val pass =
            mBinding?.edtPassWord?.text?.toString()?.trim() ?: ""
        val confirmPassword =
            mBinding?.edtConfirmPassWord?.text?.toString()?.trim() ?: ""

        if (pass != confirmPassword) {

            // If the context is null, no dialog is shown and dialogGlobal is set to null.
            dialogGlobal=context?.showAlertDialogConfirm(R.string.confirmationPasswordNotMatchLabel)

        } else {
            onSetPassword()
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        // Dismisses only when a mismatch dialog has been created; otherwise it does nothing.
        if(dialogGlobal!=null)dialogGlobal?.dismiss()
    }

    /**
     * Hides the tvYourNewPassword heading and gives each rule row the neutral colour and the
     * open-circle icon. For the length row, this matches what validation shows for an empty
     * password.
     */
    fun ItemLayoutPasswordPolicyBinding.setViewDefault() {
        tvYourNewPassword.visibility = View.GONE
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
