/*
 * No-argument action that runs onFailure if one was given, else nothing.
 */
package com.fenlaza.pmobile3.viewmodels.trade

internal class SubmitOrderFailureHandler(private val onFailure: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onFailure?.invoke()
    }
}
