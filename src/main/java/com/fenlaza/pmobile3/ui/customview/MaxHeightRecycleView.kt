/*
 * Caps a RecyclerView's measured height at a limit taken from XML attributes or set in code. The
 * constructor reads a screen-height fraction and a pixel dimension, each -1 when absent. Each
 * onMeasure pass recomputes the limit. When a limit exists, it replaces the parent's height spec
 * with an AT_MOST spec, so the list may be shorter but never taller.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

class MaxHeightRecycleView(context: Context, attributes: AttributeSet? = null) :
    RecyclerView(context, attributes) {

    private var heightMaxValue = -1

    private var heightMaxPercent = -1f
    private var heightMaxDp = -1

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attributes, R.styleable.MaxHeightRecycleView, 0, 0)

        heightMaxPercent = typedArray?.getFloat(R.styleable.MaxHeightRecycleView_height_percent, -1f) ?: -1f
        heightMaxDp = typedArray?.getDimensionPixelSize(R.styleable.MaxHeightRecycleView_height_dp, -1) ?: -1
        typedArray?.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {

        // The limit is recomputed on every pass, so a new percent or display height is picked up
        // on the next measure.
        getMaxHeightValue()

        super.onMeasure(
            widthSpec,
            if (heightMaxValue != -1) View.MeasureSpec.makeMeasureSpec(heightMaxValue, View.MeasureSpec.AT_MOST)
            else heightSpec
        )
    }

    fun setHeightPercent(heightPercent: Float) {
        heightMaxPercent = heightPercent
    }

    // A fixed height in pixels takes precedence over a percentage of the screen height
    private fun getMaxHeightValue() {
        if (heightMaxPercent != -1f)
            // Example: heightPixels 2000 and percent 0.4 give 800 px, and toInt truncates any
            // fraction.
            heightMaxValue = (context.resources.displayMetrics.heightPixels * heightMaxPercent).toInt()
        if (heightMaxDp != -1) heightMaxValue = heightMaxDp
    }
}
