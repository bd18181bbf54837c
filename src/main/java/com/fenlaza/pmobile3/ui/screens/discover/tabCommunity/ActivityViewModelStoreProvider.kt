/*
 * Function object returning the host activity's ViewModelStore; requireActivity throws when the
 * fragment is not attached.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
