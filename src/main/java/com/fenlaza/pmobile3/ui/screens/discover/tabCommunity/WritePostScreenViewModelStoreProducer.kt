/*
 * Function object that resolves the lazy NavBackStackEntry on its first invocation and returns
 * that entry's ViewModelStore, so view models are scoped to that navigation destination.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Returns the [ViewModelStore] of the lazily resolved [NavBackStackEntry].
 */
class WritePostScreenViewModelStoreProducer(
        private val backStackEntry: Lazy<NavBackStackEntry>,
        private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
