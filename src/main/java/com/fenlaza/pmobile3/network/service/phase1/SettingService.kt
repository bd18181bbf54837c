/*
 * Declares the Retrofit endpoints for account settings, two-factor tokens, Touch ID login, CPF and
 * SRS bank account forms, and contact-detail changes checked by OTP. Each method maps to one HTTP
 * request whose verb and path come from its annotations. Identity values and secrets such as
 * userID, encryptedPIN, otp and authToken travel as headers, and the other values go as query
 * parameters or form fields. Most methods default osVersion to OS_VERSION_PHASE1 and language to
 * LocaleUtils.LANGUAGE. Methods return either a Retrofit Call or a Flow, and a Flow needs a
 * matching call adapter on the Retrofit instance that builds this interface.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.model.AccountAndSecurityModel
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.SettingOptionModel
import com.fenlaza.pmobile3.model.customer_portal.EnableHomeResponse
import com.fenlaza.pmobile3.model.responseapimodel.AccountDeviceModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenOneTimeOTP
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenSecretKey
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.ServerTimeModel
import com.fenlaza.pmobile3.model.responseapimodel.SubmitLinkModel
import com.fenlaza.pmobile3.model.responseapimodel.TermConditionTouchID
import com.fenlaza.pmobile3.model.responseapimodel.TouchIDAuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateLinkModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OTPEmailModel
import com.fenlaza.pmobile3.model.settingbankacinfo.BankACInfoModel
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Kotlin caller evaluates default argument expressions on every call, so the next request
 * picks up a change to LocaleUtils.LANGUAGE without rebuilding the service; Java callers get no
 * defaults and must pass every argument.
 */
interface SettingService {
    /**
     * Retrofit URL-encodes settingType into the path, and each map entry becomes a query parameter
     * through its toString. A null value in the map makes Retrofit throw instead of sending the
     * request.
     */
    @GET("global/settings/options/{settingType}")
    fun getSettingOption(@Path("settingType") settingType: String, @QueryMap request: HashMap<String, Any>): Flow<SettingOptionModel>

    /**
     * This shares its path with getAccountAndSecurity, but nothing is added by default, so
     * osVersion and language are sent only if the map contains them, and no userID header goes
     * out.
     */
    @GET("global/settings/account")
    fun getClientSetting(@QueryMap request: HashMap<String, Any>): Flow<ClientSettingModel>

    /**
     * Query-map handling is the same as in getSettingOption, and the userID travels as a header.
     */
    @GET("global/settings/pmp")
    fun getPMPSetting(
        @Header("userID") userID: String,
        @QueryMap request: HashMap<String, Any>
    ): Flow<PMPSettingModel>

    /**
     * With no arguments this posts code TOTR and acknowledge 1 as form fields; callers override
     * either one to acknowledge a different code or value.
     */
    @FormUrlEncoded
    @POST("global/settings/acknowledge")
    fun sendAcknowledgementRequest(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("code") code: String = "TOTR",
        @Field("acknowledge") acknowledge: String = "1"
    ): Flow<BaseResponseModel>

    /**
     * Unlike getClientSetting, the query here is fixed to screenMode, osVersion and language, and
     * a Call is returned, so it can be executed or enqueued only once unless it is cloned.
     */
    @GET("global/settings/account")
    fun getAccountAndSecurity(
        @Header("userID") userID: String,
        @Query("screenMode") screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountAndSecurityModel>

    @GET("authentication/twofa/twoFALink")
    fun getTwoFALinkInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<PoemsTokenTwoFALinkModel>

    @FormUrlEncoded
    @POST("authentication/twofa/psplQR")
    fun getSecretKey(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<PoemsTokenSecretKey>

    @GET("authentication/twofa/twoFADeviceAccounts")
    fun getDeviceAccount(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<AccountDeviceModel>

    @GET("global/settings/serverTime")
    fun getServerTime(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ServerTimeModel>

    @GET("global/settings/particular")
    fun getParticular(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<PoemsTokenParticular>

    /**
     * The Touch ID terms use OS_VERSION_PHASE0_EX, as do the register, authenticate and
     * reauthenticate calls below, while the other calls here use OS_VERSION_PHASE1.
     */
    @GET("global/onefa/touchid/termcondition")
    fun getTermCondition(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TermConditionTouchID>

    /**
     * This read and the three after it each send userID as a header. The srs, cpfoa and cpfsa
     * reads share InformationBankModel and differ only in the path suffix, and the submit calls
     * below post to the same suffixes under update.
     */
    @GET("global/onlineforms/cpf/bank/account/info")
    fun getBankACInfo(
        @Header("userID") userID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BankACInfoModel>

    @GET("global/onlineforms/cpf/bank/info/srs")
    fun getSrsInfo(
        @Header("userID") userID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<InformationBankModel>

    @GET("global/onlineforms/cpf/bank/info/cpfoa")
    fun getCpfOaInfo(
        @Header("userID") userID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<InformationBankModel>

    @GET("global/onlineforms/cpf/bank/info/cpfsa")
    fun getCpfSaInfo(
        @Header("userID") userID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<InformationBankModel>

    /**
     * The account numbers and bank code are form-encoded into the body while userID stays a
     * header. The CPF SA variant below takes a date of birth and no bank details.
     */
    @FormUrlEncoded
    @POST("global/onlineforms/cpf/bank/update/cpfoa")
    fun submitCPFOATab(
        @Header("userID") userID: String,
        @Field("bankAccNo") bankAccNo: String,
        @Field("bankCode") bankCode: String,
        @Field("cpfoaAccNo") cpfoaAccNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("global/onlineforms/cpf/bank/update/cpfsa")
    fun submitCPFSATab(
        @Header("userID") userID: String,
        @Field("dob") dob: String,
        @Field("cpfsaAccNo") cpfsaAccNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("global/onlineforms/cpf/bank/update/srs")
    fun submitSRSTab(
        @Header("userID") userID: String,
        @Field("bankAccNo") bankAccNo: String,
        @Field("bankCode") bankCode: String,
        @Field("srsAccNo") srsAccNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * touchIDRegisterAfterLogin posts to the same path without the accountNo header, so the only
     * difference between the two is whether the account number is sent.
     */
    @FormUrlEncoded
    @POST("global/onefa/touchid/register")
    fun touchIDRegister(
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("accountNo") accountNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>


    @FormUrlEncoded
    @POST("global/onefa/touchid/register")
    fun touchIDRegisterAfterLogin(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * appVersion defaults to a fixed string, so a caller that omits it always reports that value
     * in the header whatever build is installed.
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
     * All five credentials travel as headers and none has a default, so each must be supplied; the
     * form body carries only osVersion and language.
     */
    @FormUrlEncoded
    @POST("authentication/twofa/registerTwofaOTPDevice")
    fun register2FADevice(
        @Header("otp") otp: String,
        @Header("contactKey") contactKey: String,
        @Header("deviceName") deviceName: String,
        @Header("oneTimeOTP") oneTimeOTP: String,
        @Header("authToken") authToken: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>


    @FormUrlEncoded
    @POST("global/onefa/reauthenticate")
    fun touchIDReAuthenticate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * The new phone number and email go as headers, together with the authToken and the otp that
     * authorise the change.
     */
    @FormUrlEncoded
    @POST("global/settings/particular/poemsupdate")
    fun updateParticular(
        @Header("handPhNumber") handPhNumber: String,
        @Header("email") email: String,
        @Header("authToken") authToken: String,
        @Header("otp") otp: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @GET("customerportal/featureaccess/homedisabled")
    fun getDisableHome(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<EnableHomeResponse>

    /**
     * sendTOTPDelinkSubmitRequest below sends an authToken where this call sends the otp, and both
     * carry userName as a header.
     */
    @FormUrlEncoded
    @POST("global/twofa/validatedelink")
    fun sendTOTPDelinkValidateRequest(
        @Header("otp") otp: String,
        @Header("userName") userName: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ValidateLinkModel>

    @FormUrlEncoded
    @POST("global/twofa/submitdelink")
    fun sendTOTPDelinkSubmitRequest(
        @Header("authToken") authToken: String,
        @Header("userName") userName: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<SubmitLinkModel>

    /**
     * type and updateInfo are plain Int form fields with no default, so the caller picks their
     * codes; email and phone number are sent as headers.
     */
    @FormUrlEncoded
    @POST("authentication/twofa/oneTimeOTP")
    fun sendOneOTPEmailPhone(
        @Header("email") email: String,
        @Header("handPhNumber") handPhNumber: String,
        @Field("type") type: Int,
        @Field("updateInfo") updateInfo: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<PoemsTokenOneTimeOTP>

    /**
     * encryptedPIN defaults to null, and Retrofit leaves out a header whose value is null, so a
     * call that omits it sends no PIN. screenMode is a query parameter appended to the URL, while
     * the other values go in the form body.
     */
    @FormUrlEncoded
    @POST("global/settings/account/update")
    fun updateClientSetting(
        @Field("settingType") settingType: String,
        @Field("settingValue") settingValue: String,
        @Header("encryptedPIN") encryptedPIN: String? = null,
        @Query("screenMode") screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<BaseResponseModel>

    /**
     * screenMode has a default but comes before required parameters, so a caller that omits it
     * must pass authToken, handPhNumber and email by name.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/particulars/otp/send")
    fun getOTPChangeEmail(
        @Header("userID") userID: String,
        @Query("screenMode") screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @Header("authToken") authToken: String,
        @Header("handPhNumber") handPhNumber: String,
        @Header("email") email: String,
        @Field("type") type: Int = 1,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OTPEmailModel>

    /**
     * type is nullable, and passing null makes Retrofit drop the type field from the form body
     * instead of sending 1.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/activateloign/otp/send")
    fun getOTPActiveEmail(
        @Header("userID") userID: String,
        @Header("handPhNumber") handPhNumber: String,
        @Header("email") email: String,
        @Field("type") type: Int? = 1,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OTPEmailModel>

    /**
     * This call adds the countrycode and otp headers to what getOTPChangeEmail sends, and it posts
     * to particulars/update instead of otp/send.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/particulars/update")
    fun sendChangeEmail(
        @Header("userID") userID: String,
        @Header("authToken") authToken: String,
        @Header("handPhNumber") handPhNumber: String,
        @Header("countrycode") countryCode: String,
        @Header("email") email: String,
        @Header("otp") otp: String,
        @Field("type") type: Int = 1,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OTPEmailModel>

    /**
     * isActivate has no default but is nullable, so a null leaves out the header; a null type
     * likewise leaves out that form field.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/activateloign")
    fun sendCodeActiveEmail(
        @Header("userID") userID: String,
        @Header("authToken") authToken: String,
        @Header("otp") otp: String,
        @Header("handPhNumber") handPhNumber: String,
        @Header("countrycode") countryCode: String,
        @Header("email") email: String,
        @Header("isActivate") isActivate: Boolean?,
        @Field("type") type: Int? = 1,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OTPEmailModel>

    /**
     * The otp header is the only value besides locale and OS version, and the outcome comes back
     * as a BaseResponseModel through a Flow.
     */
    @FormUrlEncoded
    @POST("authentication/twofa/authenticateTwofaOTP")
    fun authenticateDigitalToken(
        @Header("otp") otp: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<BaseResponseModel>
}
