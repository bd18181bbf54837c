/*
 * Declares Retrofit endpoints that list funding history and cancel pending process numbers, all
 * returning a Flow rather than a Call. cancelProcessNos and getFundingHistory substitute a product
 * segment into the path, defaulting to the stock product's value, so one method serves whichever
 * product the caller names.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.HistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface defining Retrofit functions for FundingHistory feature
 */
interface FundingHistoryService {

    /**
     * Defaulted parameters come first, so callers must pass accType, historyDate and formType by
     * name. historyDate goes out under the key historyMonth, and each formType element is sent as
     * a repeated form field.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/history")
    fun postStockHistory(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("historyMonth") historyDate: String,
        @Field("formType") formType: List<String>
    ): Flow<HistoryModel>

    /**
     * The PIN and account type travel as headers, and the two process-number strings travel as
     * form fields.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/cancel")
    fun cancelProcessNos(
        @Path("product") product: String = ProductFlag.STOCK.nameID.product,
        @Header("encryptedPIN") pinFull: String,
        @Header("accountType") accountType: String,
        @Field("osVersion") version: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("wdProcessNos") wdProcessNos: String,
        @Field("ccProcessNos") ccProcessNos: String
    ): Flow<BaseResponseModel>

    /**
     * Reads history with a GET and a period query value, unlike postStockHistory's form POST.
     */
    @GET("{product}/onlineforms/history")
    fun getFundingHistory(
        @Path("product") product: String = ProductFlag.STOCK.nameID.product,
        @Header("accountType") accountType: String,
        @Query("period") fundingHistoryDate: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<HistoryModel>
}
