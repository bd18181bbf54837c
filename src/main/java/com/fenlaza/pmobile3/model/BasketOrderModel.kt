package com.fenlaza.pmobile3.model

import android.view.ViewGroup

/**
 * A unit trust order in the cart basket, or (isBottomItem) the footer row of a currency group,
 * whose invAmount is the group's total and fundName its label.
 */
data class BasketOrderModel(
    val basketID: String? = null,
    val fundCode: String? = null,
    val fundSource: String? = null,
    val paymentCurrency: String? = null,
    val invAmount: String? = null,
    val dividendOption: String? = null,
    val salesCharge: String? = null,
    val fundName: String? = null,
    val isBottomItem: Boolean = false,
    var isDelete: Boolean = false,
    /** The row's height in px, matched between the name column and the detail columns. */
    var heightLayout: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /** The footer row holding a group's total. */
    val isTotal: Boolean get() = isBottomItem
}
