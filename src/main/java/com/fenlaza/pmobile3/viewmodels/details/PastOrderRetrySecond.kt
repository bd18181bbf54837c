/*
 * Builds a callback that behaves like pastOrderRetryFirst, rerunning getPastOrder with the
 * captured arguments.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context

fun AccountDetailOrderViewModel.pastOrderRetrySecond(
    context: Context, product: String
): () -> Unit = {
    this.getPastOrder(context, product)
}
