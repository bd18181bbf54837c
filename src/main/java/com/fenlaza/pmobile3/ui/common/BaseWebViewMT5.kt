/*
 * WebViewClient that, on any SSL certificate error, keeps the default WebViewClient handling,
 * which cancels the load. It then shows an alert with the invalid-certificate message and a cancel
 * button that only closes it.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Activity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.fenlaza.pmobile3.R

open class BaseWebViewMT5(val activity: Activity?) : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // No dialog appears when activity is null.
        val builder: AlertDialog.Builder? =
            activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(activity?.getString(R.string.invalidCertificateLabel))
        builder?.setNegativeButton(activity?.getString(R.string.cancel)) { _, _ -> }
        val dialog = builder?.create()
        dialog?.show()
    }
}
