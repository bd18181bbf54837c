/*
 * Shows the two-factor token management screen. It loads the account's link list and enables or
 * disables deletion depending on whether the first linked device matches this device. Deleting
 * runs a chain through the settings view model: fetch the secret key, validate the link with an
 * OTP, then submit the unlink with the returned partner signature and a fresh OTP. After that it
 * removes the stored account number and navigates to token setup. The binding exists only between
 * onCreateView and onDestroyView, and the latest link model is cached for device-name lookups.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentManagerTokenBinding
import com.fenlaza.pmobile3.extensions.convertStringToUTF8
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.getOTPFromSecretKey
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.viewmodels.auth.account.AccountNoViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

class ManagerTokenScreen : BaseFragment() {
    private var mManagerTokenBinding: FragmentManagerTokenBinding? = null
    /**
     * Latest link model from the view model; null until the first emission, so
     * setNameDeviceFromLinkerList returns null before then.
     */
    private var mTwoFALinkToken: PoemsTokenTwoFALinkModel? = null

    internal val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by lazy {
        PoemsDigitalTokenSettingViewModel()
    }

    /**
     * Null when there is no activity or its application is not an AppApplication, and calls
     * through it are then skipped by the safe call.
     */
    private val mAccountNoViewModel by lazy {
        (activity?.application as? AppApplication)?.let {
            AccountNoViewModel(it)
        }
    }

    override fun loadData() {
        super.loadData()
        // Runs only when a context is attached; the result arrives through
        // mTwoFALinkSettingLivaData, observed in initObservable.
        context?.let { mPoemsDigitalTokenSettingViewModel.getTwoFALink(it, true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentManagerTokenBinding.inflate(inflater).apply {
            mManagerTokenBinding = this
        }.also {
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObservable()
    }

    private fun initObservable() {
        mPoemsDigitalTokenSettingViewModel.mTwoFALinkSettingLivaData.observe(viewLifecycleOwner) { twoFALinkModel ->
            mTwoFALinkToken = twoFALinkModel
            context?.run {
                // Only the first linked user is compared with this device's ID. With an empty list
                // initViewsEnable is never called, so the labels and icons are left untouched.
                twoFALinkModel.linkUser.firstOrNull()?.let { linkUser ->
                    initViewsEnable(linkUser.deviceID == getDeviceID() && twoFALinkModel != null)
                }
            }
        }
        // Second step of deletion: a successful validation submits the unlink. A missing signature
        // model falls back to an empty string, and a new OTP is generated from the secret key.
        mPoemsDigitalTokenSettingViewModel.mValidateLinkModel.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { partnerIdSignatureModel ->
                    mPoemsDigitalTokenSettingViewModel.submitLink(
                        partnerIdSignature = partnerIdSignatureModel?.partnerIdSignature ?: "",
                        otpSignature = requireContext().getOTPFromSecretKey()
                    )
                }
            )
        }

        // Once the link is removed, drop the stored account and return to token setup
        mPoemsDigitalTokenSettingViewModel.mSubmitLinkModel.observe(viewLifecycleOwner) { resource ->
            context?.let {
                // The null check skips the reset emission sent at the end of this block.
                if (resource != null) {
                    mAccountNoViewModel?.deleteAccountNo(
                        OtpProvider.getInstance(it).encodeString(PrefUser.getAccountNo())
                    )
                    findNavController().navigateWithAnim(
                        R.id.setUpToken,
                        popupToId = R.id.managerToken
                    )
                    // Clearing the value stops a re-created view from replaying the account
                    // deletion and navigation when it observes again.
                    mPoemsDigitalTokenSettingViewModel.mSubmitLinkModel.value = null
                }
            }
        }
    }

    fun setNameDeviceFromLinkerList(accountNo: String): String? {
        // Example: accountNo "A1" picks the linked user whose twoFAUserName is "A1" and returns
        // its deviceName after convertStringToUTF8. When no user matches, the result is null.
        return mTwoFALinkToken?.linkUser?.firstOrNull { accountNo == it.twoFAUserName }?.deviceName?.convertStringToUTF8()
    }

    private fun initViewsEnable(isEnable: Boolean) {
        mManagerTokenBinding?.run {
            context?.also {
                val accountNo = PrefUser.getAccountNo()
                tvPoemsDigitalTokenEnable.text = String.format(
                    getString(R.string.poemsTokenEnableLabel, accountNo)
                )
                // The local device name is shown when this device holds the link; otherwise the
                // name recorded in the link list is shown.
                tvNameDeviceEnable.text =
                    if (isEnable) CommonUtils.getDeviceName() else if (accountNo != null) setNameDeviceFromLinkerList(
                        accountNo
                    ) else null
                // Views are only hidden or shown here when disabled; when enabled, the layout's
                // own visibility applies.
                if (!isEnable) {
                    ivDeleteTwoFA.visibility = View.GONE
                    tvPoemsTokenClickHere.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initListener() {
        mManagerTokenBinding?.run {
            // All three views share the fragment as listener, and onClick tells them apart by
            // comparing view identity.
            iclTitleManagerToken.btnBack.setOnClickListener(this@ManagerTokenScreen)
            ivDeleteTwoFA.setOnClickListener(this@ManagerTokenScreen)
            tvPoemsTokenClickHere.setOnClickListener(this@ManagerTokenScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mManagerTokenBinding?.run {
            when (v) {
                iclTitleManagerToken.btnBack -> {
                    activity?.run {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }

                ivDeleteTwoFA -> {
                    context?.let { ct: Context ->
                        mPoemsDigitalTokenSettingViewModel.getSecretKey {
                            // Without a stored account number, validation is skipped and nothing
                            // further happens.
                            PrefUser.getAccountNo()?.let { accountNo ->
                                mPoemsDigitalTokenSettingViewModel.validateLink(
                                    otpSignature = ct.getOTPFromSecretKey(),
                                    accountNo = accountNo
                                )
                            }
                        }
                    }
                }

                tvPoemsTokenClickHere -> {
                    gotoSetupTokenScreen()
                }
            }
        }
    }

    private fun gotoSetupTokenScreen() {
        // Unlike the navigation after deletion, this does not pop managerToken, so back returns
        // here.
        findNavController().navigateWithAnim(R.id.setUpToken)
    }

    private fun initViews() {
        mManagerTokenBinding?.run {
            tvPoemsTokenClickHere.highlightText(getString(R.string.clickHereHighLightLabel))
            iclTitleManagerToken.tvTitleCommon.text = getString(R.string.manageTokenLabel)
            iclTitleManagerToken.imgRightCommon.visibility = View.GONE
            iclTitleManagerToken.imgLeftCommon.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, later calls to initViewsEnable or onClick do nothing,
        // because each goes through a safe call on the binding.
        mManagerTokenBinding = null
    }
}
