/*
 * Shows a web-based corporate-action form inside a WebView and passes PDF downloads back to the
 * parent screen. Once the view exists, the fragment sets up the WebView and asks WithDrawViewModel
 * for the form, sending the dark-mode theme and the resource id from its arguments. It then
 * observes the LiveData result and loads the returned URL. A shimmer stays up until a page
 * finishes loading. The page calls a JavaScript bridge whose performClick downloads the PDF, saves
 * it through PrefUtil and asks the parent CorporateActionFragment to show it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.corporateaction

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.InternalFormResourceId
import com.fenlaza.pmobile3.databinding.FragmentEformsWithDrawFormBinding
import com.fenlaza.pmobile3.local.KEY_BODY_PDF_CA
import com.fenlaza.pmobile3.local.KEY_FILE_NAME_PDF_CA
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.request.WithdrawalFormRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.WithDrawViewModel

class InternalFormFragment : BaseFragment() {

    /**
     * Set in onCreateView and read only with safe calls, so every step is skipped while the
     * binding is null.
     */
    private var binding: FragmentEformsWithDrawFormBinding? = null

    /**
     * Null when there are no arguments or the stored value is not an InternalFormResourceId; the
     * request then carries a null resourceID.
     */
    private val resourceData: InternalFormResourceId? by lazy {
        arguments?.getSerializable(RESOURCE_ID) as? InternalFormResourceId
    }

    private val withDrawViewModel: WithDrawViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEformsWithDrawFormBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The request is sent before observing; LiveData still hands its latest value to the new
        // observer, so a fast reply is not lost.
        loadWithDrawForm()
        initObserver()
    }

    private fun initObserver() {
        withDrawViewModel.withDrawOnlineFormLiveData.observe(viewLifecycleOwner) {
            val url = it.url
            // A null or empty URL leaves the WebView hidden behind the shimmer.
            if (url.isNullOrEmpty()) return@observe
            loadUrlWebView(url)
        }
    }

    private fun loadUrlWebView(url: String) {
        binding?.webView?.loadUrl(url)
    }

    private fun initView() {
        binding?.webView?.run {
            settings.javaScriptEnabled = true
            // Registered before any URL loads, so page script can call performClick on the object
            // named corporate_action.
            addJavascriptInterface(InternalFormActionCallBack(), CORPORATE_ACTION)
            webViewClient = object: WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                }

                // Runs after each page finishes, not just the first, so later navigations also
                // hide the shimmer; this@run is the WebView itself.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showShimmer(false)
                    this@run.isVisible = true
                }

                // A page with an invalid certificate is not loaded; the dialog tells the user why
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    activity?.let { context ->
                        AlertDialog.Builder(context).apply {
                            setMessage(getString(R.string.invalidCertificateLabel))
                            setPositiveButton(getString(R.string.continueLabel)) { _, _ ->
                                handler?.cancel()
                            }
                            setNegativeButton(getString(R.string.cancel)) { _,_ ->
                                handler?.cancel()
                            }
                        }.create().show()
                    } ?: handler?.cancel()
                }
            }
        }
    }

    /**
     * Toggles the shimmer animation and its visibility together.
     */
    private fun showShimmer(isLoading: Boolean) {
        binding?.shimmer?.apply {
            showShimmer(isLoading)
            isVisible = isLoading
        }
    }

    private fun loadWithDrawForm() {
        // showLoading is false; here only onPageFinished hides the shimmer.
        withDrawViewModel.getFormWidthDrawOnline(
            requireContext(),
            WithdrawalFormRequest(theme = checkDarkMode(), resourceID = resourceData?.resourceID),
            showLoading = false
        )
    }

    /**
     * Inner, so it can reach the fragment's context, view model and parent fragment. WebView calls
     * bridge methods on a background thread, not the main thread.
     */
    inner class InternalFormActionCallBack {
        @JavascriptInterface
        fun performClick(corpActId: String, accNo: String, custodianAcctNo: String, fileName: String) {
            // A fragment that is no longer attached has no context, so the click is dropped.
            context?.let { safeContext ->
                withDrawViewModel.downloadPdfForm(safeContext, corpActId, custodianAcctNo) { bodyEncode ->
                    PrefUtil.getInstance().putValue(KEY_BODY_PDF_CA, bodyEncode ?: "")
                    PrefUtil.getInstance().putValue(KEY_FILE_NAME_PDF_CA, fileName)
                    (parentFragment as? CorporateActionFragment)?.addViewPDF()
                }
            }
        }
    }

    companion object {
        const val RESOURCE_ID = "RESOURCE_ID"
        const val CORPORATE_ACTION = "corporate_action"

        /**
         * Keeps the id, even a null one, in the arguments Bundle so it outlives fragment
         * recreation; resourceData reads it back.
         */
        fun newInstance(resourceID: InternalFormResourceId?): InternalFormFragment {
            val result = InternalFormFragment()
            val bundle = Bundle()
            bundle.putSerializable(RESOURCE_ID, resourceID)
            result.arguments = bundle
            return result
        }
    }
}
