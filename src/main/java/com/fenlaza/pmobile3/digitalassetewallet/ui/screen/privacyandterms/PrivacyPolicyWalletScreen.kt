/*
 * Shows the privacy policy page in a WebView with JavaScript, file access and pinch zoom turned
 * on. The start URL goes through loadWebView, and later link taps go through the WebViewClient.
 * Both paths send links accepted by isPDFUrlExist to an online document viewer, with the link
 * percent-encoded as its url parameter, and load all other links as they are. The app bar back
 * button goes to the activity's back dispatcher.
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
import com.fenlaza.pmobile3.databinding.FragmentPrivacyPolicyWalletDigitalScreenBinding
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.ui.common.BaseFragment

class PrivacyPolicyWalletScreen : BaseFragment() {
    private var binding: FragmentPrivacyPolicyWalletDigitalScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPolicyWalletDigitalScreenBinding.inflate(inflater)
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
        binding?.wvPrivacyPolicy?.apply {
            // Runs before the client below is attached, so this first load is wrapped by
            // loadWebView and not by shouldOverrideUrlLoading.
            loadWebView(PRIVACY_POLICY_BASE_URL)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // PDF links are shown through the Google Docs viewer
                    if (request?.url.toString().isPDFUrlExist()) {
                        // Uri.encode stops the link's own ? and & from being read as viewer
                        // parameters.
                        loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(request?.url.toString())}")
                        // Returning true keeps the WebView from also loading the raw link.
                        return true
                    }
                    // For other links the default client result lets the WebView load them itself.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                builtInZoomControls = true;
                setSupportZoom(true)
                // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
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
        binding?.wvPrivacyPolicy?.let { wv ->
            wv.loadUrl(if (url.isPDFUrlExist()) "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}" else url)
        }
    }

    companion object {
        const val PRIVACY_POLICY_BASE_URL = "https://www.asset-portal.example/policy"
    }
}
