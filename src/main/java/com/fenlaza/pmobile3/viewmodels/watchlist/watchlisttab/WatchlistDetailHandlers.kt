package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

/**
 * Matches the counters a user without FX or futures access may not see: FX, FX mini and futures
 * counters.
 */
internal object NonAccessCounterFilter : (CounterDetail) -> Boolean {
    private val products = listOf(ProductFlag.RED_FX, ProductFlag.MINI_FX, ProductFlag.FUTURE_FX)
        .map { it.nameID.product }

    override fun invoke(counter: CounterDetail) = products.any { it.equals(counter.product, true) }
}

/**
 * Hands the loaded counters of a watchlist to the caller.
 */
internal class WatchlistDetailResultHandler(
    private val onSuccess: ((ArrayList<CounterDetail>) -> Unit)?,
    private val viewModel: WatchListTabViewModel
) : (ArrayList<CounterDetail>?) -> Unit {
    override fun invoke(counters: ArrayList<CounterDetail>?) {
        onSuccess?.invoke(counters ?: ArrayList())
    }
}
