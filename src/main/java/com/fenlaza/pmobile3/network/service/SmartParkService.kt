/*
 * Declares Retrofit endpoints under eforms/smartpark for opting in, checking the enable status and
 * opt-in indicator, and reading holding, gain, appendix and annualised-return data. Each method
 * returns a Kotlin Flow instead of a Call, so callers get results by collecting the flow. Retrofit
 * has no built-in Flow return type, so this service only works with a call adapter that yields
 * Flow. Every method defaults osVersion to OS_VERSION_PHASE1 and language to LocaleUtils.LANGUAGE,
 * and that value is read at each call.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.OptInSmartParkModel
import com.fenlaza.pmobile3.model.SmartParkEnableModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkAppendixModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingMonthlyModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingTodayModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkTodayAllCurrencyModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SmartParkService {
    @FormUrlEncoded
    @POST("eforms/smartpark/optin")
    fun postOptInSmartPark(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<OptInSmartParkModel>

    @GET("eforms/smartpark/enablestatus")
    fun getSmartParkEnableStatus(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<SmartParkEnableModel>

    @GET("eforms/smartpark/optinindicator")
    fun getSPOptInIndicator(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ):  Flow<OptInSmartParkModel>

    @GET("eforms/smartpark/excessfundsappendix")
    fun getAppendixForExcessFunds(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<SmartParkAppendixModel>

    @GET("eforms/smartpark/mmfholdingdetails")
    fun getHoldingDetails(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<SmartParkHoldingTodayModel>

    /**
     * month and year have no defaults and come after defaulted parameters. A Kotlin caller either
     * passes all four positionally or names them, as in getHoldingDailyGain(month = 3, year = y),
     * and both values go out as query parameters.
     */
    @GET("eforms/smartpark/mmfholdingdailygain")
    fun getHoldingDailyGain(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Flow<SmartParkTodayAllCurrencyModel>

    /**
     * currency is a required query value, taken the same way by getOverallHolding. The other GET
     * methods need no arguments beyond the defaults.
     */
    @GET("eforms/smartpark/mmfholdingmonthlygain")
    fun getHoldingMonthlyGain(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("currency") currency: String
    ): Flow<SmartParkHoldingMonthlyModel>

    @GET("eforms/smartpark/mmfoverallholding")
    fun getOverallHolding(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("currency") currency: String
    ): Flow<SmartParkPortfolioValueModel>

    @GET("eforms/smartpark/returnannualised")
    fun getReturnAnnualised(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<AnnualisedValueModel>
}
