/*
 * Reports the activity window's usable size in pixels and rotates the screen to portrait on
 * demand. deviceWidth and deviceHeight each call deviceSize again, so each reads the current
 * window metrics.
 */
package com.fenlaza.pmobile3.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.rotateScreen

fun Activity.deviceSize(): Size {
    // On API 30 and above, the size is the window bounds minus insets. For example, 1080x2400
    // bounds with a 126px bottom navigation bar give 1080x2274.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        // Exclude the navigation bar and display cutout from the usable area
        val inset =
            windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
        val width = windowMetrics.bounds.width() - (inset.left + inset.right)
        val height = windowMetrics.bounds.height() - (inset.top + inset.bottom)
        return Size(width, height)
    }

    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return Size(metrics.widthPixels, metrics.heightPixels)
}

fun Activity.deviceWidth(): Int {
    return deviceSize().width
}

fun Activity.deviceHeight(): Int {
    return deviceSize().height
}

fun Activity?.rotatePortraitScreen() {
    // A null activity does nothing, and a screen already in portrait is not rotated.
    this?.let {
        if (!isPortTraitScreen) {
            rotateScreen()
        }
    }
}
