/*
 * Asks the trade service for option status, sending a new BaseMapRequest as a map, and passes the
 * result to collectToResource for the model's option-status LiveData.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

suspend fun collectOptionStatus(context: Context, model: TradeViewModel) {
    // GetOptionStatusOnFinish is built with this model and context and runs only as the success
    // callback.
    BuildClientPhase1.getTradeService(
        context
    )
        .getOptionsStatus(BaseMapRequest().toMap())
        .collectToResource(model.mOptionStatusLiveData, doOnSuccess = GetOptionStatusOnFinish(model, context))
}
