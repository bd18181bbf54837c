package com.fenlaza.pmobile3.ui.customview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Lets a web video go full screen: the player's view is put over the container in place of the
 * web view, and the screen is told through onFullscreenChanged(true); leaving full screen puts
 * the web view back and reports false.
 */
class FullscreenVideoChromeClient(
    private val webView: WebView,
    private val container: ViewGroup,
    private val onFullscreenChanged: (Boolean) -> Unit
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        webView.visibility = View.GONE
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        onFullscreenChanged(true)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        container.removeView(view)
        customView = null
        webView.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        onFullscreenChanged(false)
    }

    /** Leaves full screen, if shown, when the screen goes away. */
    fun destroy() {
        onHideCustomView()
    }
}
