/*
 * Looks up the navigation back stack entry for a graph id; getBackStackEntry throws if that
 * destination is not on the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
