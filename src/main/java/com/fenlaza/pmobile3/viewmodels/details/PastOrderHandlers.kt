package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import com.fenlaza.pmobile3.model.responseapimodel.OrderDateModel

/*
 * The handlers loadPastOrder hands to the past order dates requests; each runs one of the
 * pastOrder* helpers.
 */

/** Shows the session timeout when the dates answer with the expired-session code. */
internal class PastOrderSessionCallback(private val viewModel: AccountDetailOrderViewModel) : (OrderDateModel?) -> Unit {
    override fun invoke(model: OrderDateModel?) = viewModel.pastOrderSessionTimeOut()(model)
}

/** Hides the session timeout; the error message is not shown here. */
internal class PastOrderDatesSuccess(private val viewModel: AccountDetailOrderViewModel) : (String?) -> Unit {
    override fun invoke(message: String?) = viewModel.pastOrderSessionReset()(message.orEmpty())
}

/** Publishes the stock or CFD past order dates and hides the session timeout. */
internal class PastOrderDatesError(
    private val viewModel: AccountDetailOrderViewModel,
    private val context: Context?,
    private val product: String?
) : (OrderDateModel?) -> Unit {
    override fun invoke(model: OrderDateModel?) {
        context?.let { viewModel.pastOrderDatesWithReset(it, product ?: AccountDetailOrderViewModel.ALL_PRODUCT)(model) }
    }
}

/** Publishes the past order dates of the other products. */
internal class PastOrderDatesAlt(
    private val viewModel: AccountDetailOrderViewModel,
    private val context: Context?,
    private val product: String?
) : (OrderDateModel?) -> Unit {
    override fun invoke(model: OrderDateModel?) {
        context?.let { viewModel.pastOrderDates(it, product ?: AccountDetailOrderViewModel.ALL_PRODUCT)(model) }
    }
}

/** Asks for the stock or CFD past order dates again once the session is renewed. */
internal class PastOrderRetry(
    private val viewModel: AccountDetailOrderViewModel,
    private val context: Context?,
    private val product: String?
) : () -> Unit {
    override fun invoke() {
        context?.let { viewModel.pastOrderRetryFirst(it, product ?: AccountDetailOrderViewModel.ALL_PRODUCT)() }
    }
}

/** Asks for the other products' past order dates again once the session is renewed. */
internal class PastOrderRetryAlt(
    private val viewModel: AccountDetailOrderViewModel,
    private val context: Context?,
    private val product: String?
) : () -> Unit {
    override fun invoke() {
        context?.let { viewModel.pastOrderRetrySecond(it, product ?: AccountDetailOrderViewModel.ALL_PRODUCT)() }
    }
}

