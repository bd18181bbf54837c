/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels created with it are
 * shared by that activity's fragments.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
