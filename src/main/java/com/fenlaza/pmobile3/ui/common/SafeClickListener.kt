package com.fenlaza.pmobile3.ui.common

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming within defaultInterval ms of the last one it let
 * through, so a double tap doesn't open a screen or send a request twice.
 */
class SafeClickListener(
    private val defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
