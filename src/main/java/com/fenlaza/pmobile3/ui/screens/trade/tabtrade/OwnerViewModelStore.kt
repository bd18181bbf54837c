/*
 * Fetches the ViewModelStore of whatever owner the producer returns, calling the producer again
 * each time.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
