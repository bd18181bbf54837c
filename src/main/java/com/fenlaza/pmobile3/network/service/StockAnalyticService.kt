/*
 * Declares Retrofit endpoints that fetch analytics for one stock counter: business and financial
 * summaries, a disclaimer, analyst estimates, stock information, business and geographic segments
 * and a glossary. The first five return Call objects that send nothing until executed or enqueued.
 * The last two return Flow, so they depend on a call adapter that can build a Flow being
 * registered on the Retrofit instance. Every method sends osVersion and language query parameters
 * whose default expressions are evaluated on each call.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BusinessAndGeographicResponse
import com.fenlaza.pmobile3.model.responseapimodel.BusinessSummaryModel
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryModel
import com.fenlaza.pmobile3.model.responseapimodel.MessageTooltipStockInfoResponse
import com.fenlaza.pmobile3.model.responseapimodel.StockAnalystDisclaimerResponse
import com.fenlaza.pmobile3.model.responseapimodel.StockAnalystEstimateModel
import com.fenlaza.pmobile3.model.responseapimodel.StockAnalyticsModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StockAnalyticService {

    /**
     * The five counter endpoints share the same three query parameters and differ only in path and
     * response model. counterID comes first, so it can be passed by position.
     */
    @GET("st/stockanalytics/businesssummary")
    fun getBusinessSummary(@Query("counterID") counterID: String,
                           @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                           @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<BusinessSummaryModel>

    @GET("st/stockanalytics/financialsummary")
    fun getFinancialSummary(
            @Query("counterID") counterID: String,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<FinancialSummaryModel>

    @GET("st/stockanalytics/disclaimer")
    fun getStockAnalystDisclaimer(
            @Query("counterID") counterID: String,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<StockAnalystDisclaimerResponse>

    @GET("st/stockanalytics/analystestimate")
    fun getStockAnalystEstimate(@Query("counterID") counterID: String,
                                @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                                @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<StockAnalystEstimateModel>

    @GET("st/stockanalytics/stockinfo")
    fun getStockAnalyticsInformation(@Query("counterID") counterID: String,
                                     @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                                     @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<StockAnalyticsModel>

    /**
     * counterId follows two defaulted parameters, so callers must pass it by name to keep those
     * defaults. This path and the glossary path use a different prefix and the OS_VERSION_PHASE1
     * default.
     */
    @GET("stockanalytics/stockanalytics/segments")
    fun getBusinessAndGeographicSegment(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("counterID") counterId: String
    ): Flow<BusinessAndGeographicResponse>

    /**
     * Takes no counter, so the glossary request is keyed only by osVersion and language.
     */
    @GET("stockanalytics/stockanalytics/glossary")
    fun getStockGlossaryInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<MessageTooltipStockInfoResponse>
}
