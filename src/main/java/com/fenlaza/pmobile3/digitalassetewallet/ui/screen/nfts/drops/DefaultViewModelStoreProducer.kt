/*
 * Supplies a ViewModelStore by calling the owner producer on each invocation and returning that
 * owner's store.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
