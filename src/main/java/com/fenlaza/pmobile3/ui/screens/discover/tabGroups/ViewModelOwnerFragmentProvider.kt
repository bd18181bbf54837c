/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = this.fragment
}
