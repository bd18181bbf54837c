/*
 * Cuts its text to a maximum length, ending in three dots, whenever the text changes. The maximum
 * comes from the max_display_character attribute or setMaxCharacter, and 0 means no limit.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fenlaza.pmobile3.R

class LimitCharacterView @JvmOverloads constructor(
    context: Context, attrsSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrsSet, defStyleAttr) {
    private var maxCharacter: Int = 0

    init {
        initViews(context, attrsSet)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LimitCharacterView
        )
        maxCharacter = typedArray.getInteger(R.styleable.LimitCharacterView_max_display_character, 0)
        typedArray.recycle()
    }

    /**
     * The new maximum applies at the next text change, not to the current text.
     */
    fun setMaxCharacter(max: Int) {
        maxCharacter = max
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (maxCharacter == 0) {
            return
        }
        val textInput = getText()
        // Three characters are dropped to make room for the dots, so the result has exactly the
        // maximum length: with a limit of 10, a 12 character text keeps 7 and gains three dots.
        // The setText call re-enters this method, but that length is no longer over the limit.
        if (textInput.length > maxCharacter) {
            setText(textInput.subSequence(0, maxCharacter - 3).toString() + DOTS_STRING_CONST)
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    companion object {
        const val DOTS_STRING_CONST = "..."
    }
}
