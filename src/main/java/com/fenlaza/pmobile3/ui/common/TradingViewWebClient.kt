/*
 * Once a page finishes loading in the WebView, runs a JavaScript snippet that repaints the page
 * body's background colour.
 */
package com.fenlaza.pmobile3.ui.common

import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.extensions.applyBackgroundWebViewWithURL

class TradingViewWebClient : WebViewClient() {

    companion object {
        /**
         * The %s slot comes right after the '#', so it expects hex colour digits.
         */
        const val BACKGROUND_URL =
            "javascript:(function() {document.getElementsByTagName(\"body\")[0].style.background = \"#%s\";})()"
    }

    override fun onPageFinished(view: WebView, url: String) {
        view.applyBackgroundWebViewWithURL(BACKGROUND_URL)
    }
}
