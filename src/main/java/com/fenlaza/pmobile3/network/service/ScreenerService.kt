/*
 * Declares Retrofit calls for multi-screeners: checking whether the feature is enabled, listing,
 * reading, creating, updating, renaming and removing screeners, loading filter categories, and
 * searching or previewing results. Most methods default osVersion to OS_VERSION_PHASE1 and
 * language to LocaleUtils.LANGUAGE, both evaluated per call. searchByCriteria and
 * searchByCriteriaByFlow post identical fields to the same endpoint and differ only in returning
 * Call or Flow. previewScreener and searchScreener likewise share the search/preview endpoint.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.screener.CreateScreenerDataModel
import com.fenlaza.pmobile3.model.screener.FilterCategoryScreenerDataModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResDataModel
import com.fenlaza.pmobile3.model.screener.ScreenerStatusEnableModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ScreenerService {

    /**
     * This is the only endpoint here that defaults osVersion to OS_VERSION_PHASE0_EX rather than
     * OS_VERSION_PHASE1.
     */
    @GET("multiscreener/enablestatus")
    fun getScreenerEnableStatus(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ScreenerStatusEnableModel>

    /**
     * screenerType has no default but follows defaulted parameters, so callers that skip the
     * defaults must pass it by name, as in getScreenerList(screenerType = type).
     */
    @GET("multiscreener/screener")
    fun getScreenerList(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("screenerType") screenerType: String
    ): Call<ScreenerInfoResDataModel>

    @GET("multiscreener/screener/{screenerId}")
    fun getAScreener(
        @Path(value = "screenerId") screenerId: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("screenerType") screenerType: String
    ): Call<CreateScreenerDataModel>

    /**
     * Retrofit repeats a List Field once per element, so ids [3, 7] go into the body as
     * screenerId=3&screenerId=7, and an empty list adds no screenerId field.
     */
    @FormUrlEncoded
    @POST("multiscreener/screener/remove")
    fun removeScreener(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("screenerId") screenerIds: List<Int>
    ): Call<BaseResponseModel>

    /**
     * Each product code becomes its own query parameter, so ["A", "B"] gives
     * productCodes=A&productCodes=B.
     */
    @GET("multiscreener/filter/category")
    fun getFilterCategoryScreener(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("productCodes") productCode: List<String>
    ): Call<FilterCategoryScreenerDataModel>

    /**
     * filtersReq is sent as one string field, while selectedProducts adds one selectedProducts
     * entry per item.
     */
    @FormUrlEncoded
    @POST("multiscreener/screener/create")
    fun createScreener(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("filtersReq") filtersReq: String,
        @Field("screenerDesc") screenerDesc: String,
        @Field("screenerName") screenerName: String,
        @Field("selectedProducts") selectedProducts: List<String>
    ): Call<CreateScreenerDataModel>

    /**
     * osVersion and language use Query here, so they travel in the URL while screenerId,
     * selectedProducts and updateFilterReq form the body. editScreenerTitle splits its parameters
     * the same way.
     */
    @FormUrlEncoded
    @POST("multiscreener/screener/update")
    fun updateScreener(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("screenerId") screenerId: Int,
        @Field("selectedProducts") selectedProducts: List<String>,
        @Field("updateFilterReq") updateFilterReq: String
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("multiscreener/screener/title")
    fun editScreenerTitle(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("screenerDesc") screenerDesc: String,
        @Field("screenerId") screenerId: Int,
        @Field("screenerName") screenerName: String
    ): Call<BaseResponseModel>

    /**
     * page is nullable, and Retrofit drops a null Field, so page = null leaves page out of the
     * body. keyword defaults to an empty value and counterNameSortType to ASC.
     */
    @FormUrlEncoded
    @POST("multiscreener/search")
    fun searchByCriteria(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("keyword") keyWord: String = "",
        @Field("page") page: Int?,
        @Field("pageSize") pageSize: Int,
        @Field("screenerId") screenerId: Int,
        @Field("screenerType") screenerType: String,
        @Field("counterNameSortType") counterNameSortType: String = "ASC"
    ): Call<SearchByCriteriaDataModel>

    @FormUrlEncoded
    @POST("multiscreener/search")
    fun searchByCriteriaByFlow(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("keyword") keyWord: String = "",
        @Field("page") page: Int?,
        @Field("pageSize") pageSize: Int,
        @Field("screenerId") screenerId: Int,
        @Field("screenerType") screenerType: String,
        @Field("counterNameSortType") counterNameSortType: String = "ASC"
    ): Flow<SearchByCriteriaDataModel>

    /**
     * This preview call has no keyword and requires page and counterNameSortType. The screener
     * definition goes in as the previewScreenerReqJson string instead of a screenerId.
     */
    @FormUrlEncoded
    @POST("multiscreener/search/preview")
    fun previewScreener(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("counterNameSortType") counterNameSortType: String,
        @Field("previewScreenerReqJson") previewScreenerReqJson: String,
    ): Call<SearchByCriteriaDataModel>

    /**
     * Posts to the same preview endpoint as previewScreener but returns Flow, adds a keyword
     * field, and lets page be null, in which case page is omitted.
     */
    @FormUrlEncoded
    @POST("multiscreener/search/preview")
    fun searchScreener(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("keyword") keyWord: String = "",
        @Field("page") page: Int?,
        @Field("pageSize") pageSize: Int,
        @Field("counterNameSortType") counterNameSortType: String = "ASC",
        @Field("previewScreenerReqJson") previewScreenerReqJson: String,
    ): Flow<SearchByCriteriaDataModel>

}
