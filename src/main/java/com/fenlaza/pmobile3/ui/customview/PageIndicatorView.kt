package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R

/**
 * A row of page dots under a pager: one dot a page, the current page's dot highlighted.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = resources.getDimensionPixelSize(R.dimen.dp8)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Builds one dot for each page; none is selected until [selectCurrentPosition]. */
    fun setIndicatorCount(count: Int) {
        removeAllViews()
        repeat(count) {
            addView(View(context).apply {
                background = dotDrawable(false)
            }, LayoutParams(dotSize, dotSize).apply {
                marginStart = dotSize / 2
                marginEnd = dotSize / 2
            })
        }
    }

    /** Highlights the dot of [position]; a position with no dot leaves all dots plain. */
    fun selectCurrentPosition(position: Int) {
        for (index in 0 until childCount) {
            getChildAt(index).background = dotDrawable(index == position)
        }
    }

    private fun dotDrawable(isSelected: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, if (isSelected) R.color.colorHighLight else R.color.colorSubText))
    }
}
