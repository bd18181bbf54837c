/*
 * Supplies a ViewModelStore lazily. Each call invokes the owner producer and casts the result to
 * ViewModelStoreOwner, throwing ClassCastException if it is not one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
