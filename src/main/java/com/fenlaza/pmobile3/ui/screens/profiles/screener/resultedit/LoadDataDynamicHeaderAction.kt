/*
 * Wraps the dynamic header initialization in a suspend operator, so coroutines can call it
 * directly.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

internal class LoadDataDynamicHeaderAction(
    private val screen: ResultEditScreenerScreen
) {
    suspend operator fun invoke() {
        screen.initializeDynamicHeaderState()
    }
}
