/*
 * Supplies the default ViewModel factory of the activity hosting the fragment; requireActivity
 * throws if the fragment is not attached.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AuthOtpActivityViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
