/*
 * Supplies the ViewModelStore of a navigation back stack entry, which scopes ViewModels to that
 * graph entry. The Lazy entry is first resolved when this is invoked.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.reflect.KProperty

class NavGraphViewModelStoreProvider(
        private val backStackEntry: Lazy<NavBackStackEntry>, private val backStackEntryMetadata: KProperty<*>
    ) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
    }
