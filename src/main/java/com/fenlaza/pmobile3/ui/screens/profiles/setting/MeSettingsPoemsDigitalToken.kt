/*
 * Settings screen for the digital token: it loads the user's two-FA link data, then routes taps on
 * the activate and manage entries to the token setup, account device or token management screens.
 * onViewCreated wires the clicks, starts observing the view model and then requests the link,
 * whose latest value is cached in twoFALink. Until that value arrives, both token taps set the
 * activity flags but navigate nowhere. onClick records on mainActivity which entry was tapped and
 * that the flow began here, and onDestroy clears those flags.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMeSettingPoemsDigitalTokenBinding
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

class MeSettingsPoemsDigitalToken : BaseFragment() {

    private var mMeSettingPoemsDigitalTokenBinding: FragmentMeSettingPoemsDigitalTokenBinding? = null

    /**
     * Last value delivered by the view model; null until the first result arrives.
     */
    private var twoFALink: PoemsTokenTwoFALinkModel? = null

    /**
     * Created by a direct constructor call on first access, so each fragment instance gets its own
     * view model.
     */
    private val mPoemsDigitalTokenViewModel: PoemsDigitalTokenSettingViewModel by lazy { PoemsDigitalTokenSettingViewModel() }

    /**
     * One-shot guards for handleTwoFA that limit how many navigations a single activate tap can
     * trigger; they are reset to true on every activate tap.
     */
    private var isShowSelectMobile = true
    private var isShowAccountDeviceScreen = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mMeSettingPoemsDigitalTokenBinding =
            FragmentMeSettingPoemsDigitalTokenBinding.inflate(inflater)
        return mMeSettingPoemsDigitalTokenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvents()
        initObservable()
        get2FALink()
    }

    private fun get2FALink() {
        // Skips the request when the fragment has no context.
        mPoemsDigitalTokenViewModel.getTwoFALink(context ?: return, true, false)
    }

    private fun initEvents() {
        mMeSettingPoemsDigitalTokenBinding?.apply {
            tvActiveToken.setOnClickListener(this@MeSettingsPoemsDigitalToken)
            tvManageToken.setOnClickListener(this@MeSettingsPoemsDigitalToken)
            imageBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initObservable() {

        mPoemsDigitalTokenViewModel.mTwoFALinkSettingLivaData.observe(viewLifecycleOwner) {
            twoFALink = it
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMeSettingPoemsDigitalTokenBinding?.apply {
            // Set before the branch, so it becomes true for any tap handled here, not only for the
            // two token entries.
            mainActivity?.mIsFromSettingScreen = true
            when (v) {
                tvActiveToken -> {
                    isShowAccountDeviceScreen = true
                    isShowSelectMobile = true
                    mainActivity?.mIsClickActiveToken = true
                    mainActivity?.mIsClickManageToken = false
                    handleTwoFA()
                }
                tvManageToken -> {
                    mainActivity?.mIsClickActiveToken = false
                    mainActivity?.mIsClickManageToken = true
                    // Unlike activation, only the first linked user is checked and its device ID
                    // is not compared with this device: any non-null ID opens token management and
                    // a null one opens setup. The return leaves onClick entirely because let is
                    // inline.
                    twoFALink?.let { link ->
                        if (link.linkUser.isNullOrEmpty()) {
                            findNavController().navigateWithAnim(
                                R.id.setUpToken
                            )
                            return
                        }
                        link.linkUser?.firstOrNull()?.let {
                            if (it.deviceID != null) {
                                findNavController().navigateWithAnim(
                                    R.id.managerToken
                                )
                            } else
                                findNavController().navigateWithAnim(
                                    R.id.setUpToken
                                )
                        }
                    }
                }
            }
        }
    }

    private fun handleTwoFA() {
        context?.let { context ->
            twoFALink?.let {
                // No linked user means no token is set up yet, so the flow goes straight to setup.
                if (it.linkUser.isNullOrEmpty()) {
                    findNavController().navigateWithAnim(
                        R.id.setUpToken
                    )
                    return
                }
                // Each entry is checked in turn while the guards block repeat navigations.
                // Example: with [this device, another device], the first entry opens the account
                // device screen and clears isShowAccountDeviceScreen, which also blocks the setup
                // branch for the second entry.
                it.linkUser.forEach { linkUser ->
                    if (linkUser.deviceID == context.getDeviceID() && isShowAccountDeviceScreen) {
                        findNavController().navigateWithAnim(
                            R.id.poemsAccountDeviceScreen, popupToId = R.id.setUpToken
                        )
                        isShowAccountDeviceScreen = false
                    } else {
                        // Setup opens at most once per tap, and only while the account device
                        // screen has not been opened.
                        if (isShowSelectMobile && isShowAccountDeviceScreen) {
                            findNavController().navigateWithAnim(
                                R.id.setUpToken
                            )
                            isShowSelectMobile = false
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMeSettingPoemsDigitalTokenBinding = null
    }

    override fun onDestroy() {
        // Clears the flags set in onClick so they do not stay set after this screen is gone.
        mainActivity?.mIsClickActiveToken = false
        mainActivity?.mIsClickManageToken = false
        mainActivity?.mIsFromSettingScreen = false
        super.onDestroy()
    }
}
