/*
 * Runs the change-password screen: three password fields, a live checklist of new-password rules,
 * a submit button, and a note with an account list. Each keystroke reruns setEnableSubmit. It
 * scores the new password against four rules through SignupViewModel, repaints the checklist and
 * turns the submit button on or off. Tapping submit runs validate, which either shows the first
 * failing alert or asks SettingsViewModel to change the password. A successful change reloads the
 * password policy, goes back and shows a toast. loadData requests the account list, and each
 * successful result sets the note's visibility and fills the list adapter. Screen capture is
 * blocked from onResume until onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ListAccountAdapter
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LENGTH
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_LOWER
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_NUMBERS
import com.fenlaza.pmobile3.constant.VALIDATE_PASSWORD_UPPER
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsChangePasswordBinding
import com.fenlaza.pmobile3.databinding.ItemLayoutPasswordPolicyBinding
import com.fenlaza.pmobile3.extensions.disableSpace
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.setupValidatePassword
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.KEY_POLICY_ENABLE
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.profile.switchaccount.MeSwitchAccountViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import java.util.regex.Pattern

class MeSettingsChangePassword : BaseFragment(), View.OnClickListener {
    /**
     * Holds the last alert shown by validate so dismissDialogFromAppsFlyers can close it; each new
     * alert replaces the reference, so only the latest one can be dismissed here.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Set to null in onDestroyView; every view access goes through ?. so work that arrives after
     * that does nothing.
     */
    private var mBinding: FragmentMeSettingsChangePasswordBinding? = null
    /**
     * Built directly on first use instead of being taken from a ViewModel provider, so each
     * fragment instance gets its own.
     */
    private val mSettingViewModel by lazy { SettingsViewModel() }
    private val mListAccountViewModel: MeSwitchAccountViewModel by viewModels()
    /**
     * Shown in rvListAccountNo and filled from the account list result in initObserve.
     */
    val mAdapterAccount   = ListAccountAdapter()
    private val mSignupViewModel: SignupViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMeSettingsChangePasswordBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * setEnableSubmit runs after the listeners and observers are set up, so the checklist and
     * button match whatever text the fields already hold when the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserve()
        setEnableSubmit()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through mMeAccountListLiveData, which initObserve watches.
        mListAccountViewModel.getAccountList(StatusSensitive.MODE_API_SENSITIVE.value)
    }

    override fun onResume() {
        // FLAG_SECURE stops screenshots and screen recording of the password fields while this
        // page is shown; it is cleared only in onDestroyView.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        super.onResume()
        isSensitivePage = true;
    }

    /**
     * Recomputes the checklist and the submit button from the current texts; null texts count as
     * empty, and all three are trimmed.
     */
    private fun setEnableSubmit() {
        mBinding?.let {
            context?.let { cxt ->
                val currentPassword = it.edtCurrentPassword.text?.toString()?.trim() ?: ""
                val newPassword = it.edtNewPassword.text?.toString()?.trim() ?: ""
                val newPasswordConfirm = it.edtNewPasswordConfirm.text?.toString()?.trim() ?: ""
                // Flag password
                val characters = mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LENGTH, newPassword)
                val lowerCaseLetter = mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_LOWER, newPassword)
                val upperCaseLetter = mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_UPPER, newPassword)
                val numberLetter = mSignupViewModel.checkValidatePassword(VALIDATE_PASSWORD_NUMBERS, newPassword)
                it.iclPasswordPolicy.apply {
                    tvLengthCharacters.apply {
                        // The length row has three states: an empty field shows the neutral circle
                        // in the regular colour, a pass shows a tick in green, and a fail shows a
                        // cross in the negative colour. For example, "abc" gets the cross. The
                        // other three rows pass only their boolean to setupValidatePassword.
                        val drawable = if (newPassword.isEmpty()) R.drawable.ic_o_no_pass
                        else if (characters) R.drawable.ic_v_pass
                        else R.drawable.ic_x_no_pass
                        val color = if (newPassword.isEmpty()) R.color.colorRegular
                        else if (characters) R.color.colorTextIndicesGreen
                        else R.color.colorNegative
                        setTextColor(ContextCompat.getColor(cxt, color))
                        setDrawableStart(this, drawable)
                    }
                    tvCheckLowerCaseLetters.apply {
                        this.setupValidatePassword(cxt, lowerCaseLetter)
                    }
                    tvCheckUpperCaseLetters.apply {
                        this.setupValidatePassword(cxt, upperCaseLetter)
                    }
                    tvCheckNumbers.apply {
                        this.setupValidatePassword(cxt, numberLetter)
                    }
                }
                // Whether the new password and its confirmation match is not checked here. With
                // new "Abcdef12" and confirm "x", the button is enabled, and validate then shows
                // the compare alert.
                val isEnable =
                    currentPassword.isNotBlank() &&
                            newPassword.isNotBlank() &&
                            newPasswordConfirm.isNotBlank() &&
                            lowerCaseLetter &&
                            numberLetter &&
                            upperCaseLetter &&
                            characters
                it.tvSubmit.setEnableButton(isEnable)
                // isClickable is set directly as well as through setEnableButton, so taps follow
                // isEnable.
                it.tvSubmit.isClickable = isEnable
            }

        }
    }

    private fun initObserve() {
        mListAccountViewModel.apply {
            // On success the note is recomputed first, then the adapter gets each entry's value.
            mMeAccountListLiveData.observe(viewLifecycleOwner) { resource ->
                resource.handleSuccessResult { model: List<MeAccountListModel.AccountList>? ->
                    initViewNoteChangePassword()
                    mAdapterAccount.submitList(model?.map { it.value })
                }
            }
        }

        mSettingViewModel.apply {
            // A change result triggers three steps: reload the password policy (only while a
            // context exists), go back, and show the success toast.
            changePasswordLiveData.observe(viewLifecycleOwner, { resource ->
                resource.handleResult { response ->
                    context?.let { cxt ->
                        mSettingViewModel.getPasswordPolicy(cxt)
                    }
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    showCustomToast(
                        activity as Activity?,
                        String.format(this@MeSettingsChangePassword.getString(R.string.passwordChangedSuccessfullyLabel))
                    )
                }
            })
        }

    }

    private fun initView() {
        mBinding?.apply {
            tvSubmit.text = getString(R.string.submitLabel)
            tvSubmit.isSelected = true

            // This is null when there is no context. Null and true both leave the field
            // unrestricted; only a stored false adds the limit below.
            val enablePolicyPassword = context?.run {
                PrefUtil.getInstance(this).getValue(KEY_POLICY_ENABLE, true)
            }

            if (enablePolicyPassword == false) {
                // Assigning a new array replaces every input filter the field had; this one caps
                // the new password at 8 characters.
                edtNewPassword.filters = arrayOf(InputFilter.LengthFilter(8))
            }
            iclPasswordPolicy.apply {
                // The checklist starts neutral before any input; setEnableSubmit repaints it
                // afterwards.
                setViewDefault()
                rvListAccountNo.adapter = mAdapterAccount
            }
        }
    }

    /**
     * Resets all four checklist rows to the regular colour and the neutral circle. As a member
     * extension on the binding, each row's own context supplies the colour.
     */
    fun ItemLayoutPasswordPolicyBinding.setViewDefault() {
        tvLengthCharacters.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
            setDrawableStart(this, R.drawable.ic_o_no_pass)
        }
        tvCheckLowerCaseLetters.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
            setDrawableStart(this, R.drawable.ic_o_no_pass)
        }
        tvCheckUpperCaseLetters.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
            setDrawableStart(this, R.drawable.ic_o_no_pass)
        }
        tvCheckNumbers.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
            setDrawableStart(this, R.drawable.ic_o_no_pass)
        }
    }

    /**
     * Chooses between three cases. If isP2UserActiveLogin is true, the note and list are shown
     * with the account-list text. Otherwise, an empty stored default account number hides both.
     * Any other value shows both with the email/mobile text. Runs on each successful account list
     * result.
     */
    internal fun initViewNoteChangePassword() {
        mBinding?.apply {
            if (getSettingGeneralApp(this@MeSettingsChangePassword).isP2UserActiveLogin()) {
                tvNoteChangePassword.visibility = View.VISIBLE
                rvListAccountNo.visibility = View.VISIBLE
                tvNoteChangePassword.text = getString(R.string.noteChangePasswordWithListAccount)
            } else {
                if (PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isEmpty()) {
                    rvListAccountNo.visibility = View.GONE
                    tvNoteChangePassword.visibility = View.GONE
                } else {
                    tvNoteChangePassword.visibility = View.VISIBLE
                    rvListAccountNo.visibility = View.VISIBLE
                    tvNoteChangePassword.text =
                        getString(R.string.noteChangePasswordWithEmailMobile)
                }
            }
        }
    }

    /**
     * Adds a show/hide toggle to the field, using the gray eye icons for the two states.
     */
    private fun switchPassword(text: EditText) {
        text.setSwitchPasswordDialog(
            R.drawable.ic_show_eye_gray_password,
            R.drawable.ic_hide_eye_gray_password
        )
    }

    private fun initListener() {
        mBinding?.apply {
            imgBack.setOnClickListener(this@MeSettingsChangePassword)
            tvSubmit.setOnClickListener(this@MeSettingsChangePassword)
            edtNewPasswordConfirm.disableSpace()
            edtNewPassword.disableSpace()
            // All three fields get disableSpace before their watchers are attached.
            edtCurrentPassword.disableSpace()

            // Only afterTextChanged does any work, so the checklist and button are refreshed after
            // every edit to any of the three fields.
            edtCurrentPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    setEnableSubmit()
                }
            })

            edtNewPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    setEnableSubmit()
                }
            })

            edtNewPasswordConfirm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    setEnableSubmit()
                }
            })

            switchPassword(edtNewPassword)
            switchPassword(edtCurrentPassword)
            switchPassword(edtNewPasswordConfirm)

            // Touching outside the fields anywhere on the root view hides the keyboard.
            root.setHideKeyboardOnTouchOutside()
        }
    }

    /**
     * Clicks are matched by view reference against the binding; any other view is ignored.
     */
    override fun onClick(v: View?) {
        mBinding?.apply {
            when (v) {
                imgBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                tvSubmit -> {
                    validate()
                }
            }
        }
    }

    /**
     * Checks run in order and only the first failure shows an alert. The current and confirm
     * fields are tested for emptiness untrimmed, and the trimmed new password is compared with the
     * untrimmed confirmation.
     */
    private fun validate() {
        val pattern: Pattern =
            Pattern.compile(VALIDATE_PASSWORD)
        mBinding?.apply {
            val newPass = edtNewPassword.text.toString().trim()
            activity?.let {
                when {
                    edtCurrentPassword.text.isNullOrEmpty() -> dialogGlobal = it.showAlertDialog((getString(R.string.notNullCurrentPasswordLabel))
                    )

                    newPass.isEmpty() -> dialogGlobal = it.showAlertDialog(getString(R.string.notNullNewPasswordLabel)
                    )

                    edtNewPasswordConfirm.text.isNullOrEmpty() -> dialogGlobal = it.showAlertDialog(getString(R.string.notNullConfirmPasswordLabel)
                    )

                    // With new "Abc12345" and confirm "Abc12345", this passes; any extra character
                    // in the confirmation fails it.
                    newPass != edtNewPasswordConfirm.text.toString() -> dialogGlobal = it.showAlertDialog(getString(R.string.comparePasswordLabel)
                    )

                    // matches() requires the whole trimmed new password to fit the pattern, not
                    // just part of it.
                    !pattern.matcher(newPass).matches() -> {
                        dialogGlobal = it.showAlertDialog(getString(R.string.validatePasswordLabel))
                    }
                    else -> {
                        // Sends the current and new passwords as their untrimmed field texts; the
                        // outcome arrives through changePasswordLiveData in initObserve.
                        mSettingViewModel.changePassword(
                            it,
                            edtCurrentPassword.text.toString(),
                            edtNewPassword.text.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes the most recent validation alert when BaseFragment calls this hook.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        // The secure flag is cleared before super.onDestroyView; the binding is released last, so
        // later callbacks find it null.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
        mBinding = null
    }
}
