/*
 * Lazily supplies the hosting activity's default view model factory on each call, rather than one
 * tied to the fragment itself.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TaskCentreActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
