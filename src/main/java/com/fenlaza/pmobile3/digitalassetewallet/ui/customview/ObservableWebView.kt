/*
 * A WebView that overrides the onScrollChanged hook to pass each new and old horizontal and
 * vertical offset to one optional listener.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports each change of its scroll position to a listener.
 */
class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops the forwarding.
     */
    private var mOnScrollChangedCallback: OnScrollChangeListener? = null

    fun setOnScrollChangedCallback(listener: OnScrollChangeListener?) {
        mOnScrollChangedCallback = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first, so WebView's own handling is done before the listener sees the change.
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChangedCallback?.onScrollChanged(l, t, oldl, oldt)
    }
}
