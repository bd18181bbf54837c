/*
 * Supplies the hosting activity's ViewModelStore, so view models stored through it are shared by
 * all fragments of that activity.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AuthOtpActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
