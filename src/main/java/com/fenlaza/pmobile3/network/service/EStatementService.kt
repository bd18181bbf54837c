/*
 * Declares Retrofit endpoints under st/estatement for reading statements by group, downloading a
 * statement file, fetching linked accounts, exchanging a verification code and reading or setting
 * opt status. Each method sends language and osVersion, evaluated on each call from defaults.
 * Request values are split between HTTP headers, query parameters and form fields exactly as
 * annotated, so moving a value between them changes what the server receives. Every method returns
 * a Call that does nothing until executed or enqueued.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CanCelOrSubmitEStatement
import com.fenlaza.pmobile3.model.responseapimodel.DownloadStatementModel
import com.fenlaza.pmobile3.model.responseapimodel.EStatementInfo
import com.fenlaza.pmobile3.model.responseapimodel.EStatementLinkedAccount
import com.fenlaza.pmobile3.model.responseapimodel.EStatementOtpStatus
import com.fenlaza.pmobile3.model.responseapimodel.EStatementVerifyCode
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface defining Retrofit functions for EStatement feature
 */
interface EStatementService {

    /**
     * Dates, group type and linked account go as headers, while each element of accountTypes
     * becomes its own repeated query parameter. Size defaults to the list's length, so ["A","B"]
     * yields accountTypes=A&accountTypes=B&size=2 unless the caller overrides it.
     */
    @GET("st/estatement/getstatementinfobygrouptype")
    fun getStatementByGroupType(
        @Header("startDate") startDate: String,
        @Header("endDate") endDate: String,
        @Header("groupType") grouptype: Int,
        @Header("linkedAccountNo") linkAccountNo: String,
        @Query("accountTypes") accountTypes: List<String>,
        @Query("size") size: Int = accountTypes.size,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<EStatementInfo>

    @FormUrlEncoded
    @POST("st/estatement/cancelestatementvcode")
    fun cancelEStatementVerifyCode(
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<CanCelOrSubmitEStatement>

    /**
     * Email is nullable, and Retrofit leaves a null field out of the form body, so the request
     * then carries no email key.
     */
    @FormUrlEncoded
    @POST("st/estatement/submitestatementvcode")
    fun submitEStatementVerify(
        @Field("code") verifyCode: String,
        @Field("email") email: String?,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<CanCelOrSubmitEStatement>

    @GET("st/estatement/getestatementcode")
    fun getEStatementCode(
        @Header("email") emailAddress: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<EStatementVerifyCode>

    @GET("st/estatement/getlinkedaccount")
    fun getLinkedAccount(
        @Header("acctstatus") accountstatus: String = "All",
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<EStatementLinkedAccount>

    /**
     * nricLevel defaults to 1 here but to 0 in setStatementOptStatus, so relying on the defaults
     * sends different levels for reading and for setting the status.
     */
    @GET("st/estatement/optstatus")
    fun getEStatementOtpStatus(
        @Query("nriclevel") nricLevel: Int = 1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<EStatementOtpStatus>

    @GET("st/estatement/downloadestatement")
    fun getStatementDownload(
        @Header("linkedAccountNo") acctno: String,
        @Header("filepath") filepath: String,
        @Header("filename") filename: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<DownloadStatementModel>

    /**
     * Because nricLevel has a default yet comes before required parameters, callers must name
     * email, option and comment to skip it. A null option or email is left out of the form.
     */
    @FormUrlEncoded
    @POST("st/estatement/setestmntoptstatus")
    fun setStatementOptStatus(
        @Field("accountNo") accountNo: String,
        @Field("nriclevel") nricLevel: Int = 0,
        @Field("email") email: String?,
        @Field("option") option: Boolean?,
        @Field("comment") comment: String,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("st/estatement/updateestatementnotice")
    fun updateEstatementNotice(
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<BaseResponseModel>
}
