/*
 * Declares Retrofit endpoints for stock market lists: indices and top counters for a market and
 * exchange, the available exchanges, and the poems square view. The first three return a Call that
 * sends nothing until it is executed or enqueued, and the last returns a Flow.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.model.MarketItemModel
import com.fenlaza.pmobile3.model.MarketTopModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsSquareModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MarketStockService {
    @GET("st/counter/indices")
    fun getListStock(
        @Query("market") market: String,
        @Query("exchange") exchange: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<MarketTopModel>

    /**
     * top defaults to 30 and search_fractional to 0. type has no default, so every call must pass
     * it.
     */
    @GET("st/counter/top")
    fun getMarketTop(
        @Query("market") market: String,
        @Query("exchange") exchange: String,
        @Query("type") type: Int,
        @Query("top") top: Int = 30,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("search_fractional") searchFractional: Int = 0
    ): Call<MarketTopModel>

    @GET("st/counter/exchange")
    fun getMarkets(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<MarketItemModel>

    /**
     * theme defaults to the dark theme's value. Each requestBody entry is added as a further query
     * parameter, so a "theme" key in the map would be sent as well as this one.
     */
    @GET("st/trade/poemssquare")
    fun getPoemsSquare(
        @Query("theme") theme: Int = ThemeApp.Dark.value,
        @QueryMap requestBody: HashMap<String, Any>

    ): Flow<PoemsSquareModel>
}
