/*
 * Failure handler for trade setting calls; it accepts the call and callback pair and does nothing.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.TradeSettingModel
import retrofit2.Call
import retrofit2.Callback

internal object TradeSettingCallIgnorer : (Pair<Call<TradeSettingModel>, Callback<TradeSettingModel>>) -> Unit {
    override fun invoke(it: Pair<Call<TradeSettingModel>, Callback<TradeSettingModel>>) {
    }
}
