/*
 * Fills the toolbar title and loads the address from the arguments into the web view, with
 * JavaScript enabled. The back button is wired through onClick to the activity's back dispatcher.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.FragmentSupportScreenBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

/**
 * A page opened from an alert's link: the title and the address come in the arguments under
 * ALERT_WEB_VIEW_ITEM_TITLE_KEY and ALERT_WEB_VIEW_ITEM_CONTENT_URL_KEY.
 */
class AlertWebViewScreen : BaseFragment() {

    private var mBinding: FragmentSupportScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSupportScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            toolbar.tvToolbarTitle.visibility = View.VISIBLE
            // A missing title shows as an empty title.
            toolbar.tvToolbarTitle.text = arguments?.getString(ALERT_WEB_VIEW_ITEM_TITLE_KEY).orEmpty()
            toolbar.btnBack.setOnClickListener(this@AlertWebViewScreen)
            // The progress bar is hidden at once, and nothing here shows it again.
            progressLoad.visibility = View.GONE
            // JavaScript is switched on before the load, so the first page already runs with it.
            webViewBase.settings.javaScriptEnabled = true
            // Without an address nothing is loaded and the page stays blank.
            arguments?.getString(ALERT_WEB_VIEW_ITEM_CONTENT_URL_KEY)?.let { webViewBase.loadUrl(it) }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == mBinding?.toolbar?.btnBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, onClick no longer matches the old back button after the view
        // is gone.
        mBinding = null
    }

    companion object {
        const val ALERT_WEB_VIEW_ITEM_TITLE_KEY = "ALERT_WEB_VIEW_ITEM_TITLE_KEY"
        const val ALERT_WEB_VIEW_ITEM_CONTENT_URL_KEY = "ALERT_WEB_VIEW_ITEM_CONTENT_URL_KEY"
    }
}
