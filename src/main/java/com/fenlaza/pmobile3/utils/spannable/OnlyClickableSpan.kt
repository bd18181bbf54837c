package com.fenlaza.pmobile3.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span that keeps the surrounding text style: ClickableSpan's default link colour and underline are not applied.
 */
class OnlyClickableSpan(private val clickListener: (widget: View) -> Unit) : ClickableSpan() {
    override fun onClick(view: View) = clickListener.invoke(view)
    /**
     * Left empty so the paint keeps the surrounding colour and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
    }
}
