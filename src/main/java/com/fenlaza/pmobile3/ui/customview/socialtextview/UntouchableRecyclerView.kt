package com.fenlaza.pmobile3.ui.customview.socialtextview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView that takes no touches itself: it only scrolls when its owner scrolls it. */
class UntouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false
}
