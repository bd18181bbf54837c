/*
 * Declares the Retrofit endpoints for online fund withdrawal and for currency-conversion online
 * forms. Lookups (funds, groups, banks and withdrawal types per currency) are GET requests with
 * query parameters, while withdrawal and conversion requests are form-encoded POSTs that carry
 * credentials in headers. Withdrawal validate and submit send the same eleven form fields and
 * differ only in headers: validate sends encryptedPIN, and submit sends both encryptedPIN and
 * authToken. Every method defaults osVersion to OS_VERSION_PHASE0_EX and language to
 * LocaleUtils.LANGUAGE, and Kotlin evaluates these defaults on each call, so a locale change is
 * picked up by the next request.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.CurrencyConversionModel
import com.fenlaza.pmobile3.model.ValidateOnlineFormModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawActionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawAmountModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawBankModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawValidateModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime. Methods that return Call do nothing until the
 * caller runs execute or enqueue. The one method that returns a Flow works only if the Retrofit
 * instance has a Flow-capable call adapter.
 */
interface WithdrawService {
    @GET("NFX/onlinewithdrawal/funds")
    fun getOnlineWithdraw(
        @Query("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeWithdrawAmountModel>

    /**
     * This groups endpoint and the banks endpoint below both deserialize into
     * TradeWithdrawBankModel, so one model type parses both lists.
     */
    @GET("NFX/onlinewithdrawal/phillipgroups")
    fun getWithdrawPhilipGroup(
        @Query("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeWithdrawBankModel>

    @GET("NFX/onlinewithdrawal/banks")
    fun getWithdrawBanks(
        @Query("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeWithdrawBankModel>

    /**
     * Retrofit URL-encodes the currency argument and puts it in place of {currency}, so "USD"
     * gives onlinewithdrawal/withdrawaltype/USD.
     */
    @GET("NFX/onlinewithdrawal/withdrawaltype/{currency}")
    fun getWithdrawAction(
        @Path("currency") currencyType: String,
        @Query("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeWithdrawActionModel>

    /**
     * The Double amount goes into the form body through its toString. For example, 100.0 is sent
     * as "100.0", and values below 0.001 or from 10,000,000 up are sent in exponent form, such as
     * "1.0E-4".
     */
    @FormUrlEncoded
    @POST("NFX/onlinewithdrawal")
    fun getWithdrawSubmit(
        @Header("encryptedPIN") encryptPwd: String,
        @Header("authToken") authToken: String,
        @Field("currency") currency: String,
        @Field("amountWithdrawn") amountWithdrawn: Double,
        @Field("withdrawalType") action: Int,
        @Field("bankName") bankName: String,
        @Field("bankAccountNo") bankAccount: String,
        @Field("accountNo") onlineAccountNo: String,
        @Field("name") name: String,
        @Field("nricPassport") nricPassport: String,
        @Field("swiftCode") swiftCode: String,
        @Field("beneficiary") beneficiary: String,
        @Field("otherInfo") otherInfo: String,
        @Field("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ) : Call<TradeWithdrawSubmitModel>

    /**
     * Takes the same form fields as getWithdrawSubmit but no authToken header, and parses the
     * reply as TradeWithdrawValidateModel.
     */
    @FormUrlEncoded
    @POST("NFX/onlinewithdrawal/validate")
    fun getWithdrawValidate(
        @Header("encryptedPIN") encryptPwd: String,
        @Field("currency") currency: String,
        @Field("amountWithdrawn") amountWithdrawn: Double,
        @Field("withdrawalType") action: Int,
        @Field("bankName") bankName: String,
        @Field("bankAccountNo") bankAccount: String,
        @Field("accountNo") onlineAccountNo: String,
        @Field("name") name: String,
        @Field("nricPassport") nricPassport: String,
        @Field("swiftCode") swiftCode: String,
        @Field("beneficiary") beneficiary: String,
        @Field("otherInfo") otherInfo: String,
        @Field("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ) : Call<TradeWithdrawValidateModel>


    /**
     * The {product} argument sets the first path segment, unlike the fixed NFX prefix of the
     * withdrawal calls. Amounts here are Strings, so whatever formatting the caller applies is
     * sent unchanged.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/currencyconversion/validate")
    fun validateOnlineForms(
        @Path("product") product: String,
        @Header("accountType") accountType: String,
        @Header("encryptedPIN") encryptPwd: String,
        @Field("processDate") processDate: String,
        @Field("conversionType") conversionType: String,
        @Field("sourceCurrency") sourceCurrency: String,
        @Field("sourceAmount") sourceAmount: String,
        @Field("targetCurrency") targetCurrency: String,
        @Field("targetAmount") targetAmount: String,
        @Field("offsetSourceCurrency") offsetSourceCurrency: String,
        @Field("offsetTargetCurrency") offsetTargetCurrency: String,
        @Field("remarks") remarks: String,
        @Field("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ) : Call<ValidateOnlineFormModel>

    /**
     * Sends the same fields as validateOnlineForms, but with an authToken header in place of
     * encryptedPIN, and parses the reply into the same ValidateOnlineFormModel type.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/currencyconversion/submit")
    fun submitOnlineForms(
        @Path("product") product: String,
        @Header("accountType") accountType: String,
        @Header("authToken") authToken: String,
        @Field("processDate") processDate: String,
        @Field("conversionType") conversionType: String,
        @Field("sourceCurrency") sourceCurrency: String,
        @Field("sourceAmount") sourceAmount: String,
        @Field("targetCurrency") targetCurrency: String,
        @Field("targetAmount") targetAmount: String,
        @Field("offsetSourceCurrency") offsetSourceCurrency: String,
        @Field("offsetTargetCurrency") offsetTargetCurrency: String,
        @Field("remarks") remarks: String,
        @Field("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ) : Call<ValidateOnlineFormModel>

    /**
     * This is the only endpoint here that returns a Flow instead of a Call. It also takes the
     * product path segment and the accountType header used by the conversion form calls.
     */
    @GET("{product}/onlineforms/currencyconversion")
    fun getStockCurrencyConversion(
        @Path("product") product: String,
        @Header("accountType") accountType: String,
        @Query("osVersion") os: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ) : Flow<CurrencyConversionModel>
}
