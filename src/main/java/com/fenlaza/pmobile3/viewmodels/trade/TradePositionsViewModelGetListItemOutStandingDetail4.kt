/*
 * A single shared no-argument function object whose invoke always returns an empty string.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import kotlin.jvm.internal.Lambda

internal object TradePositionsViewModelGetListItemOutStandingDetail4 : Lambda<String>(0),
    Function0<String> {
    override fun invoke(): String {
        return ""
    }
}
