/*
 * Highlights the characters past a configured maximum by drawing colored rectangles behind them on
 * each line they occupy. The color and the maximum come from XML attributes: a maximum of 0 turns
 * the highlight off, and the color defaults to transparent.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import com.fenlaza.pmobile3.R

class LimitCharCountEdittext @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : SuggestionTextView(context, attrs, defStyleAttr) {

    private val rect = Rect()
    private val paintLine = Paint()
    private var highLightColor: Int = 0
    private var maxCharacter: Int = 0

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LimitCharCountEditText)
        highLightColor = typedArray.getColor(
            R.styleable.LimitCharCountEditText_highlight_background_color, Color.TRANSPARENT
        )
        maxCharacter = typedArray.getInt(R.styleable.LimitCharCountEditText_max_character, 0)
        typedArray.recycle()
        paintLine.color = highLightColor
    }

    override fun onDraw(canvas: Canvas) {
        // With a maximum of 10 and 15 characters, the first rectangle starts at the x of offset 10
        // on that offset's line. Each later line is filled from its left edge to its right edge,
        // and the padding offsets move layout coordinates onto the canvas.
        if (length() > maxCharacter && maxCharacter != 0) {
            val startSpanLine = layout.getLineForOffset(maxCharacter)
            val endSpanLine = lineCount
            for (index in startSpanLine until endSpanLine) {
                rect.top = layout.getLineTop(index) + totalPaddingTop
                rect.left = if (index == startSpanLine) {
                    layout.getPrimaryHorizontal(maxCharacter).toInt() + totalPaddingStart
                } else {
                    layout.getLineLeft(index).toInt() + totalPaddingStart
                }
                rect.right = layout.getLineRight(index).toInt() + totalPaddingStart
                rect.bottom = layout.getLineBottom(index) + totalPaddingTop
                canvas.drawRect(rect, paintLine)
            }
        }
        // Drawing the rectangles first puts the text on top of the highlight.
        super.onDraw(canvas)
    }
}
