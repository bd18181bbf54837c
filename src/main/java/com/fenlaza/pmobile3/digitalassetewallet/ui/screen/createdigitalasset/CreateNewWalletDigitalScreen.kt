/*
 * A fragment that lets the user create a digital asset wallet only after accepting both the
 * privacy policy and the terms of service. onViewCreated runs initView, initObserver and
 * initListener in that order, so the button state is set before any listener can change it. The
 * two boolean fields are shared between the checkbox listeners and setEnableCreateWalletButton,
 * which recomputes the button state from both on every change. A tap on the create button logs a
 * tracking event and asks the view model to create the wallet. The response LiveData then drives
 * navigation to the creating screen.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.createdigitalasset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentCreateNewWalletDigitalScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel

class CreateNewWalletDigitalScreen : BaseFragment() {
    private val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()
    private val appsflyerViewModel by activityViewModels<AppsflyerViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a null-safe
     * call and does nothing while no view exists.
     */
    private var binding: FragmentCreateNewWalletDigitalScreenBinding? = null
    private var isSelectedPrivacyPolicy = false
    /**
     * Starts false and only the terms checkbox listener changes it, so the button stays
     * disabled until that box is checked.
     */
    private var isSelectedTermsOfService = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the parent container, so the root is not attached here.
        binding = FragmentCreateNewWalletDigitalScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() = binding?.apply {
        // Seeds the privacy flag from the checkbox's selected state before the first enable pass.
        isSelectedPrivacyPolicy = cbPrivacyPolicy.isSelected
        setEnableCreateWalletButton()
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer stops with the view; navigation happens only
        // inside the block passed to handleResult.
        digitalAssetWalletViewModel.getCreateDigitalAssetsResponseLiveData().observe(viewLifecycleOwner) {
            it.handleResult {
                findNavController().navigateWithAnim(R.id.toCreatingDigitalAssetScreen)
            }
        }
        // Called once per view creation, right after the observer is registered.
        appsflyerViewModel.onClearData()
    }

    private fun initListener() = binding?.apply {
        // Pops back to dashBoardScreen; with inclusive set to false the dashboard itself stays on
        // the stack.
        digitalAssetAppBar.onBackButtonClicked = {
            findNavController().popBackStack(R.id.dashBoardScreen, false)
        }
        cbPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            isSelectedPrivacyPolicy = isChecked
            setEnableCreateWalletButton()
        }
        cbTermsOfService.setOnCheckedChangeListener { _, isChecked ->
            isSelectedTermsOfService = isChecked
            setEnableCreateWalletButton()
        }
        tvPrivacyPolicy.clickLink {
            navigateToPrivacyPolicy()
        }
        tvTermsOfService.clickLink {
            navigateToTermsOfService()
        }
        buttonCreateWallet.setOnClickListener {
            AppsflyerManager.onSendEventTracking(
                context,
                "wallet_da_create",
                null,
                null
            )
            // Runs after the tracking event; the outcome arrives through the LiveData observed in
            // initObserver.
            digitalAssetWalletViewModel.getCreateDigitalAssetWallet()
        }
    }

    private fun setEnableCreateWalletButton() {
        binding?.apply {
            // For example, privacy checked and terms unchecked gives false, so the button is
            // disabled and unclickable; only both checked enables it.
            if (isSelectedPrivacyPolicy && isSelectedTermsOfService) {
                buttonCreateWallet.setEnableButton(true)
                buttonCreateWallet.isClickable = true
            } else {
                buttonCreateWallet.setEnableButton(false)
                buttonCreateWallet.isClickable = false
            }
        }
    }

    private fun navigateToPrivacyPolicy() {
        findNavController().navigateWithAnim(R.id.toPrivacyPolicyWalletScreen)
    }

    private fun navigateToTermsOfService() {
        findNavController().navigateWithAnim(R.id.toTermsOfServiceWalletScreen)
    }
}
