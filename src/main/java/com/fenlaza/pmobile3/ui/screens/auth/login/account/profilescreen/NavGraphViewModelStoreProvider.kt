/*
 * Supplies the ViewModelStore of a navigation back stack entry, so ViewModels live as long as that
 * entry; the lazy entry resolves on the first invoke.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
