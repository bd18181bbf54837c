/*
 * When invoked, returns the fragment's NavController back stack entry for navGraphId;
 * getBackStackEntry throws if it is not on the stack.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    @IdRes
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
