package com.fenlaza.pmobile3.ui.screens.trade.cart

import android.content.Context
import com.fenlaza.pmobile3.model.BasketOrderModel
import com.fenlaza.pmobile3.ui.common.DialogConfirmCartBasketFund

/**
 * Runs once the removal is confirmed: the baskets in [listDelete] (by their basket ids) are deleted one
 * after another, and after the last one [RemoveCartItemAction] reloads the cart and leaves the
 * edit screen. A failed delete stops the chain (the view model reports it).
 */
internal fun deleteBasketCallback(
    fragment: CartFragment,
    context: Context,
    listDelete: List<BasketOrderModel>
): () -> Unit = {
    deleteBasketAt(fragment, context, listDelete.mapNotNull { it.basketID }, 0)
}

private fun deleteBasketAt(fragment: CartFragment, context: Context, ids: List<String>, index: Int) {
    if (index >= ids.size) {
        RemoveCartItemAction(fragment, context).invoke()
        return
    }
    fragment.mTradeCartViewModel.deleteCartBasketOrder(context, ids[index]) {
        deleteBasketAt(fragment, context, ids, index + 1)
    }
}

/**
 * Runs once the basket passed validation: the confirmation sheet (password and e-mail choice);
 * confirming there submits the basket and opens the order-success screen.
 */
internal fun validateBasketCallback(fragment: CartFragment, context: Context): () -> Unit = {
    if (fragment.isAdded) {
        DialogConfirmCartBasketFund { password, emailNotification ->
            fragment.mTradeCartViewModel.confirmCartBasketOrder(
                context,
                password,
                emailNotification,
                NavigateToOrderSuccessAction(fragment)
            )
        }.show(fragment.childFragmentManager, "DIALOG_CART")
    }
}
