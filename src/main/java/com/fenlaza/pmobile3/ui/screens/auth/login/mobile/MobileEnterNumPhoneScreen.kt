/*
 * Handles the phone-number step of mobile login. Clicks from three views all land in one onClick,
 * which picks an action by comparing the clicked view with the binding's views. The binding exists
 * only between onCreateView and onDestroyView, so every access goes through a null check.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMobileEnterNumPhoneScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.validate
import com.fenlaza.pmobile3.ui.common.BaseFragment

class MobileEnterNumPhoneScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Any callback that arrives while it is null
     * does nothing.
     */
    private var binding: FragmentMobileEnterNumPhoneScreenBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = MobileEnterNumPhoneScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMobileEnterNumPhoneScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            // Passing the fragment itself works because it is a View.OnClickListener, so all three
            // clicks are handled by onClick below.
            btnLoginWithVerifyMobile.setOnClickListener(this@MobileEnterNumPhoneScreen)
            tvCountryCode.setOnClickListener(this@MobileEnterNumPhoneScreen)
            tvLoginWithPassWord.setOnClickListener(this@MobileEnterNumPhoneScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when (v) {
                btnLoginWithVerifyMobile -> {
                    // Moves to the OTP screen only when validate returns true for the typed
                    // number; validate is given the invalid-number label as its argument.
                    if (edtInputPhoneNumber.validate(getString(R.string.invalidPhoneNumberLabel))) {
                        findNavController().navigate(R.id.action_mobileEnterNumPhoneScreen_to_mobileOtpScreen)
                    }
                }
                tvCountryCode -> {
                    activity?.let {
                        // Uses the controller of the activity's nav_host_fragment rather than
                        // findNavController(), so the action id is resolved against that host's
                        // current destination.
                        val navController =
                            Navigation.findNavController(it, R.id.nav_host_fragment);
                        navController.navigateWithAnim(R.id.action_loginScreen_to_countryRegionScreen);
                    }
                }
                tvLoginWithPassWord -> {
                    findNavController().navigate(R.id.action_nav_graph_mobile_pop)
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
