/*
 * Lets the user enter a mobile number to activate login by mobile or to change the account's
 * number, then requests an OTP and opens AuthOtpScreen. onCreate reads the mode from the
 * arguments. onViewCreated attaches listeners, sets the title, then fills the fields in one of two
 * ways: from the server on a first entry in change mode, or from the arguments and MainActivity's
 * country model otherwise. Text watchers on both fields keep the Continue button, the clear icon
 * and stateMobile in step with the input, and validateBtnContinue stores the trimmed parts that
 * changeMobile sends. The country picker round trip carries stateMobile out, and navigateBackFrom
 * returns it with the chosen country and the mode as arguments.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.LayoutEnterMobileNumberBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setDrawableEnd
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.showKeyBoard
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.FromType
import com.fenlaza.pmobile3.viewmodels.profile.settings.ActiveMobileViewModel
import com.fenlaza.pmobile3.viewmodels.settings.MeSettingEnterChangeMobileNumberViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is the click listener for its own views, and every click goes through onClick
 * below.
 */
class MeSettingsEnterMobileNumber : BaseFragment() {

    private val sendMobileActiveViewModel: ActiveMobileViewModel by viewModels()
    private val mChangeMobileNumberViewModel: MeSettingEnterChangeMobileNumberViewModel by viewModels()
    private var mBinding: LayoutEnterMobileNumberBinding? = null
    /**
     * This is either "TYPE_ACTIVE_MOBILE" or "TYPE_CHANGE_MOBILE". Other values, or null, behave
     * like activation for the title but do not choose changeMobile on Continue.
     */
    private var mType: String? = null

    /**
     * These three are assigned only in validateBtnContinue. The button is enabled only there too,
     * so they are set before any Continue click reads them.
     */
    private lateinit var phoneNumber: String
    private lateinit var countryCode: String
    private lateinit var fullPhoneNumber: String
    /**
     * This stays 0 when no arguments arrive, but defaults to 1 when arguments exist without
     * "ARG_FROM". The value 5 sends Continue to changeMobile in either mode.
     */
    private var mFromScreen: Int = 0
    private var countryModel: CountryCodeModel? = null
    /**
     * This holds the last trimmed phone text. It is handed to the country picker so the number
     * typed so far comes back through ARG_STATE_MOBILE.
     */
    private var stateMobile: String = ""
    private var firstForceShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mType = it.getString("ARG_TYPE_ENTER_MOBILE")
            // This reads the arguments in onCreate, before any view exists, so mType is already
            // known when initView and onViewCreated branch on it.
            mFromScreen = it.getInt("ARG_FROM", 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = LayoutEnterMobileNumberBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before any field text is set, so the setText calls in initData or
        // fillPhoneNumber also run the watchers and validate the button.
        initEvents()
        initView()
        // getBoolean returns false when the key is absent. A plain change-mode entry therefore
        // loads the stored number. A return from the picker with fromScreen 5 sets the flag to
        // true and keeps the picked country instead.
        if (mType == "TYPE_CHANGE_MOBILE" && arguments != null && arguments?.getBoolean(IS_SELECT_COUNTRY) == false) {
            loadNumberPhone()
        } else {
            initData()
        }
    }

    private fun initView() {
        mBinding?.apply {
            // Continue starts disabled. Only validateBtnContinue, run from the text watchers,
            // enables it, once both fields are non-blank.
            btnContinue.setEnableButton(false)
            if (mType == "TYPE_ACTIVE_MOBILE") {
                tvTitle.setText(R.string.enterMobileLabel)
            } else {
                tvTitle.setText(R.string.updateMobileNumberLabel)
                layoutPhone.edtPhone.setDrawableEnd(0)
            }

            // In activation mode this call returns without changes, so the clear icon keeps its
            // layout visibility.
            setVisibilityDeleteIcon(mType == "TYPE_CHANGE_MOBILE")
        }
    }

    private fun initEvents() {
        mBinding?.apply {
            val listener = this@MeSettingsEnterMobileNumber
            imgBack.setOnClickListener(listener)
            btnContinue.setOnClickListener(listener)
            layoutPhone.tvCountryCode.setOnClickListener(listener)
            layoutPhone.ivIconClear.setOnClickListener(listener)

            layoutPhone.edtPhone.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    setVisibilityDeleteIcon(mType == "TYPE_CHANGE_MOBILE")
                    validateBtnContinue()
                    // The value is recorded after validation. Clearing the field makes it an empty
                    // string.
                    stateMobile = layoutPhone.edtPhone.text?.toString()?.trim() ?: ""
                }
            })

            layoutPhone.tvCountryCode.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Picking a country can complete the input, so the button is rechecked here as
                    // well as from the phone field.
                    validateBtnContinue()
                }
            })
        }
    }

    private fun setVisibilityDeleteIcon(isUpdateScreen: Boolean = false) {
        // The icon is managed only in change mode. Otherwise it is left untouched rather than
        // hidden.
        if (!isUpdateScreen) return
        mBinding?.apply {
            layoutPhone.ivIconClear.visibility =
                if (layoutPhone.edtPhone.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun initData() {
        mBinding?.apply {
            // When the user returns from the country picker, this is the number they had typed
            // before leaving.
            val phone: String? = arguments?.getString(ARG_STATE_MOBILE)

            countryModel = arguments?.getParcelable("ARG_COUNTRY_MODEL")
            // A model passed in the arguments wins. MainActivity's current country model is only
            // the fallback.
            if (countryModel == null) {
                val mainActivity = context as? MainActivity
                countryModel = mainActivity?.countryCodeModel
            }
            layoutPhone.tvCountryCode.text = countryModel?.countryCode
            layoutPhone.edtPhone.setText(phone)

            // This is a hard cast, so the host must be MainActivity. The safe cast above only
            // guards the fallback lookup.
            val activity = context as MainActivity
            val initDataCallback: (CountryCodeModel) -> Unit = {
                layoutPhone.tvCountryCode.text = it.countryCode
            }
            // MainActivity calls this back later with a newly chosen country. The watcher on
            // tvCountryCode then revalidates the button.
            activity.setCallbackCountryCodeModel(initDataCallback)
            forceShowKeyboard()
        }
    }

    private fun forceShowKeyboard() {
        mBinding?.layoutPhone?.edtPhone?.apply {
            requestFocus()
            // This uses the fragment's lifecycleScope, so a pending show is cancelled when the
            // fragment is destroyed. Focus is requested at once, and the keyboard is asked for
            // VALUE_500 (500 ms) later.
            lifecycleScope.launch {
                val forceShow = firstForceShow
                delay(VALUE_500)
                showKeyBoard()
                if (firstForceShow) {
                    firstForceShow = false
                }
            }
        }
    }

    private fun loadNumberPhone() {
        context?.let {
            // The callback fills both fields once the account data arrives. The keyboard and icon
            // calls after this block run straight away, without waiting for it.
            sendMobileActiveViewModel.getMobileAccountAndSecurity(it, PrefUser.getUserId()) { model ->
                fillPhoneNumber(
                    model.countrycode.orEmpty(),
                    model.handPhNumber.orEmpty()
                )
                // Assigning stateMobile here repeats the phone watcher's work, but without
                // trimming.
                this.stateMobile = model.handPhNumber.orEmpty()
            }
        }
        forceShowKeyboard()
        setVisibilityDeleteIcon(mType == "TYPE_CHANGE_MOBILE")
    }

    private fun fillPhoneNumber(countryCode: String, phoneNumber: String) {
        mBinding?.layoutPhone?.apply {
            tvCountryCode.text = countryCode
            // Replaces any text already in the field. The phone watcher then also updates
            // stateMobile and the clear icon.
            edtPhone.setText(phoneNumber)
            // Both watchers have already validated by this point. This call recomputes the fields
            // once both values are in place.
            validateBtnContinue()
        }
    }

    private fun validateBtnContinue() {
        mBinding?.apply {
            phoneNumber = layoutPhone.edtPhone.text?.toString()?.trim().orEmpty()
            countryCode = layoutPhone.tvCountryCode.text?.toString()?.trim().orEmpty()
            // Spaces alone count as empty. For example, a country code of "" with phone "5550100"
            // leaves the button disabled.
            btnContinue.setEnableButton(phoneNumber.isNotBlank() && countryCode.isNotBlank())

            // The parts are joined with no separator, for example "+1" and "5550100" give
            // "+15550100". This is rebuilt even while the button is disabled.
            fullPhoneNumber = String.format("%s%s", countryCode, phoneNumber)
        }
    }

    override fun onClick(v: View?) {
        // BaseFragment's handling runs first, then the views of this screen are matched.
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                btnContinue -> {
                    // Screen 5 is the change-number flow opened from activation
                    if (mType == "TYPE_CHANGE_MOBILE" || mFromScreen == 5) {
                        changeMobile()
                    } else {
                        activeByMobile()
                    }
                }
                imgBack -> {
                    // The back press is dispatched first, and only then is the keyboard hidden and
                    // focus cleared on the phone field.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    context?.let { it.hideKeyboard(layoutPhone.edtPhone) }
                    layoutPhone.edtPhone.clearFocus()
                }

                layoutPhone.ivIconClear -> {
                    // Clearing the text fires the phone watcher, which hides the icon, disables
                    // Continue and empties stateMobile.
                    layoutPhone.edtPhone.setText("")
                    forceShowKeyboard()
                }
                layoutPhone.tvCountryCode -> {
                    activity?.let {
                        Navigation.findNavController(it, R.id.nav_host_fragment).navigateWithAnim(
                            R.id.moveToCountry,
                            bundleOf(
                                "ARG_FROM" to if (mFromScreen == 5) {
                                    FromType.ACTIVATE_CHANGE_NUMBER_MOBILE
                                } else if (mType == "TYPE_ACTIVE_MOBILE") {
                                    FromType.ACTIVATE_LOGIN_MOBILE
                                } else {
                                    FromType.LOGIN_MOBILE
                                },
                                ARG_STATE_MOBILE to this@MeSettingsEnterMobileNumber.stateMobile
                            )
                        )
                    }
                }
            }
        }
    }

    private fun activeByMobile() {
        // Both values are read straight from the views at click time, not from the fields saved by
        // validateBtnContinue.
        val phoneActive = mBinding?.layoutPhone?.edtPhone?.text?.toString()?.trim().orEmpty()
        val countryCodeActive = mBinding?.layoutPhone?.tvCountryCode?.text?.toString()?.trim().orEmpty()
        val activeNumber = String.format("%s%s", countryCodeActive, phoneActive)
        context?.let {
            val userId = PrefUser.getUserId()
            // The OTP request sends the joined number. The model built afterwards keeps the phone
            // number and country code apart.
            sendMobileActiveViewModel.getOTPActiveMobile(it, activeNumber, userId) { sendOtp ->
                val countryPhoneCodeNumberModel = AccountInfoModel(
                    phoneNumber = this.phoneNumber,
                    countryCode = countryCodeActive,
                    authToken = sendOtp.authToken
                )
                // The activation flow passes type 10, from 4 and the user id, whereas changeMobile
                // passes 2, 5 and null.
                AuthOtpScreen.navigateFrom(
                    this,
                    accountInfo = countryPhoneCodeNumberModel,
                    type = 10,
                    from = 4,
                    userID = userId,
                    false
                )
            }
        }
    }

    private fun changeMobile() {
        // This returns without a request if the view is already gone.
        if (mBinding == null || mBinding?.layoutPhone == null) {
            return
        }
        val userId = PrefUser.getUserId()
        context?.let {
            // This sends fullPhoneNumber in the sensitive API mode, so the last validated text is
            // what goes out.
            mChangeMobileNumberViewModel.sendCodeChangeMobile(
                context = it,
                screenMode = StatusSensitive.MODE_API_SENSITIVE.value,
                handPhNumber = fullPhoneNumber,
                userID = userId
            ) { sendOtp ->
                val countryPhoneCodeNumberModel = AccountInfoModel(
                    phoneNumber = phoneNumber,
                    countryCode = countryCode,
                    authToken = sendOtp.authToken
                )
                AuthOtpScreen.navigateFrom(
                    this,
                    accountInfo = countryPhoneCodeNumberModel,
                    type = 2,
                    from = 5,
                    userID = null,
                    false
                )
            }
        }
    }

    companion object {
        const val VALUE_500 = 500L
        /**
         * This constant holds the same 500 as VALUE_500.
         */
        const val VALUE_200 = 500L
        const val MAX_COUNTRY_NUMBER = 5
        const val MIN_COUNTRY_NUMBER = 2
        const val ARG_STATE_MOBILE = "ARG_STATE_MOBILE"
        /**
         * This argument key is set by navigateBackFrom and read in onViewCreated to choose between
         * initData and loadNumberPhone.
         */
        const val IS_SELECT_COUNTRY = "is_select_country"

        fun navigateBackFrom(
            fragment: Fragment,
            initialPos: Int,
            model: CountryCodeModel,
            fromScreen: Int,
            stateMobile: String
        ) {
            // This rebuilds the arguments for this screen so that onCreate and initData restore
            // the mode, the chosen country and the typed number.
            val args = bundleOf(
                "ARG_INITIAL_POS" to initialPos,
                "ARG_COUNTRY_MODEL" to model,
                "ARG_FROM" to fromScreen,
                "ARG_TYPE_ENTER_MOBILE" to when (fromScreen) {
                    // Only fromScreen 4 and 5 map to a mode string.
                    4 -> "TYPE_ACTIVE_MOBILE"
                    5 -> "TYPE_CHANGE_MOBILE"
                    else -> -1
                },
                IS_SELECT_COUNTRY to (fromScreen == 5),
                ARG_STATE_MOBILE to stateMobile
            )

            // This navigates with R.id.toMeSettingActivateLoginMobile and passes
            // R.id.meSettingsEnterMobile as popupToId.
            fragment.findNavController().navigateBackWithAnim(
                R.id.toMeSettingActivateLoginMobile,
                bundle = args,
                popupToId = R.id.meSettingsEnterMobile
            )
        }
    }
}
