/*
 * Exposes recordEvent to JavaScript in a WebView and forwards the event name and data string to
 * AppsflyerManager.
 */
package com.fenlaza.pmobile3.utils.event

import android.content.Context
import android.webkit.JavascriptInterface
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager

open class CustomJSInterface(private val context: Context?) {
    @JavascriptInterface
    fun recordEvent(eventName: String, data: String) {
        // With a null context the event is dropped silently.
        context?.let {
            AppsflyerManager.sendAppsflyerAOPEvent(it, eventName, data)
        }
    }
}
