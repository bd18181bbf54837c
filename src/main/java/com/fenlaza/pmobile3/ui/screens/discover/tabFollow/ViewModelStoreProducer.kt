/*
 * Supplies the ViewModelStore of a navigation back stack entry, so view models are scoped to that
 * entry. The lazy entry lookup happens on the first invocation.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class ViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
