/*
 * Resolves the ViewModelStore lazily: the owner producer is called on each invoke, so the owner is
 * looked up at that moment.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class AuthOtpViewModelStoreProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
