/*
 * Declares Retrofit endpoints under global/enets and global/onlineforms/paynow for account lookup,
 * history, building and processing a transaction, and PayNow requests. Every method sends
 * osVersion and language, as query parameters on GETs and as form fields on POSTs. Kotlin
 * evaluates default arguments on each call, so language is whatever LocaleUtils.LANGUAGE holds
 * when the request is built. The first four return a Call, which sends nothing until executed or
 * enqueued; the last two return a Flow, which callers collect.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.responseapimodel.DepositBuildTxnModel
import com.fenlaza.pmobile3.model.responseapimodel.DepositPayNowResponse
import com.fenlaza.pmobile3.model.responseapimodel.EnetHistoryResponse
import com.fenlaza.pmobile3.model.responseapimodel.ProcessB2STxnResModel
import com.fenlaza.pmobile3.model.responseapimodel.QRPayNowResponse
import com.fenlaza.pmobile3.model.responseapimodel.TransftoAcctsContainerModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ENETSService {
    /**
     * Needs no caller input, so a bare getTransferIntoAccount() call is enough.
     */
    @GET("global/enets/transftoAccts")
    fun getTransferIntoAccount(
        @Query("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransftoAcctsContainerModel>

    @GET("global/enets/history")
    fun getEnetHistory(
        @Query("accountno") accountNo: String,
        @Query("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<EnetHistoryResponse>

    /**
     * Amount is sent as a String, so formatting it is up to the caller. Product is an Int here but
     * a String in getQRPayNow, so the same value needs converting before it can go to both.
     */
    @POST("global/enets/buildTxnRequest")
    @FormUrlEncoded
    fun buildTxnRequestDeposit(
        @Field("tranferToAcct") transferToAccount: String,
        @Field("amount") amount: String,
        @Field("product") product: Int,
        @Field("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DepositBuildTxnModel>

    @POST("global/enets/processB2STxnRes")
    @FormUrlEncoded
    fun postProcessB2STxnRes(
        @Field("txnHmac") txtHmac: String,
        @Field("txnApiKey") txnKey: String,
        @Field("txnResp") txnRes: String,
        @Field("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ProcessB2STxnResModel>

    @GET("global/onlineforms/paynow/accounts")
    fun getOnlineFormPaynow(
        @Query("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<DepositPayNowResponse>

    @POST("global/onlineforms/paynow")
    @FormUrlEncoded
    fun getQRPayNow(
        @Field("amount") amount: String,
        @Field("product") product: String,
        @Field("tranferToAcct") transferToAccount: String,
        @Field("osVersion") version: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<QRPayNowResponse>
}
