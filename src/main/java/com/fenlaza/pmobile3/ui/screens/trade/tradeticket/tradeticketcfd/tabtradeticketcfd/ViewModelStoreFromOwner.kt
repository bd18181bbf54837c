/*
 * Gives the ViewModelStore of whatever owner the producer returns, read fresh on each call.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The cast fails with ClassCastException if the producer returns anything that is not a
        // ViewModelStoreOwner. A Fragment is one, so a FragmentOwnerProducer works here.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
