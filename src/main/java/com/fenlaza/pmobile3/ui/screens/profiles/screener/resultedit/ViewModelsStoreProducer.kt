/*
 * Resolves a ViewModelStore lazily: each call asks the owner producer for the current owner and
 * returns that owner's viewModelStore.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
