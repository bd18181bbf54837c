/*
 * Yields the hosting activity's default ViewModel factory on each call; requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryGetter1(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
