/*
 * A clickable span coloured by a pressed flag that callers set through setPressed; the flag takes
 * effect on the next draw, and no underline is drawn.
 */
package com.fenlaza.pmobile3.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableStateSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int = 0, //unspecified
    private val clickListener: ((widget: View) -> Unit)? = null
) : ClickableSpan() {

    private var isPressed: Boolean = false

    fun setPressed(isSelected: Boolean) {
        isPressed = isSelected
    }

    override fun updateDrawState(ds: TextPaint) {
        // A value of 0 means no pressed colour is set, so pressed text keeps normalTextColor.
        val color = if (isPressed && pressedTextColor != 0) pressedTextColor else normalTextColor
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(view: View) {
        clickListener?.invoke(view)
    }
}
