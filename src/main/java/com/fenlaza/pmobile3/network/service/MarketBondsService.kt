package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.MarketBondsResponseModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The bonds market lists (BuildClientPhase1.getMarketBondsService).
 */
interface MarketBondsService {
    /**
     * The first [top] bonds of a list: type 1 is the popular bonds, any other type the recent ones.
     */
    @GET("bo/market/bonds")
    fun getMarketBonds(
        @Query("top") top: Int,
        @Query("type") type: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<MarketBondsResponseModel>
}
