/*
 * Keeps several RecyclerViews scrolling in step. Each list is tagged with its array index and
 * shares one touch listener and one scroll listener. Only the last-touched list's scroll deltas
 * are copied to the others, so the copied scrolls don't echo back.
 */
package com.fenlaza.pmobile3.utils.recyclerviews

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

object RecyclerviewUtil {

    fun syncMultiRecyclerview(
        rvs: Array<RecyclerView>,
        isScrollableHorizontal: Boolean = false,
        onScrollListener: ((dX: Int, dY: Int, isScrollStop: Boolean) -> Unit)? = null
    ) {
        // A value of -1 means no list has been touched yet; both listeners share this value.
        var touchedRvTagIndex = -1

        val itemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val rvTagIndex = rv.tag as? Int
                // Touching a different list stops the previous list's fling, so two sources don't
                // drive the scrolling at once.
                if (touchedRvTagIndex != -1 && touchedRvTagIndex != rvTagIndex) {
                    rvs.getOrNull(touchedRvTagIndex)?.stopScroll()
                }

                rvTagIndex?.let { touchedRvTagIndex = it }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollListener?.invoke(dx, dy, recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE)

                val rvTagIndex = recyclerView.tag as? Int
                if (rvTagIndex != null && rvTagIndex == touchedRvTagIndex) {
                    rvs.forEachIndexed { index, recyclerView1 ->
                        if (rvTagIndex == null || index != rvTagIndex) {
                            // With the default false, dx=5 and dy=12 give scrollBy(0, 12).
                            recyclerView1.scrollBy(if (isScrollableHorizontal) dx else 0, dy)
                        }
                    }
                }
            }
        }

        var i = 0
        rvs.forEach {
            // The tag must be the array index, because both listeners look lists up by it.
            it.tag = i
            it.addOnItemTouchListener(itemTouchListener)
            it.addOnScrollListener(scrollListener)
            i++
        }
    }
}
