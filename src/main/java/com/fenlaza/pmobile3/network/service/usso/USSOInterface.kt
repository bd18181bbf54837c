/*
 * Declares the Retrofit HTTP contract for the portfolio, price, order, trade and online-forms
 * endpoints under the usso, global and st path prefixes. Each method is a suspend call returning a
 * retrofit2.Response, so a non-2xx status comes back as an unsuccessful Response rather than an
 * exception, while transport failures still throw. Every method sends osVersion and language,
 * which default to a config constant and to LocaleUtils.LANGUAGE. Kotlin evaluates these defaults
 * at each call, so a locale change applies to the next request. Trade, transfer and withdrawal
 * actions come in validate and submit pairs: the validate method carries an encryptedPIN header
 * and its submit counterpart an authToken header over matching form fields.
 */
package com.fenlaza.pmobile3.network.service.usso

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.USSODataResponse
import com.fenlaza.pmobile3.model.usso.model.InterestRateResponse
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOResponse
import com.fenlaza.pmobile3.model.usso.response.AccountBalanceItemResponse
import com.fenlaza.pmobile3.model.usso.response.AccountPositionListResponse
import com.fenlaza.pmobile3.model.usso.response.CommodityListResponse
import com.fenlaza.pmobile3.model.usso.response.ContractDetailResponse
import com.fenlaza.pmobile3.model.usso.response.CounterPriceListResponse
import com.fenlaza.pmobile3.model.usso.response.DataTransferSubmissionResponse
import com.fenlaza.pmobile3.model.usso.response.ExpiredDatesResponse
import com.fenlaza.pmobile3.model.usso.response.HistoryListResponse
import com.fenlaza.pmobile3.model.usso.response.HoldingsUSResponse
import com.fenlaza.pmobile3.model.usso.response.MessageSubmitRDSandRWSResponse
import com.fenlaza.pmobile3.model.usso.response.OnlineFormsWithdrawlSubmitResponse
import com.fenlaza.pmobile3.model.usso.response.OnlineFormsWithdrawlValidateResponse
import com.fenlaza.pmobile3.model.usso.response.OrderDetailsResponse
import com.fenlaza.pmobile3.model.usso.response.OrderHistoryDateResponse
import com.fenlaza.pmobile3.model.usso.response.PastOrderResponse
import com.fenlaza.pmobile3.model.usso.response.PriceCounterInfoResponse
import com.fenlaza.pmobile3.model.usso.response.RDSStatusResponse
import com.fenlaza.pmobile3.model.usso.response.StatusAccountResponse
import com.fenlaza.pmobile3.model.usso.response.StockPositionResponse
import com.fenlaza.pmobile3.model.usso.response.TodayOrderResponse
import com.fenlaza.pmobile3.model.usso.response.TokenGenerateResponse
import com.fenlaza.pmobile3.model.usso.response.TradeValidateResponse
import com.fenlaza.pmobile3.model.usso.response.TransferValidateResponse
import com.fenlaza.pmobile3.model.usso.response.W8BenFormResponse
import com.fenlaza.pmobile3.model.usso.response.WithdrawaSubmissionStockToOptionResponse
import com.fenlaza.pmobile3.model.usso.response.WithdrawaValidateStockToOptionResponse
import com.fenlaza.pmobile3.model.usso.response.WithdrawalOptSubAccountsResponse
import com.fenlaza.pmobile3.model.usso.response.WithdrawlHistoryResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds a proxy for this interface, so each method's annotations alone decide the HTTP
 * verb, the relative path and where each argument goes: query, form field, header or path.
 * Renaming a Kotlin parameter leaves the request unchanged, but editing an annotation string
 * changes the name the server receives.
 */
interface USSOInterface {

    /**
     * contractCode has no default, so it must always be given; the body is parsed as a
     * USSODataResponse wrapping ContractDetailResponse.
     */
    @GET("usso/portfolio/accounts/contractdetail")
    suspend fun getContractDetail(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("contractCode") contractCode: String
    ): Response<USSODataResponse<ContractDetailResponse>>

    /**
     * All four feed and option arguments are non-null Strings, so each is always present in the
     * query string; the key optindex is lowercase here and in getCounterPriceList.
     */
    @GET("usso/price/counter/expiredDates")
    suspend fun getExpiryDate(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("mainFeedCode") mainFeedCode: String,
        @Query("optionType") optionType: String,
        @Query("priceAccess") priceAccess: String,
        @Query("optindex") optindex: String
    ): Response<USSODataResponse<ExpiredDatesResponse>>

    /**
     * Only optindex is nullable, and Retrofit drops a null query value, so null sends no optindex
     * key at all. cp, indicator, noofrows and priceMode are Ints written as decimal text, so
     * noofrows = 20 becomes noofrows=20. The key is counterId here, while getPriceCounterInfo uses
     * counterID, and query keys are sent exactly as written.
     */
    @GET("usso/price/counter/pricelistbystrike")
    suspend fun getCounterPriceList(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("counterId") counterId: String,
        @Query("cp") cp: Int,
        @Query("expiredDate") expiredDate: String,
        @Query("lastDone") lastDone: String,
        @Query("strikePrice") strikePrice: String,
        @Query("mainFeedCode") mainFeedCode: String,
        @Query("optionType") optionType: String,
        @Query("indicator") indicator: Int,
        @Query("noofrows") noofrows: Int,
        @Query("priceAccess") priceAccess: String,
        @Query("priceMode") priceMode: Int,
        @Query("market") market: String,
        @Query("optindex") optindex: String?
    ): Response<USSODataResponse<CounterPriceListResponse>>

    /**
     * Unlike getCounterPriceList, the counter key is counterID with a capital D and optionType is
     * an Int rather than a String, so arguments prepared for one of these calls do not fit the
     * other unchanged.
     */
    @GET("usso/price/counter/info")
    suspend fun getPriceCounterInfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("counterID") counterId: String,

        @Query("cp") cp: Int,
        @Query("feedCode") feedCode: String,
        @Query("lastDone") lastDone: String,
        @Query("mainFeedCode") mainFeedCode: String,
        @Query("priceAccess") priceAccess: String,
        @Query("priceMode") priceMode: Int,
        @Query("optionType") optionType: Int,

        @Query("market") market: String
    ): Response<USSODataResponse<PriceCounterInfoResponse>>

    /**
     * Both mainFeedCode and priceAccess are required and sent as query values; the body wraps
     * CommodityListResponse in USSODataResponse.
     */
    @GET("usso/price/counter/commodityList")
    suspend fun getCommodityList(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("mainFeedCode") mainFeedCode: String,
        @Query("priceAccess") priceAccess: String
    ): Response<USSODataResponse<CommodityListResponse>>

    /**
     * A call with no arguments uses both defaults. The body type is AccountPositionListResponse
     * itself rather than a USSODataResponse wrapper, so callers read it differently from
     * getAccountBalance.
     */
    @GET("usso/portfolio/accounts/positions")
    suspend fun getAccountPositionList(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
    ): Response<AccountPositionListResponse>


    /**
     * Takes the same parameters as getAccountPositionList, but the body is wrapped in
     * USSODataResponse around AccountBalanceItemResponse.
     */
    @GET("usso/portfolio/accounts/balance")
    suspend fun getAccountBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
    ): Response<USSODataResponse<AccountBalanceItemResponse>>

    /**
     * Returns StockPositionResponse directly, without the USSODataResponse wrapper.
     */
    @GET("usso/portfolio/accounts/stockpositions")
    suspend fun getStockPosition(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
    ): Response<StockPositionResponse>


    /**
     * Sits under the global/options prefix rather than usso and needs no arguments beyond the
     * shared defaults.
     */
    @GET("global/options/w8BenForm")
    suspend fun getW8BenForm(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Response<W8BenFormResponse>

    /**
     * exchange defaults to null, and Retrofit omits null query values, so calling without it sends
     * no exchange key; passing a value adds exchange=value to the URL.
     */
    @GET("global/options/status/account")
    suspend fun getAccountStatus(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("exchange") exchange: String? = null
    ): Response<StatusAccountResponse>

    /**
     * Needs only the shared default query values; the body is RDSStatusResponse without a wrapper.
     */
    @GET("global/options/rds/status")
    suspend fun getRDSstatus(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE

    ): Response<RDSStatusResponse>

    @FormUrlEncoded
    @POST("global/options/rds/acknowledge")
    suspend fun postRDSAcknowledge(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("acknowledge") acknowledge: Boolean?
    ): Response<MessageSubmitRDSandRWSResponse>

    /**
     * chartCode defaults to the fixed string "02", so every caller that omits it requests that
     * same code; the body wraps TokenGenerateResponse in USSODataResponse.
     */
    @FormUrlEncoded
    @POST("global/chart/generatetoken")
    suspend fun postTokenGenerate(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("chartCode") chartCode: String = "02"
    ): Response<USSODataResponse<TokenGenerateResponse>>

    /**
     * Shares MessageSubmitRDSandRWSResponse with postRDSAcknowledge, but rwsStatus is a required
     * non-null String, whereas acknowledge there may be null and omitted.
     */
    @FormUrlEncoded
    @POST("global/rws/submitacknowledgeform")
    suspend fun postRWSAcknowledge(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("rwsStatus") rwsStatus: String
    ): Response<MessageSubmitRDSandRWSResponse>


    /**
     * product is required and sent as a query value; the body is TodayOrderResponse without a
     * wrapper.
     */
    @GET("usso/order/today")
    suspend fun getOrderToday(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("product") product: String
    ): Response<TodayOrderResponse>

    @GET("usso/order/details/{orderID}")
    suspend fun getOrderDetailWithOrderID(
        @Path("orderID") orderID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("exchange") exchange: String,
        @Query("isToday") isToday: Boolean,
        @Query("orderSource") orderSource: String
    ): Response<OrderDetailsResponse>

    /**
     * Needs only the shared default query values; the body type is InterestRateResponse.
     */
    @GET("usso/price/counter/interestrate")
    suspend fun getInterestRate(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
    ): Response<InterestRateResponse>

    /**
     * This is the one method whose osVersion default is OS_VERSION_PHASE0_EX instead of
     * OS_VERSION_PHASE1. counterID is the first parameter, so positional callers pass it before
     * the defaults.
     */
    @GET("usso/trade/info")
    suspend fun getTradeInfo(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Response<TradeInfoUSSOResponse>

    /**
     * The PIN travels in the encryptedPIN header, not in the form body. The twelve order fields
     * are all non-null Strings, so numeric values such as limitPrice and orderQty must already be
     * text; a quantity of 100 is passed as "100".
     */
    @FormUrlEncoded
    @POST("usso/trade/validate")
    suspend fun postTradeValidate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("action") action: String,
        @Field("clearingClient") clearingClient: String,
        @Field("currency") currency: String,
        @Field("dynamicTags") dynamicTags: String,
        @Field("instrument") instrument: String,
        @Field("limitPrice") limitPrice: String,
        @Field("orderQty") orderQty: String,
        @Field("orderType") orderType: String,
        @Field("payment") payment: String,
        @Field("position") position: String,
        @Field("tradingClient") tradingClient: String,
        @Field("validity") validity: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Response<USSODataResponse<TradeValidateResponse>>

    /**
     * Takes exactly the same form fields as postTradeValidate but authenticates with an authToken
     * header instead of encryptedPIN. Its body wraps a plain USSOBaseResponse rather than
     * TradeValidateResponse.
     */
    @FormUrlEncoded
    @POST("usso/trade/submit")
    suspend fun postNewOrder(
        @Header("authToken") authToken: String,
        @Field("action") action: String,
        @Field("clearingClient") clearingClient: String,
        @Field("currency") currency: String,
        @Field("dynamicTags") dynamicTags: String,
        @Field("instrument") instrument: String,
        @Field("limitPrice") limitPrice: String,
        @Field("orderQty") orderQty: String,
        @Field("orderType") orderType: String,
        @Field("payment") payment: String,
        @Field("position") position: String,
        @Field("tradingClient") tradingClient: String,
        @Field("validity") validity: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Response<USSODataResponse<USSOBaseResponse>>

    /**
     * isMonthPastOrders defaults to true, so a bare call sends isMonthPastOrders=true; pass false
     * explicitly to request the other mode.
     */
    @GET("usso/order/history/dates")
    suspend fun getOrderHistoryDates(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("isMonthPastOrders") isMonthPastOrders: Boolean = true
    ): Response<OrderHistoryDateResponse>

    /**
     * page and pageSize are sent as Int query values. Unlike getOrderHistoryDates,
     * isMonthPastOrders has no default here, so callers must choose it on every call.
     */
    @GET("usso/order/pastOrders")
    suspend fun getPastOrders(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("pastOrderDate") pastOrderDate: String,
        @Query("isMonthPastOrders") isMonthPastOrders: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<PastOrderResponse>

    @POST("usso/trade/withdraw")
    suspend fun postWithdrawOrder(
        @Header("encryptedPIN") encryptedPIN: String,
        @Query("exchange") exchange: String,
        @Query("instrument") instrument: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("orderNo") orderNo: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("product") product: String,
        @Query("withdrawBy") withdrawBy: String
    ): Response<USSOBaseResponse>

    /**
     * authToken is nullable, and Retrofit skips a null header, so passing null sends the request
     * with no authToken header. quantity is a Long written as decimal text.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/transferout/submit")
    suspend fun postTransferOutSubmission(
        @Header("authToken") authToken: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("quantity") quantity: Long,
        @Field("accType") accType: String,
        @Field("instrument") instrument: String
    ): Response<DataTransferSubmissionResponse>

    /**
     * Validation counterpart of postTransferOutSubmission with the same form fields. The nullable
     * encryptedPIN header is likewise dropped when null, and the body is TransferValidateResponse
     * rather than DataTransferSubmissionResponse.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/transferout/validate")
    suspend fun postTransferOutValidation(
        @Header("encryptedPIN") encryptedPIN: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("quantity") quantity: Long,
        @Field("accType") accType: String,
        @Field("instrument") instrument: String
    ): Response<TransferValidateResponse>

    /**
     * Has the same fields as postTransferOutSubmission plus a required stockCode field, and posts
     * to the transferin path.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/transferin/submit")
    suspend fun postTransferInSubmission(
        @Header("authToken") authToken: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("quantity") quantity: Long,
        @Field("accType") accType: String,
        @Field("instrument") instrument: String,
        @Field("stockCode") stockCode: String
    ): Response<DataTransferSubmissionResponse>

    /**
     * Validation counterpart of postTransferInSubmission with the same seven form fields,
     * stockCode included; the body is TransferValidateResponse.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/transferin/validate")
    suspend fun postTransferInValidation(
        @Header("encryptedPIN") encryptedPIN: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("quantity") quantity: Long,
        @Field("accType") accType: String,
        @Field("instrument") instrument: String,
        @Field("stockCode") stockCode: String
    ): Response<TransferValidateResponse>


    /**
     * The query key here is accountType, while the form endpoints around it use accType, so the
     * two names are not interchangeable.
     */
    @GET("st/opt/portfolio/holding")
    suspend fun getHoldingsUS(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("accountType") accountType: String
    ): Response<HoldingsUSResponse>

    /**
     * Although it is a POST, it asks for stock-transfer history: accType and historyMonth go as
     * form fields in the body, and the result is HistoryListResponse.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/stocktransfer/history")
    suspend fun postHistoryDate(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("historyMonth") historyMonth: String
    ): Response<HistoryListResponse>

    /**
     * amount is a Double. Unless a registered converter factory supplies a string converter,
     * Retrofit sends it through toString, so 1500.0 goes out as "1500.0". withdrawalType and
     * typeCode are Ints written as decimal text.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/withdrawal/submit")
    suspend fun postWithdrawaSubmissionStockToOption(
        @Header("authToken") authToken: String = "",
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("amount") amount: Double,
        @Field("currencyCode") currencyCode: String,
        @Field("valueDate") valueDate: String,
        @Field("historyMonth") historyMonth: String,
        @Field("withdrawalType") withdrawalType: Int,
        @Field("remarks") remarks: String,
        @Field("taAcctNo") taAcctNo: String,
        @Field("taPurpose") taPurpose: String,
        @Field("typeCode") typeCode: Int,
        @Field("taRemiNo") taRemiNo: String,
        @Field("taSpecialCode") taSpecialCode: String
    ): Response<WithdrawaSubmissionStockToOptionResponse>

    /**
     * Despite the post prefix in its name, this is a GET that sends accType as a query value; the
     * body is WithdrawalOptSubAccountsResponse.
     */
    @GET("st/opt/onlineforms/withdrawalinfo")
    suspend fun postWithdrawalOptSubAccount(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("accType") accType: String
    ): Response<WithdrawalOptSubAccountsResponse>

    /**
     * Validation counterpart of postWithdrawaSubmissionStockToOption with the same fields.
     * historyMonth sits later in this parameter list, so callers passing arguments by position
     * must follow this order, not the submission's. A null encryptedPIN header is dropped.
     */
    @FormUrlEncoded
    @POST("st/opt/onlineforms/withdrawal/validate")
    suspend fun postWithdrawaValidateStockToOption(
        @Header("encryptedPIN") encryptedPIN: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("amount") amount: Double,
        @Field("currencyCode") currencyCode: String,
        @Field("valueDate") valueDate: String,
        @Field("withdrawalType") withdrawalType: Int,
        @Field("remarks") remarks: String,
        @Field("taAcctNo") taAcctNo: String,
        @Field("taPurpose") taPurpose: String,
        @Field("typeCode") typeCode: Int,
        @Field("historyMonth") historyMonth: String,
        @Field("taRemiNo") taRemiNo: String,
        @Field("taSpecialCode") taSpecialCode: String
    ): Response<WithdrawaValidateStockToOptionResponse>

    /**
     * Posts to the st/v1 prefix instead of st/opt. It adds a formType field to what
     * postHistoryDate sends and returns WithdrawlHistoryResponse.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/history")
    suspend fun postWithDrawHistory(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("historyMonth") historyMonth: String,
        @Field("formType") formType: String
    ): Response<WithdrawlHistoryResponse>

    /**
     * processNoList is a nullable Int, so null leaves it out of the form body. The PIN and
     * accountType go as headers, not fields. The body type is WithdrawlHistoryResponse, while
     * cancelCash returns USSOBaseResponse.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/cancelstock")
    suspend fun cancelStock(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("accountType") accountType: String,
        @Field("processNoList") processNoList: Int?
    ): Response<WithdrawlHistoryResponse>

    /**
     * The form key is requestForms, plural, while the Kotlin parameter is requestForm; the server
     * receives the annotation name, and named-argument callers use requestForm. It is a single
     * String, so any list must be encoded by the caller into one value.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/cancelcash")
    suspend fun cancelCash(
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("accountType") accountType: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("requestForms") requestForm: String
    ): Response<USSOBaseResponse>

    /**
     * withdrawalType is a String here, while postWithdrawaValidateStockToOption sends it as an
     * Int, so one caller value does not fit both unchanged. Every bank-detail field is a non-null
     * String and is always sent, so each one must be passed a value.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/withdrawal/validate")
    suspend fun postOnlineFormsWithdrawalValidate(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("amount") amount: Double,
        @Field("currencyCode") currencyCode: String,
        @Field("valueDate") valueDate: String,
        @Field("withdrawalType") withdrawalType: String,
        @Field("remarksFromClient") remarksFromClient: String,
        @Field("taAcctNo") taAcctNo: String,
        @Field("taPurpose") taPurpose: String,
        @Field("dcBankName") dcBankName: String,
        @Field("dcBankAccountNumber") dcBankAccountNumber: String,
        @Field("ttAccountHolderName") ttAccountHolderName: String,
        @Field("ttBankName") ttBankName: String,
        @Field("ttBankAccountNumber") ttBankAccountNumber: String,
        @Field("ttBankSwiftCode") ttBankSwiftCode: String,
        @Field("ttBranchCountryState") ttBranchCountryState: String,
        @Field("ttIntermediaryBank") ttIntermediaryBank: String,
        @Field("ttIntermediaryBankSwiftCode") ttIntermediaryBankSwiftCode: String,
        @Field("ttOtherDetailsAddress") ttOtherDetailsAddress: String,
        @Field("taSpecialCode") taSpecialCode: String,
        @Field("taRemiNo") taRemiNo: String,
        @Field("rpCode") rpCode: String,
        @Field("rpOthersDescription") rpOthersDescription: String
    ): Response<OnlineFormsWithdrawlValidateResponse>

    /**
     * Submit counterpart of postOnlineFormsWithdrawalValidate with the same field list. Only the
     * header changes, from encryptedPIN to authToken, and the body is
     * OnlineFormsWithdrawlSubmitResponse. A field added to one list but not the other makes the
     * two requests differ.
     */
    @FormUrlEncoded
    @POST("st/v1/onlineforms/withdrawal/submit")
    suspend fun postOnlineFormsWithdrawalSubmit(
        @Header("authToken") authToken: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("accType") accType: String,
        @Field("amount") amount: Double,
        @Field("currencyCode") currencyCode: String,
        @Field("valueDate") valueDate: String,
        @Field("withdrawalType") withdrawalType: String,
        @Field("remarksFromClient") remarksFromClient: String,
        @Field("taAcctNo") taAcctNo: String,
        @Field("taPurpose") taPurpose: String,
        @Field("dcBankName") dcBankName: String,
        @Field("dcBankAccountNumber") dcBankAccountNumber: String,
        @Field("ttAccountHolderName") ttAccountHolderName: String,
        @Field("ttBankName") ttBankName: String,
        @Field("ttBankAccountNumber") ttBankAccountNumber: String,
        @Field("ttBankSwiftCode") ttBankSwiftCode: String,
        @Field("ttBranchCountryState") ttBranchCountryState: String,
        @Field("ttIntermediaryBank") ttIntermediaryBank: String,
        @Field("ttIntermediaryBankSwiftCode") ttIntermediaryBankSwiftCode: String,
        @Field("ttOtherDetailsAddress") ttOtherDetailsAddress: String,
        @Field("taSpecialCode") taSpecialCode: String,
        @Field("taRemiNo") taRemiNo: String,
        @Field("rpCode") rpCode: String,
        @Field("rpOthersDescription") rpOthersDescription: String
    ): Response<OnlineFormsWithdrawlSubmitResponse>
}
