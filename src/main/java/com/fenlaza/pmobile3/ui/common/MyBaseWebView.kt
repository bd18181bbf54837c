/*
 * A WebView subclass that applies fixed settings from every constructor. Loads of http or https
 * addresses ending in .pdf are rerouted through a hosted document viewer: the address is
 * URL-encoded and appended to previewPrefix. Each of the four load overrides tests its input with
 * isPDFUrl, then either sends it to loadPDFUrl or hands it to WebView unchanged.
 * loadFullScreenVideo adds a chrome client that shows the page's fullscreen view over the activity
 * content and switches orientation while that view is shown.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.ContentFrameLayout
import java.net.URLEncoder

open class MyBaseWebView : WebView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        initWebSettings(settings)
    }

    /**
     * JavaScript is turned on, hence the suppressed lint warning. File access is off, content
     * access stays on, and mixed content follows the compatibility mode.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings(settings: WebSettings) {
        with(settings) {
            javaScriptEnabled = true
            builtInZoomControls = true
            setSupportZoom(true)
            allowFileAccess = false
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            useWideViewPort = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
        }

    }

    open fun loadPDFUrl(url: String) {
        // The whole address is encoded, scheme and query included, so it travels as a single
        // parameter of the viewer URL; for example, "://" becomes "%3A%2F%2F".
        val encodeUrl = URLEncoder.encode(url, "UTF-8")
        loadUrl("$previewPrefix$encodeUrl")
    }

    override fun loadUrl(url: String) {
        if (isPDFUrl(url)) {
            loadPDFUrl(url)
        } else {
            super.loadUrl(url)
        }
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        // Here and in loadData the data string itself is tested, so only data that is exactly an
        // http(s) .pdf address is rerouted; ordinary HTML passes through.
        if (isPDFUrl(data)) {
            loadPDFUrl(data)
        } else {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        if (isPDFUrl(data)) {
            loadPDFUrl(data)
        } else {
            super.loadData(data, mimeType, encoding)
        }
    }

    /**
     * On the PDF route these headers are not passed on, because loadPDFUrl uses the
     * single-argument loadUrl.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (isPDFUrl(url)) {
            loadPDFUrl(url)
        } else {
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    fun loadFullScreenVideo(url: String, activity: Activity?) {
        loadUrl(url)

        // Without an activity or its content view the page still loads, but no chrome client is
        // set.
        val contentView = activity?.findViewById<ContentFrameLayout>(android.R.id.content)
            ?: return
        // Shows the page's custom (fullscreen) view on top of the activity content
        this.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                customView = view
                contentView.addView(view)
                toggleFullscreen(true)
            }

            override fun onHideCustomView() {
                contentView.removeView(customView)
                customView = null
                toggleFullscreen(false)
            }
        }
    }

    /**
     * The orientation is set on the view's own context rather than on the activity given to
     * loadFullScreenVideo; nothing changes if that context is not an Activity.
     */
    private fun toggleFullscreen(fullscreen: Boolean) {
        val orientation = if (fullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        (context as? Activity)?.requestedOrientation = orientation
    }

    /**
     * The prefix check stops recursion. The viewer URL starts with https, and because encoding
     * keeps the dots it still ends in .pdf, so without this check loadPDFUrl would reroute its own
     * output again.
     */
    fun isPDFUrl(url: String) = url.endsWith(
        PDF_FILE,
        ignoreCase = true
    ) && !url.startsWith(previewPrefix, true) &&
            (url.startsWith("https://", true) || url.startsWith("http://", true))


    companion object {
        const val PDF_FILE = ".pdf"
        val previewPrefix: String
            get() = URL_LOAD_FILE_PDF
        private const val URL_LOAD_FILE_PDF = "https://docs.google.com/gview?embedded=true&url="
    }
}
