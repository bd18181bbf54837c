/*
 * Builds a callback that passes the model's dates to getPastOrderDateModify, or an empty list when
 * the model or its dates are null.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import com.fenlaza.pmobile3.model.responseapimodel.OrderDateModel

fun AccountDetailOrderViewModel.pastOrderDates(
    context: Context, product: String
): (OrderDateModel?) -> Unit = {
    this.getPastOrderDateModify(
        context,
        it?.dates?: listOf(), product
    )
}
