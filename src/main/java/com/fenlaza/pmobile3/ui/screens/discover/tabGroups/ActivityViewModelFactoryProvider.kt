/*
 * Returns, on each call, the default ViewModel factory of the fragment's host activity;
 * requireActivity throws if detached.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
