/*
 * Shows the terms of service page in a WebView with JavaScript, file access and pinch zoom turned
 * on. The first URL is loaded through loadWebView, and later link taps pass through the
 * WebViewClient. Each path wraps links that isPDFUrlExist accepts in an online document viewer,
 * passing the link percent-encoded as the url parameter, and loads other links directly. Binding
 * is cleared in onDestroyView, so the binding?. calls do nothing when there is no view.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.privacyandterms

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.databinding.FragmentTermsOfServiceWalletDigitalScreenBinding
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TermsOfServiceWalletScreen : BaseFragment() {
    private var binding: FragmentTermsOfServiceWalletDigitalScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsOfServiceWalletDigitalScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initWebView() {
        binding?.wvTermsOfService?.apply {
            // The client is attached only after this call, so the first page is wrapped here, by
            // loadWebView.
            loadWebView(TERMS_OF_SERVICE_BASE_URL)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // PDF links are shown through the Google Docs viewer
                    if (request?.url.toString().isPDFUrlExist()) {
                        // The encoded link travels as one query value, so its own separators do
                        // not split the viewer URL.
                        loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(request?.url.toString())}")
                        // True marks the tap as handled, so the WebView does not load the original
                        // link as well.
                        return true
                    }
                    // Non-PDF links fall through to the default result and load in place.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                builtInZoomControls = true;
                setSupportZoom(true)
                // Zoom works by gesture only; the built-in buttons stay hidden.
                displayZoomControls = false
            }
        }
    }

    private fun initListener() {
        binding?.digitalAssetAppBar?.onBackButtonClicked = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun loadWebView(url: String) {
        binding?.wvTermsOfService?.let { wv ->
            wv.loadUrl(if (url.isPDFUrlExist()) "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}" else url)
        }
    }

    companion object {
        const val TERMS_OF_SERVICE_BASE_URL = "https://asset-portal.example/terms"
    }
}
