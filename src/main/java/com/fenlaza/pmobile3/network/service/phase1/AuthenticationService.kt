/*
 * Declares the Retrofit endpoints behind the authentication flows: OTP sending and validation,
 * pre-session setup, sign-up, login by user or account, password policy, reset and change, logout,
 * account listing and switching, onboarding and event logging. Retrofit builds the implementation
 * at runtime and maps each parameter to a form field, query value, path segment or HTTP header,
 * with most credential-like values sent as headers rather than in the body. Methods returning Call
 * are run by the caller with execute or enqueue. Flow-returning methods need a call adapter on the
 * Retrofit instance that can produce Flow, since the built-in adapters give only Call. Most
 * methods default osVersion and language, so callers pass only the values specific to the request.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.model.ActivateSessionModel
import com.fenlaza.pmobile3.model.responseapimodel.AlertAnnouncementModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PolicyAccountModel
import com.fenlaza.pmobile3.model.responseapimodel.PresessionModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPWAnswerModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPWQuestionModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.ResetPassWordModel
import com.fenlaza.pmobile3.model.responseapimodel.authenticamodel.VerifyCodeOTPModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.LogoutSuccessModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OnBoardingCreateModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OnBoardingModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.SignupModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.TempOneTimeOTP
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * Keeps Kotlin from emitting wildcard types in the Java signatures that Retrofit reads by
 * reflection, because Retrofit rejects parameter types containing wildcards. Kotlin fills in
 * default values at the call site, so Retrofit always receives concrete values, and language is
 * read from LocaleUtils.LANGUAGE again on each call.
 */
@JvmSuppressWildcards
interface AuthenticationService {

    /**
     * Sends an OTP; handPhNumber, countrycode, email and x-captcha-payload are nullable headers,
     * and Retrofit leaves a header out when its value is null, so callers send only the contact
     * channel they use. A null type is likewise dropped from the form body, and isSignup goes out
     * as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("authentication/onefa/otp/send")
    fun otpSend(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("handPhNumber") handPhone: String?,
        @Header("countrycode") countrycode: String?,
        @Header("email") email: String?,
        @Header("isSignup") isSignup: Boolean = false,
        @Header("x-captcha-payload") xCaptchaPayload: String?,
        @Field("type") type: Int?
    ): Call<OtpSendModel>

    /**
     * Posts to the same validate path as otpSendValidateLogin and differs from it only by the
     * extra transtype form field, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/otp/validate")
    fun otpSendValidate(
        @Header("authToken") authToken: String,
        @Header("otp") otp: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("handPhNumber") handPhone: String?,
        @Header("email") email: String?,
        @Field("type") type: Int?,
        @Field("transtype") transtyle: Int?
    ): Call<BaseResponseModel>

    /**
     * Shares its path with otpSendValidate but never sends transtype; the OTP and authToken travel
     * as headers, not form fields.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/otp/validate")
    fun otpSendValidateLogin(
        @Header("authToken") authToken: String,
        @Header("otp") otp: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("handPhNumber") handPhone: String?,
        @Header("email") email: String?,
        @Field("type") type: Int?
    ): Call<BaseResponseModel>

    /**
     * With all defaults the query carries osVersion, language and count=3, so at most three
     * announcements are requested unless count is passed.
     */
    @GET("global/alert/prelogin/announcement")
    fun getAnnouncements(
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("count") count: Int = 3
    ): Call<AlertAnnouncementModel>

    /**
     * appVersion defaults to the literal "3.3.31" here and also in authenticate and
     * authenticateAccount, so changing it in one place leaves the other two unchanged.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/presession")
    fun presessionAuth(
            @Header("appVersion") appVersion: String = "3.3.31",
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PresessionModel>

    /**
     * policyID comes first with a default of 1, so a Kotlin caller relying on that default must
     * pass accountNo by name; the value replaces {policyID} in the path, giving policy/1 by
     * default.
     */
    @GET("authentication/onefa/password/policy/{policyID}")
    fun getPasswordPolicy(
            @Path("policyID") policyID: Int = 1,
            @Header("accountNo") accountNo: String,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PolicyAccountModel>

    /**
     * otp, encryptedPIN and authToken are non-null headers and are always sent, while the contact
     * headers and type are dropped when null.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/signup")
    fun signup(
            @Header("otp") otp: String,
            @Header("encryptedPIN") encryptedPIN: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE,
            @Header("handPhNumber") handPhone: String?,
            @Header("countrycode") countryCode: String?,
            @Header("email") email: String?,
            @Header("authToken") authToken: String,
            @Field("type") type: Int?
    ): Call<SignupModel>

    /**
     * touchidType is a nullable form field and is left out when null, while isTouchIDEnabled is
     * always sent as a header.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/activatesession")
    fun activateSessionId(
            @Header("encryptedPIN") encryptedPIN: String,
            @Field("touchidType") touchidType: Int?,
            @Header("isTouchIDEnabled") isTouchIDEnabled: Boolean,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ActivateSessionModel>


    /**
     * type and passwordType are required form fields, but every credential header (handPhNumber,
     * email, encryptedPIN, authToken, otp, captcha) is nullable, so one method serves different
     * login modes by sending only the non-null ones.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/authenticate")
    fun authenticate(
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE,
            @Field("type") type: Int,
            @Field("passwordType") passwordType: Int,
            @Header("appVersion") appVersion: String = "3.3.31",
            @Header("handPhNumber") handPhone: String?,
            @Header("email") email: String?,
            @Header("encryptedPIN") encryptedPIN: String?,
            @Header("authToken") authToken: String?,
            @Header("otp") otp: String?,
            @Header("x-captcha-payload") xCaptchaPayload: String?
    ): Call<AuthenticateModel>

    /**
     * Authenticates by account number; the captcha header is optional and left out when null.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/account/authenticate")
    fun authenticateAccount(
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE,
            @Header("appVersion") appVersion: String = "3.3.31",
            @Header("accountNo") accountNo: String,
            @Header("encryptedPIN") encryptedPIN: String,
            @Header("x-captcha-payload") xCaptchaPayload: String?
    ): Call<AuthenticateModel>

    /**
     * Sends the same accountNo and encryptedPIN headers as authenticateAccount but without
     * appVersion or captcha.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/account/signup")
    fun signupAccount(
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE,
            @Header("accountNo") accountNo: String,
            @Header("encryptedPIN") encryptedPIN: String
    ): Call<AuthenticateModel>

    /**
     * Sends only the userID and encryptedPIN headers plus the default fields.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/authenticate/password")
    fun authenticatePassword(
            @Header("userID") userID: String,
            @Header("encryptedPIN") encryptedPIN: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * The FieldMap entries form the whole body; Retrofit converts each value to a string and
     * rejects null keys or values, so the map must hold only non-null entries.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/resetpassword/account/question")
    fun resetPasswordGetQuestion(
            @Header("accountNo") accountNo: String,
            @FieldMap request: HashMap<String, Any>
    ): Call<ResetPWQuestionModel>

    /**
     * The answers string is sent in the "entry" header, and here the captcha header is non-null,
     * so it is always sent.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/resetpassword/account/answer/validate")
    fun resetPasswordValidateAnswer(
            @Header("accountNo") accountNo: String,
            @Header("entry") answers: String,
            @Header("x-captcha-payload") xCaptchaPayload: String,
            @FieldMap request: HashMap<String, Any>
    ): Call<ResetPWAnswerModel>

    /**
     * Identifies the user to log out only by the userID header.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/logout")
    fun logOutAccount(
            @Header("userID") userID: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<LogoutSuccessModel>

    /**
     * Shares its path with resetPasswordForAccount; this one identifies the user by userID, the
     * other by accountNo.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/resetpassword")
    fun resetPassword(
            @Header("encryptedPIN") encryptedPIN: String,
            @Header("authToken") authToken: String,
            @Header("userID") userID: String,
            @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * Carries two PIN headers, encryptedPIN and encryptedPIN2, with the remaining form fields
     * taken from the map.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/changepassword")
    fun changePassword(
            @Header("encryptedPIN") encryptedPIN: String,
            @Header("encryptedPIN2") encryptedPIN2: String,
            @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>


    /**
     * Hits the same endpoint as resetPassword, keyed by accountNo instead of userID.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/resetpassword")
    fun resetPasswordForAccount(
            @Header("encryptedPIN") encryptedPIN: String,
            @Header("accountNo") accountNo: String,
            @Header("authToken") authToken: String,
            @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * nric, dob and accountNo go as headers, and the FieldMap supplies the rest of the form body.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/user/validateconsent")
    fun verifyPassWordWithAccount(
            @Header("nric") nric: String,
            @Header("dob") dob: String,
            @Header("accountNo") accountNo: String,
            @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * The type form field is sent alongside the map entries; if the map also holds a "type" key,
     * both values appear in the body.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/changepassword/otp/send")
    fun forgetPwMobileAndEmail(
            @Header("handPhNumber") phoneNumber: String,
            @Header("email") email: String,
            @Field("type") type: Int,
            @FieldMap request: HashMap<String, Any>
    ): Flow<ResetPassWordModel>

    /**
     * Sends only the default osVersion and language fields.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/app/updatelater")
    fun sendUpdateLater(@Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
                        @Field("language") language: Int = LocaleUtils.LANGUAGE): Call<BaseResponseModel>


    /**
     * screenMode defaults to the value of StatusSensitive.MODE_API_NON_SENSITIVE; a caller passes
     * another value to request a different mode.
     */
    @GET("authentication/onefa/account/list")
    fun getAccountList(
        @Header("userID") userID: String,
        @Query("screenMode") screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<MeAccountListModel>

    /**
     * Returns AuthenticateModel, the same type the login calls return.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/account/switch")
    fun switchAccount(
        @Header("accountNo") accountNo: String,
        @Header("userID") userID: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<AuthenticateModel>

    /**
     * events is sent as a single string field, so the caller must serialize the events before the
     * call.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/eventslog")
    fun sendEventsLog(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("events") events: String
    ): Flow<BaseResponseModel>

    /**
     * accountNo and authToken are required headers, while the captcha header is optional.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/user/otp/send")
    fun sendOTPToEmailAndPhone(
        @Header("accountNo") accountNo: String,
        @Header("authToken") authToken: String,
        @Header("x-captcha-payload") xCaptchaPayload: String?,
        @Field("type") type: Int,
        @FieldMap request: HashMap<String, Any>
    ): Flow<VerifyCodeOTPModel>

    /**
     * Unlike forgetPwMobileAndEmail, this endpoint sits under the resetpassword path and accepts
     * an optional captcha header.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/resetpassword/otp/send")
    fun sendOTPToEmailOrPhoneForResetPass(
        @Header("handPhNumber") handPhNumber: String,
        @Header("email") email: String,
        @Header("x-captcha-payload") xCaptchaPayload: String?,
        @Field("type") type: Int,
        @FieldMap request: HashMap<String, Any>
    ): Flow<ResetPassWordModel>

    /**
     * Each map entry becomes a query parameter and no defaults are added, so osVersion or language
     * reach the server only if the map holds them.
     */
    @GET("authentication/onefa/onboarding")
    fun onBoarding(@QueryMap request: HashMap<String, Any>): Flow<OnBoardingModel>

    /**
     * countryDetailsStr is sent as the countryDetails field next to the map entries.
     */
    @FormUrlEncoded
    @POST("authentication/onefa/onboarding/create")
    fun onBoardingCreate(
        @Field("countryDetails") countryDetailsStr: String,
        @FieldMap request: HashMap<String, Any>
    ): Flow<OnBoardingCreateModel>

    /**
     * Sends handPhNumber and email as query parameters, and a null value leaves that parameter out
     * of the URL.
     */
    @GET("authentication/dummy/help/getotp")
    fun otpSendTemp(
        @Query("handPhNumber") handPhone: String?,
        @Query("email") email: String?
    ): Call<TempOneTimeOTP>
}
