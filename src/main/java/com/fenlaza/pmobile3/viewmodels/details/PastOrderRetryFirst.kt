/*
 * Builds a retry callback that calls getPastOrder with the captured context and product.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context

fun AccountDetailOrderViewModel.pastOrderRetryFirst(
    context: Context,
    product: String
): () -> Unit = {
    this.getPastOrder(context, product)
}
