/*
 * Failure handler for trade info calls that does nothing with the call and callback pair it is
 * given.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.TradeInfoModel
import retrofit2.Call
import retrofit2.Callback

internal object TradeInfoCallIgnorer : (Pair<Call<TradeInfoModel>, Callback<TradeInfoModel>>) -> Unit {
    override fun invoke(it: Pair<Call<TradeInfoModel>, Callback<TradeInfoModel>>) {
    }
}
