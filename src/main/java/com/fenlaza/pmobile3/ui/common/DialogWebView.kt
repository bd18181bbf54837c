/*
 * Shows a PDF full screen by loading its address into an embedded web viewer page inside a
 * WebView. onCreate inflates the layout and calls initView, which applies the WebView settings
 * before loading the page and wires the close button to dismiss.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import com.fenlaza.pmobile3.databinding.DialogWebviewBinding

class DialogWebView(ctx: Context, private val pdfUrl: String?) :
    Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /**
     * Stays null until onCreate inflates it, so initView must run after inflation.
     */
    private var mBinding: DialogWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogWebviewBinding.inflate(layoutInflater)
        mBinding?.root?.let { setContentView(it) }
        initView()
    }

    private fun initView() {
        mBinding?.run {
            val webSettings = webView.settings
            initWebSettings(webSettings)
            // Uri.encode escapes the PDF address so its own ?, & and = characters stay inside the
            // viewer's url parameter.
            webView.loadUrl("$HOST_PDF_URL${Uri.encode(pdfUrl)}")
            ivClose.setOnClickListener { this@DialogWebView.dismiss() }
        }
    }

    private fun initWebSettings(settings: WebSettings) {
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowContentAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.userAgentString = settings.userAgentString + "ExampleApp"
        // Pages from file URLs are denied file access, and insecure resources are never loaded
        // into a secure page.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    companion object {
        private const val HOST_PDF_URL = "https://drive.google.com/viewerng/viewer?embedded=true&url="
    }
}
