/*
 * Supplies the hosting activity's view model store, so models resolved with it are shared at
 * activity scope.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TaskCentreActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
