/*
 * Owner producer that always returns the fragment it was built with. Since a Fragment is a
 * ViewModelStoreOwner, it fits ViewModelStoreProducer's cast.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import androidx.fragment.app.Fragment

class ViewModelsOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
