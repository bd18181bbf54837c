/*
 * Returns the ViewModelStore of a navigation graph's back stack entry, so ViewModels kept there
 * live as long as that entry stays on the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

public class NavGraphViewStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>,
) : Function0<ViewModelStore> {
    override fun invoke() = backStackEntry.value.viewModelStore
}
