package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import retrofit2.Call
import retrofit2.Callback

/**
 * Takes the failed futures or FX trade info call and its callback and does nothing, like
 * TradeInfoCallIgnorer.
 */
internal object TradeInfoFuturesCallIgnorer : (Pair<Call<TradeInfoFuturesModel>, Callback<TradeInfoFuturesModel>>) -> Unit {
    override fun invoke(it: Pair<Call<TradeInfoFuturesModel>, Callback<TradeInfoFuturesModel>>) {
    }
}
