/*
 * Maps watchlist operations to Retrofit endpoints: adding, removing, moving and reordering
 * counters, managing watchlist groups, world indices and display settings. Most calls take a
 * caller-built HashMap that is merged in as form fields or query parameters beside the explicit
 * ones. A few calls set osVersion and language themselves through default arguments. List-typed
 * @Field parameters are sent as one repeated key per element, whereas sequence parameters are
 * single strings the caller has already assembled. Every call returns a nullable Flow except
 * getCounterID, which returns a Call.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.NewWatchListModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterItemModel
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingResponse
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDataListModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.model.responseapimodel.WorldIndicesResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WatchListService {

    /* Counter WatchList */
    @POST("global/watchlist/{watchListID}/add")
    @FormUrlEncoded
    fun addCounterToWatchList(
        @Path("watchListID") watchListID: Int,
        @Field("counterID") counterID: String,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDetail?>

    /**
     * Both lists expand to repeated fields: watchListIDs [1, 2] with counterIDs ["A"] gives
     * watchlistIDs=1&watchlistIDs=2&counterIDs=A.
     */
    @POST("global/watchlist/addto")
    @FormUrlEncoded
    fun groupWLAllAddTo(
        @Field("watchlistIDs") watchListIDs: List<Int>,
        @Field("counterIDs") counterIDs: List<String>,
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel?>

    @POST("global/watchlist/{watchlistID}/delete")
    @FormUrlEncoded
    fun deleteWatchListGroup(
        @Path("watchlistID") watchListID: Int,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDataListModel?>

    /**
     * watchlistID is a String here but an Int in the other calls, and a null count is dropped from
     * the query string.
     */
    @GET("global/watchlist/{watchlistID}/shownews")
    fun getNewInWatchList(
        @Path("watchlistID") watchlistID: String,
        @QueryMap request: HashMap<String, Any>,
        @Query("count") count: Int?
    ): Flow<NewWatchListModel?>

    @POST("global/watchlist/{watchListID}/remove")
    @FormUrlEncoded
    fun removeCounterFromWatchList(
        @Path("watchListID") watchListID: Int,
        @Field("counterIDs") counterIDs: List<String>,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDetail?>

    /**
     * nameNew follows two defaulted parameters, so it must be passed by name to keep those
     * defaults.
     */
    @POST("global/watchlist/{watchListID}/rename")
    @FormUrlEncoded
    fun renameWatchList(
        @Path("watchListID") watchListID: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("nameNew") nameNew: String,
    ): Flow<WatchListDataListModel?>

    /**
     * The sequence field is a single String, so the caller encodes the counter order itself;
     * counterIDs is only the Kotlin parameter name.
     */
    @POST("global/watchlist/{watchListID}/updatesequence")
    @FormUrlEncoded
    fun sortCountersInWatchList(
        @Path("watchListID") watchListID: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("sequence") counterIDs: String
    ): Flow<WatchListDetail?>

    @POST("global/watchlist/updatesequence")
    @FormUrlEncoded
    fun updateSequenceWatchlist(
        @Field("sequence") sequence: String,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDataListModel?>

    /**
     * The Kotlin parameter count is sent as the size query, not as count.
     */
    @GET("global/watchlist/{watchListID}")
    fun getWatchlistDetailByID(
        @Path("watchListID") watchListID: Int,
        @QueryMap request: HashMap<String, Any>,
        @Query("size") count: Int,
    ): Flow<WatchListDetail?>

    /**
     * Unlike the others, sends osVersion and language as query parameters and returns a Call that
     * the caller must execute.
     */
    @GET("st/counter/counterID/{exchange}/{pmpFeedCode}")
    fun getCounterID(
        @Path("exchange") exchange: String,
        @Path("pmpFeedCode") pmpFeedCode: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterItemModel>


    /* Group Watchlist*/
    @POST("global/watchlist/addgroup")
    @FormUrlEncoded
    fun createGroupWatchlist(
        @Field("name") name: String,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDataListModel?>

    /**
     * typeGroup fills the first path segment, and Retrofit escapes a slash in a path value, so it
     * must stay a single segment.
     */
    @GET("{typeGroup}/watchlist")
    fun getAllWatchlist(
        @Path("typeGroup") typeGroup: String = "global",
        @QueryMap request: HashMap<String, Any>
    ): Flow<WatchListDataListModel?>

    /**
     * Both watchlist IDs go in form fields rather than the path, and counterIDs is repeated once
     * per element.
     */
    @POST("global/watchlist/move")
    @FormUrlEncoded
    fun moveCountersToWatchList(
        @Field("fromWatchlistID") fromWatchlistID: Int,
        @Field("toWatchlistID") toWatchlistID: Int,
        @Field("counterIDs") counterIDs: List<String>,
        @FieldMap request: HashMap<String, Any>
    ): Flow<WatchListDetail?>

    /*World Indices*/
    @GET("global/watchlist/indices")
    fun getWorldIndices(
        @QueryMap request: HashMap<String, Any>
    ): Flow<WorldIndicesResponse?>

    /**
     * A null sequence is left out of the body, so the request then carries only the map's fields.
     */
    @POST("global/watchlist/indices/update")
    @FormUrlEncoded
    fun updateWorldIndices(
        @Field("sequence") sequence: String? = null,
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel?>

    /*Watchlist setting*/
    @POST("global/watchlist/settings/update")
    @FormUrlEncoded
    fun updateWatchListSetting(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel?>

    @GET("global/watchlist/settings")
    fun getWatchListSetting(@QueryMap request: HashMap<String, Any>): Flow<DisplayWatchListSettingResponse?>
}
