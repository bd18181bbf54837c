/*
 * Declares Retrofit requests for news: category lists, article content, personal, headline,
 * watchlist and related feeds, futures/FX news, community posts and the user's news settings. Most
 * methods fill osVersion and language from defaults. Kotlin evaluates those defaults at each call,
 * so language follows LocaleUtils.LANGUAGE at that moment. Methods returning Call give the caller
 * a request to execute or enqueue, and the Flow ones are collected instead.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.CategoryEquities
import com.fenlaza.pmobile3.model.responseapimodel.FutureFxCategoryNews
import com.fenlaza.pmobile3.model.responseapimodel.MyNewsModel
import com.fenlaza.pmobile3.model.responseapimodel.NewFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentFTModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdateNewsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Defaults are still sent even when empty: getMyNews() with no arguments adds count=30 and an
 * empty search= to the query. getHeadLinesEquities sends its search argument under the name
 * keyword.
 */
interface NewsService {

    /**
     * For news categories
     */
    @GET("{name}/news/category")
    fun getCategoryNewsByName(
        @Path(value = "name") name: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<CategoryEquities>

    @GET("FX/news/category")
    fun getFutureFxCategoryNews(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<FutureFxCategoryNews>

    /**
     * The request URL comes from the query argument: a relative one is resolved against the base
     * URL and an absolute one replaces it. Every map entry is appended as a query parameter;
     * getNewsContents handles these the same way.
     */
    @GET
    fun getNewsContentsFT(
        @Url query: String,
        @QueryMap request: HashMap<String, Any>
    ): Flow<NewsContentFTModel>

    @GET
    fun getNewsContents(
        @Url query: String,
        @QueryMap request: HashMap<String, Any>
    ): Flow<NewsContentModel>

    /**
     * For MyNews
     */
    @GET("global/news/mynews")
    fun getMyNews(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("count") count: Int = 30,
        @Query("search") search: String = ""
    ): Flow<MyNewsModel>

    /**
     * For HeadlinesEquities
     */
    @GET
    fun getHeadLinesEquities(
        @Url query: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("count") count: Int = 30,
        @Query("keyword") search: String = ""
    ): Flow<MyNewsModel>

    /**
     * For watchlist news
     */
    @GET("customerportal/news/watchlist")
    fun getWatchListNews(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("count") count: Int = 30
    ): Flow<MyNewsModel>

    /**
     * Unlike the feeds above, this method defaults osVersion to OS_VERSION_PHASE1, and counterID
     * has no default, so every caller must pass it.
     */
    @GET("st/news/related")
    fun getNewsRelated(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("count") count: Int = 30
    ): Flow<MyNewsModel>

    /**
     * For News Future and FX
     */
    @GET("FX/news/{fxType}")
    fun getNewsFuturesFX(
        @Path(value = "fxType") fxType: Int,
        @QueryMap request: HashMap<String, Any>
    ): Flow<NewFuturesModel>

    @GET("global/news/settings")
    fun getNewsSetting(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<NewsSettingModel>

    /**
     * The map supplies the whole query string, and no osVersion or language defaults are added.
     */
    @GET("community/v1/posts")
    fun searchPostsCounter(@QueryMap request: HashMap<String, Any>): Flow<PostResponse>


    /**
     * FormUrlEncoded puts each Field, including the defaulted osVersion and language, into the
     * POST body as name=value pairs, with the seven setting strings sent as given.
     */
    @FormUrlEncoded
    @POST("global/news/settings/update")
    fun updateNewsSetting(
        @Field("autoDetect") autoDetect: String,
        @Field("newsLanguage") newsLanguage: String,
        @Field("assets") assets: String,
        @Field("source") source: String,
        @Field("subject") subject: String,
        @Field("industry") industry: String,
        @Field("country") country: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<UpdateNewsSettingModel>


}
