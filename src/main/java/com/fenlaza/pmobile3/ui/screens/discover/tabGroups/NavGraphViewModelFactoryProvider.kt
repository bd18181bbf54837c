/*
 * Chooses the ViewModel factory for a navigation-graph-scoped ViewModel. It prefers a
 * caller-supplied producer and otherwise falls back to the back stack entry's default factory.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.reflect.KProperty

class NavGraphViewModelFactoryProvider(
        private val factoryProducer: (() -> ViewModelProvider.Factory)?,
        private val backStackEntry: Lazy<NavBackStackEntry>,
        private val backStackEntryMetadata: KProperty<*>
    ) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // A null producer, or one that returns null, falls through, and only then is the lazy
            // back stack entry resolved.
            factoryProducer?.invoke()?.let { return it }
            return backStackEntry.value.defaultViewModelProviderFactory
        }
    }
