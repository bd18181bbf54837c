/*
 * Asks the producer for its owner on each call; the cast throws ClassCastException unless the
 * result is a ViewModelStoreOwner.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: () -> Any) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
