/*
 * Returns the back stack entry for the given navigation graph id from the fragment's
 * NavController. getBackStackEntry throws IllegalArgumentException when that destination is not on
 * the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider ( private val fragment: Fragment, private val navGraphId: Int) :
    Function0<NavBackStackEntry> {
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
