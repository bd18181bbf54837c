/*
 * Declares the Retrofit GET endpoints the app uses to read counter data: search, quotes, trade
 * summary, time and sales, market depth, futures and FX contracts, bond, unit-trust and CFD
 * details, bond articles and new-issue data. Each path is relative, so it resolves against the
 * base URL of the Retrofit instance that creates this interface. Every method sends osVersion and
 * language query parameters. Kotlin fills in their defaults, OS_VERSION_PHASE1 and
 * LocaleUtils.LANGUAGE, at each call before the Retrofit proxy sees the arguments. Most methods
 * return a one-shot Call that sends nothing until executed or enqueued, while the price and
 * article methods return a Flow.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.ArticlesBondsDetailModel
import com.fenlaza.pmobile3.model.ArticlesBondsListModel
import com.fenlaza.pmobile3.model.CounterInfoFundModel
import com.fenlaza.pmobile3.model.DetailBondModel
import com.fenlaza.pmobile3.model.GeneralInfoBondModel
import com.fenlaza.pmobile3.model.InfoURLResponse
import com.fenlaza.pmobile3.model.NewIssueAdsResponse
import com.fenlaza.pmobile3.model.NewIssueDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.CounterDividendFundResponse
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.DetailFXModel
import com.fenlaza.pmobile3.model.responseapimodel.DetailFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.DocumentCounterUTFundModel
import com.fenlaza.pmobile3.model.responseapimodel.GeneralInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceFundMetricsModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.model.responseapimodel.PricesOfCountersModel
import com.fenlaza.pmobile3.model.responseapimodel.RegularSavingPlanModel
import com.fenlaza.pmobile3.model.responseapimodel.SearchCounter
import com.fenlaza.pmobile3.model.responseapimodel.StockCounterMarketDepthModel
import com.fenlaza.pmobile3.model.responseapimodel.StockTimeSalesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface through a dynamic proxy. Because of that, each method needs
 * an HTTP annotation and each parameter a Query or Path annotation, or Retrofit rejects the method
 * when it parses it.
 */
interface CounterService {
    /**
     * Every parameter has a default, so searchCounter() alone is a valid call and sends count=50
     * and productFlag=383 with the shared pair. Default expressions are evaluated per call, not
     * once.
     */
    @GET("global/counter/search")
    fun searchCounter(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("productFlag") productFlag: Int = 383,
        @Query("module") module: Int = 0,
        @Query("keyword") keyword: String = "",
        @Query("market") market: String = "",
        @Query("exchange") exchange: String = "",
        @Query("count") count: Int = 50
    ): Call<SearchCounter>

    /**
     * priceMode has no default yet follows defaulted parameters. Callers therefore pass it by
     * name, as in getCounterInformation("ABC", priceMode = 1), or supply every argument
     * positionally.
     */
    @GET("global/counter/v1/info")
    fun getCounterInformation(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("priceMode") priceMode: Int
    ): Call<CounterInformationModel>

    /**
     * Needs only the counter ID. The response maps straight to TradeSummaryModel with no paging or
     * price mode.
     */
    @GET("st/counter/tradesummary")
    fun getCounterTradeSummary(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeSummaryModel>

    /**
     * With the defaults the query carries size=100&page=1. Callers pass page and size explicitly
     * to get other slices of the intraday trades.
     */
    @GET("st/counter/intradaytimesales")
    fun getStockIntraDayTimeSales(
        @Query("counterID") counterID: String,
        @Query("size") size: Int = 100,
        @Query("page") page: Int = 1,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<StockTimeSalesModel>

    /**
     * Takes the same arguments as the trade summary call but a different path and model, so the
     * two must not be swapped when refactoring.
     */
    @GET("st/counter/marketdepth")
    fun getStockCounterMarketDepth(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<StockCounterMarketDepthModel>

    /**
     * The Kotlin names differ from the wire names: counterID is sent as counterIDs and priceMode
     * as price. A call with ("X", 2) therefore produces counterIDs=X&price=2, and renaming a
     * Kotlin parameter leaves the request unchanged.
     */
    @GET("FT/contract")
    fun getDetailFutures(
        @Query("counterIDs") counterID: String,
        @Query("price") priceMode: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DetailFuturesModel>

    /**
     * This call has the same shape as the futures call, including the counterIDs and price wire
     * names. FX and FXMN differ only in path and share DetailFXModel.
     */
    @GET("FX/contract")
    fun getDetailCounterFX(
        @Query("counterIDs") counterID: String,
        @Query("price") priceMode: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DetailFXModel>

    @GET("FXMN/contract")
    fun getDetailCounterMiniFX(
        @Query("counterIDs") counterID: String,
        @Query("price") priceMode: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DetailFXModel>

    /**
     * Because the path is marked encoded, a value such as "a/b" is inserted verbatim and yields
     * global/counter/a/b rather than one percent-encoded segment. The List query repeats
     * counterIDs once per element. size defaults to that list's length, so three IDs send three
     * counterIDs entries and size=3. A Flow return type works only if a call adapter factory
     * producing Flow is registered on the Retrofit builder.
     */
    @GET("global/counter/{path}")
    fun getPriceOfCounters(
        @Path(value = "path", encoded = true) path: String,
        @Query("counterIDs") counterIDs: List<String>,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("size") size: Int = counterIDs.size
    ): Flow<PricesOfCountersModel>

    /**
     * Here priceMode comes before counterID, as in the next method, so positional callers of both
     * bond endpoints pass the mode first.
     */
    @GET("bo/counterinfo")
    fun getCounterDetailBond(
        @Query("priceMode") priceMode: Int,
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DetailBondModel>

    @GET("bo/counter/bocounterinfo")
    fun getGeneralInfoBond(
        @Query("priceMode") priceMode: Int,
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<GeneralInfoBondModel>



    /**
     * Uses the same path and query parameters as getCounterInfoFund below. Only the declared type
     * differs, so one response body is deserialized into CounterInformationModel here and into
     * CounterInfoFundModel there.
     */
    @GET("ut/counter/info")
    fun getCounterInfoFundCounter(
        @Query("counterID") counterID: String,
        @Query("priceMode") priceMode: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterInformationModel>

    @GET("ut/counter/info")
    fun getCounterInfoFund(
        @Query("counterID") counterID: String,
        @Query("priceMode") priceMode: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterInfoFundModel>

    /**
     * This and the following unit-trust calls take just counterID plus the shared pair, each
     * mapped to its own model type.
     */
    @GET("ut/counter/generalinfo")
    fun getGeneralInfoFund(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<GeneralInfoModel>

    @GET("ut/counter/documents")
    fun getCounterDocumentFund(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DocumentCounterUTFundModel>

    @GET("ut/counter/rsp")
    fun getRegularSavingFlanFund(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<RegularSavingPlanModel>

    /**
     * Dividend data comes back as CounterDividendFundResponse, a type under responseapimodel like
     * the other fund models.
     */
    @GET("ut/counter/dividend")
    fun getCounterDividend(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterDividendFundResponse>

    @GET("ut/counter/performance")
    fun getPerformanceFunds(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PerformanceModel>

    /**
     * The path extends the performance endpoint above with /metric but returns
     * PerformanceFundMetricsModel, not PerformanceModel.
     */
    @GET("ut/counter/performance/metric")
    fun getReturnMetricsFund(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PerformanceFundMetricsModel>

    /**
     * Reuses CounterInformationModel, so CFD, stock and fund info responses share one parser. As
     * in getCounterInformation, priceMode is last with no default.
     */
    @GET("cfd/counter/info")
    fun getCounterInformationCFD(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("priceMode") priceMode: Int
    ): Call<CounterInformationModel>

    /**
     * pageNumber and pageSize have no defaults, so every caller picks the page. The trailing comma
     * after language is accepted Kotlin syntax.
     */
    @GET("bo/article")
    fun getArticlesBondsList(
        @Query("secCode") secCode: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
    ): Flow<ArticlesBondsListModel>

    /**
     * Without encoded = true, Retrofit percent-encodes articleId, so an ID containing "/" stays a
     * single path segment, unlike the path in getPriceOfCounters.
     */
    @GET("bo/article/{articleId}")
    fun getArticlesBondsDetail(
        @Path("articleId") articleId: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ArticlesBondsDetailModel>

    //Get Risk Disclosure Statement
    @GET("bo/counter/riskdisclosurestatement")
    fun getRiskDisclosureStatement(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<InfoURLResponse>

    //Get NEW ISSUE ADS
    @GET("bo/counter/newissue/ads")
    fun getNewIssueAds(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("pageSize") pageSize: Int,
    ): Call<NewIssueAdsResponse>

    //Get NEW ISSUE DETAIL
    @GET("bo/counter/newissue/{newIssueCode}")
    fun getNewIssueDetail(
        @Path("newIssueCode") newIssueCode: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<NewIssueDetailResponse>
}
