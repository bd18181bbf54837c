/*
 * Shows the digital token (2FA) intro screen and sends the user to the terms of service, back, or
 * the dashboard, depending on the button pressed. initViews sets the "set up later" button from
 * the BUNDLE_TWO_FA argument, the settings-screen flag and the recreate-token argument, in that
 * order, so later steps override earlier ones. initListener routes every button to onClick.
 * Choosing "later" and confirming the dialog stores KEY_TOTP_CHECKED and calls getAcknowledge.
 * initObservable then waits for that result on mIsSuccess and moves to the dashboard on success.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentPoemDigitalTokenIntroBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_TOTP_CHECKED
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showDialogConfirm
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel

class PoemsDigitalTokenIntroScreen : BaseFragment() {
    companion object {
        /**
         * Boolean argument key; when true, the "later" button becomes a plain exit and its labels
         * and texts are swapped.
         */
        const val AGR_IS_RECREATE_TOKEN = "AGR_IS_RECREATE_TOKEN"
    }

    /**
     * Holds the confirm dialog so dismissDialogFromAppsFlyers can close it; only the most recent
     * dialog is kept.
     */
    private var dialogGlobal: Dialog? = null
    private var mPoemDigitalTokenIntroBinding: FragmentPoemDigitalTokenIntroBinding? = null
    /**
     * Built directly for this fragment instead of being shared; it is null when the application is
     * not an AppApplication, and then observing and acknowledging are silently skipped.
     */
    private val mAuthenticateViewModel: AuthenticateViewModel? by lazy {
        (activity?.application as? AppApplication)?.run {
            AuthenticateViewModel(this)
        }
    }

    /**
     * Null when there are no arguments; every check uses == true, so a missing value counts as
     * false.
     */
    private val mIsRecreateToken by lazy { arguments?.getBoolean(AGR_IS_RECREATE_TOKEN) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives until onDestroyView, and every helper reaches it through ?., so they
        // do nothing once it is cleared.
        mPoemDigitalTokenIntroBinding = FragmentPoemDigitalTokenIntroBinding.inflate(inflater)
        return mPoemDigitalTokenIntroBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObservable()
    }

    private fun initObservable() {
        // Tied to viewLifecycleOwner so updates stop with the view; on success it navigates to the
        // dashboard, passing loginScreen as popupToId.
        mAuthenticateViewModel?.mIsSuccess?.observe(viewLifecycleOwner) {
            it.handleResult {
                if (it?.isSuccess == true)
                    activity?.let { a ->
                        Navigation.findNavController(a, R.id.nav_host_fragment)
                            .navigateWithAnim(
                                R.id.toDashBoardScreen,
                                popupToId = R.id.loginScreen
                            )
                    }
            }
        }
    }

    private fun initListener() {
        mPoemDigitalTokenIntroBinding?.also {
            with(it) {
                // The fragment itself is the listener, so all three clicks arrive in onClick.
                btnSetUpNow.setOnClickListener(this@PoemsDigitalTokenIntroScreen)
                btnSetUpLater.setOnClickListener(this@PoemsDigitalTokenIntroScreen)
                containerNavbar.btnBack.setOnClickListener(this@PoemsDigitalTokenIntroScreen)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        mPoemDigitalTokenIntroBinding?.also {
            when (view) {
                it.btnSetUpNow -> {
                    findNavController().navigateWithAnim(R.id.termOfService)
                }
                it.btnSetUpLater -> {
                    // When recreating a token the "later" button only goes back, with no
                    // confirmation and no acknowledge call.
                    if (mIsRecreateToken == true) {
                        onBackPressed()
                    }else{
                        dialogGlobal = context?.showDialogConfirm(getString(R.string.confirmationSetUpDigitalLabel)) {
                            // Acts only when the dialog callback passes a non-null value; the
                            // acknowledge result comes back through mIsSuccess in initObservable.
                            if (it != null) {
                                PrefUtil.getInstance().putValue(KEY_TOTP_CHECKED, true)

                                mAuthenticateViewModel?.getAcknowledge()
                            }
                        }
                    }
                }
                it.containerNavbar.btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun initViews() {
        mPoemDigitalTokenIntroBinding?.also {
            with(it) {
                tvClickMe.highlightText(getString(R.string.clickHereHighLightLabel))

                // "Later" is enabled only when showReg is true and twoFAMandatory is false; e.g.
                // showReg=true, mandatory=true gives a disabled button with black2B3248, while
                // mandatory=false gives an enabled one with colorSecondary. If the bundle or
                // context is missing, the layout defaults stay.
                context?.also { ctx ->
                    arguments?.getParcelable<PoemsTokenTwoFALinkModel>("BUNDLE_TWO_FA")
                        ?.also { twoFAInfo ->
                            btnSetUpLater.isEnabled =
                                twoFAInfo.showReg && !twoFAInfo.twoFAMandatory

                            btnSetUpLater.setCardBackgroundColor(
                                if (twoFAInfo.showReg && !twoFAInfo.twoFAMandatory) ContextCompat.getColor(
                                    ctx,
                                    R.color.colorSecondary
                                ) else
                                    ContextCompat.getColor(ctx, R.color.black2B3248)
                            )
                        }

                }

                // Handle when navigate to digital token screen from setting screen
                mainActivity?.apply {
                    if (mIsFromSettingScreen) {
                        with(it) {
                            containerNavbar.root.visibility = View.VISIBLE
                            containerNavbar.root.setBackgroundResource(R.color.black0B0F1B)
                            containerNavbar.tvNotifyTitle.text = ""
                            containerNavbar.ivSearch.visibility = View.GONE
                            containerNavbar.ivSetting.visibility = View.GONE
                            // From settings the "later" choice is hidden entirely, and the navbar
                            // back button becomes the way out.
                            btnSetUpLater.visibility = View.GONE
                            tvSetUpNow.text = getString(R.string.setUpWithSpaceLabel)
                        }
                    }
                }


                // Runs last, so it overrides the bundle result: even when 2FA is mandatory,
                // recreating forces "later" enabled and highlighted.
                if (mIsRecreateToken == true) {
                    with(it) {

                        tvSetUpLater.text = getString(R.string.logoutUpperCaseLabel)

                        tvTagAll.text = getString(R.string.twoFaRecreateText1)

                        tvPlatforms.text = getString(R.string.twoFaRecreateText2)


                        btnSetUpLater.isEnabled = true
                        context?.also {
                            btnSetUpLater.setCardBackgroundColor(ContextCompat.getColor(it, R.color.colorHighLight))
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the pending confirm dialog when the base class asks for it.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the view is gone; later callbacks see null and skip their work.
        mPoemDigitalTokenIntroBinding = null
    }
}
