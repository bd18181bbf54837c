/*
 * Registers a mobile-number Touch ID login: the user sees a country code, a phone number and a
 * password, and the result goes to the parent RegisterPoemsTouchIDScreen. onViewCreated runs its
 * setup steps in a fixed order, and text watchers then re-check after every edit whether the next
 * button may be enabled. On click, the country code and phone are joined with SEPARATE_MOBILE_CODE
 * into a TouchIDLoginModel, and the parent's touchIDRegister is called. Tapping the country code
 * opens a country picker, whose choice comes back through a callback on MainActivity.
 */
package com.fenlaza.pmobile3.ui.screens.auth.touchid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.databinding.FragmentLoginMobileScreenBinding
import com.fenlaza.pmobile3.extensions.drawableRight
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import com.fenlaza.pmobile3.viewmodels.accountdetails.LinkedAccountViewModel
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel

class TouchIdMobileScreen : BaseFragment() {
    companion object {
        const val KEY_TYPE_REGISTER_SEND_COUNTRY_SCREEN =
            "KEY_TYPE_REGISTER_SEND_COUNTRY_SCREEN"
        /**
         * Used both to join code and phone in onClick and to split them back apart in
         * initDataTouchID, so the two must stay in step.
         */
        const val SEPARATE_MOBILE_CODE = "?"
    }

    private var mBinding: FragmentLoginMobileScreenBinding? = null

    /**
     * Prefers the "ARG_COUNTRY_MODEL" parcelable from the parent fragment's arguments and
     * otherwise falls back to MainActivity's countryCodeModel; the arguments are read twice, once
     * to test and once to return.
     */
    private val mCountryModel: CountryCodeModel by lazy {
        if (parentFragment?.arguments?.getParcelable<CountryCodeModel>(
                "ARG_COUNTRY_MODEL"
            ) != null
        ) parentFragment?.arguments?.getParcelable<CountryCodeModel>(
            "ARG_COUNTRY_MODEL"
        ) as CountryCodeModel else (context as MainActivity).countryCodeModel
    }

    /**
     * Becomes null when there is no activity or its application is not an AppApplication, and then
     * every safe call on it in initObservable is skipped.
     */
    private val mLinkerAccountViewModel: LinkedAccountViewModel? by lazy {
        LinkedAccountViewModel(activity?.application as? AppApplication ?: return@lazy null)
    }

    private val mAuthenticateViewModel: AuthenticateViewModel? by lazy {
        AuthenticateViewModel(activity?.application as? AppApplication ?: return@lazy null)
    }

    /**
     * Assigned only by the observers in initObservable.
     */
    private var mListAccount2FALocal: List<LinkedAccount>? = null
    private var mListLinkedAccount: ArrayList<LinkedAccount>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentLoginMobileScreenBinding.inflate(inflater)

        // The assertion holds because the binding was assigned on the line above.
        return mBinding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListener runs before initDataTouchID, so the setText calls there fire the watchers
        // and re-evaluate the button.
        setEnableLogin()
        initData()
        changeUiLoginMode()
        initListener()
        initObservable()
        initDataTouchID()
    }

    private fun initDataTouchID() {
        mBinding?.let { binding ->
            binding.layoutPhone?.let {layoutPhone->
                if(!mPreLogin && mLoginData.touchIDType == LoginType.MOBILE_LOGIN.value){
                    // In stored-mobile mode both fields are locked and show the saved number,
                    // leaving only the password to type.
                    layoutPhone.edtPhone.isEnabled =false
                    layoutPhone.tvCountryCode.isEnabled =false
                    // Stored value has the form "<countryCode>?<phone>"
                    mLoginData.touchIDValue?.let {mobile ->
                        val countryCode = mobile.substringBefore(SEPARATE_MOBILE_CODE)
                        // For "+1?5551234" this gives code "+1" and phone "5551234"; with no "?"
                        // present, both substringBefore and substringAfter return the whole
                        // string.
                        val phone = mobile.substringAfter(SEPARATE_MOBILE_CODE)
                        layoutPhone.edtPhone.setText(phone)
                        layoutPhone.tvCountryCode.setText(countryCode)
                    }

                }else {
                    // Only the phone field is re-enabled here; the country code's enabled state is
                    // left unchanged.
                    layoutPhone.edtPhone.isEnabled =true
                }

            }
        }
    }

    private fun initObservable() {
        // The success callback is empty, so the result is consumed without any UI change.
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { }
            )
        }

        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {

            mListAccount2FALocal = it
        }

        mLinkerAccountViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner){listAccount ->
            if (listAccount!= null){
                mListLinkedAccount =  listAccount as ArrayList<LinkedAccount>
            }
        }
    }

    private fun initData() {
        mBinding?.let { binding ->
            val layoutPhone = binding.layoutPhone
            // The callback reads mBinding when it fires, so a country picked after onDestroyView
            // does nothing.
            layoutPhone.tvCountryCode.text = mCountryModel.countryCode

            (context as MainActivity).setCallbackCountryCodeModel { countryCodeModel ->
                mBinding?.layoutPhone?.tvCountryCode?.text = countryCodeModel.countryCode
            }
        }
    }

    private fun changeUiLoginMode() {
        // Hides the password-login section and link, and the main button is relabelled as a next
        // step.
        mBinding?.layoutLoginPassword?.visibility = View.GONE
        mBinding?.tvLoginWithPassWord?.visibility = View.GONE

        mBinding?.layoutButtonLogin?.buttonPlaceholder?.text = getString(R.string.nextLabel)

    }

    private fun initListener() {

        // Every click goes to this fragment's onClick, and only the button and the country code
        // have branches there.
        mBinding?.layoutButtonLogin?.buttonPlaceholder?.setOnClickListener(this)
        mBinding?.tvLoginWithVerificationCode?.setOnClickListener(this)
        mBinding?.layoutPhone?.tvCountryCode?.setOnClickListener(this)
        mBinding?.tvForgotPassword?.setOnClickListener(this)
        mBinding?.layoutPhone?.edtPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setEnableLogin()
            }

        })

        mBinding?.layoutPhone?.tvCountryCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setEnableLogin()
            }

        })

        mBinding?.iclInputPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setEnableLogin()
            }

        })

        mBinding?.iclInputPassword?.drawableRightClick {
            setSwitchPassword()
        }

    }

    /**
     * Each field must be non-empty for the button to enable; phone and password are trimmed first,
     * so "   " counts as empty, while the country code is not trimmed.
     */
    private fun setEnableLogin() {
        val countryCode = mBinding?.layoutPhone?.tvCountryCode?.text
        val mobile = mBinding?.layoutPhone?.edtPhone?.text?.trim()
        val password = mBinding?.iclInputPassword?.text?.trim()

        val isEnable = countryCode.isNullOrEmpty().not()
                && mobile.isNullOrEmpty().not()
                && password.isNullOrEmpty().not()

        mBinding?.layoutButtonLogin?.buttonPlaceholder?.setEnableButton(isEnable)
    }

    private var mIsShowPassword = false
    private fun setSwitchPassword() {
        mBinding?.apply {
            // The hide-keyboard-on-touch handler is re-registered on every toggle, excluding the
            // eye icon so that tapping it does not count as touching outside.
            root.setHideKeyboardOnTouchOutside(
                exceptIds = listOf(
                    R.id.imvEye
                )
            )
            mIsShowPassword = !mIsShowPassword
            iclInputPassword.drawableRight(
                if (mIsShowPassword) R.drawable.ic_show_eye_ababab
                else R.drawable.ic_hide_eye_ababab
            )
            iclInputPassword.showPass(isShow = mIsShowPassword)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The views are matched by equality against the clicked view, so a view whose binding is
        // null never matches.
        when (v) {
            mBinding?.layoutButtonLogin?.buttonPlaceholder -> {
                val countryCode = mBinding?.layoutPhone?.tvCountryCode?.text
                val mobile = mBinding?.layoutPhone?.edtPhone?.text
                val password = (mBinding?.iclInputPassword?.text)
               // Unlike setEnableLogin, the mobile value uses the untrimmed text, so any spaces
               // the user typed stay inside the stored string.
               password?.let { pass ->
                    val mobileValue = "${countryCode}$SEPARATE_MOBILE_CODE${mobile}"
                    // The value is built with the same separator that initDataTouchID splits on;
                    // if the parent is not a RegisterPoemsTouchIDScreen, the safe cast yields null
                    // and nothing is sent.
                    val touchID =  TouchIDLoginModel(LoginType.MOBILE_LOGIN.value,mobileValue)
                    (parentFragment as? RegisterPoemsTouchIDScreen)?.touchIDRegister(touchID,pass.toString())
                }
            }
            mBinding?.layoutPhone?.tvCountryCode -> {
                // FromType.TOUCH_ID_MOBILE and the parent's register type travel in the bundle so
                // the country screen knows which caller and flow it serves.
                activity?.findNavController(R.id.nav_host_fragment)
                    ?.navigateWithAnim(
                        R.id.moveToCountry, bundleOf(
                            "ARG_FROM" to FromType.TOUCH_ID_MOBILE,
                            KEY_TYPE_REGISTER_SEND_COUNTRY_SCREEN to  typeActiveRegister()
                        )
                    )
            }
        }
    }

    /**
     * Requires the parent fragment to be RegisterPoemsTouchIDScreen; unlike onClick, this is a
     * hard cast, which throws otherwise.
     */
    fun typeActiveRegister(): String =
        (parentFragment as RegisterPoemsTouchIDScreen).getTypeActiveRegister()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means no view is held after it is destroyed, and the mBinding?.
        // calls in callbacks become no-ops.
        mBinding = null
    }
}
