/*
 * Callable object that, when invoked, navigates from the given CartFragment to toOrderSuccessfully
 * with TRADE_SCREEN set to FUNDS in the arguments.
 */
package com.fenlaza.pmobile3.ui.screens.trade.cart

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim

internal class NavigateToOrderSuccessAction(
    private val fragment: CartFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateWithAnim(
            R.id.toOrderSuccessfully,
            bundleOf("TRADE_SCREEN" to "FUNDS")
        )
    }
}
