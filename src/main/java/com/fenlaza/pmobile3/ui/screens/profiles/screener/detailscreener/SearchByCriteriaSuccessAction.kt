/*
 * Wraps a no-argument callback so it can be passed where a Function0 is expected.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

internal class SearchByCriteriaSuccessAction(
    private val onSuccess: (() -> Unit),
) : Function0<Unit> {
    override fun invoke() {
        onSuccess.invoke()
    }
}
