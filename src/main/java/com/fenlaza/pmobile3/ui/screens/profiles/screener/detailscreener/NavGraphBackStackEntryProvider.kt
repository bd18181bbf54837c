/*
 * Finds the back stack entry for navGraphId through the fragment's NavController on each call;
 * this throws if that graph is not on the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

public class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
