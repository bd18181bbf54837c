package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Returns the ViewModelProvider.Factory to use for the nav graph ViewModel.
 * Uses [factoryProducer] when provided and non-null, otherwise the back stack entry's default factory.
 */
class NavGraphViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    @Suppress("UNUSED_PARAMETER") backStackEntryMetadata: KProperty<*>,
) : () -> ViewModelProvider.Factory {
    /**
     * A producer that returns null falls back to the entry's default factory; the lazy entry is
     * resolved only in that case.
     */
    override fun invoke(): ViewModelProvider.Factory =
        factoryProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelProviderFactory
}
