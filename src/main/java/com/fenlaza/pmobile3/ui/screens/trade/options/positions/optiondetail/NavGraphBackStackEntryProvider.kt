package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Provides the NavBackStackEntry for the specified navigation graph ([navGraphId]).
 * Used with navGraphViewModels to obtain a ViewModelProvider scoped to that nav graph.
 */
class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    /**
     * Throws IllegalArgumentException when navGraphId is not on the back stack, so call this only
     * while that graph is present.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
