/*
 * Shows an account-opening web page inside a fragment's WebView, with a back button and a loading
 * indicator. onCreateView inflates the binding. onViewCreated then sets up the WebView client,
 * settings and download handling, and loads a URL whose query carries a fixed platform value and a
 * language code from the app's general settings. Link navigation is intercepted: links that
 * SingpassQRUtil recognises go to it, and all others load in the same WebView. Every callback
 * shares the binding, which is cleared in onDestroyView, after which those callbacks do nothing.
 */
package com.fenlaza.pmobile3.ui.screens.auth.supportscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LanguageString
import com.fenlaza.pmobile3.databinding.FragmentSupportOpenAccountBinding
import com.fenlaza.pmobile3.extensions.SingpassQRUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp

class SupportOpenAccountScreen : BaseSupportAccountScreen() {

    /* init variable */
    private var mBinding: FragmentSupportOpenAccountBinding? = null

    /**
     * create static variable
     * */
    companion object {
        // url
        private const val PARAMS_KEY_PLATFORM = "platform"
        /**
         * Sent as the platform query parameter each time the account page URL is built.
         */
        private const val PARAMS_VALUE_PLATFORM = "p3_prelogin"
        private const val PARAMS_KEY_LANGUAGE = "lang"
    }

    /**
     * func create view
     * return root view of mBinding
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSupportOpenAccountBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * func init views and listener
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initViews starts the page load, and initListener then wires the back
        // button to the same WebView.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    /**
     * func init views
     * */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        mBinding?.apply {
            webView.apply {
                webChromeClient = MyChromeClient()
                webViewClient = object : WebViewClient() {

                    // Either dialog button cancels the handler, so a page whose certificate check
                    // fails is not loaded; when no activity is attached, builder is null and no
                    // dialog appears.
                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        val builder = activity?.let { AlertDialog.Builder(it) }
                        builder?.setMessage(getString(R.string.invalidCertificateLabel))
                        builder?.setPositiveButton(getString(R.string.continueLabel)) { _, _ ->
                            handler?.cancel()
                        }
                        builder?.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                            handler?.cancel()
                        }
                        builder?.create()?.show()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // When request is null, toString on the null gives the text "null", which
                        // then goes through the same checks.
                        val passUrl = request?.url.toString()
                        // For recognised links, the value returned by SingpassQRUtil decides
                        // whether the WebView goes on to load the link. For other links the view
                        // loads the URL itself and returns true, so the WebView does not load it
                        // again.
                        return if (SingpassQRUtil.isSingpassQrCode(passUrl)) {
                            val context: Context = webView.context
                            SingpassQRUtil.handleSingpassQrCode(passUrl, context, view)
                        } else {
                            webView.loadUrl(passUrl)
                            true
                        }
                    }

                    @Deprecated("Deprecated in Java")
                    @Suppress("DEPRECATION")
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // Same routing as the request-based overload, for the older callback that
                        // passes a plain URL string.
                        if (url != null) {
                            return if (SingpassQRUtil.isSingpassQrCode(url)) {
                                val context: Context = webView.context
                                SingpassQRUtil.handleSingpassQrCode(url, context, view)
                            } else {
                                webView.loadUrl(url)
                                super.shouldOverrideUrlLoading(view, url)
                            }
                        }
                        // A null url skips the routing and falls back to the default behaviour.
                        return super.shouldOverrideUrlLoading(view, url as String?)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)

                        mBinding?.apply {
                            progressLoad.visibility = View.GONE
                            // The back button is visible only when the WebView has history to
                            // return to, and this is rechecked after each page finishes.
                            btnBack.visibility = if (webView.canGoBack()) View.VISIBLE else View.GONE
                        }
                    }
                }
                // Downloads are not handled in the WebView; the URL is handed to whatever activity
                // can view it.
                setDownloadListener { url, _, _, _, _ ->
                    val request = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(request)
                }
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = true
                    // Local files may be read, but scripts loaded from file URLs cannot reach
                    // other files or origins.
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    allowContentAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    userAgentString += "Trading Mobile"
                    // HTTP content inside an HTTPS page is blocked.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }

                // create url
                val urlLoad = Uri.parse("https://openacct.broker.example/gaop").buildUpon()
                    .apply {
                        // With the language set to Japanese, the URL becomes the base address
                        // followed by ?platform=p3_prelogin&lang= and the JAPANESE language text,
                        // with the values URL-encoded.
                        appendQueryParameter(PARAMS_KEY_PLATFORM, PARAMS_VALUE_PLATFORM)
                        appendQueryParameter(PARAMS_KEY_LANGUAGE, getStringLanguage())
                    }.toString()
                loadUrl(urlLoad)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so dropping the binding here stops WebView callbacks and
        // listeners from touching a destroyed layout.
        mBinding = null
    }

    /**
     * func init listener
     * */
    private fun initListener() {
        mBinding?.also {
            it.btnBack.setOnClickListener {
                // Reads mBinding at click time instead of capturing it, so a click after
                // onDestroyView does nothing.
                mBinding?.webView?.goBack()
            }
        }
    }

    /**
     * func get string language
     * return language
     * */
    private fun getStringLanguage(): String {
        // Both Chinese variants map to the same CHINESE code, and any language not listed falls
        // back to English.
        return when (getSettingGeneralApp(AppApplication.instance).language) {
            LanguageApp.ENGLISH -> LanguageString.ENGLISH.text
            LanguageApp.CHINESE_SIMPLIFIED -> LanguageString.CHINESE.text
            LanguageApp.CHINESE_TRADITIONAL -> LanguageString.CHINESE.text
            LanguageApp.JAPANESE -> LanguageString.JAPANESE.text
            else -> LanguageString.ENGLISH.text
        }
    }
}
