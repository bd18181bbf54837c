/*
 * Declares the Retrofit endpoints under the NFX path for FX watchlists, contract lookup, account
 * and trade info, and conversion orders. Each method has osVersion and language parameters; their
 * defaults are evaluated on every call, so a change to LocaleUtils.LANGUAGE shows up in the next
 * request. The watchlist methods return Flow, which needs a Flow call adapter on the Retrofit
 * instance. The other methods return Call, which the caller must execute or enqueue.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.SearchCounter
import com.fenlaza.pmobile3.model.responseapimodel.TopCounterFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoAccountFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateCounterFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateOrderFX
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistFxInvestModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FxInvestService {
    /**
     * The osVersion default here is OS_VERSION_PHASE0_EX, while the other watchlist methods use
     * OS_VERSION_PHASE1. Because watchlistName comes after parameters with defaults, a caller who
     * skips those defaults must pass watchlistName by name.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/rename/{watchlistId}")
    fun renameWatchListFxInvest(
        @Path("watchlistId") watchlistId: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("watchlistName") watchlistName: String
    ): Flow<WatchlistFxInvestModel>

    /**
     * counterIDs goes out as a single form field, so any joining of several IDs happens in the
     * caller.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/sort/{watchlistId}")
    fun sortCountersInWatchListFxInvest(
        @Path("watchlistId") watchlistId: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("counterIDs") counterIDs: String
    ): Flow<WatchlistFxInvestModel>

    @FormUrlEncoded
    @POST("NFX/watchlist/remove/{watchlistId}")
    fun removeCounterFromWatchListFxInvest(
        @Path("watchlistId") watchlistId: Int,
        @Field("counterIDs") counterIDs: List<String>,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<WatchlistFxInvestModel>

    /**
     * A single ID is posted under the counterIDs key, along with the counter's symbol.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/add/{watchlistId}")
    fun addCounterToWatchList(
            @Path("watchlistId") watchListID: Int,
            @Field("counterIDs") counterID: String,
            @Field("symbol") symbol: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<WatchlistFxInvestModel>

    /**
     * Both watchlist IDs travel in the form body rather than the path, and the counter list is
     * encoded as repeated fields, as in the remove call.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/move")
    fun moveCountersToWatchListFxInvest(
            @Field("fromWatchlistID") fromWatchlistID: Int,
            @Field("toWatchlistID") toWatchlistID: Int,
            @Field("counterIDs") counterIDs: List<String>,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<WatchlistFxInvestModel>

    /**
     * As a GET, it sends osVersion and language in the query string instead of the body.
     */
    @GET("NFX/watchlist/{watchListID}")
    fun getWatchlistDetailByID(
            @Path("watchListID") watchListID: Int,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<WatchlistFxInvestModel>

    /**
     * Takes a string of counter IDs and returns a Call, so the caller chooses between a blocking
     * and an async request.
     */
    @GET("NFX/contract")
    fun getTopCounterFxInvest(
        @Query("counterIDs") countId: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TopCounterFxInvestModel>

    /**
     * Runs a keyword search over contracts rather than looking up a watchlist. It returns up to
     * count results, 20 unless the caller sets another value.
     */
    @GET("NFX/contract/search")
    fun searchWatchlistDetailByID(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("keyword") keyword: String = "",
        @Query("count") count: Int = 20
    ): Call<SearchCounter>

    /**
     * Asks for trade info for one counter in the given currency.
     */
    @GET("NFX/conversion/tradeinfo")
    fun getTradeInfoCounterFxInvest(
        @Query("counterID") counterID: String,
        @Query("currency") currency: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoFxInvestModel>

    /**
     * Needs no parameters beyond the shared osVersion and language defaults.
     */
    @GET("NFX/account")
    fun getTradeInfoAccountFxInvest(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoAccountFxInvestModel>

    /**
     * Only currency must be supplied; language and osVersion take their defaults.
     */
    @GET("NFX/conversion/validateledger")
    fun validateLedgerCounterFxInvest(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("currency") currency: String
    ): Call<ValidateCounterFxInvestModel>

    /**
     * Sends the PIN as a header, osVersion and language in the query, and the order in the form
     * body. Doubles are turned into text with toString, so 10000000.0 goes out as 1.0E7.
     */
    @FormUrlEncoded
    @POST("NFX/conversion/validate")
    fun getValidateFxInvestInvest(
        @Header("encryptedPIN") encryptedPIN: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("action") action: Int,
        @Field("orderType") orderType: Int,
        @Field("price") price: Double,
        @Field("fromCurrency") fromCurrency: String,
        @Field("fromAmount") fromAmount: Double,
        @Field("toCurrency") toCurrency: String,
        @Field("toAmount") toAmount: Double,
        @Field("symbol") symbol: String
    ): Call<ValidateOrderFX>

    /**
     * Takes the same body fields as the validate call plus an authToken header, so one set of
     * order values can be passed to both calls.
     */
    @FormUrlEncoded
    @POST("NFX/conversion")
    fun submitFxInvestInvest(
        @Header("authToken") authToken: String,
        @Header("encryptedPIN") encryptedPIN: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("action") action: Int,
        @Field("orderType") orderType: Int,
        @Field("price") price: Double,
        @Field("fromCurrency") fromCurrency: String,
        @Field("fromAmount") fromAmount: Double,
        @Field("toCurrency") toCurrency: String,
        @Field("toAmount") toAmount: Double,
        @Field("symbol") symbol: String
    ): Call<ValidateOrderFX>
}
