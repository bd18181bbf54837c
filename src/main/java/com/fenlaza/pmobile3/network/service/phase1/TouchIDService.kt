/*
 * Declares the Retrofit endpoints for touch ID: re-authenticating with an encrypted PIN, fetching
 * terms, registering and authenticating. Each POST is form-encoded, so identity values go in
 * headers while osVersion and language go in form fields. Kotlin fills in their defaults at the
 * call site each time the method is called. Methods returning Call must be enqueued or executed by
 * the caller, and a Call can run only once; getTermCondition returns a Flow instead.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.TermConditionTouchID
import com.fenlaza.pmobile3.model.responseapimodel.TouchIDAuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.TouchIDModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TouchIDService {

    /**
     * Sends osVersion from OS_VERSION_PHASE0_EX, unlike the register and authenticate calls below,
     * which use OS_VERSION_PHASE1.
     */
    @POST("global/onefa/reauthenticate")
    @FormUrlEncoded
    fun touchIDReAuthenticate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    @GET("authentication/onefa/touchid/termcondition")
    fun getTermCondition(@QueryMap request: HashMap<String, Any>): Flow<TermConditionTouchID?>

    /**
     * Retrofit leaves out any header or form field whose value is null, so callers may pass only
     * the identifiers they have, for example just email.
     */
    @POST("authentication/onefa/touchid/register")
    @FormUrlEncoded
    fun touchIDRegister(
        @Header("email") email: String?,
        @Header("handPhnumber") handPhnumber: String?,
        @Header("accountNo") accountNo: String?,
        @Header("encryptedPin") encryptedPin: String?,
        @Field("type") type: Int?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TouchIDModel>

    /**
     * xCaptchaPayload and touchIdType have no defaults but follow defaulted parameters, so callers
     * must name them to keep those defaults. The default null accountNo and userID headers are
     * dropped, and appVersion is a fixed string unless overridden.
     */
    @POST("authentication/onefa/touchid")
    @FormUrlEncoded
    fun touchIdAuthenticate(
        @Header("encryptedPIN") encryptedPIN: String?,
        @Header("accountNo") accountNo: String? = null,
        @Header("userID") userID: String? = null,
        @Header("appVersion") appVersion: String = "3.3.31",
        @Header("x-captcha-payload") xCaptchaPayload: String?,
        @Field("touchidType") touchIdType: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TouchIDAuthenticateModel>
}
