package com.fenlaza.pmobile3.ui.customview.fix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that does not jump to a child when the child takes the focus (a list or a
 * text field inside it), so the position the user scrolled to is kept.
 */
class FixFocusNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
