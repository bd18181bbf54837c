package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.databinding.FragmentStatrAccountSetupBinding
import com.fenlaza.pmobile3.model.InfoURLResponse
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment

/**
 * First step of the robo account setup: the account choices, before sign-up. The second step
 * (StartAccountSetupSecondScreen) reuses this layout and flow.
 */
open class StartAccountSetupFirstScreen : BaseCacheFragment<FragmentStatrAccountSetupBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStatrAccountSetupBinding? =
        FragmentStatrAccountSetupBinding.inflate(inflater, container, false)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        mBinding?.apply {
            btnSingPass.isVisible = false
            imgSignPass.isVisible = false
            btnSignUp.isVisible = false
            tvSmartByCash.isVisible = true
            btnSrs.isVisible = true
            tvBack.setOnClickListener(this@StartAccountSetupFirstScreen)
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding?.tvBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

/**
 * Opens the account setup address of an info-URL response in the browser; a response without an
 * address opens nothing.
 */
internal fun onInfoUrlResult(fragment: StartAccountSetupSecondScreen): (InfoURLResponse?) -> Unit = { response ->
    response?.data?.let { url -> fragment.goToWebView(url) }
}
