/*
 * Callable object that, when invoked, reloads the cart through the fragment's shared
 * TradeCartViewModel with its shimmer callback, goes back through mainActivity's dispatcher, and
 * shows the removed-successfully toast.
 */
package com.fenlaza.pmobile3.ui.screens.trade.cart

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class RemoveCartItemAction(
    private val fragment: CartFragment,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        fragment.mTradeCartViewModel.getListCart(
            context,
            false,
            fragment.onLoading
        )
        fragment.mainActivity?.onBackPressedDispatcher?.onBackPressed()
        fragment.activity?.showCustomToast(fragment.getString(R.string.removed_from_cart_successfully))
    }
}
