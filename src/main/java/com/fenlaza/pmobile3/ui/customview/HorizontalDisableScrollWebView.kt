/*
 * Stops a web view from scrolling sideways at font scales below 1.3 by holding each touch event's
 * x at where the finger went down. At 1.3 or more, events pass through unchanged.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class HorizontalDisableScrollWebView : WebView, View.OnTouchListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    private var downX: Float = 0f

    private fun initView() {
        setOnTouchListener(this)
    }

    /**
     * At scale 1.0 a drag from x=100 to x=300 reaches the web view with x held at 100, and
     * returning false lets its own onTouchEvent take that altered event. At 1.3, true is returned,
     * which skips onTouchEvent, so it is called here directly.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val isHorizontalDisableScroll =
            (this.context?.resources?.configuration?.fontScale ?: 0f) >= FONT_SIZE_LARGER
        if (isHorizontalDisableScroll) {
            super.onTouchEvent(event)
        } else {
            event?.let {
                // Multi-finger events are consumed and never reach the web view.
                if (it.pointerCount > 1) {
                    return true
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downX = event.x
                    MotionEvent.ACTION_UP -> event.setLocation(downX, event.y)
                    MotionEvent.ACTION_CANCEL -> event.setLocation(downX, event.y)
                    MotionEvent.ACTION_MOVE -> event.setLocation(downX, event.y)
                }
            }
        }
        return isHorizontalDisableScroll
    }

    companion object {
        //Config for font size large
        const val FONT_SIZE_LARGER: Float = 1.3F
    }
}
