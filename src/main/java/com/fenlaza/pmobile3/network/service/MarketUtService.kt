/*
 * Declares Retrofit GET endpoints under the ut path: ranked counters filtered by account type,
 * rank option, rank type and assets, and the asset tabs for an account type. Both return a Call
 * that sends nothing until it is executed or enqueued.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.MarketUtTabModel
import com.fenlaza.pmobile3.model.MarketUtTopModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketUtService {
    /**
     * Here top is a String defaulting to "30", not an Int as in the stock top list.
     */
    @GET("ut/counter/top")
    fun getUtMarketCounter(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("accountType") accountType: String,
        @Query("rankOption") rankOption: String,
        @Query("rankType") rankType: String,
        @Query("top") top: String = "30",
        @Query("assets") assets: String
    ): Call<MarketUtTopModel>

    @GET("ut/counter/assets")
    fun getUtTab(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("accountType") accountType: String
    ): Call<MarketUtTabModel>
}
