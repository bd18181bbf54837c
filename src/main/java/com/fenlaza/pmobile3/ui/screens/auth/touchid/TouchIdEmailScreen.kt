/*
 * Reuses the email login layout for Touch ID registration: it hides the forgot-password, sign-up
 * and Touch ID controls and relabels the button as next. A shared text watcher runs setEnableLogin
 * after every edit of either field. On click, the trimmed email and the password go to the parent
 * screen's touchIDRegister. Nothing happens if the parent is any other fragment.
 */
package com.fenlaza.pmobile3.ui.screens.auth.touchid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.databinding.FragmentLoginEmailBinding
import com.fenlaza.pmobile3.extensions.drawableRight
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

/**
 * The email tab of Touch ID registration (page EMAIL of TouchIdPagerAdapter): email and password,
 * handed to the parent RegisterPoemsTouchIDScreen like the account and mobile tabs do.
 */
class TouchIdEmailScreen : BaseFragment() {

    private var mBinding: FragmentLoginEmailBinding? = null
    /**
     * This tracks whether the password is shown as plain text. It starts false, flips on each eye
     * tap, and resets whenever the fragment is recreated.
     */
    private var mIsShowPassword = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLoginEmailBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            layoutButtonLogin.buttonPlaceholder.text = getString(R.string.nextLabel)
            // The fragment itself is the click listener; onClick tells the button apart by
            // comparing views.
            layoutButtonLogin.buttonPlaceholder.setOnClickListener(this@TouchIdEmailScreen)
            tvForgotPassLoginEmailScreen.visibility = View.GONE
            tvDoNotHaveAccount.visibility = View.GONE
            btnLoginTouchId.visibility = View.GONE
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = setEnableLogin()
            }
            textInputAccount.addTextChangedListener(watcher)
            ctContentPassWord.addTextChangedListener(watcher)
            // The eye shows or masks the password, as on the login tabs.
            ctContentPassWord.drawableRightClick {
                mIsShowPassword = !mIsShowPassword
                ctContentPassWord.drawableRight(if (mIsShowPassword) R.drawable.ic_show_eye_ababab else R.drawable.ic_hide_eye_ababab)
                ctContentPassWord.showPass(mIsShowPassword)
            }
            // An email login stored for Touch ID, outside pre-login, is locked in the field.
            if (!mPreLogin && mLoginData.touchIDType == LoginType.EMAIL_LOGIN.value) {
                mLoginData.touchIDValue?.let { textInputAccount.setText(it) }
                textInputAccount.isEnabled = false
            }
        }
        // This runs once after setup, so the button state matches a prefilled, locked email or
        // field text restored by the system.
        setEnableLogin()
    }

    private fun setEnableLogin() {
        mBinding?.apply {
            val email = textInputAccount.text?.toString()?.trim().orEmpty()
            val password = ctContentPassWord.text?.toString()?.trim().orEmpty()
            // This is only a blank check: no email format is tested, and a password of nothing but
            // spaces counts as empty.
            layoutButtonLogin.buttonPlaceholder.setEnableButton(email.isNotBlank() && password.isNotBlank())
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            if (v == layoutButtonLogin.buttonPlaceholder) {
                val email = textInputAccount.text?.toString()?.trim().orEmpty()
                // The email is trimmed here, but the password is passed exactly as typed, spaces
                // included.
                val touchID = TouchIDLoginModel(LoginType.EMAIL_LOGIN.value, email)
                (parentFragment as? RegisterPoemsTouchIDScreen)?.touchIDRegister(touchID, ctContentPassWord.text.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so the null-safe calls above do nothing once the
        // view is gone.
        mBinding = null
    }
}
