package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Provides the ViewModelStore from the nav graph's back stack entry.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    @Suppress("UNUSED_PARAMETER") backStackEntryMetadata: KProperty<*>,
) : () -> ViewModelStore {
    /**
     * Reading the Lazy here defers the back stack lookup until the store is first requested.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
