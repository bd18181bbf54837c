/*
 * Declares the Retrofit endpoints for global settings, server time, the contact form and
 * two-factor token operations. Retrofit generates the implementation, and each method returns a
 * Call that sends nothing until the caller executes or enqueues it. Every method sends osVersion
 * and language: as query parameters on GET and as form fields on POST, with Kotlin defaults so
 * callers usually leave them out. Values such as otp, userName, authToken, accountNo and sessionId
 * go in HTTP headers, while form fields carry the request content. Nothing is stored here, and
 * each call builds one independent request.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.DisasterRecoveryModel
import com.fenlaza.pmobile3.model.HotlineModel
import com.fenlaza.pmobile3.model.RemisierModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDeviceModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.ConfigSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.ContactUsModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenOneTimeOTP
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenSecretKey
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ServerTimeModel
import com.fenlaza.pmobile3.model.responseapimodel.SubmitLinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateLinkModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Default argument expressions are evaluated on each call, so LocaleUtils.LANGUAGE is read when a
 * method is called, not when the service is created. Java callers get no defaults and must pass
 * every argument.
 */
interface SettingsService {
    /**
     * getSettingsConfig and getDisasterRecoverySetting default osVersion to OS_VERSION_PHASE1,
     * while every other method here defaults to OS_VERSION_PHASE0_EX. Changing either constant
     * therefore changes the version sent by a different set of endpoints.
     */
    @GET("global/settings/config")
    fun getSettingsConfig(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<ConfigSettingModel>

    @GET("global/settings/remisier")
    fun getRemisier(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<RemisierModel>

    @GET("global/settings/serverTime")
    fun getServerTime(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<ServerTimeModel>

    @GET("global/settings/disasterrecovery")
    fun getDisasterRecoverySetting(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<DisasterRecoveryModel>

    @GET("global/settings/hotline")
    fun getHotlineInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<HotlineModel>

    @GET("global/twofa/twoFALink")
    fun getTwoFALinkInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PoemsTokenTwoFALinkModel>

    @GET("global/settings/particular")
    fun getParticular(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PoemsTokenParticular>

    /**
     * Retrofit leaves out a header whose value is null, so a null email sends no email header. The
     * handPhNumber, authToken and otp headers are non-null and are always sent.
     */
    @FormUrlEncoded
    @POST("global/settings/particular/poemsupdate")
    fun updateParticular(
        @Header("handPhNumber") handPhNumber:String,
        @Header("email") email: String?,
        @Header("authToken") authToken: String,
        @Header("otp") otp: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Either email or handPhNumber may be null, and a null one is dropped from the headers. type
     * and updateInfo are required integers passed through unchanged as form fields.
     */
    @FormUrlEncoded
    @POST("global/twofa/oneTimeOTP")
    fun sendOneOTPEmailPhone(
        @Header("email") email: String?,
        @Header("handPhNumber") handPhNumber: String?,

        @Field("type") type:Int,
        @Field("updateInfo") updateInfo: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PoemsTokenOneTimeOTP>

    @FormUrlEncoded
    @POST("global/twofa/authenticateTwofaOTP")
    fun authenticateDigitalToken(
        @Header("otp") otp: String,
        @Header("userName") userName: String,

        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Posts the same otp and userName headers as authenticateDigitalToken, but to a separate log
     * path. Call<Void> discards any response body, so only the HTTP status reaches the caller.
     */
    @FormUrlEncoded
    @POST("global/twofa/authenticateTwofaOTP/log")
    fun authenticateDigitalTokenLog(
        @Header("otp") otp: String,
        @Header("userName") userName: String,

        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<Void>

    /**
     * Sends the otp header, while sendTOTPDelinkSubmitRequest sends authToken in its place. The
     * two are separate requests, and neither method passes data to the other.
     */
    @FormUrlEncoded
    @POST("global/twofa/validatedelink")
    fun sendTOTPDelinkValidateRequest(
        @Header("otp") otp: String,
        @Header("userName") userName: String,

        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ValidateLinkModel>

    @FormUrlEncoded
    @POST("global/twofa/submitdelink")
    fun sendTOTPDelinkSubmitRequest(
        @Header("authToken") authToken: String,
        @Header("userName") userName: String,

        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SubmitLinkModel>

    /**
     * encryptedPIN defaults to null, which omits that header. settingType and settingValue are
     * nullable, and Retrofit leaves a null field out of the form body.
     */
    @FormUrlEncoded
    @POST("global/settings/account/update")
    fun updateClientSetting(
            @Field("settingType") settingType: String?,
            @Field("settingValue") settingValue: String?,

            @Header("encryptedPIN") encryptedPIN: String? = null,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Unlike the other methods, language comes before osVersion. A positional call such as
     * getPMPSetting(1, v) therefore sets language to 1 and osVersion to v, and named arguments
     * avoid mixing them up.
     */
    @GET("global/settings/pmp")
    fun getPMPSetting(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<PMPSettingModel>

    /**
     * The contact form content travels entirely as form fields. Any of the four nullable values
     * that is null is left out of the body.
     */
    @FormUrlEncoded
    @POST("global/settings/contactus")
    fun setContactUs(
            @Field("category") category: String?,
            @Field("message") message: String?,
            @Field("email") email: String?,
            @Field("name") name: String?,

            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ContactUsModel>

    /**
     * Needs both otp and a separate oneTimeOTP header, along with userName and deviceName, and all
     * four must be non-null.
     */
    @FormUrlEncoded
    @POST("global/twofa/registerTwofaOTPDevice")
    fun register2FADevice(
            @Header("otp") otp: String,
            @Header("userName") userName: String,
            @Header("deviceName") deviceName: String,
            @Header("oneTimeOTP") oneTimeOTP: String,

            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("global/twofa/psplQR")
    fun getSecretKey(
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE): Call<PoemsTokenSecretKey>

    /**
     * Posts to the same psplQR path as getSecretKey but adds accountNo and sessionId headers.
     * Otherwise the request is identical.
     */
    @FormUrlEncoded
    @POST("global/twofa/psplQR")
    fun getSecretKeyPreLogin(
        @Header("accountNo") accountNo: String,
        @Header("sessionId") sessionId: String,

        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE): Call<PoemsTokenSecretKey>

    @GET("global/twofa/twoFADeviceAccounts")
    fun getDeviceAccount(
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDeviceModel>
}
