/*
 * Receives the price list response and stores the chosen list in a shared Ref holder. It then
 * launches PriceListCounterCoroutine with that same holder on the Default dispatcher in the view
 * model's scope.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.model.responseapimodel.PricesOfCountersModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppDataManager

/**
 * Callback invoked when price list API returns.
 */
internal class PriceListCounterLambda(
    private val listPrice: Ref.ObjectRef<List<Price>>,
    private val viewModel: WatchListTabViewModel
) : Function1<PricesOfCountersModel?, Unit> {

    override fun invoke(model: PricesOfCountersModel?) {
        // With config settings enabled, the external-markets list is used; otherwise the plain
        // list is used. A null model or list gives an empty list.
        listPrice.element = if (AppDataManager.enableConfigSettings()) {
            model?.priceListExtMarkets ?: emptyList()
        } else {
            model?.priceList ?: emptyList()
        }
        // The holder is filled before the launch, so the coroutine receives the new list.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            PriceListCounterCoroutine(listPrice, viewModel)()
        }
    }
}
