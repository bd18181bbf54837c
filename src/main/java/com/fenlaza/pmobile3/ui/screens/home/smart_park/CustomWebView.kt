/*
 * Stops the parent view from intercepting each touch the web view receives, so the web view keeps
 * handling its own gestures.
 */
package com.fenlaza.pmobile3.ui.screens.home.smart_park

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
