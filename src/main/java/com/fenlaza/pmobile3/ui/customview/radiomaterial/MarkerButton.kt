/*
 * Puts a text view, inflated from view_marker_button, inside a CompoundToggleButton and passes the
 * text, its colours and its bold state through to it. The text may come from android:text in XML,
 * read once at construction.
 */
package com.fenlaza.pmobile3.ui.customview.radiomaterial

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenlaza.pmobile3.databinding.ViewMarkerButtonBinding

/**
 * A toggle button made of a text over a background marker (view_marker_button). The text and its
 * colour are the button's.
 */
open class MarkerButton(context: Context, attrs: AttributeSet?) : CompoundToggleButton(context, attrs) {

    /**
     * Inflated with this view passed as the parent, so the layout's views become the button's
     * content.
     */
    val binding: ViewMarkerButtonBinding = ViewMarkerButtonBinding.inflate(LayoutInflater.from(context), this)

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) {
            binding.tvText.text = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // When the attribute is absent, the text set by the layout stays.
        a.getText(0)?.let { text = it }
        a.recycle()
    }

    open fun setTextColor(color: Int) {
        binding.tvText.setTextColor(color)
    }

    open fun setTextColor(colors: ColorStateList?) {
        // null leaves the current colours as they are.
        colors?.let { binding.tvText.setTextColor(it) }
    }

    /** Bold text while checked. */
    fun selectText(checked: Boolean) {
        // Applies the style on top of the current typeface, so its family is kept.
        binding.tvText.setTypeface(binding.tvText.typeface, if (checked) Typeface.BOLD else Typeface.NORMAL)
    }
}
