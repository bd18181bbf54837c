/*
 * Declares the corporate-action endpoints: upcoming action details and categories for an account
 * type, cash dividends between two dates, and a form request for one action and custodian account.
 * Every method defaults osVersion to OS_VERSION_PHASE1 and language to LocaleUtils.LANGUAGE.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.CashDividendResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.InternalFormActionResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingCategoriesResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.UpComingDetailResponseModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CorporateActionsService {
    /**
     * The defaulted language and osVersion come before the required parameters, so a Kotlin caller
     * who wants the defaults must pass type, poemsExchangeCode and accType as named arguments.
     */
    @GET("global/corpaction/upcomingcorpaction/details")
    fun getUpcomingDetail(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                          @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
                          @Query("type") type: Int,
                          @Query("poemsExchangeCode") poemsExchangeCode: String,
                          @Query("accType") accType: String
    ): Call<UpComingDetailResponseModel>

    /**
     * Here the defaults come last, so fromDate and toDate can be passed by position. Both are sent
     * exactly as given, with no date formatting applied.
     */
    @GET("global/corpaction/cashdividend")
    fun getCashDividend(@Query("fromDate") fromDate: String,
                        @Query("toDate") toDate: String,
                        @Query("language") language: Int = LocaleUtils.LANGUAGE,
                        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<CashDividendResponseModel>

    @GET("global/corpaction/upcomingcorpaction/categories")
    fun getCategories(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                      @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
                      @Query("accType") accType: String
    ): Call<UpComingCategoriesResponseModel>

    /**
     * As in getUpcomingDetail, corpActId and custodianAcctNo must be named for the defaulted
     * language and osVersion to apply.
     */
    @GET("global/corpaction/downloadpdfform")
    fun downloadPdfForm(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
                        @Query("corpActId") corpActId: String,
                        @Query("custodianAcctNo") custodianAcctNo: String
    ): Call<InternalFormActionResponseModel>
}
