/*
 * Picks the factory for a ViewModel scoped to a navigation back stack entry: a given producer
 * wins, otherwise the entry's default factory is used.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class NavGraphViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    /**
     * The lazy back stack entry is resolved only when no producer was given.
     */
    override fun invoke() = factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
}
