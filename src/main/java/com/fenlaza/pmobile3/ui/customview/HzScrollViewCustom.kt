package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * HorizontalScrollView that reports each scroll (view, x, y, old x, old y) to one listener, so
 * that MultiRecyclerViewSync can keep two of them in step.
 */
class HzScrollViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var onHzScrollListener: ((view: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) -> Unit)? = null

    fun setOnHzScrollListener(listener: (view: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) -> Unit) {
        onHzScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onHzScrollListener?.invoke(this, l, t, oldl, oldt)
    }
}
