/*
 * Function object that returns the host activity's default ViewModel factory, looked up each time
 * it is invoked.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
