/*
 * A login-flow fragment for registering TouchID, with one page each for account, mobile and email
 * in a pager switched by a radio tab group. onViewCreated sets up the pager, then the listeners,
 * then LiveData observers. Tab changes write the chosen type into the shared mLoginData.
 * touchIDRegister gets a presession, registers, and then either returns to account-security
 * settings or runs touchIdAuthenticate. touchIdAuthenticate sends the user through the 2FA checks
 * of AuthenticateViewModel, using the linked-account list cached by the observer, before
 * moveToDashBoard marks the session as logged in.
 */
package com.fenlaza.pmobile3.ui.screens.auth.touchid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TouchIdPagerAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.databinding.FragmentRegisterPoemsTouchIDScreenBinding
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.isEmailValid
import com.fenlaza.pmobile3.extensions.isPhoneValid
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.auth.login.BaseLoginScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.auth.touchid.RegisterPoemsTouchIDViewModel

class RegisterPoemsTouchIDScreen : BaseLoginScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a null-safe call,
     * so work that arrives after the view is gone does nothing.
     */
    private var mBinding: FragmentRegisterPoemsTouchIDScreenBinding? = null

    /**
     * Read once. It is null only when the fragment has no arguments, and -1 when the key is
     * absent.
     */
    private val initialPos: Int? by lazy {
        this.arguments?.getInt("ARG_INITIAL_POS", -1)
    }
    private val mRegisterPoemsTouchIDViewModel: RegisterPoemsTouchIDViewModel by viewModels()
    private val mStartAppModel: StartAppViewModel by viewModels()
    /**
     * Built directly instead of through viewModels(), so it lives with this fragment instance; it
     * is null when the application is not an AppApplication, and every later use is skipped then.
     */
    private val mAuthenticateViewModel by lazy {
        activity?.application.let {
            when (it) {
                is AppApplication -> AuthenticateViewModel(it)
                else -> null
            }
        }
    }

    /**
     * Filled by the mListAccount2FALocal observer and passed to getTwoFALink; it stays empty until
     * the LiveData emits.
     */
    private var mListAccount2FALocal: List<LinkedAccount>? = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentRegisterPoemsTouchIDScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * Returns an empty string when the key is missing; only the value "LOGGED" changes the path
     * after a successful registration.
     */
    fun getTypeActiveRegister() = arguments?.getString("KEY_FROM_SCREEN_ACTIVE") ?: ""

    /**
     * Bundle.getInt without a default gives 0 for a missing key, so -1 comes back only when there
     * are no arguments at all.
     */
    fun getTypeLogin() = arguments?.getInt("KEY_FROM_TYPE_LOGIN") ?: -1

    /**
     * The pager is set up before the listeners, and the observers are tied to viewLifecycleOwner,
     * so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initListener()
        observables()
    }

    private fun observables() {
        // A successful two-factor authentication leads straight to the dashboard.
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            it.handleResult {
                moveToDashBoard()
            }
        }
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            mListAccount2FALocal = it
        }
    }

    private fun initViewPager() {
        mBinding?.vpLoginContent?.apply {
            adapter = TouchIdPagerAdapter(this@RegisterPoemsTouchIDScreen)
            // Swiping is off, so the page changes only through the radio tabs.
            isUserInputEnabled = false
            // A limit of 3 keeps all three login pages alive off screen.
            offscreenPageLimit = 3

            // Deferred to the view's message queue so the first page is chosen after the pager is
            // attached and laid out.
            post {
                getInitIndex().also { initPos ->
                    mBinding?.radioTabLayout?.select(initPos)
                    // Jumps without animation, so the start page appears directly.
                    setCurrentItem(initPos, false)
                }
            }
        }
    }

    /**
     * The explicit start position wins, then the login-type argument, then the saved TouchID type.
     * When initialPos is null (no arguments) or the login type is absent, that branch is skipped.
     */
    private fun getInitIndex(): Int {
        // Example: arguments {ARG_INITIAL_POS=1} give 1. With ARG_INITIAL_POS missing (-1) and
        // KEY_FROM_TYPE_LOGIN=2, the result is 2, used directly as the page index. With neither,
        // the saved TouchID type decides.
        val typeLogin = arguments?.getInt("KEY_FROM_TYPE_LOGIN", -1) ?: -1
        return when {
            initialPos != null && initialPos != -1 -> {
                initialPos
            }
            typeLogin != -1 -> {
                typeLogin
            }
            else -> {
                getPositionForTabLayout()
            }
        } ?: 0
    }

    /**
     * @param currentPos the current position of view pager
     */
    private fun setTypeLogin(currentPos: Int) {
        // Maps a page index to a LoginType on the shared mLoginData; any index above 2 counts as
        // email.
        mLoginData.run {
            touchIDType = when (currentPos) {
                0 -> LoginType.ACCOUNT_LOGIN.value
                1 -> LoginType.MOBILE_LOGIN.value
                2 -> LoginType.EMAIL_LOGIN.value
                else -> LoginType.EMAIL_LOGIN.value
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            // The fragment itself is the click listener, so clicks are routed to onClick.
            tvActiveLoginTouchId.setOnClickListener(this@RegisterPoemsTouchIDScreen)
            tvActiveLoginTouchId.setOnClickListener(this@RegisterPoemsTouchIDScreen)

            setEnableTabLayout()
            // Starts with the first tab styled as selected.
            CommonUtils.setFontWeightLoginTypeTab(context, 0, rdAccountLogin, rdMobileLogin, rdEmailLogin)
            radioTabLayout.setOnCheckedChangeListener { _, checkedId ->
                val currentPos = when (checkedId) {
                    R.id.rdAccountLogin -> {
                        0
                    }
                    R.id.rdMobileLogin -> {
                        1
                    }
                    else -> 2
                }

                // Skips when the pager already shows that page, so re-checking the current tab
                // neither scrolls again nor rewrites touchIDType.
                if (currentPos == vpLoginContent.currentItem) return@setOnCheckedChangeListener

                vpLoginContent.setCurrentItem(currentPos, true)

                CommonUtils.setFontWeightLoginTypeTab(context, currentPos, rdAccountLogin, rdMobileLogin, rdEmailLogin)
                setTypeLogin(currentPos)
            }
        }
    }

    /**
     * Reverses setTypeLogin: account 0, mobile 1, email 2; an unknown or unset type gives 0.
     */
    private fun getPositionForTabLayout(): Int {
        var position = 0
        when(mLoginData.touchIDType) {
            LoginType.ACCOUNT_LOGIN.value -> position = 0
            LoginType.MOBILE_LOGIN.value -> position = 1
            LoginType.EMAIL_LOGIN.value -> position = 2
        }
        return position
    }

    private fun setEnableTabLayout() {
        mBinding?.run {
            // mPreLogin counts as true when there is no activity or value, and then all three tabs
            // stay enabled. Example: with mPreLogin false and a saved MOBILE type, only
            // rdMobileLogin can be picked.
            val mPreLogin = mainActivity?.mPreLogin ?: true
            rdAccountLogin.isEnabled = mLoginData.touchIDType == LoginType.ACCOUNT_LOGIN.value || mPreLogin
            rdMobileLogin.isEnabled = mLoginData.touchIDType == LoginType.MOBILE_LOGIN.value || mPreLogin
            rdEmailLogin.isEnabled = mLoginData.touchIDType == LoginType.EMAIL_LOGIN.value || mPreLogin
        }
    }

    override fun onClick(v: View?) {
        mBinding?.run {
            when (v) {
                tvActiveLoginTouchId -> {
                    // This view works as a back button for the screen.
                    onBackPressed()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Steps run in order: presession, then registration, then a dialog on success. A failed
     * registration always goes back to the login screen.
     */
    fun touchIDRegister(loginData: TouchIDLoginModel, passwordTouchID: String) {
        if (mBinding == null) return
        context?.let { ctx ->
            mStartAppModel.getPresession(ctx) {
                mRegisterPoemsTouchIDViewModel.touchIDRegister(ctx, passwordTouchID, loginData) { registerStatus ->
                    if (registerStatus) {
                        // Copies the stored TouchID type and value into mLoginData; if nothing is
                        // stored, mLoginData stays as it was.
                        PrefUser.getLoginDataTouchID()?.apply {
                            mLoginData = mLoginData.copy(touchIDType = this.touchIDType, touchIDValue = this.touchIDValue)
                        }

                        // The dialog can't be dismissed, so the next navigation happens only from
                        // its callback.
                        ctx.showAlertDialog(getString(R.string.touchIdSuccessMessage), isCancelable = false) {
                            when (getTypeActiveRegister()) {
                                "LOGGED" -> {
                                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                                            .navigateWithAnim(R.id.toMeSettingAccountSecurityScreen, null, R.id.meSettingsAccountSecurity)
                                }
                                else -> {
                                    // The value just registered also serves as the account number
                                    // for the analytics event.
                                    val accountNo = loginData.touchIDValue

                                    touchIdAuthenticate(accountNo)
                                }
                            }
                        }
                    } else {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                                .navigateWithAnim(R.id.toLoginScreen, null, R.id.loginScreen)
                    }
                }
            }
        }
    }

    private fun touchIdAuthenticate(accountNo: String?) {
        // A failed TouchID check returns quietly, before any progress indicator is shown.
        mRegisterPoemsTouchIDViewModel.touchIdAuthenticate(context) { isSuccess, authenTouchIDResponse ->
            if (!isSuccess) return@touchIdAuthenticate
            showProgressRequest()

            context?.let { ctx ->
                mAuthenticateViewModel?.run {
                    val deviceId = ctx.getDeviceID()
                    // Gets the 2FA decision for this device and the cached linked accounts; every
                    // branch below, and the error path, hides the progress indicator.
                    this.getTwoFALink(deviceID = deviceId, context = ctx, listLinkedAccountModel = mListAccount2FALocal
                            ?: emptyList(), callBackNavigation = { FTUp, twoFACallback ->
                                if (authenTouchIDResponse.twoFARequired == true) {
                                    dismissProgressRequest()
                                    this@RegisterPoemsTouchIDScreen.handleTwoFANavigation(FTUp, twoFACallback, ctx, mAuthenticateViewModel)
                                }
                                else if (twoFACallback.bypass || twoFACallback.deviceOpt || !twoFACallback.showReg) {
                                    AppsFlyerProperties.getInstance().getString("AppUserId")
                                    AppsFlyerLib.getInstance().setCustomerUserId(PrefUser.getKeyId())
                                    // The phone argument is set only when accountNo contains '?'
                                    // and its form with '?' removed passes isPhoneValid; that
                                    // stripped form is then sent. The email argument is accountNo
                                    // itself when it passes isEmailValid.
                                    AppsflyerManager.sendAppsflyerEvent(PrefUser.getKeyId(), accountNo,
                                            if (accountNo?.replace("?", "").isPhoneValid()) {
                                                if (accountNo?.contains("?") == true) accountNo.replace("?", "") else null
                                            } else null,
                                            if (accountNo.isEmailValid()) accountNo else null
                                    )
                                    dismissProgressRequest()
                                    moveToDashBoard()
                                }
                                //Show 2FA popup
                                else {
                                    dismissProgressRequest()
                                    // Otherwise the 2FA popup opens on the setUpToken destination,
                                    // with the callback in BUNDLE_TWO_FA.
                                    val bundle = bundleOf("BUNDLE_TWO_FA" to twoFACallback)
                                    findNavController().navigateWithAnim(R.id.setUpToken, bundle)
                                }
                            }, doOnError = {
                                dismissProgressRequest()
                            })
                }
            }
        }
    }

    /**
     * Clears the preview flag and saves the logged-in state before the base navigation; without a
     * context those writes are skipped, but super still runs.
     */
    override fun moveToDashBoard() {
        context?.let {
            PrefUtil.getInstance().run {
                putValue(KEY_IS_SHOW_SCREEN_PREVIEW, false)
            }
            SessionPrefData.setLoginState(it, true)
        }
        super.moveToDashBoard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after they are destroyed.
        mBinding = null
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so getInitIndex falls back to the saved TouchID
         * type.
         */
        @JvmStatic
        fun newInstance() = RegisterPoemsTouchIDScreen()

        /**
         * Reopens this destination with a given start page, a country model and the
         * register-source flag read by getTypeActiveRegister.
         */
        fun navigateBackFrom(fragment: Fragment, initialPos: Int, model: CountryCodeModel, typeRegisterTouchID: String) {
            fragment.findNavController().let {
                val bundle = bundleOf(
                    "ARG_INITIAL_POS" to initialPos,
                    "ARG_COUNTRY_MODEL" to model,
                    "KEY_FROM_SCREEN_ACTIVE" to typeRegisterTouchID
                )
                it.navigateWithAnim(R.id.touchIDRegister, bundle, R.id.touchIDRegister)
            }
        }
    }
}
