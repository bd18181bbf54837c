/*
 * Returns the hosting activity's ViewModelStore, so ViewModels from it are shared by that
 * activity's fragments; requireActivity throws when the fragment is detached.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
