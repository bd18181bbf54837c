package com.fenlaza.pmobile3.adapter.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The home screen's vertical list. A drag that is more horizontal than vertical is left to the
 * horizontal lists inside its rows instead of scrolling the page.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(e.x - startX) > abs(e.y - startY)) return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
