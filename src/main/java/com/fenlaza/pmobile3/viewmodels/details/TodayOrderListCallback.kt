/*
 * Success handler for today's order list that ignores the list and only posts false to the
 * session-timeout flag.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel

internal class TodayOrderListCallback(private val viewModel: AccountDetailOrderViewModel): (java.util.ArrayList<OrderStatusDetailModel>?) -> Unit {
    override fun invoke(orders: java.util.ArrayList<OrderStatusDetailModel>?) {
        viewModel._isShowSessionTimeOut.postValue(false)
    }
}
