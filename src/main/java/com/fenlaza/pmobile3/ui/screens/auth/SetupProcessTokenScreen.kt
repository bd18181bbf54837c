/*
 * Shows the digital-token setup screen, where the user can go back, log out, or go on to the terms
 * of service. The layout binding is created in onCreateView and is then used by onViewCreated,
 * which first sets the header text and visibility and then attaches click handlers. Logging out
 * hands the host activity to LoginViewModel, and its callback restarts the app. The setup button
 * and the click-here text both navigate to the same terms-of-service destination.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.SetupProcessScreenBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel

class SetupProcessTokenScreen : BaseFragment() {

    /**
     * Set in onCreateView; every later access goes through ?.apply, so text setup and click
     * handlers are silently skipped while this is null.
     */
    private var mSetupProcessScreenBinding: SetupProcessScreenBinding? = null
    /**
     * Built on first access, which only happens on the first log-out tap.
     */
    private val mLoginViewModel: LoginViewModel by lazy { LoginViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSetupProcessScreenBinding = SetupProcessScreenBinding.inflate(inflater)
        return mSetupProcessScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initEvents()
    }

    private fun initEvents() {
        mSetupProcessScreenBinding?.apply {
            iclHeaderTitle.btnBack.setOnClickListener {
                // Routing through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            btLogOut.setOnClickListener {
                // If the fragment is detached and activity is null, the tap does nothing.
                this@SetupProcessTokenScreen.activity?.also {
                    mLoginViewModel.logOutAccount(it) {
                        // Restart the app once the account has been logged out
                        (this@SetupProcessTokenScreen.activity as? Activity)?.let { it1 -> it1.restartApp() }
                    }
                }
            }

            btnSetUpNowProcess.setOnClickListener {
                with(findNavController()) {
                    navigateWithAnim(R.id.termOfService)
                }
            }

            // Same destination as the setup button, so both entry points lead to the terms of
            // service.
            tvClickHerePoems.setOnClickListener {
                with(findNavController()) {
                    navigateWithAnim(R.id.termOfService)
                }
            }
        }

    }

    private fun initViews() {
        mSetupProcessScreenBinding?.apply {
            // The highlight label comes from a string resource, so it follows the device locale.
            tvClickHerePoems.highlightText(getString(R.string.clickHereHighLightLabel))
            iclHeaderTitle.tvTitleCommon.text = getString(R.string.digitalTokenLabel)
            // Both header side icons are hidden, leaving only the back button and title visible.
            iclHeaderTitle.imgRightCommon.visibility = View.GONE
            iclHeaderTitle.imgLeftCommon.visibility = View.GONE
        }
    }
}
