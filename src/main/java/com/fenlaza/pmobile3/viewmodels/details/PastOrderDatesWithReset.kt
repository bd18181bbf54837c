/*
 * Builds a callback that first posts false to _isShowSessionTimeOut, then passes the dates, or an
 * empty list if they are absent, to getPastOrderDateModify.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import com.fenlaza.pmobile3.model.responseapimodel.OrderDateModel

fun AccountDetailOrderViewModel.pastOrderDatesWithReset(
    context: Context,
    product: String
): (OrderDateModel?) -> Unit = {
    this._isShowSessionTimeOut.postValue(false)

    this.getPastOrderDateModify(
        context,
        it?.dates?: listOf(),
        product
    )
}
