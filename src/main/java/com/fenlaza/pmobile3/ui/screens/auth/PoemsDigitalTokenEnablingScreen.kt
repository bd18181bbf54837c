/*
 * Fragment shown while a two-factor device registration finishes, driving a chain of view-model
 * callbacks. loadData asks for the server time, and when that succeeds the observer sends the
 * registration using an OTP from the stored secret, the screen arguments and the encoded device
 * name, and also asks to delete the linked-account row for the encoded account number. The
 * registration result observer either stores a new linked account and starts the checkmark
 * animation, or pops back on failure. When the animation finishes, its callback relabels the
 * screen and navigates according to flags held on MainActivity.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentPoemsDigitalEnablingBinding
import com.fenlaza.pmobile3.extensions.getOTPFromSecretKey
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_SECRET_KEY
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.viewmodels.accountdetails.LinkedAccountViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class PoemsDigitalTokenEnablingScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing once the view is gone.
     */
    private var mPoemsDigitalEnablingBinding: FragmentPoemsDigitalEnablingBinding? = null

    private val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by viewModels()

    /**
     * Built by hand from the application. It is null when there is no activity or the application
     * is not an AppApplication, and then every database call below is silently skipped.
     */
    private val mLinkerAccountViewModel: LinkedAccountViewModel? by lazy {
        (activity?.application as? AppApplication)?.let { LinkedAccountViewModel(it) }
    }

    override fun loadData() {
        super.loadData()
        // This request starts the whole flow, because registration is only sent from the
        // mServerTimeModel observer.
        mPoemsDigitalTokenSettingViewModel.getServerTime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPoemsDigitalEnablingBinding = FragmentPoemsDigitalEnablingBinding.inflate(inflater)
        return mPoemsDigitalEnablingBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservables()
    }

    private fun initView() {
        // Runs after loadDone finishes the checkmark animation. The label update is posted to the
        // UI thread, and checkGotoNextScreen posts its own work there too.
        mPoemsDigitalEnablingBinding?.checkMarkLoadingView?.setLoadingCallback {
            activity?.runOnUiThread {
                mPoemsDigitalEnablingBinding?.tvEnablingDigitalToken?.text =
                    context?.getString(R.string.digitalTokenEnabledLabel)
            }
            checkGotoNextScreen()
        }
    }

    private fun initObservables() {
        val utf8 = StandardCharsets.UTF_8.name()
        // The device name is URL-encoded as UTF-8, so for example "Pixel 7" is sent as "Pixel+7".
        val deviceUuid = URLEncoder.encode(CommonUtils.getDeviceName(), utf8)
        with(mPoemsDigitalTokenSettingViewModel.mServerTimeModel) {
            observe(viewLifecycleOwner) { viewState ->
                viewState.handleSuccessResult {
                    // Both the registration and the deletion need an account number. If
                    // PrefUser.getAccountNo() returns null, neither happens and the screen just
                    // waits.
                    context?.let { context ->
                        PrefUser.getAccountNo()?.let {
                            val otpPin = context.getOTPFromSecretKey()
                            // A missing argument becomes an empty string through orEmpty instead
                            // of null.
                            val emailOtp = arguments?.getString("ARG_EMAIL_OTP").orEmpty()
                            val valueOtp = arguments?.getString("ARG_VALUE_OTP").orEmpty()
                            val authenticToken = arguments?.getString("ARG_AUTHENTIC_TOKEN").orEmpty()
                            mPoemsDigitalTokenSettingViewModel.sendRegister2FADevice(
                                false,
                                context,
                                otpPin,
                                emailOtp,
                                deviceUuid,
                                valueOtp,
                                authenticToken
                            )
                        }
                        // The account number is encoded with the same encodeString call used in
                        // insertAccountToDB, so this targets the key that a successful
                        // registration later writes.
                        PrefUser.getAccountNo()?.let { accountNo ->
                            val otp = OtpProvider.getInstance(context)
                            mLinkerAccountViewModel?.deleteLinkedAccount(otp.encodeString(accountNo))
                        }
                    }
                }
            }
        }

        with(mPoemsDigitalTokenSettingViewModel.mIsSuccessRegisterTwoFA) {
            observe(viewLifecycleOwner) {
                activity?.let { activity ->
                    it?.run {
                        // The value has three states: null is ignored, true stores the account,
                        // and false leaves. Setting it back to null after success keeps a
                        // redelivered value from inserting the account twice.
                        if (it) {
                            insertAccountToDB()
                            // Reset the status success
                            mPoemsDigitalTokenSettingViewModel.mIsSuccessRegisterTwoFA.value = null
                            // Show checkmark icon
                            mPoemsDigitalEnablingBinding?.checkMarkLoadingView?.loadDone()

                        } else {
                            // A failed registration goes back to the previous screen without
                            // showing the checkmark.
                            activity.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun checkGotoNextScreen() {
        activity?.runOnUiThread {
            // Nothing happens when mainActivity is null.
            mainActivity?.let { mainActivity ->
                if (mainActivity.mIsFromSettingScreen) {
                    val navController = findNavController()
                    navigateNextScreen(mainActivity, navController)
                } else {
                    // Coming from outside settings, the root graph is replaced by the dashboard
                    // graph. The pending bundle is passed along and then cleared so it is not
                    // applied again.
                    val rootController = Navigation.findNavController(mainActivity, R.id.nav_host_fragment)
                    rootController.setGraph(R.navigation.nav_graph_dash_board, mainActivity?.getBundleAppsflyer())
                    mainActivity?.setBundleAppsflyer(null)
                }
            }

        }
    }

    private fun navigateNextScreen(
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Activating a token goes to the device screen. Otherwise the screen goes to managerToken,
        // and the third argument is managerToken when coming from login and setUpToken otherwise.
        if (mainActivity.mIsClickActiveToken) {
            navController.navigateWithAnim(R.id.poemsAccountDeviceScreen, null, R.id.setUpToken)
        } else {
            navController.navigateWithAnim(
                R.id.managerToken,
                null,
                if (mainActivity.mIsFromLoginScreen)
                    R.id.managerToken
                else R.id.setUpToken
            )
        }
    }

    // Store DB for enabling account.
    private fun insertAccountToDB() {
        context?.let { ctx ->
            PrefUser.getAccountNo()?.let { accountNo ->
                val otp = OtpProvider.getInstance(ctx)
                // The secret is read from preferences with an empty default and passed through
                // getEncryptedSecretKey before it is stored.
                val secret = otp.getEncryptedSecretKey(
                    PrefUtil.getInstance(ctx).getValue(KEY_SECRET_KEY, "")
                )
                mLinkerAccountViewModel?.insertLinkedAccount(
                    LinkedAccount(
                        encAccountNo = otp.encodeString(accountNo),
                        encSecret = secret
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed, and
        // the safe calls above then become no-ops.
        mPoemsDigitalEnablingBinding = null
    }
}
