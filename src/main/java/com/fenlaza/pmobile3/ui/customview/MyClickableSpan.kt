package com.fenlaza.pmobile3.ui.customview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The "read more" / "view less" link of a ShowMoreTextView: label is the link's text, a tap runs
 * onClick. It is drawn in the text's own colour, without underline.
 */
class MyClickableSpan(val label: String, private val onClick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
