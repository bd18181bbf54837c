/*
 * Returns the host activity's ViewModelStore, so view models fetched through it outlive the
 * fragment; throws if detached.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
