/*
 * Lets the user type an email address, either to set a first email or to replace an existing one,
 * and then asks for a one-time code before opening the OTP screen. The mode and any current email
 * come from the fragment arguments and are read once, in initView, into mFrom and mEmail. A text
 * watcher keeps the Continue button and the clear icon in step with the field. On Continue, the
 * value of mFrom decides whether the view model requests an activation code or a change code. Each
 * request's callback then navigates to AuthOtpScreen with the email and the returned auth token.
 * The view binding exists only between onCreateView and onDestroyView, and every method reaches it
 * through a null-safe call.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.LayoutEnterNewEmailBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.showKeyBoard
import com.fenlaza.pmobile3.extensions.validateEmail
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.viewmodels.settings.ChangeEmailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeSettingsEnterNewEmail : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any listener or coroutine that runs
     * after the view is gone does nothing.
     */
    private var mMeSettingEnterNewEmailBinding: LayoutEnterNewEmailBinding? = null
    /**
     * Scoped to this fragment, so the view model survives configuration changes but is not shared
     * with other screens.
     */
    private val mChangeEmailViewModel: ChangeEmailViewModel by viewModels()

    // 3: the screen enters a first email; any other value updates an existing one
    private var mFrom = 3
    /**
     * Used only to prefill the field on the update screen and to set whether Continue starts
     * enabled.
     */
    private var mEmail: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMeSettingEnterNewEmailBinding = LayoutEnterNewEmailBinding.inflate(inflater)
        return mMeSettingEnterNewEmailBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initEvents, so the setText prefill happens before the watcher
        // exists, and the first button and icon states are set directly.
        initView()
        initEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMeSettingEnterNewEmailBinding = null
    }

    private fun initEvents() {
        mMeSettingEnterNewEmailBinding?.apply {
            this.imgBack.setOnClickListener(this@MeSettingsEnterNewEmail)
            this.btnContinue.setOnClickListener(this@MeSettingsEnterNewEmail)
            this.ivIconClear.setOnClickListener(this@MeSettingsEnterNewEmail)

            this.edtInputEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not implement
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is managed only on the update screen; on the first-email
                    // screen it is left as the layout defines it.
                    setVisibilityDeleteIcon(mFrom != 3)
                    validateBtnContinue()
                }
            })
        }
    }

    private fun setVisibilityDeleteIcon(isUpdateScreen: Boolean = false) {
        // With the default false argument the method returns at once, so only an explicit true
        // changes the icon.
        if (!isUpdateScreen) return
        mMeSettingEnterNewEmailBinding?.let {
            // A field holding only spaces counts as blank, so the icon stays hidden.
            it.ivIconClear.visibility =
                if (it.edtInputEmail.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun validateBtnContinue() {
        mMeSettingEnterNewEmailBinding?.let {
            // The text is trimmed before the check, so "  " disables Continue while " a@b "
            // enables it.
            val email = it.edtInputEmail.text?.toString()?.trim() ?: ""
            val isEnable = email.isBlank().not()
            it.btnContinue.setEnableButton(isEnable)
        }
    }

    private fun initView() {
        arguments?.let {
            // A missing key falls back to 3, and when arguments is null both fields keep their
            // defaults.
            mFrom = it.getInt("ARG_FROM", 3)
            mEmail = it.getString("ARG_EMAIL", "")
        }
        mMeSettingEnterNewEmailBinding?.apply {
            // The watcher is not attached yet, so the first enabled state comes from the argument
            // email rather than from the field.
            btnContinue.setEnableButton(mEmail.isNotNullOrEmpty())
            tvTitle.text =
                getString(if (mFrom == 3) R.string.enterEmailLabel else R.string.updateEmailLabel)
            edtInputEmail.run {
                if (mFrom != 3) {
                    // On the update screen the current email is placed in the field only if one
                    // was passed.
                    if (mEmail.isNullOrEmpty().not()) {
                        setText(mEmail)
                    }
                }
            }
            setVisibilityDeleteIcon(mFrom != 3)
            // Focus is requested at once, but the keyboard is shown only after VALUE_200
            // milliseconds.
            forceShowKeyboard()
        }
    }

    private fun forceShowKeyboard() {
        mMeSettingEnterNewEmailBinding?.let { meSettingEnterNewEmailBinding ->
            meSettingEnterNewEmailBinding.edtInputEmail.apply {
                requestFocus()
                // Launched in the fragment's lifecycleScope, so the delayed call is cancelled if
                // the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(VALUE_200)
                    showKeyBoard()
                }
            }
        }
    }

    //get instance
    companion object {
        /**
         * Creates the fragment with no arguments, so mFrom stays 3 and the screen opens in
         * first-email mode.
         */
        @JvmStatic
        fun newInstance(): MeSettingsEnterNewEmail {
            return MeSettingsEnterNewEmail()
        }

        /**
         * Keyboard delay in milliseconds, as taken by delay.
         */
        const val VALUE_200 : Long = 200
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMeSettingEnterNewEmailBinding?.let { meSettingEnterNewEmailBinding ->
            when (v) {
                meSettingEnterNewEmailBinding.btnContinue -> {
                    //validate input
                    validateEmail(meSettingEnterNewEmailBinding.edtInputEmail.text.toString())
                }
                meSettingEnterNewEmailBinding.ivIconClear -> {
                    // Clearing the text fires the watcher, which disables Continue.
                    meSettingEnterNewEmailBinding.edtInputEmail.setText("")
                    setVisibilityDeleteIcon(mFrom != 3)
                    forceShowKeyboard()
                }
                meSettingEnterNewEmailBinding.imgBack -> {
                    // Returns to the account and security screen and keeps it on the stack, since
                    // inclusive is false.
                    findNavController().popBackStack(R.id.meSettingsAccountSecurity, false)
                }
            }
        }
    }

    private fun validateEmail(email: String) {
        // The branch depends only on mFrom; the address is read again from the field inside each
        // request method.
        if (mFrom != 3) {
            getOTPChangeEmail()
        } else {
            getOTPActiveEmail()
        }
    }

    /**
     * Only reached when mFrom is 3, so isFromActiveEmail is always true here. The email passed
     * to the OTP screen is read from the field again when the callback runs.
     */
    private fun getOTPActiveEmail() {
        // If the binding or the context is null, no request is sent.
        mMeSettingEnterNewEmailBinding?.let { binding ->
            context?.let { context ->
                mChangeEmailViewModel.getCodeActiveEmail(
                    context = context,
                    email = binding.edtInputEmail.text.toString().validateEmail(),
                    userID = PrefUser.getUserId(),
                    mCallBack = {
                        AuthOtpScreen.navigateFrom(
                            fragment = this,
                            accountInfo = AccountInfoModel(
                                email = binding.edtInputEmail.text.toString().validateEmail(),
                                authToken = it.authToken
                            ),
                            type = 1,
                            from = 3,
                            null,
                            false,
                            isFromActiveEmail = mFrom == 3
                        )
                    },
                )
            }
        }
    }

    /**
     * Requests the code in the sensitive mode and opens the OTP screen with type 3 and from
     * 7. As with activation, the email is re-read from the field inside mCallBack.
     */
    private fun getOTPChangeEmail() {
        // As with activation, no request is sent if the view or the context is already gone.
        mMeSettingEnterNewEmailBinding?.let { binding ->
            context?.let { context ->
                mChangeEmailViewModel.getCodeChangeEmail(
                    context = context,
                    email = binding.edtInputEmail.text.toString().validateEmail(),
                    screenMode = StatusSensitive.MODE_API_SENSITIVE.value,
                    userID = PrefUser.getUserId(),
                    mCallBack = {
                        AuthOtpScreen.navigateFrom(
                            fragment = this,
                            accountInfo = AccountInfoModel(
                                email = binding.edtInputEmail.text.toString().validateEmail(),
                                authToken = it.authToken
                            ),
                            type = 3,
                            from = 7,
                            "",
                            false
                        )
                    },
                )
            }
        }
    }
}
