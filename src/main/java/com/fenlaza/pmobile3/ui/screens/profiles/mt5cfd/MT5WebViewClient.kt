package com.fenlaza.pmobile3.ui.screens.profiles.mt5cfd

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.fenlaza.pmobile3.extensions.isPDFUrlExist
import com.fenlaza.pmobile3.ui.common.BaseWebViewMT5

/**
 * Client of the MT5 viewer: links stay in the viewer; a PDF link that is not already an online viewer
 * page goes through the online viewer, as the first document did.
 */
class MT5WebViewClient(private val screen: AccountManagerScreen, activity: Activity?) :
    BaseWebViewMT5(activity) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (!url.isPDFUrlExist() || url.contains("viewerng")) return false
        screen.loadWebViewMT5(url)
        return true
    }
}
