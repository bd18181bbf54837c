package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.ChartInformation
import kotlin.math.abs
import kotlin.math.min

/**
 * Ring chart: one arc a ChartInformation item, its sweep in proportion to the item's value (a
 * number, "%" and "," allowed), in the chart colours in list order. An empty list draws the
 * grey ring alone.
 */
class CircleChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val items = arrayListOf<ChartInformation>()
    private var mStrokeWidth = 20f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    fun setList(list: List<Any>) {
        items.clear()
        items.addAll(list.filterIsInstance<ChartInformation>())
        invalidate()
    }

    fun setMStrokeWidth(strokeWidth: Float) {
        mStrokeWidth = strokeWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val half = mStrokeWidth / 2
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        oval.set(left + half, top + half, left + size - half, top + size - half)
        paint.strokeWidth = mStrokeWidth

        paint.color = ContextCompat.getColor(context, R.color.colorChartUnChanged)
        canvas.drawArc(oval, 0f, 360f, false, paint)

        val values = items.map { abs(it.value?.replace("%", "")?.replace(",", "")?.trim()?.toFloatOrNull() ?: 0f) }
        val total = values.sum()
        if (total <= 0f) return
        var start = -90f
        values.forEachIndexed { index, value ->
            val sweep = value / total * 360f
            paint.color = ContextCompat.getColor(context, CHART_COLORS[index % CHART_COLORS.size])
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }

    companion object {
        /** The colours of the arcs, in list order (the legends use the same). */
        val CHART_COLORS = intArrayOf(
            R.color.colorChartBlue, R.color.colorChartOrange, R.color.colorChartRed,
            R.color.colorPositive, R.color.colorNegative
        )
    }
}
