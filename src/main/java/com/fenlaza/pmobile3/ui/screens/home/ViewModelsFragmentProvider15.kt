/*
 * Always returns the fragment given at construction.
 */
package com.fenlaza.pmobile3.ui.screens.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider15(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
