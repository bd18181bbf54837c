/*
 * Declares the Retrofit calls behind Touch ID re-authentication, login, registration and the terms
 * request. The encrypted PIN, and the account number where it is needed, travel as HTTP headers.
 * osVersion and language are sent as form fields on the POSTs and as query parameters on the GET
 * terms request. Each method returns a Call that runs only when executed or enqueued.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.TermConditionTouchID
import com.fenlaza.pmobile3.model.responseapimodel.TouchIDAuthenticateModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TouchIDService {
    @FormUrlEncoded
    @POST("global/onefa/reauthenticate")
    fun touchIDReAuthenticate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Unless the caller overrides it, appVersion is sent as a fixed default header along with the
     * account number and PIN headers.
     */
    @FormUrlEncoded
    @POST("global/onefa/touchid")
    fun touchIdAuthenticate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("accountNo") accountNo: String,
        @Header("appVersion") appVersion: String = "3.3.31",
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TouchIDAuthenticateModel>

    /**
     * Uses the same path and form fields as touchIDRegister; the only difference is that no
     * accountNo header is sent.
     */
    @FormUrlEncoded
    @POST("global/onefa/touchid/register")
    fun touchIDRegisterAfterLogin(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("global/onefa/touchid/register")
    fun touchIDRegister(
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("accountNo") accountNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @GET("global/onefa/touchid/termcondition")
    fun getTermCondition(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TermConditionTouchID>

}
