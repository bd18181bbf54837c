/*
 * Declares the Retrofit endpoints under global/onefa for presession, authentication, password
 * change and logout, plus the lookups for password policy and pre-login announcements. Each method
 * returns an unexecuted Call. The POST methods are form-encoded and put osVersion and language in
 * the body. Credentials such as encryptedPIN and accountNo travel as HTTP headers rather than as
 * fields.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.responseapimodel.AlertAnnouncementModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PolicyAccountModel
import com.fenlaza.pmobile3.model.responseapimodel.PresessionModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticationService {
    /**
     * appVersion defaults to a fixed literal header value that is repeated in authenticate.
     * Changing one default without the other makes the two requests report different values.
     */
    @FormUrlEncoded
    @POST("global/onefa/presession")
    fun presessionAuth(
            @Header("appVersion") appVersion: String = "3.3.31",
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PresessionModel>

    /**
     * encryptedPIN is passed through unchanged as a header, so the caller must encrypt it
     * beforehand. It and accountNo are both required and come before the defaulted parameters.
     */
    @FormUrlEncoded
    @POST("global/onefa/authenticate")
    fun authenticate(
            @Header("encryptedPIN") encryptedPIN: String,
            @Header("accountNo") accountNo: String,
            @Header("appVersion") appVersion: String = "3.3.31",
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AuthenticateModel>

    @FormUrlEncoded
    @POST("global/onefa/changepassword")
    fun changePassword(
            @Header("encryptedPIN") encryptedPIN: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>


    /**
     * policyID defaults to 1 but comes before the required accountNo, so a caller keeping that
     * default must pass accountNo by name. The id is substituted into the path.
     */
    @GET("global/onefa/password/policy/{policyID}")
    fun getPasswordPolicy(
            @Path("policyID") policyID: Int = 1,
            @Header("accountNo") accountNo: String,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PolicyAccountModel>

    /**
     * count is sent as a query parameter: 3 unless the caller passes another value.
     */
    @GET("global/alert/prelogin/announcement")
    fun getAnnouncements(
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("count") count: Int = 3
    ): Call<AlertAnnouncementModel>
    @FormUrlEncoded
    @POST("global/onefa/logout")
    fun logOutAccount(
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>
}
