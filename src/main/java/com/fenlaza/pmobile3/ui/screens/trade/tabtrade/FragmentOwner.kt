/*
 * Wraps one fragment as a producer that always returns that same fragment.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import androidx.fragment.app.Fragment

class FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
