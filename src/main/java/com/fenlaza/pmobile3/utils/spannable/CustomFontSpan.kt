package com.fenlaza.pmobile3.utils.spannable

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * @param defaultStyle: if typeface not found -> old style is null. so this param is default if typeface not found, default value is NORMAL
 */
class CustomFontSpan(
    private val font: Typeface?,
    private val weight: Int? = null, //FontWeight
    private val defaultStyle: Int = Typeface.NORMAL
) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }

    private fun updateTypeface(textPaint: TextPaint) {
        val oldStyle = getOldStyle(textPaint.typeface)
        // Weight is only honoured on API 28+; older devices keep the current style.
        if (weight != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Italic is passed as false, so this path drops surrounding italics.
            textPaint.typeface = Typeface.create(font, weight, false)
        } else {
            textPaint.typeface = Typeface.create(font, oldStyle)
        }
    }

    /**
     * A null paint typeface falls back to defaultStyle.
     */
    private fun getOldStyle(typeface: Typeface?) = typeface?.style ?: defaultStyle
}
