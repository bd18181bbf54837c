/*
 * Detects the soft keyboard on each global layout pass of the activity's content view by comparing
 * the root view height with the visible window frame, and notifies the listener only when
 * visibility flips.
 */
package com.fenlaza.pmobile3.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityChecker {

    companion object {
        fun observeKeyboardVisibility(
            activity: Activity,
            listener: KeyboardVisibilityListener,
        ) {
            val view = activity.findViewById<View>(android.R.id.content)
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var wasKeyboardVisible = false
                private val r = Rect()
                override fun onGlobalLayout() {
                    view.getWindowVisibleDisplayFrame(r)
                    val screenHeight = view.rootView.height
                    val keypadHeight = screenHeight - r.bottom
                    // Counts as shown when more than 15% of the screen height is hidden: a 2000px
                    // root with frame bottom 1600 gives 400 > 300, so true.
                    val isKeyboardVisible: Boolean = (keypadHeight > screenHeight * 0.15)
                    if (isKeyboardVisible != wasKeyboardVisible) {
                        listener.onKeyboardVisibilityChanged(isKeyboardVisible)
                        wasKeyboardVisible = isKeyboardVisible
                    }
                }
            })
        }

    }

    interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(keyboardVisible: Boolean)
    }

}
