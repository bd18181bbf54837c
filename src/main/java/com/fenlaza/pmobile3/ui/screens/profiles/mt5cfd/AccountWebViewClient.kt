package com.fenlaza.pmobile3.ui.screens.profiles.mt5cfd

import android.app.Activity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.fenlaza.pmobile3.ui.common.BaseWebViewMT5

/**
 * Client of the account manager summary page: a link tapped there opens in the MT5 viewer on top
 * of the summary, which the close button hides again.
 */
class AccountWebViewClient(private val screen: AccountManagerScreen, activity: Activity?) :
    BaseWebViewMT5(activity) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        screen.mBinding.flWebView.visibility = View.VISIBLE
        screen.mBinding.webViewAccountManager.visibility = View.GONE
        screen.loadWebViewMT5(url)
        return true
    }
}
