/*
 * Collects an account number and password so they can be registered for account-type touch-ID
 * login, and hands both to a parent RegisterPoemsTouchIDScreen when the button is pressed. Editing
 * the account field re-checks the button state, filters AccountNoViewModel's search list and shows
 * or dismisses a suggestion popup. That popup is rebuilt each time the view model's account list
 * emits. Focus changes pad the account number with leading zeros, and the password is cleared on
 * pause. The binding exists only between onCreateView and onDestroyView, so every access goes
 * through a null check.
 */
package com.fenlaza.pmobile3.ui.screens.auth.touchid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.databinding.FragmentLoginAccountBinding
import com.fenlaza.pmobile3.extensions.drawableRight
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.initPopupSuggest
import com.fenlaza.pmobile3.extensions.showPopupSuggest
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.auth.account.AccountNoViewModel

class TouchIdAccountScreen : BaseFragment() {

    /**
     * Built lazily from the application. It stays null if there is no activity or its application
     * is not an AppApplication, which is why every call on it is null-safe.
     */
    private val mAccountNoViewModel: AccountNoViewModel? by lazy {
        (activity?.application as? AppApplication)?.let {
            AccountNoViewModel(it)
        }
    }

    private var mAccountBinding: FragmentLoginAccountBinding? = null
    private var listPopupWindow: ListPopupWindow? = null
    /**
     * Starts false (password hidden) and is flipped only by setSwitchPassword.
     */
    private var mIsShowPassword = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mAccountBinding = FragmentLoginAccountBinding.inflate(inflater)
        return mAccountBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views, observer and listeners are set up and the button state evaluated before
        // initDataTouchID prefills the account field.
        initViews()
        initObserver()
        initListener()
        setEnableLogin()
        initDataTouchID()
    }

    /**
     * When touchIDType is the account login type and mPreLogin is false, the field is filled from
     * touchIDValue and locked. Otherwise it gets the remembered account number, if any, and stays
     * editable.
     */
    private fun initDataTouchID() {
        mAccountBinding?.let { mAccountBindingValue ->
            val isIsLoginType = mLoginData.touchIDType == LoginType.ACCOUNT_LOGIN.value
            if (!mPreLogin && isIsLoginType) {
                mLoginData.touchIDValue?.let { mAccountBindingValue.edtInputAccount.setText(it) }
                mAccountBindingValue.edtInputAccount.isEnabled = false
            } else {
                checkToSetAccountNoRemember()
                mAccountBindingValue.edtInputAccount.isEnabled = true
            }
        }


    }

    private fun checkToSetAccountNoRemember() {
        // Runs only when the remember-account setting is on. If there is no context or decryption
        // gives null, the field is left unchanged.
        if (getSettingGeneralApp(this).isRememberAccountNoOnLogin) {
            val accNoRemember = context?.let { EncryptUtil.decryptData(it, "ACCOUNT_NO_REMEMBER") }
            accNoRemember?.let { mAccountBinding?.edtInputAccount?.setText(it) }
        }
    }

    override fun onPause() {
        // Clears the password before pausing, so it is empty when the screen returns.
        mAccountBinding?.ctContentPassWord?.setText("")
        super.onPause()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so it stops when the view is destroyed. Each emission
        // replaces listPopupWindow with a fresh popup.
        mAccountNoViewModel?.mListAccountNoLiveData?.observe(viewLifecycleOwner) {
            setupAccountNo()
        }
    }

    private fun setupAccountNo() {
        mAccountBinding?.let {
            activity?.let { activityNotNull ->
                listPopupWindow =
                    it.edtInputAccount.initPopupSuggest(activityNotNull) { accountNo ->
                        it.edtInputAccount.setText(accountNo.toString())
                        listPopupWindow?.dismiss()
                    }
            }
        }
    }

    private fun initViews() {
        mAccountBinding?.apply {
            // Initial state uses untrimmed text. Later checks in setEnableLogin trim first.
            val isEnableButton =
                this.edtInputAccount.text.length > 0 && !this.ctContentPassWord.text.isNullOrEmpty()

            // Limits account input to ASCII letters, digits and the hyphen.
            edtInputAccount.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")

            this.layoutButtonLogin.buttonPlaceholder.text = getString(R.string.nextLabel)
            this.layoutButtonLogin.buttonPlaceholder.setEnableButton(isEnableButton)

            // This screen hides forgot-password, remember-account and digital-token controls.
            this.tvForgotPassLoginAccountScreen.visibility = View.GONE
            this.cbRememberAccount.visibility = View.GONE

            this.tvDigitalToken.visibility = View.GONE
        }
        marginButtonLogin()
    }

    private fun marginButtonLogin() {
        mAccountBinding?.let {
            val layoutParams = it.layoutButtonLogin.root.layoutParams as ConstraintLayout.LayoutParams
            // Pushes the login button down by the dp40 dimension. The cast expects the button root
            // to sit in a ConstraintLayout.
            layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.dp40)
            it.layoutButtonLogin.root.layoutParams = layoutParams
            it.layoutButtonLogin.root.requestLayout()
        }
    }

    private fun initListener() {
        mAccountBinding?.apply {
            this.layoutButtonLogin.buttonPlaceholder.setOnClickListener(this@TouchIdAccountScreen)

            // On each edit: re-evaluate the button, filter the search list, then dismiss the popup
            // if the text is empty or show it with the filtered list otherwise.
            this.edtInputAccount.watchText {
                setEnableLogin()

                mAccountNoViewModel?.updateListWhenSearch(it.toString())

                this.edtInputAccount.context?.let { context ->
                    if (it.toString().isEmpty()) {
                        listPopupWindow?.dismiss()
                    } else {
                        this.edtInputAccount.showPopupSuggest(
                            context, listPopupWindow, mAccountNoViewModel?.mListAccountSearchLiveData
                        )
                    }
                }
            }

            // The focus flag is ignored, so padding runs both when the field gains focus and when
            // it loses it.
            this.edtInputAccount.setOnFocusChangeListener { _, _ ->
                setDataToAccountNo()
            }

            this.ctContentPassWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    setEnableLogin()
                }

            })

            this.ctContentPassWord.drawableRightClick {
                setSwitchPassword()
            }
        }
    }

    /**
     * Blank text is written back as is. Otherwise zeros fill up to FORMAT_ACCOUNT's length: "123"
     * gives 7 − 3 = 4 zeros, so "0000123". A 9-character entry gives −2, raised to 0, so it stays
     * unchanged.
     */
    private fun setDataToAccountNo() {
        mAccountBinding?.let {
            val accountNo = if (
                (it.edtInputAccount.text == null || it.edtInputAccount.text.isBlank())
            ) {
                it.edtInputAccount.text.toString()
            } else {
                // Left-pad the account number with zeros to the format length
                StringBuilder().append(
                    FORMAT_ACCOUNT.subSequence(
                        0, it.edtInputAccount.let { edtAccountNo ->
                            (FORMAT_ACCOUNT.length - edtAccountNo.text!!.length).coerceAtLeast(0)
                        }
                    )
                ).append(it.edtInputAccount.text.toString()).toString()
            }

            it.edtInputAccount.setText(accountNo)
        }
    }

    private fun setEnableLogin() {
        mAccountBinding?.apply {
            val accountNo = this.edtInputAccount.text?.toString()?.trim().orEmpty()
            val password = this.ctContentPassWord.text?.toString()?.trim().orEmpty()
            // Both values must be non-blank after trimming, so whitespace-only input keeps the
            // button disabled and unclickable.
            this.layoutButtonLogin.buttonPlaceholder.setEnableButton(accountNo.isNotBlank() && password.isNotBlank())
            this.layoutButtonLogin.buttonPlaceholder.isClickable = accountNo.isNotBlank() && password.isNotBlank()
        }

    }

    /**
     * Only the login button is handled.
     */
    override fun onClick(v: View?) {
        mAccountBinding?.apply {
            if (v == this.layoutButtonLogin.buttonPlaceholder) {
                // Clearing focus fires the focus listener, so the account number is padded before
                // it is read on the next line.
                this.edtInputAccount.clearFocus()
                val accountName = mAccountBinding?.edtInputAccount?.text.toString()
                val password = this.ctContentPassWord.text.toString()
                // The password is passed separately from the model. If the parent is not a
                // RegisterPoemsTouchIDScreen, the click does nothing.
                val touchIDLoginModel = TouchIDLoginModel(LoginType.ACCOUNT_LOGIN.value, accountName)
                (parentFragment as? RegisterPoemsTouchIDScreen)?.touchIDRegister(touchIDLoginModel, password)
            }
        }
    }

    /**
     * Each call flips visibility, swapping the eye icon and showing or masking the password to
     * match.
     */
    private fun setSwitchPassword() {
        mAccountBinding?.let {
            it.root.setHideKeyboardOnTouchOutside(listOf(R.id.imvEye))
            mIsShowPassword = !mIsShowPassword
            val drawableRight = if (mIsShowPassword) R.drawable.ic_show_eye_ababab else R.drawable.ic_hide_eye_ababab
            it.ctContentPassWord.drawableRight(drawableRight)
            it.ctContentPassWord.showPass(mIsShowPassword)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        mAccountBinding = null
    }

    companion object {
        /**
         * Its seven characters set the padded account length, and its zeros are the padding used.
         */
        const val FORMAT_ACCOUNT = "0000000"
        const val THRESHOLD = 0
    }
}
