/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore, so the owner
 * can be resolved late.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
