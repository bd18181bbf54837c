/*
 * Replaces RecyclerView's smooth scrolling with one shared scroller that brings the target item to
 * the top edge, and adds scrollToTop as a shortcut to position 0.
 */
package com.fenlaza.pmobile3.extensions.rcv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose smooth scrolling snaps the target item to the top.
 */
open class SmoothRecyclerView : RecyclerView {
    private val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // -1 snaps the target position to the top
            return -1
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun smoothScrollToPosition(position: Int) {
        if (isLayoutSuppressed) {
            return
        }

        // The same scroller object is restarted for each call, so its target is set first; without
        // a layout manager nothing happens.
        layoutManager?.also {
            smoothScroller.targetPosition = position
            it.startSmoothScroll(smoothScroller)
        }
    }

    fun scrollToTop() {
        // childCount counts attached child views, so an empty list is never scrolled.
        if (childCount > 0) {
            smoothScrollToPosition(0)
        }
    }

}
