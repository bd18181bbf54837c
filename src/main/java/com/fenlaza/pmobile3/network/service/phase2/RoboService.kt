/*
 * Declares the smart portfolio endpoints: portfolio types, the questionnaire and goals, previewing
 * and saving a plan, holdings and AUM breakdowns, transaction history, account setup links and
 * client info. Every method returns a non-null Flow. Most calls default osVersion to
 * OS_VERSION_PHASE1 and language to LocaleUtils.LANGUAGE, both evaluated on each call, so callers
 * usually pass only identifiers such as clientRefNo. Some also take an accountNo header. Calls
 * that take a HashMap leave all the remaining query or form values to the caller.
 */
package com.fenlaza.pmobile3.network.service.phase2

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.RoboPspTypeId
import com.fenlaza.pmobile3.model.AUMResponse
import com.fenlaza.pmobile3.model.AccountRoboDetailModel
import com.fenlaza.pmobile3.model.ClientRefNoModel
import com.fenlaza.pmobile3.model.GroupAssetResponse
import com.fenlaza.pmobile3.model.HoldingResponse
import com.fenlaza.pmobile3.model.InfoURLResponse
import com.fenlaza.pmobile3.model.ListAccountRoboModel
import com.fenlaza.pmobile3.model.QuestionAndAnswerResponse
import com.fenlaza.pmobile3.model.SavePlanResponse
import com.fenlaza.pmobile3.model.SmartPortfolioGoalResponse
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewResponse
import com.fenlaza.pmobile3.model.robo.AccountSetupFormURLResponse
import com.fenlaza.pmobile3.model.robo.CioMessageResponse
import com.fenlaza.pmobile3.model.robo.PortfolioPSPTypeResponse
import com.fenlaza.pmobile3.model.robo.TransactionHistoryRoboResponse
import com.fenlaza.pmobile3.model.robo.USEquityFlagModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RoboService {

    /**
     * Sends only osVersion and no language, so it can be called with no arguments.
     */
    @GET("smart/smartportfolio/psptypes")
    fun getPortfolioPSPTypes(@Query("osVersion") osVersion: String = OS_VERSION_PHASE1): Flow<PortfolioPSPTypeResponse>

    /**
     * kotlin.collections.HashMap is a typealias for java.util.HashMap, so this takes the same map
     * type as the other methods.
     */
    @GET("smart/smartportfolio/questions")
    fun getQuestionAndAnswer(@QueryMap request: kotlin.collections.HashMap<String, Any>): Flow<QuestionAndAnswerResponse>

    /**
     * answerIDs is one string the caller has already assembled, and pspTypeId falls back to
     * RoboPspTypeId.GENERAL_INVESTING.value when no value is given.
     */
    @FormUrlEncoded
    @POST("smart/smartportfolio/preview")
    fun generateSmartPortFolioPreview(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("answerIDs") answerIDs: String,
        @Field("pspTypeId") pspTypeId: Int = RoboPspTypeId.GENERAL_INVESTING.value
    ): Flow<SmartPortfolioPreviewResponse>

    /**
     * The four explicit queries are all required and are joined with whatever the map holds into
     * one query string.
     */
    @GET("smart/smartportfolio/myinfo/url")
    fun getInfoURL(
        @Query("PhillipID") phillipId: String,
        @Query("accType") accType: String,
        @Query("pspTxnID") pspTxnId: Int,
        @Query("trcode") trcode: String,
        @QueryMap request: HashMap<String, Any>
    ): Flow<InfoURLResponse>

    @GET("smart/smartportfolio/ciomessages")
    fun getCioMessages(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<CioMessageResponse>

    /**
     * The whole plan body comes from the map, so the caller chooses every field name and value.
     */
    @FormUrlEncoded
    @POST("smart/smartportfolio/savemyplan")
    fun saveSmartPortfolioPlan(@FieldMap request: HashMap<String, Any>): Flow<SavePlanResponse>

    @GET("smart/smartportfolio/goals")
    fun getGoalTypeSmartPortfolio(
        @QueryMap request: HashMap<String, Any>
    ): Flow<SmartPortfolioGoalResponse>

    @GET("smart/smartportfolio/holding/smartportfoliolist")
    fun getAccountDetailsByNricPassport(
        @Query("clientRefNo") clientRefNo: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ListAccountRoboModel>

    /**
     * The account number goes in a header, while clientRefNo and serviceType are sent as queries.
     */
    @GET("smart/smartportfolio/holding/accounts/meta")
    fun getAumForSpecificAccount(
        @Header("accountNo") accountNo: String,
        @Query("clientRefNo") clientRefNo: String,
        @Query("serviceType") serviceType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<AccountRoboDetailModel>

    /**
     * Adds aumBased to the clientRefNo and serviceType pair but sends no account header.
     */
    @GET("smart/smartportfolio/holdings/accounts/currencies")
    fun getAumForSpecificAccountBreakdownByCurrency(
        @Query("clientRefNo") clientRefNo: String,
        @Query("serviceType") serviceType: String,
        @Query("aumBased") aumBased: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<AUMResponse>

    /**
     * Narrows the holdings to assetCategory for the account given in the header.
     */
    @GET("smart/smartportfolio/holdings/assetcategory")
    fun getHoldingByAssetCategory(
        @Header("accountNo") accountNo: String,
        @Query("clientRefNo") clientRefNo: String,
        @Query("assetCategory") assetCategory: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<HoldingResponse>

    /**
     * Narrows the holdings to one currency for clientRefNo and sends no account header.
     */
    @GET("smart/smartportfolio/holdings/currency")
    fun getHoldingByCurrency(
        @Query("clientRefNo") clientRefNo: String,
        @Query("currency") currency: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<HoldingResponse>

    /**
     * accNo comes after the defaulted parameters, so it must be named to keep the osVersion and
     * language defaults.
     */
    @GET("smart/smartportfolio/holdings/accounts/assetcategories")
    fun getHoldingByGroupAssetCategory(
        @Query("clientRefNo") clientRefNo: String,
        @Query("serviceType") serviceType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("accountNo") accNo: String,
    ): Flow<GroupAssetResponse>

    @GET("smart/smartportfolio/transactionhistory")
    fun getTransactionHistoryRobo(
        @QueryMap request: HashMap<String, Any>,
    ): Flow<TransactionHistoryRoboResponse>

    /**
     * trcode defaults to a fixed string and comes before the required portfolioType and
     * smartTransactionID. Those two must therefore be passed by name unless every earlier value is
     * given.
     */
    @GET("smart/smartportfolio/accountsetup/onlineform")
    fun getAccountSetupFormURL(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("trcode") trcode: String = "T10",
        @Query("portfolioType") portfolioType: Int,
        @Query("smartTransactionID") smartTransactionID: String
    ): Flow<AccountSetupFormURLResponse>

    /**
     * Only clientRefNo is required, and the other two parameters use the shared defaults.
     */
    @GET("smart/smartportfolio/usequityenable")
    fun getFlagEnableUSEquity(
        @Query("clientRefNo") clientRefNo: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<USEquityFlagModel>

    /**
     * Its parameters carry no client identifier, and every argument has a default.
     */
    @GET("smart/smartportfolio/holdings/clientinfo")
    fun getClientInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<ClientRefNoModel>
}
