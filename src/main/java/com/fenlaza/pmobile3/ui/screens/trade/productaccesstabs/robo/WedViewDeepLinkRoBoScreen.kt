/*
 * Shows a fixed portal page in an in-app WebView with JavaScript on, keeping web links inside it
 * and passing other schemes to the system through deepLinkWebViewClient. onViewCreated configures
 * the WebView before initListener loads the page, so the client and settings apply to the first
 * load. The hardware back key walks the WebView's history first. The on-screen back button leaves
 * the screen and posts an empty KEY_GO_TO_WATCH_LIST_TAB result on the activity's fragment
 * manager.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.databinding.FragmentWedViewDeepLinkRoBoScreenBinding
import com.fenlaza.pmobile3.local.KEY_GO_TO_WATCH_LIST_TAB
import com.fenlaza.pmobile3.ui.common.BaseFragment

class WedViewDeepLinkRoBoScreen : BaseFragment(), View.OnKeyListener {

    /**
     * Nullable so it can be dropped in onDestroy; every use goes through a safe call.
     */
    private var binding: FragmentWedViewDeepLinkRoBoScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWedViewDeepLinkRoBoScreenBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWedView()
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            btnBack.setOnClickListener(this@WedViewDeepLinkRoBoScreen)
            wvDeepLinkRobo.loadUrl("https://portal.example/")
            // Attached to the WebView itself, so onKey sees keys only while the WebView has focus.
            wvDeepLinkRobo.setOnKeyListener(this@WedViewDeepLinkRoBoScreen)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWedView() {
        binding?.wvDeepLinkRobo.apply {
            this?.webChromeClient = WebChromeClient()
            // Passing the WebView gives the client a Context to fall back on when the callback's
            // view is null.
            this?.webViewClient = deepLinkWebViewClient(this)

            this?.settings?.setDisplayZoomControls(false)
            this?.settings?.setJavaScriptEnabled(true)
        }
    }

    private fun setKeySelectedTabWatchList() {
        // The bundle is empty: the result key alone signals whoever listens on the activity's
        // fragment manager.
        activity?.supportFragmentManager?.setFragmentResult(KEY_GO_TO_WATCH_LIST_TAB, bundleOf())
    }

    override fun onClick(view: View?) {
        binding?.apply {
            when (view) {
                btnBack -> {
                    onBackPressed()
                    setKeySelectedTabWatchList()
                }
            }
        }
    }

    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        val webView = binding?.wvDeepLinkRobo
        if ((keyCode == KeyEvent.KEYCODE_BACK) && keyEvent?.action == KeyEvent.ACTION_DOWN) {
            // Identity check, so keys coming from any other view fall through.
            if (view === webView) {
                if (webView?.canGoBack() == true) {
                    webView.goBack()
                    return true
                }
            }
        }
        // Returning false lets the back press go on, so the normal back handling runs once the
        // WebView has no history left.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/**
 * Web pages (http/https) stay inside [webView]; any other link (a deep link, mail, phone ...) is
 * handed to the system, and a link nothing can open is ignored.
 */
private fun deepLinkWebViewClient(webView: WebView?): WebViewClient = object : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With no request or URL it returns false, leaving the WebView to handle the load.
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // With no Context the link is still consumed and never loaded.
        val context = (view ?: webView)?.context ?: return true
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link; the page stays as it is.
        }
        // True in every non-web case, so the WebView never tries to load a scheme it cannot
        // render.
        return true
    }
}
