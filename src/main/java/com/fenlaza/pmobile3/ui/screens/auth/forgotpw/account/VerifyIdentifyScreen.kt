/*
 * Shows a step of the forgot-password flow where the user types an identity value and picks a
 * birth date, then sends both with the account number it was opened with to
 * ForgotPasswordViewModel. navigateFrom opens the screen with the argument bundle, onCreateView
 * inflates the binding, and onViewCreated wires the listeners and then the result observer. The
 * Continue button is enabled only while both fields hold text. On a successful verify result the
 * screen pops itself off the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentVerifyIdentityBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.ui.common.showDatePickerSpinner
import com.fenlaza.pmobile3.utils.formatDateToddMMYYYY
import com.fenlaza.pmobile3.utils.formatDateYYYYMMdd
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import java.util.Date

class VerifyIdentifyScreen : BaseFragment() {
    private val mForgotPasswordVM by viewModels<ForgotPasswordViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so a call
     * made after the view is gone does nothing.
     */
    private var binding: FragmentVerifyIdentityBinding? = null

    /**
     * Date string passed to the view model; it stays null until a date is picked from the picker.
     */
    private var mDateBOD: String? = null

    /**
     * Starts at the current moment and is then replaced by each picked date, so the picker reopens
     * on the last choice.
     */
    private var currentBirthdayDate: Date = Date()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyIdentityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        mForgotPasswordVM.run {
            // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; only
            // the success branch is handled here and it returns to the previous screen.
            mIsVerifySuccess.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = { _ -> findNavController().popBackStack() })
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment holds no view references while it sits on the back
        // stack.
        binding = null
        super.onDestroyView()
    }

    private fun initListener() {
        binding?.run {
            root.setHideKeyboardOnTouchOutside()

            // Both watchers call the same check, so an edit to either field updates the button.
            edtIdentity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinue()
                }
            })
            tvBirthDayValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateBtnContinue()
                }
            })

            tvBirthDayValue.setOnClickListener { showDatePicker() }
            btnContinue.setOnClickListener { onBtnContinueClick() }
            toolbar.btnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    private fun showDatePicker() {
        val currentBinding = binding ?: return
        val context = context ?: return

        context.showDatePickerSpinner(currentBirthdayDate) { selectedDate ->
            currentBirthdayDate = selectedDate

            // Setting this text fires the tvBirthDayValue watcher, so picking a date also re-runs
            // validateBtnContinue.
            currentBinding.tvBirthDayValue.text = selectedDate.formatDateToddMMYYYY()

            mDateBOD = selectedDate.formatDateYYYYMMdd()
        }
    }

    private fun validateBtnContinue() {
        // Trimmed so whitespace alone does not count; for example "   " becomes "" and keeps the
        // button disabled.
        val edtIdentity = binding?.edtIdentity?.text?.toString()?.trim() ?: ""
        val dateValue = binding?.tvBirthDayValue?.text ?: ""

        binding?.btnContinue?.isEnabled = edtIdentity.isNotBlank() && dateValue.isNotBlank()
    }

    private fun onBtnContinueClick() {
        val context = context ?: return

        // The date sent is mDateBOD, the second formatted string, not the dd/MM text shown on
        // screen.
        mForgotPasswordVM.sendResetPwWithAccount(
            context,
            binding?.edtIdentity?.editableText.toString(),
            mDateBOD,
            arguments?.getString("ARG_ACCOUNT_NO")
        )
    }

    companion object {
        /**
         * The authToken value is stored under the ARG_ACCOUNT_NO key that onBtnContinueClick reads
         * back.
         */
        fun navigateFrom(fragment: Fragment, authToken: String, from: String) {
            val navController = fragment.findNavController()
            val args = bundleOf(
                "ARG_ACCOUNT_NO" to authToken,
                "FROM_SCREEN" to from
            )
            navController.navigateWithAnim(R.id.verifyIdentityScreen, args)
        }
    }
}
