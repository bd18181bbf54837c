/*
 * Shows a web page in a fragment, with a toolbar whose title depends on the label passed in and
 * which can be hidden. newInstance stores a string list and a toolbar flag in the arguments.
 * onViewCreated reads them back, sets the title, and loads the first valid URL from the list into
 * the WebView. The WebViewClient sends every link tap through checkUri, which keeps http(s) pages
 * inside the WebView and hands "intent" links to other apps. The binding exists only between
 * onCreateView and onDestroyView, so each use goes through a null-safe call.
 */
package com.fenlaza.pmobile3.ui.screens.auth.supportscreen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.databinding.FragmentSupportScreenBinding
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.extensions.setResizeView
import java.net.URISyntaxException

class SupportScreen : BaseSupportAccountScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that run after the view is
     * gone do nothing.
     */
    private var mBinding: FragmentSupportScreenBinding? = null

    companion object {
        private const val IS_USE_TOP_TAB_BAR_ARG = "IS_USE_TOP_TAB_BAR_ARG"

        private const val SIZE_SUPPORT = 1

        /**
         * The list holds a title and a URL in any order; initViews treats index 1 as the title and
         * searches every entry for the URL.
         */
        @JvmStatic
        fun newInstance(
            arrayList: ArrayList<String>,
            isUseTopTabBar: Boolean = true
        ): SupportScreen {
            return SupportScreen().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_TITLE_AND_URL, arrayList)
                    putBoolean(IS_USE_TOP_TAB_BAR_ARG, isUseTopTabBar)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout's root params come from the fragment container
        // when it is attached.
        mBinding = FragmentSupportScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before initViews starts loading the page.
        initListener()
        initViews()
    }

    /**
     * For listener
     */
    private fun initListener() {
        // The fragment is the click listener, and onClick routes the back button to the activity's
        // back dispatcher.
        mBinding?.toolbar?.btnBack?.setOnClickListener(this)
        
        (activity as? com.fenlaza.pmobile3.app.MainActivity)?.setAOPPermissionCallback {
            // mRequest is read when the activity fires the callback, not when it is registered, so
            // it grants whichever request is stored at that moment, or nothing if none is.
            mRequest?.let { it.grant(it.resources) }
        }
    }

    /**
     * For views
     */
    private fun initViews() {
        mBinding?.let { binding ->
            setResizeView(mainActivity, false)
            // Falls back to showing the toolbar both when the key is absent and when the fragment
            // has no arguments.
            val showTopTabBar: Boolean = arguments?.getBoolean(IS_USE_TOP_TAB_BAR_ARG, true)
                ?: true

            binding.toolbar.root.visibility =
                if (showTopTabBar) View.VISIBLE
                else View.GONE
            binding.toolbar.tvToolbarTitle.visibility = View.VISIBLE

            // An empty list returns from initViews before a title is set or any page loads.
            arguments?.getStringArrayList(KEY_TITLE_AND_URL)?.let { data ->
                if (data.isNullOrEmpty()) return

                // Only index 1 is compared, so a one-element list skips every branch but the last
                // and gets the terms title. For example, an empty string at index 1 gives the back
                // label, and the giro declaration label is shown as the giro linkage title.
                when {
                    (data.size > 1 && data[1] == getString(R.string.chatBotLabel)) -> binding.toolbar.tvToolbarTitle.text =
                        getString(R.string.chatBotLabel)

                    (data.size > 1 && data[1] == getString(R.string.ForgotPasswordLabel)) ->
                        binding.toolbar.tvToolbarTitle.text = data[1]

                    (data.size > 1 && data[1] == getString(R.string.openLiveAccountLabel)) ->
                        binding.toolbar.tvToolbarTitle.text = data[1]

                    (data.size > 1 && data[1] == getString(R.string.disclaimerLabel)) ->
                        binding.toolbar.tvToolbarTitle.text = data[1]

                    (data.size > 1) && data[1].isNullOrEmpty() ->
                        binding.toolbar.tvToolbarTitle.text = getString(R.string.backLabel)

                    (data.size > 1 && data[1] == getString(R.string.giroDeclarationLabel)) -> binding.toolbar.tvToolbarTitle.text =
                        getString(R.string.giroLinkageApplicationLabel)

                    (data.size > 1 && data[1] == getString(R.string.giroLinkageApplicationLabel)) -> binding.toolbar.tvToolbarTitle.text =
                        data[1]

                    else -> binding.toolbar.tvToolbarTitle.text =
                        getString(R.string.termsAndConditionsLabel)
                }

                // If no entry is a valid URL, the toolbar title is still set but nothing loads.
                data.getUrlFromListTitleAndUrl()?.let {
                    setUpViewPage(it, false)
                }
            }
        }
    }

    /**
     * Returns the first entry URLUtil accepts as a URL, in list order, or null if none does.
     */
    private fun List<String>.getUrlFromListTitleAndUrl(): String? {
        forEach {
            if (URLUtil.isValidUrl(it)) return it
        }

        return null
    }

    /**
     * isOptWebView controls both the viewport settings and whether injectCSS runs after each page
     * finishes.
     */
    private fun setUpViewPage(url: String, isOptWebView: Boolean) {
        mBinding?.run {
            webViewBase.webViewClient = object : WebViewClient() {
                @SuppressLint("CheckResult")
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // No dialog appears when the fragment is detached, because the builder is null
                    // then. Either button cancels the SSL handler, so the page with the bad
                    // certificate does not load.
                    val builder: AlertDialog.Builder? =
                        activity?.let { AlertDialog.Builder(it) }
                    builder?.apply {
                        setMessage(getString(R.string.invalidCertificateLabel))
                        setPositiveButton(getString(R.string.continueLabel)) { _: DialogInterface,
                                                                                _: Int ->
                            handler?.cancel()
                        }
                        setNegativeButton(getString(R.string.cancel)) { _: DialogInterface, _: Int ->
                            handler?.cancel()
                        }
                    }

                    val dialog = builder?.create()
                    dialog?.show()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // When checkUri returns true the WebView does not handle the link itself. A
                    // null request or URL, or a false result, falls through to the default
                    // handling.
                    request?.let {
                        it.url?.let {uri ->
                            if (checkUri(
                                    webViewBase,
                                    uri.toString(),
                                    url
                                )
                            ) return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar shows on each page start and hides on finish, so redirects
                    // make it flicker rather than stay up.
                    progressLoad.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressLoad.visibility = View.GONE
                    if (isOptWebView) {
                        injectCSS()
                    }
                }
            }
            webViewBase.settings.apply {
                initWebSettings(this, isOptWebView)
            }

            // Hardware layer rendering for the WebView.
            webViewBase.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewBase.webChromeClient = MyChromeClient()
            // Downloads open through an ACTION_VIEW intent. If no app can handle the link, the
            // exception is printed and nothing else happens.
            webViewBase.setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            // PDF links are wrapped in the Google Docs viewer with the URL percent-encoded,
            // because the WebView cannot render a PDF inline.
            val newUrl = if (url.isPDFUrlExist()) "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}" else url
            webViewBase.loadUrl(newUrl)
        }
    }

    /**
     * Returns true to consume the link. An http(s) link is reloaded in this WebView, with PDFs
     * wrapped the same way as in setUpViewPage, while the two chatbot hosts load unchanged. An
     * "intent" link returns false only when it cannot be parsed. Any other scheme, such as mailto,
     * returns true and is dropped.
     */
    internal fun checkUri(webView: WebView, uri: String, url: String): Boolean {
        if (checkHasHttp(uri)) {
            if (
                uri.contains("www.chatbot-one.example", true)
                || uri.contains("www.chatbot-two.example", true)
            ) {
                webView.loadUrl(uri)
            } else {
                val newUrl = if (uri.isPDFUrlExist()) "https://docs.google.com/gview?embedded=true&url=${Uri.encode(uri)}" else uri
                webView.loadUrl(newUrl)
            }
            return true
        } else {
            if (uri.startsWith("intent")) {
                return try {
                    val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector means only an implicit intent is sent,
                    // so the link cannot name a specific activity to open.
                    intent.component = null
                    intent.selector = null
                    webView.context.startActivity(intent)
                    true
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    false
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    true
                }
            }
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings(setting: WebSettings, isOptWebView: Boolean) {
        setting.apply {
            builtInZoomControls = true
            setSupportZoom(true)
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            allowFileAccess = true
            // File access is on, but file URLs cannot read other files or other origins through
            // scripts.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            // Wide viewport and overview mode are used only for the opt variant; otherwise pages
            // lay out at the device width.
            useWideViewPort = isOptWebView
            // The current user agent is kept and a fixed suffix is appended with no separator.
            userAgentString = "${userAgentString}POEMS Mobile"
            // Pages loaded over https will not load any http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            if (isOptWebView) {
                loadWithOverviewMode = true
            }
        }
    }

    /**
     * Runs the script in the loaded page to give the body a dark background and white text;
     * setUpViewPage calls it after each page finishes when isOptWebView is set.
     */
    internal fun injectCSS() {
        mBinding?.run {
            webViewBase.loadUrl(
                "javascript:document.body.style.setProperty(\"background-color\", \"#0B0F1B\"); " +
                        "javascript:document.body.style.setProperty( \"color\", \"white\");"
            )
        }
    }

    private fun checkHasHttp(uri: String): Boolean {
        return uri.startsWith("https://") || uri.startsWith("http://")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // The toolbar back button acts like the system back press.
            mBinding?.toolbar?.btnBack -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resize behaviour is turned off in initViews and turned back on here, so the two calls
        // stay paired over the view's lifetime.
        setResizeView(mainActivity, true)
        mBinding = null
    }
}
