/*
 * Picks the ViewModel factory: the caller's factoryProducer when it is given, otherwise the back
 * stack entry's default factory. The lazy entry lookup runs only in that fallback case.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class ViewModelFactoryProducer(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
