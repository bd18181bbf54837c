/*
 * Shows a one-time-code screen and finishes login once the code is accepted. loadData asks
 * AuthenticateViewModel for the secret key and the two-FA link info. initObservable writes that
 * info into the message label and listens for the code's result. initViews mirrors each typed
 * character into separate digit boxes and submits once six are entered. A successful result
 * completes login only while the fragment is resumed; otherwise mPendingTwoFALogin holds it until
 * onResume, and completeTwoFALogin swaps the host's navigation graph to the dashboard.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentPoemsTokenScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToUTF8
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel

class PoemsTokenScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use is a safe call, so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mPoemsTokenScreenBinding: FragmentPoemsTokenScreenBinding? = null
    /**
     * Set when a successful result arrives while the fragment is not resumed; onResume consumes
     * it.
     */
    private var mPendingTwoFALogin = false
    /**
     * Lazy keeps its first result, including null, so if the activity is missing or its
     * application is not AppApplication on first use, every view model call here is skipped.
     */
    private val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let {
            AuthenticateViewModel(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PoemsTokenScreen()

        /**
         * Exact input length that triggers submission; shorter or longer text only updates the
         * boxes.
         */
        const val ENTER_DIGIT_OTP_FROM_DEVICE = 6
    }

    override fun loadData() {
        super.loadData()
        // Without a context neither request is made.
        context?.run {
            mAuthenticateViewModel?.getSecretKey()
            mAuthenticateViewModel?.getTwoFALinkInfo(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mPoemsTokenScreenBinding = FragmentPoemsTokenScreenBinding.inflate(inflater)
        return mPoemsTokenScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservable()
        initListener()
    }

    private fun initListener() {
        mPoemsTokenScreenBinding?.run {
            tvBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            tvPoemsToken.setOnClickListener {
                findNavController().navigateWithAnim(R.id.termOfService)
            }
        }
    }

    private fun initObservable() {
        // Only a response with isSuccess true, while a context exists, leads on to login.
        mAuthenticateViewModel?.mIsSuccessAuthenticTwoFA?.observe(viewLifecycleOwner) {
            it.handleResult(isShowProgress = true, isShowError = true) { responseModel ->
                if (responseModel?.isSuccess == true && context != null) {
                    // A result that arrives before the fragment is resumed is completed in onResume.
                    if (isResumed) completeTwoFALogin() else mPendingTwoFALogin = true
                }
            }
        }

        // The empty block means the key value itself is not used on this screen.
        mAuthenticateViewModel?.mSercretKeyLiveData?.observe(viewLifecycleOwner) {
            it.handleResult {}
        }


        // Replaces the device-name prompt set in initViews; a null info or message leaves the
        // label with null text.
        mAuthenticateViewModel?.mTwoFALinkInfoLivaData?.observe(viewLifecycleOwner) {
            mPoemsTokenScreenBinding?.run {
                tvPoemAccountNo.text = it?.twoFAOtpMsg?.convertStringToUTF8()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPendingTwoFALogin) {
            // Cleared before completing so a later onResume cannot navigate a second time.
            mPendingTwoFALogin = false
            completeTwoFALogin()
        }
    }

    private fun completeTwoFALogin() {
        // The login flag and dashboard navigation run before mBundleAppsflyer is
        // cleared, because the navigation passes that bundle as the dashboard graph's
        // start arguments.
        mainActivity?.mIsFromLoginScreen = true
        moveToDashBoardWithoutClearBundleAppFlyer()
        mainActivity?.setBundleAppsflyer(null)
    }

    internal fun moveToDashBoardWithoutClearBundleAppFlyer(){
        // When not resumed, nothing happens, not even saving the login state.
        if(!isResumed){
            return
        }
        context?.let {
            SessionPrefData.setLoginState(it, true)
            // Looks up the activity's nav host controller rather than this fragment's, because
            // that host's graph is replaced; the cast throws if the context is not an Activity.
            val navController = Navigation.findNavController(
                it as Activity,
                R.id.nav_host_fragment
            )
            // setGraph replaces the whole graph and its back stack, giving the dashboard start
            // destination the Appsflyer bundle, which may be null.
            navController.setGraph(
                R.navigation.nav_graph_dash_board,
                mainActivity?.getBundleAppsflyer()
            )
        }
    }

    private fun initViews() {
        mPoemsTokenScreenBinding?.run {
            // With no argument under "BUNDLE_TWO_FA", or no linked user, a null device name is
            // passed to the format string.
            val twoFA = arguments?.getParcelable<PoemsTokenTwoFALinkModel>("BUNDLE_TWO_FA")
            tvPoemAccountNo.text = getString(R.string.enterTheOnePINLabel, twoFA?.linkUser?.firstOrNull()?.deviceName?.convertStringToUTF8())
            tvPoemsToken.highlightText(getString(R.string.clickHereHighLightLabel))
            layoutInputOtpPoemsToken.edtAutoFillCode.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Mirrors each typed digit into the OTP boxes and submits once all digits are entered
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Example: text "123" with six box children fills boxes 0 to 2 with "1",
                        // "2", "3" and clears the rest; non-TextView children are skipped but
                        // still take an index.
                        layoutInputOtpPoemsToken.layoutContainerAutoFill.children.forEachIndexed { index, view ->
                            if (view is TextView) {
                                view.text =
                                    if (index <= it.lastIndex) it[index].toString() else ""
                            }
                        }
                        // Pasting "123456" submits once; any later edit that again leaves six
                        // characters submits again.
                        if (it.toString().length == ENTER_DIGIT_OTP_FROM_DEVICE) {
                            mAuthenticateViewModel?.getAuthenticateTwoFAOtp(it.toString())
                            activity?.let { it1 -> it1.hideKeyboard() }
                        }
                    }
                }

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPoemsTokenScreenBinding = null
    }

}
