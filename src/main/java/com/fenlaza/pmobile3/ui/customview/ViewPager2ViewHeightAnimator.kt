package com.fenlaza.pmobile3.ui.customview

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes a ViewPager2 as tall as its current page: while the user swipes, the height moves between
 * the heights of the two pages in view, so pages of different heights don't leave a gap; a page
 * that grows or shrinks in place resizes it too.
 */
class ViewPager2ViewHeightAnimator {

    var viewPager2: ViewPager2? = null
        private set

    private val layoutManager: RecyclerView.LayoutManager?
        get() = (viewPager2?.getChildAt(0) as? RecyclerView)?.layoutManager

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            recalculate(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            viewPager2?.post { recalculate(position, 0f) }
        }
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val pager = viewPager2 ?: return@OnGlobalLayoutListener
        if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) recalculate(pager.currentItem, 0f)
    }

    fun setViewPager2(viewPager: ViewPager2?) {
        viewPager2?.unregisterOnPageChangeCallback(callback)
        viewPager2?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        viewPager2 = viewPager
        viewPager?.registerOnPageChangeCallback(callback)
        // a page that shows or hides some of its views changes height without a page change
        viewPager?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun recalculate(position: Int, positionOffset: Float) {
        val pager = viewPager2 ?: return
        val current = measuredHeightOf(layoutManager?.findViewByPosition(position), pager) ?: return
        val next = measuredHeightOf(layoutManager?.findViewByPosition(position + 1), pager) ?: current
        val height = (current + (next - current) * positionOffset).toInt()
        if (height > 0 && pager.layoutParams.height != height) {
            pager.layoutParams = pager.layoutParams.also { it.height = height }
        }
    }

    private fun measuredHeightOf(page: View?, pager: ViewPager2): Int? {
        page ?: return null
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return page.measuredHeight.takeIf { it > 0 }
    }
}
