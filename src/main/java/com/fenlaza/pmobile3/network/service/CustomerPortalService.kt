/*
 * Declares the Retrofit endpoints for the customer portal: greeting, account summary, order status
 * counts, top promotions, and reading, resetting and saving widget settings. Every method returns
 * an unexecuted Call, so nothing is sent until the caller runs execute or enqueue. osVersion and
 * language default to shared constants. Kotlin evaluates default expressions at each call, so
 * LocaleUtils.LANGUAGE is read when the request is built and a locale change reaches later calls.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.CustomerGreeting
import com.fenlaza.pmobile3.model.OrderCounts
import com.fenlaza.pmobile3.model.PortfolioResponse
import com.fenlaza.pmobile3.model.databasemodel.WidgetItemSettings
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.promotion.PromotionResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerPortalService {
    /**
     * A null clientId, the default, leaves the header out of the request entirely rather than
     * sending it empty.
     */
    @GET("customerportal/customergreeting")
    fun getCustomerGreeting(
        @Header("clientId") clientId: String? = null,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CustomerGreeting>

    @GET("customerportal/portfolio/accountsummary")
    fun getAccountSummary(
        @Query("currency")currency:String ,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PortfolioResponse>

    @GET("customerportal/orders/statuscount")
    fun getOrderStatusCount(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OrderCounts>


    /**
     * size has no default, so callers must pass it. Passing null drops the size parameter from the
     * URL.
     */
    @GET("customerportal/promotion/toppromotions")
    fun getTopPromotion(
        @Query("size") size: Int?,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PromotionResponse>

    @GET("customerportal/widget/settings")
    fun getSettingWidget(
        @Header("clientId") clientId: String? = null,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<WidgetItemSettings>

    /**
     * This is form-encoded, so osVersion and language travel in the POST body rather than the URL.
     * The defaulted fields keep the form from having no fields, which Retrofit rejects for
     * form-encoded methods.
     */
    @FormUrlEncoded
    @POST("customerportal/widget/resetsettings")
    fun getResetWidget(
        @Header("clientId") clientId: String? = null,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<WidgetItemSettings>
    /**
     * widgetSettings goes out as a single form string, so the caller must serialise the whole
     * settings structure before calling. The reply is parsed only as the shared base response.
     */
    @FormUrlEncoded
    @POST("customerportal/widget/savesettings")
    fun saveWidgetSetting(
        @Header("clientId") clientId: String? = null,
        @Field("widgetSettings") widgetSettings : String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>
}
