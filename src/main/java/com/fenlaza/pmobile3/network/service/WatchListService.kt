/*
 * Declares Retrofit calls that look up a counter ID from an exchange and feed code, and that edit
 * watch lists by adding, removing or moving counters and renaming a list. Edits are form-encoded
 * POSTs with the watch list ID in the URL path, except move, which sends source and target IDs as
 * form fields. Add, remove and move reply with a WatchListDetail and rename with a
 * WatchListDataListModel. osVersion and language defaults are evaluated on each call.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.responseapimodel.CounterItemModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDataListModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchListService {

    /**
     * Both exchange and pmpFeedCode are required and are sent as query parameters.
     */
    @GET("st/counter/counteridbyfeedcode")
    fun getCounterID(@Query("exchange") exchange: String,
                     @Query("pmpFeedCode") pmpFeedCode: String,
                     @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                     @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<CounterItemModel>

    /**
     * watchListID replaces {watchListID} in the path, so the Int's decimal text becomes a path
     * segment.
     */
    @FormUrlEncoded
    @POST("global/watchlist/{watchListID}/add")
    fun addCounterToWatchList(@Path("watchListID") watchListID: Int,
                              @Field("counterID") counterID: String,
                              @Field("symbol") symbol: String,
                              @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                              @Field("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<WatchListDetail>

    /**
     * Retrofit expands a List field into one counterIDs pair per element, so removing three
     * counters sends the key three times; an empty list sends no counterIDs pair at all.
     */
    @FormUrlEncoded
    @POST("global/watchlist/{watchListID}/remove")
    fun removeCounterFromWatchList(@Path("watchListID") watchListID: Int,
                                   @Field("counterIDs") counterIDs: List<String>,
                                   @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                                   @Field("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<WatchListDetail>

    /**
     * nameNew follows defaulted parameters, so it must be passed by name to keep those defaults.
     */
    @FormUrlEncoded
    @POST("global/watchlist/{watchListID}/rename")
    fun renameWatchList(@Path("watchListID") watchListID: Int,
                        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                        @Field("language") language: Int = LocaleUtils.LANGUAGE,
                        @Field("nameNew") nameNew: String)
            : Call<WatchListDataListModel>

    /**
     * counterIDs is expanded into repeated form pairs, as in removeCounterFromWatchList, and both
     * watch list IDs go in the body rather than the path.
     */
    @FormUrlEncoded
    @POST("global/watchlist/move")
    fun moveCountersToWatchList(@Field("fromWatchlistID") fromWatchlistID: Int,
                                @Field("toWatchlistID") toWatchlistID: Int,
                                @Field("counterIDs") counterIDs: List<String>,
                                @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                                @Field("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<WatchListDetail>
}
