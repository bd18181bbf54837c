/*
 * Supplies a ViewModelStore on demand. Each call runs the owner producer again and returns that
 * owner's store.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
