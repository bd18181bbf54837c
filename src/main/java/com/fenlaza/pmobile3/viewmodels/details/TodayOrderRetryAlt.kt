/*
 * Retry callback that reloads today's orders by calling getTodayOrder again with the product flag
 * it was built with.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.constant.ProductFlag

internal class TodayOrderRetryAlt(private val viewModel: AccountDetailOrderViewModel, private val productFlag: ProductFlag): () -> Unit {
    override fun invoke() {
        viewModel.getTodayOrder(productFlag)
    }
}
