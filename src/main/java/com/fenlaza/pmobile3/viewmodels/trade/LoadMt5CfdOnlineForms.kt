/*
 * Requests MT5 CFD online forms for a theme and type and posts the result to mMt5CfdLiveData, with
 * no loading callback or retry given.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

suspend fun TradeViewModel.loadMt5CfdOnlineForms( theme: String, type: String)
{
    BuildClientPhase1.getTradeService(isUseSessionID = true)
            .getMt5Cfd("", BaseMapRequest().toMap(), theme, type ).collectToResource(liveData = mMt5CfdLiveData)


}
