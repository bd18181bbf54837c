package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Returns the [ViewModelProvider.Factory] from [factoryProducer], falling back to the
 * default factory of the lazily resolved [NavBackStackEntry].
 */
class WritePostScreenViewModelFactoryProducer(
        private val factoryProducer: (() -> ViewModelProvider.Factory?)?,
        private val backStackEntry: Lazy<NavBackStackEntry>,
        private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // A null producer, or one returning null, falls back to the entry's default factory; only
        // then is the entry resolved.
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
