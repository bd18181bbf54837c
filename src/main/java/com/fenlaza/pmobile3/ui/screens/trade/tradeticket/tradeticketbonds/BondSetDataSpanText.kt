/*
 * Makes the text in the given StyleSpans bold, and can be passed anywhere a (StyleSpans) -> Unit
 * function is expected.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import android.graphics.Typeface
import com.fenlaza.pmobile3.utils.spannable.StyleSpans

internal object BondSetDataSpanText : Function1<StyleSpans, Unit>{
    override fun invoke(styleSpans: StyleSpans) {
        styleSpans.typeface(Typeface.BOLD)
    }
}
