/*
 * Yields the ViewModelStore of the activity hosting the fragment; requireActivity throws
 * IllegalStateException if the fragment is detached when invoked.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreGetter2(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
