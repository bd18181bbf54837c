/*
 * Keeps symbol characters out of an auto-complete field by adding one shared input filter to
 * whatever filters the view is given. Every setFilters call drops earlier copies of that filter
 * and adds it again at the end, so the array holds it exactly once. This includes the call made
 * from init with the filters the view already has.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Auto-complete field that refuses emoji and other symbol characters, typed or pasted. The filter
 * is added to any filters set later as well (digits, max length ...).
 */
class PreventEmojiAppCompatAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Sets the view's current filters again, so the emoji filter is in place even if no filters
     * are ever set later.
     */
    init {
        setFilters(filters)
    }

    override fun setFilters(filters: Array<out InputFilter>?) {
        // Filters are removed by identity, so repeated calls don't pile up copies, for example
        // setFilters(filters) with an array that already ends with the filter.
        val list = filters.orEmpty().filter { it !== emojiFilter }
        super.setFilters((list + emojiFilter).toTypedArray())
    }

    companion object {
        /**
         * Walks the inserted range one code point at a time, so a surrogate pair is kept or
         * dropped whole. It returns null, which leaves the input unchanged, when nothing was
         * removed; otherwise it returns the kept characters. For example, "a", a supplementary
         * character, "b" gives "ab".
         */
        private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var i = start
            var removed = false
            while (i < end) {
                val codePoint = Character.codePointAt(source, i)
                val count = Character.charCount(codePoint)
                if (isEmoji(codePoint)) removed = true else kept.append(source, i, i + count)
                i += count
            }
            if (removed) kept else null
        }

        /**
         * Every code point above U+FFFF counts, as do lone surrogates and characters of type
         * OTHER_SYMBOL.
         */
        private fun isEmoji(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() ||
                Character.isSupplementaryCodePoint(codePoint)
        }
    }
}
