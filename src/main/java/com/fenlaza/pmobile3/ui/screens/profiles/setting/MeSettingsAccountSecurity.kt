/*
 * A fragment that shows the account and security settings and turns a set of shared setting rows
 * into switch rows (attachUISwitch) or navigation rows (attachUIDirection). The base fragment's
 * loadData calls getData. getData asks the settings view model for client settings and the email
 * view model for the account security model, and both toggle one loading shimmer. The observers
 * pass each client settings result to updateUI, which rebuilds every row, and pass each account
 * model to initViewActiveEmailMobile. Switch taps go to handlers that open confirm dialogs or send
 * updates. The binding, the cached accountSecurityModel and dialogGlobal are state shared across
 * these callbacks.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsAcountSecurityBinding
import com.fenlaza.pmobile3.databinding.ItemMeSettingCommonBinding
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.KEY_LAST_ACCOUNT_NO_LOGIN
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AccountAndSecurityModel
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogAskPasswordToTrade
import com.fenlaza.pmobile3.ui.common.showDialogConfirmRegisterTouchID
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.auth.account.AccountNoViewModel
import com.fenlaza.pmobile3.viewmodels.settings.ChangeEmailViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import timber.log.Timber

class MeSettingsAccountSecurity : BaseFragment() {

    /**
     * Scoped to the nav_graph_dash_board back stack entry, so this instance is shared with other
     * fragments in that graph and outlives this fragment's view.
     */
    private val mSettingViewModel : SettingsViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Scoped to this fragment, unlike mSettingViewModel.
     */
    private val mChangeEmailViewModel: ChangeEmailViewModel by viewModels()
    /**
     * Built by hand on first access. It is null when there is no activity or the application is
     * not an AppApplication, so every call on it uses ?. and is skipped in that case.
     */
    private val mAccountNoViewModel: AccountNoViewModel? by lazy {
        (activity?.application as? AppApplication)?.let {
            AccountNoViewModel(it)
        }
    }


    /**
     * Set in onCreateView and cleared in onDestroyView; every later access uses ?., so callbacks
     * that arrive after the view is gone change nothing.
     */
    private var mMeSettingAccountSecurityBinding : FragmentMeSettingsAcountSecurityBinding? = null
    /**
     * Last value from mAccountAndSecurityModelLiveData, passed to the change-password screen; it
     * stays null until that observer first fires.
     */
    private var accountSecurityModel: AccountAndSecurityModel? = null
    /**
     * Each new dialog overwrites this reference, so only the most recently shown one can be
     * dismissed through it.
     */
    var dialogGlobal : Dialog? = null

    companion object {
        const val BUNDLE_PARTICULAR_ACCOUNT = "CHECK_ACCOUNT_ACTIVE"
        const val SESSION_TIMEOUT = "SESSION_TIMEOUT"
        const val KEY_REGISTER_TOUCH_ID = "KEY_REGISTER_TOUCH_ID"
        const val KEY_IS_ASK_FOR_PASSWORD = "KEY_IS_ASK_FOR_PASSWORD"
        const val PASSWORD_CONFIRM = "passwordConfirmation"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mMeSettingAccountSecurityBinding = FragmentMeSettingsAcountSecurityBinding.inflate(inflater)
        // The binding was assigned on the line above, so the !! does not throw here.
        return mMeSettingAccountSecurityBinding?.root!!
    }

    /**
     * checkScreenItemEnableBiometric runs before any data arrive, so the biometric row is already
     * hidden on devices that cannot authenticate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        checkScreenItemEnableBiometric()
        initObserver()
        setReloadData(true)
    }

    override fun loadData() {
        super.loadData()
        getData()
    }

    private fun initViews() {
        // btnAbortSw is the tap target that attachUISwitch later wires for this row.
        mMeSettingAccountSecurityBinding?.containerAskPasswordOnTrade?.btnAbortSw?.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Checked again on resume because the device's biometric enrolment can change while this
        // screen is paused.
        checkScreenItemEnableBiometric()
    }

    /**
     * isChecked is the requested new state. Turning the setting on sends it at once with a null
     * password. Turning it off first asks for the password: an empty entry shows an alert and
     * sends nothing, and any other entry goes through getPassWordWithPolicy before the update. The
     * result comes back through isAskPassWorkLiveData.
     */
    private fun changeSwitchAskPassword(isChecked: Boolean) {
        if (isChecked){
            context?.let { context ->
                mSettingViewModel.updateClientSetting(context, PASSWORD_CONFIRM, isChecked.toString(), null, StatusSensitive.MODE_API_SENSITIVE.value)
            }
        } else {
            dialogGlobal = context?.showDialogAskPasswordToTrade({ password ->
                context?.let { context ->
                    if (password.isEmpty()) {
                        dialogGlobal = context.showAlertDialog(context.getString(R.string.pleaseEnterYourPasswordLabel))
                    } else {
                        val passWordEncrypt = context.getPassWordWithPolicy(password)
                        mSettingViewModel.updateClientSetting(context, PASSWORD_CONFIRM, isChecked.toString(), passWordEncrypt, StatusSensitive.MODE_API_SENSITIVE.value)
                    }
                }
            })
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes only the dialog held in dialogGlobal, which is the latest one assigned.
        dialogGlobal?.dismiss()
    }

    private fun initObserver() {
        mSettingViewModel.mClientSettingLivaData.observe(viewLifecycleOwner){
            // Each client settings result rebuilds all rows through updateUI, and a null model
            // leaves the screen as it is.
            it.handleResult { clientSetting ->
                clientSetting?.let { model -> updateUI(model) }
            }
        }
        mSettingViewModel.isAskPassWorkLiveData.observe(viewLifecycleOwner){
            it.handleResult {
                // After the ask-password update, both sources are reloaded so the switch is
                // redrawn from the stored value and not from the tap.
                getData()
            }
        }

        // Shows the activate-login rows when email or phone is missing, and caches the model for
        // the change-password navigation.
        mChangeEmailViewModel.mAccountAndSecurityModelLiveData.observe(viewLifecycleOwner) { value ->
            initViewActiveEmailMobile(value)
            this@MeSettingsAccountSecurity.accountSecurityModel = value
        }
    }


    fun initListener() {
        mMeSettingAccountSecurityBinding?.apply {
            // The listeners set here point at the fragment itself; updateUI later replaces the
            // back button's listener with popBackStack.
            imageBack.setOnClickListener(this@MeSettingsAccountSecurity)
            containerChangePassword.layoutGroupSettingCommon.setOnClickListener(this@MeSettingsAccountSecurity)
            containerSessionTimeOut.layoutGroupSettingCommon.setOnClickListener(
                this@MeSettingsAccountSecurity
            )
            // The empty listener takes taps on the ask-password switch until updateUI attaches the
            // real handler.
            containerAskPasswordOnTrade.btnAbortSw.setOnClickListener { }
        }
    }

    private fun getData() {
        // Both requests drive the same shimmer, so what is shown depends on whichever callback ran
        // last.
        mSettingViewModel.getClientSetting({
            showShimmerCheckBox(it)
        })

        mChangeEmailViewModel.getAccountAndSecurity(
            requireContext(),
            PrefUser.getUserId(),
            StatusSensitive.MODE_API_SENSITIVE.value,
            false
        ) {
            showShimmerCheckBox(it)
        }
    }

    private fun checkScreenItemEnableBiometric() {
        activity?.let { mActivity ->
            BiometricManager.from(mActivity).also {
                // The row is visible only when canAuthenticate for weak or strong biometrics
                // returns BIOMETRIC_SUCCESS; for example, a device with no enrolled biometric gets
                // GONE.
                val isEnable =
                    if (it.canAuthenticate(BIOMETRIC_WEAK or BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) View.VISIBLE  else View.GONE
                mMeSettingAccountSecurityBinding?.containerEnableBiometric?.root?.visibility = isEnable
            }
        }
    }

    /**
     * Encrypts the last logged-in account number, or an empty string if none is stored, under the
     * "ACCOUNT_NO_REMEMBER" name. It returns null without doing anything when the fragment has no
     * context.
     */
    fun saveAccountNoRemember(): Unit? = context?.let {
        EncryptUtil.encryptData(
            it,
            "ACCOUNT_NO_REMEMBER",
            PrefUtil.getInstance().getValue(KEY_LAST_ACCOUNT_NO_LOGIN, "")
        )
    }

    private fun updateUI(clientSettingModel: ClientSettingModel) {
        mMeSettingAccountSecurityBinding?.imageBack?.let { imageBack ->
            imageBack.setOnClickListener { findNavController().popBackStack() }
        }

        mMeSettingAccountSecurityBinding?.containerRememberAccount?.let {
            // A tap flips the stored remember flag. Turning it on encrypts the last login account
            // number and inserts it into the account store; turning it off deletes by
            // PrefUser.getAccountNo().
            attachUISwitch(it, getString(R.string.rememberMyAccountLabel), getSettingGeneralApp().isRememberAccountNoOnLogin) { _ ->
                it.swItemCommon.isChecked = !getSettingGeneralApp().isRememberAccountNoOnLogin
                getSettingGeneralApp().isRememberAccountNoOnLogin = !getSettingGeneralApp().isRememberAccountNoOnLogin
                if (getSettingGeneralApp().isRememberAccountNoOnLogin) {
                    saveAccountNoRemember()
                    mAccountNoViewModel?.insertAccountNo(
                        LoginAccountModel(
                            PrefUtil.getInstance().getValue(KEY_LAST_ACCOUNT_NO_LOGIN, "")
                        )
                    )

                }
                else{
                    mAccountNoViewModel?.deleteAccountNo(
                        PrefUser.getAccountNo().toString()
                    )
                }
            }
        }


        //check current login is touch ID
        val isEnableTouchID: Boolean = PrefUser.getLoginDataTouchID()?.let { modelTouchId ->
            mLoginData.touchIDType == modelTouchId.touchIDType &&
                    mLoginData.touchIDValue == modelTouchId.touchIDValue
        } ?: false

        // The switch starts on only when the stored touch ID data match the current login's type
        // and value. A tap passes the negation of the current state, so a switch that is on asks
        // to disable.
        mMeSettingAccountSecurityBinding?.containerEnableBiometric?.apply {
            attachUISwitch(
                this,
                getString(R.string.enableBiometricAuthentication),
                isEnableTouchID
            ) {
                changeBiometricAuthentication(!it)
            }
        }



        // Called before the remaining rows are bound; it returns early if the fragment has no
        // context.
        updateContainerSessionTimeOut(clientSettingModel)

        // A null passwordConfirmation is treated as true (ask). The row exists only when a default
        // account number is stored, and a tap requests the opposite of the server value, not of
        // the switch.
        mMeSettingAccountSecurityBinding?.containerAskPasswordOnTrade?.apply {

            (clientSettingModel.passwordConfirmation ?: true).let { isAskForPassword ->
                if (PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty()) {
                    attachUISwitch(this, getString(R.string.askPasswordOnTrade), isAskForPassword) {
                        changeSwitchAskPassword(!isAskForPassword) }
                }else {
                    this.root.visibility = View.GONE
                }
            }
        }


        mMeSettingAccountSecurityBinding?.containerChangeEmail?.apply {
            attachUIDirection(this, getString(R.string.changeEmailLabel)) {
                findNavController().navigateWithAnim(
                    R.id.toVerificationPasswordScreen, bundleOf(
                        "ARG_FROM" to 7,
                        "ARG_EMAIL" to mChangeEmailViewModel.mAccountAndSecurityModelLiveData.value?.email
                    )
                )
            }
        }

        mMeSettingAccountSecurityBinding?.containerChangeMobileNumber?.apply {
            attachUIDirection(this, getString(R.string.changeNumberMobile)) {
                findNavController().navigateWithAnim(
                    R.id.toVerificationPasswordScreen, bundleOf(
                        "ARG_FROM" to 5
                    )
                )
            }
        }


        // accountSecurityModel is read when tapped and may still be null.
        mMeSettingAccountSecurityBinding?.containerChangePassword?.apply {
            attachUIDirection(this, getString(R.string.changePassword)) {
                findNavController().navigateWithAnim(
                    R.id.toMeSettingChangePassword, bundleOf(
                        BUNDLE_PARTICULAR_ACCOUNT to accountSecurityModel,
                    )
                )
            }
        }

        mMeSettingAccountSecurityBinding?.containerBankAcInformation?.let {
            // Shown only when a default account number is stored and the upper-cased account ID
            // differs from F_ACCOUNT's value.
            if (PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty() && PrefUtil.getInstance()
                    .getValue(KEY_ACCOUNT_ID, "").upperCase() != AccountID.F_ACCOUNT.value
            ) {
                attachUIDirection(it, getString(R.string.bankAcInformationLabel))  {
                    findNavController().navigateWithAnim(R.id.meSettingBankAcInformation, bundleOf())
                }
            } else {
                it.root.visibility = View.GONE
            }
        }

        // A null flag counts as false. Both rows need the flag plus either an active P2 login or a
        // non-blank account number; for example, flag true, no P2 login and a blank account number
        // hides them.
        val allowUpdateParticulars = clientSettingModel.isAllowUpdateParticulars == true
        val isVisible = (getSettingGeneralApp().isP2UserActiveLogin && allowUpdateParticulars)
                || (!PrefUser.getAccountNo().isNullOrBlank() && allowUpdateParticulars)

        // Runs after attachUIDirection has bound these rows, so this visibility decides whether
        // they show.
        mMeSettingAccountSecurityBinding?.containerChangeEmail?.root?.visibility =
            if(isVisible) View.VISIBLE else View.GONE
        mMeSettingAccountSecurityBinding?.containerChangeMobileNumber?.root?.visibility =
            if(isVisible) View.VISIBLE else View.GONE
    }

    private fun updateContainerSessionTimeOut(clientSettingModel: ClientSettingModel) {
        val context = context ?: return
        mMeSettingAccountSecurityBinding?.containerSessionTimeOut?.let {
            // The row needs a non-blank account number and a trade page status equal, ignoring
            // case, to STATUS_APPROVAL; otherwise it is hidden.
            if (!PrefUser.getAccountNo().isNullOrBlank() && PrefData.getStatusTradePage().equals(
                    PageTradeStatus.STATUS_APPROVAL.status, true)) {

                attachUIDirection(it, getString(R.string.sessionTimeout),
                    getSettingGeneralApp().sessionTimeout.getTitle(context)) {
                    // The destination is the language screen, reached with ARG_SCREEN_TYPE and the
                    // current sessionExpire value in the bundle.
                    val bundle = bundleOf(
                        "ARG_SCREEN_TYPE" to 3,
                        SESSION_TIMEOUT to clientSettingModel.sessionExpire?.value
                    )
                    findNavController().navigateWithAnim(
                        R.id.toMeSettingLanguageScreen, bundle
                    )
                }
                // Replaces the text set by attachUIDirection with the server's session expiry
                // formatted in the minutes label.
                it.tvValueItem.text = String.format(
                    getString(R.string.minutesPlusLabel),
                    clientSettingModel.sessionExpire?.value
                )
            } else{
                it.root.visibility = View.GONE
            }
        }
    }

    /**
     * isChecked is the requested state. Enabling navigates to touch ID registration, and
     * cancelling puts the switch back off. Disabling clears the stored touch ID login data and sets
     * the switch, with cancel putting it back on. Neither dialog is cancelable, so one of the two
     * paths always runs.
     */
    private fun changeBiometricAuthentication(isChecked: Boolean) {
        // Nothing happens when either the binding or the context is missing.
        mMeSettingAccountSecurityBinding?.containerEnableBiometric?.let { containerEnableBiometric ->
            context?.also {
                if (isChecked) {
                    dialogGlobal = it.showDialogConfirmRegisterTouchID(
                        getString(R.string.enableRegisterTouchIDLabel),
                        {
                            findNavController().navigateWithAnim(
                                R.id.goToRegisterTouchID,
                                bundleOf("KEY_ACTIVE_REGISTER_CHECK_SCREEN" to "LOGGED")
                            )
                        },
                        {
                            containerEnableBiometric.swItemCommon.isChecked = !isChecked
                        }
                    ).apply { setCancelable(false) }
                }else {
                    dialogGlobal = it.showDialogConfirmRegisterTouchID(
                        getString(R.string.disableRegisterTuochIDLabel),
                        {
                            // Clearing the stored touch ID data makes the next updateUI compute
                            // the switch as off.
                            PrefUser.saveLoginDataTouchID(null)
                            containerEnableBiometric.swItemCommon.isChecked = false
                        },
                        {
                            containerEnableBiometric.swItemCommon.isChecked = true
                        }
                    ).apply { setCancelable(false) }
                }
            }
        }
    }

    private fun initViewActiveEmailMobile(value: AccountAndSecurityModel) {
        // Applies only when there is no active P2 login. Rows shown here are not hidden again by
        // this method when data later appear.
        if(!getSettingGeneralApp().isP2UserActiveLogin) {
            // let runs even on null, and isNullOrEmpty covers both null and an empty string.
            value.email.let {
                if (it.isNullOrEmpty())
                    addItemEmail()
            }
            value.handPhNumber.let {
                if (it.isNullOrEmpty())
                    addItemMobile()
            }
        }
    }

    private fun addItemEmail() {
        mMeSettingAccountSecurityBinding?.containerActivateLoginEmail?.apply {
            this.root.visibility = View.VISIBLE
            attachUIDirection(this, getString(R.string.activateLoginByEmailLabel)){
                findNavController().navigateWithAnim(
                    R.id.toMeSettingChangeEmail,
                    bundleOf("ARG_FROM" to 3)
                )
            }
        }
    }

    private fun addItemMobile() {
        mMeSettingAccountSecurityBinding?.containerActivateLoginMobile?.apply {
            this.root.visibility = View.VISIBLE
            attachUIDirection(this, getString(R.string.activateLoginByMobileLabel)){
                findNavController().navigateWithAnim(
                    R.id.toMeSettingActivateLoginMobile,
                    bundleOf("ARG_TYPE_ENTER_MOBILE" to "TYPE_ACTIVE_MOBILE")
                )
            }
        }
    }

    // Hàm điều chỉnh giao diện với direction
    private fun attachUIDirection(
        binding: ItemMeSettingCommonBinding,
        text: String,
        valueSelected: String? = null,
        onDirection: () -> Unit
    ) {
        // Direction mode hides the switch and shows the value text. A null valueSelected shows as
        // empty text.
        binding.swItemCommon.visibility = View.GONE
        binding.tvValueItem.visibility = View.VISIBLE
        binding.tvValueMeSettingCommon.text = text
        binding.tvValueItem.text = valueSelected.orEmpty()
        // The whole row becomes the tap target, replacing any earlier listener on the root.
        binding.root.setOnClickListener {
            onDirection()
        }
    }

    // Hàm điều chỉnh giao diện với switch setting
    private fun attachUISwitch(
        binding: ItemMeSettingCommonBinding,
        text: String,
        isChecked: Boolean = false,
        onClickBtnAbort:((Boolean)-> Unit)? = null
    ) {

        // Switch mode shows the switch and hides the value text; the row's text and checked state
        // come from the arguments.
        binding.swItemCommon.visibility = View.VISIBLE
        binding.tvValueItem.visibility = View.GONE
        binding.swItemCommon.isChecked = isChecked
        binding.tvValueMeSettingCommon.text = text

        // The callback gets the switch's current state when tapped. This code does not flip the
        // switch; each handler decides the new state.
        binding.btnAbortSw.setOnClickListener {
            onClickBtnAbort?.invoke(binding.swItemCommon.isChecked)
        }
        // Logs the label, the requested state and the actual switch state on every bind.
        Timber.e("$text:$isChecked AND "+binding.swItemCommon.isChecked)
    }

    private fun showShimmerCheckBox(isShow: Boolean) {
        mMeSettingAccountSecurityBinding?.apply {
            // post queues the change on the view's UI thread, so it runs there whatever thread the
            // loading callback uses.
            root.post {
                meSettingsAccountSecurity.layoutShimmer.setShowShimmer(isShow)
                // Shimmer and content are mutually exclusive: showing one hides the other.
                meSettingsAccountSecurity.root.visibility = if (isShow) View.VISIBLE else View.GONE
                llMeSettingAccountSecurity.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so it is not held after the view is destroyed.
        mMeSettingAccountSecurityBinding = null
    }
}
