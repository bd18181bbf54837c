/*
 * Touch scrolling can be locked: with the flag false, && skips super in both touch methods, so the
 * view ignores drags and leaves them to its children, while scrolling from code still works.
 */
package com.fenlaza.pmobile3.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** NestedScrollView whose scrolling by touch can be switched off (setScrollingEnabled(false)). */
class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * The setter's JVM name is changed so that it and setScrollingEnabled do not share a
     * signature.
     */
    @set:JvmName("updateScrollingEnabled")
    var isScrollingEnabled = true

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollingEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollingEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollingEnabled && super.onInterceptTouchEvent(ev)
}
