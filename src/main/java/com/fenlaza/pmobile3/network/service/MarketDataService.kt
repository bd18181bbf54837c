/*
 * Declares the Retrofit endpoints for market data subscriptions. Reads of subscription state and
 * questionnaire details go out as GET query strings, while subscribing, cancelling and submitting
 * answers go out as url-encoded POST forms. Every method returns a Flow of the parsed response
 * model.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.marketdata.dto.GetEnableMarketDataResponseDTO
import com.fenlaza.pmobile3.model.marketdata.dto.GetMySubscriptionResponseDTO
import com.fenlaza.pmobile3.model.marketdata.dto.GetNewSubscriptionResponseDTO
import com.fenlaza.pmobile3.model.marketdata.dto.GetQuestionnaireInfoResponseDTO
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CheckOutSubscriptionResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketDataService {
    /**
     * These defaults are Kotlin default arguments, so LocaleUtils.LANGUAGE is read again on every
     * call rather than once when the service is built.
     */
    @GET("st/marketdata/mysubscription")
    fun getMySubscription(
        @Query("osVersion") osVersion:String= OS_VERSION_PHASE1,
        @Query("language") language:Int = LocaleUtils.LANGUAGE,
    ): Flow<GetMySubscriptionResponseDTO>

    @GET("st/marketdata/enable")
    fun getEnableMarketData(
        @Query("osVersion") osVersion:String= OS_VERSION_PHASE1,
        @Query("language") language:Int = LocaleUtils.LANGUAGE,
    ): Flow<GetEnableMarketDataResponseDTO>

    @GET("st/marketdata/newsubscription")
    fun getNewSubscription(
        @Query("osVersion") osVersion:String= OS_VERSION_PHASE1,
        @Query("language") language:Int = LocaleUtils.LANGUAGE,
    ): Flow<GetNewSubscriptionResponseDTO>


    @GET("st/marketdata/questionnaireinfo")
    fun questionnaireInfo(
        @Query("osVersion") osVersion:String= OS_VERSION_PHASE1,
        @Query("language") language:Int = LocaleUtils.LANGUAGE,
        @Query("productGroup") productGroup:String?=null,
    ): Flow<GetQuestionnaireInfoResponseDTO>

    /**
     * productId and payMode follow defaulted parameters, so a caller that skips osVersion and
     * language must pass them by name.
     */
    @POST("st/marketdata/subscribe")
    @FormUrlEncoded
    fun subscribeProduct(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("productId") productId: String,
        @Field("payMode") payMode: Int
    ): Flow<CheckOutSubscriptionResponse>

    /**
     * Each map entry becomes one form field as given; osVersion and language are not added here,
     * so the caller must put them in the map.
     */
    @POST("st/marketdata/cancel")
    @FormUrlEncoded
    fun cancelProduct(
        @FieldMap requestBody: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * The header sets the form body's charset to utf-8. A null submittedAnswers is left out of the
     * form, not sent empty.
     */
    @POST("st/marketdata/questionnairevalidate")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    fun questionnaireValidate(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("productGroup") productGroup: String,
        @Field("submittedAnswers") submittedAnswers: String?,
    ): Flow<BaseResponseModel>


}
