/*
 * Shows an online withdrawal form in a web view with JavaScript enabled. When the view is created,
 * the web view gets a JavaScript bridge and a client that hides the shimmer once a page finishes,
 * the view model's form LiveData is observed, and the form is requested. The requested URL comes
 * back through that LiveData and is loaded. When the page calls onSubmitSuccess on the bridge,
 * handleSuccess runs on the UI thread. Subclasses can override the request and the follow-up.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.databinding.FragmentEformsWithDrawFormBinding
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.request.WithdrawalFormRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.WithDrawViewModel

/**
 * The stock / cash page of the withdrawal screen: the online withdrawal form, shown in a web view.
 * When the form reports a submitted withdrawal, the funding history is opened.
 */
open class WithDrawStockFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while there is no view.
     */
    private var binding: FragmentEformsWithDrawFormBinding? = null

    protected val viewModel: WithDrawViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEformsWithDrawFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.webView?.run {
            settings.javaScriptEnabled = true
            // The page reaches WithdrawalFormCallBack as the JavaScript object named
            // withdrawal_form, so it is registered before any form URL is loaded.
            addJavascriptInterface(WithdrawalFormCallBack(), WITHDRAWAL_FORM)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showShimmerLoading(false)
                }
            }
        }
        viewModel.withDrawOnlineFormLiveData.observe(viewLifecycleOwner) {
            val url = it.url
            // A null or empty URL loads nothing and leaves the web view as it was.
            if (!url.isNullOrEmpty()) binding?.webView?.loadUrl(url)
        }
        getFormWithdrawOnline()
    }

    /**
     * Requests the withdrawal form of the current account.
     */
    open fun getFormWithdrawOnline() {
        // Without an attached context, no request is sent. The account type is read from
        // preferences and defaults to an empty string.
        context?.let { ct ->
            viewModel.getFormWidthDrawOnline(
                ct,
                WithdrawalFormRequest(
                    theme = checkDarkMode(),
                    accType = PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
                ),
                false,
                ::showShimmerLoading
            )
        }
    }

    /**
     * Called once the form has submitted a withdrawal.
     */
    open fun handleSuccess() {
        (parentFragment as? WithDrawScreenBase)?.switchToFundingHistoryBase()
    }

    protected fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            // The shimmer and the web view are shown in turn, never both at once.
            shimmer.isVisible = isShow
            webView.isVisible = !isShow
        }
    }

    /** Loads the form again, as when the page is selected. */
    fun reload() {
        getFormWithdrawOnline()
    }

    /** Empties the web view when another withdrawal page is selected. */
    fun clearWebView() {
        // about:blank replaces the form page, so a later reload starts from an empty view.
        binding?.webView?.loadUrl(BLANK_PAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    inner class WithdrawalFormCallBack {
        @JavascriptInterface
        fun onSubmitSuccess() {
            // JavaScript interface methods are not called on the UI thread, so handleSuccess is
            // posted to it. Without an activity, the call is dropped.
            activity?.runOnUiThread { handleSuccess() }
        }
    }

    companion object {
        private const val WITHDRAWAL_FORM = "withdrawal_form"
        private const val BLANK_PAGE = "about:blank"

        @JvmStatic
        fun newInstance(productType: String) = WithDrawStockFragment().apply {
            arguments = bundleOf("ARG_PRODUCT_TYPE" to productType)
        }
    }
}
