/*
 * When invoked, looks up the navigation graph's back stack entry through the fragment's
 * NavController.
 */
package com.fenlaza.pmobile3.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider10(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Throws when that graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
