/*
 * Exposes the screen's dynamic header initialization as a no-argument callback.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

internal class InitListenerDynamicHeaderCallback(
    private val screen: ResultEditScreenerScreen
) : () -> Unit {
    override fun invoke() {
        screen.initializeDynamicHeaderState()
    }
}
