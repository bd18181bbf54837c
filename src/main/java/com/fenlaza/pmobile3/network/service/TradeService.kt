/*
 * Declares the Retrofit endpoints the app uses to read and change trading data: holdings, order
 * lists, order details, account balances, transaction history, trade tickets, withdrawals, savings
 * plans and fund baskets, across stock, unit trust, bond, CFD, futures and FX products. Callers
 * pass identifiers and form values, and Retrofit turns each call into a GET with query parameters
 * or a form-encoded POST built from the annotations. The result comes back either as a one-shot
 * Call or as a Flow. Most methods share two defaulted parameters: osVersion, set to one of two
 * config constants, and language, set to LocaleUtils.LANGUAGE. Many actions come as a pair: a
 * validate request with an encryptedPIN header, and a submit request with an authToken header that
 * carries the same form fields.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.constant.ThemeMt5Cfd
import com.fenlaza.pmobile3.constant.TypeMt5Cfd
import com.fenlaza.pmobile3.model.AccountEquityModel
import com.fenlaza.pmobile3.model.AllLimitBalanceModel
import com.fenlaza.pmobile3.model.CFDNoteResponse
import com.fenlaza.pmobile3.model.CounterFundModel
import com.fenlaza.pmobile3.model.HistoryTypeInvestModel
import com.fenlaza.pmobile3.model.LimitBalanceModel
import com.fenlaza.pmobile3.model.LimitOrderCFDModel
import com.fenlaza.pmobile3.model.OptionModel
import com.fenlaza.pmobile3.model.OptionsStatusModel
import com.fenlaza.pmobile3.model.PurchaseBalanceModel
import com.fenlaza.pmobile3.model.ResultUpdateBasketModel
import com.fenlaza.pmobile3.model.SalesChargeModel
import com.fenlaza.pmobile3.model.SmartParkModelResponse
import com.fenlaza.pmobile3.model.SubmitModel
import com.fenlaza.pmobile3.model.SubscriptionOrderDetailBondsModel
import com.fenlaza.pmobile3.model.SubscriptionOrderListModel
import com.fenlaza.pmobile3.model.SyntheticGuideContent
import com.fenlaza.pmobile3.model.SyntheticOrderModel
import com.fenlaza.pmobile3.model.TradeBondCalculateModel
import com.fenlaza.pmobile3.model.TradeBondValidateResponse
import com.fenlaza.pmobile3.model.TradeCFDLimitBalanceModel
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.TradeFundValidateModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.TradeNewIssueCalculateModel
import com.fenlaza.pmobile3.model.TradeSettingModel
import com.fenlaza.pmobile3.model.TradeTicketBondInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketNewIssueInfoModel
import com.fenlaza.pmobile3.model.TransactionHistoryInvestModel
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.WithDrawOnlineFormResponse
import com.fenlaza.pmobile3.model.WithdrawalStockModel
import com.fenlaza.pmobile3.model.WithdrawalSubmitModel
import com.fenlaza.pmobile3.model.WithdrawalforminfoCFDModel
import com.fenlaza.pmobile3.model.WithdrawalforminfoModel
import com.fenlaza.pmobile3.model.disclaimer.DisclaimerModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDTopModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailDateModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailUnitTrustModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountFutures
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbpModel
import com.fenlaza.pmobile3.model.responseapimodel.DisclaimerContentModel
import com.fenlaza.pmobile3.model.responseapimodel.DocumentModel
import com.fenlaza.pmobile3.model.responseapimodel.FTTradeValidataResponse
import com.fenlaza.pmobile3.model.responseapimodel.ForeignHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.FutureFXNoteResponse
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.model.responseapimodel.MeCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.Mt5CfdResponse
import com.fenlaza.pmobile3.model.responseapimodel.OnLineWithDrawConditionResponse
import com.fenlaza.pmobile3.model.responseapimodel.OrderDateModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderDetailSubmitResponse
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderSyntheticResponse
import com.fenlaza.pmobile3.model.responseapimodel.PositionCFDDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.model.responseapimodel.ReactivateValidateRSPModel
import com.fenlaza.pmobile3.model.responseapimodel.RealizedPLModel
import com.fenlaza.pmobile3.model.responseapimodel.RspInstructionModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpTransactionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeAccountDetailFeatureFxModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeAccountDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeBasketOrderModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeCashEquityBalanceModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailBondsModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionCFDModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionIntradayBOResponse
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionSummaryModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSbpSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeTransactionInformationUT
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.TrailerFeeModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCashPlusCFDModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCashPlusModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCashPlusUTModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFeatureModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustRspInstructionModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateOrderFX
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.math.BigDecimal
import java.util.HashMap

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
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, and relative paths resolve against the base URL
 * of the Retrofit instance. Kotlin fills default arguments at each call site, so
 * LocaleUtils.LANGUAGE is read again on every call rather than once. A returned Call can be
 * executed or enqueued only once and must be cloned to retry. A Flow return type needs a
 * flow-producing call adapter registered on that Retrofit instance, and that adapter decides when
 * the request runs.
 */
interface TradeService {

    /**
     * Stock holdings for one account. accountType travels as a required query parameter, while
     * osVersion defaults to the phase-zero constant. Some other portfolio calls send accountType
     * as a header instead, so the two forms are not interchangeable.
     */
    @GET("st/portfolio/holdingsnew")
    fun getHoldingNew(
        @Query("accountType") accountType: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionHoldingModel>

    /**
     * Takes no account selector, unlike the stock holdings call, and defaults osVersion to the
     * phase-one constant.
     */
    @GET("ut/portfolio/holdings")
    fun getUnitTrustHoldings(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeUnitTrustHoldingModel>

    /**
     * product defaults to "All", so a call with no arguments asks for every product's orders for
     * today. The result is a Flow of the same OrderStatusModel that the bond and global today
     * lists return.
     */
    @GET("orderapi/order/today")
    fun getOrderTodayOfSTAndCFD(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Query("product")
        product: String = "All"
    ): Flow<OrderStatusModel>

    /**
     * Bond counterpart of the today-order list. It has no product filter, but it parses into
     * OrderStatusModel like the other today lists, so one renderer can serve them all.
     */
    @GET("bo/order/list/today")
    fun getOrderTodayForBonds(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<OrderStatusModel>

    /**
     * Lists bond subscription orders, with only the two shared parameters added.
     */
    @GET("bo/order/list/subscription")
    fun getSubscriptionOrder(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<SubscriptionOrderListModel>

    /**
     * product has no default here, unlike the today lists, so every caller must name the product
     * whose past order dates it wants.
     */
    @GET("global/order/history/dates")
    fun getPastOrderDate(
        @Query("product")
        product: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<OrderDateModel>

    @GET
    fun getItemWithOrderDateForBonds(
        @Url
        query: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<OrderHistoryModel>

    /**
     * Works like the bond variant, but also appends product, which defaults to "All". The
     * caller-built path decides which date's items come back.
     */
    @GET
    fun getItemWithOrderDate(
        @Url
        query: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Query("product")
        product: String = "All"
    ): Flow<OrderHistoryModel>

    /**
     * Order-API form of the past-date lookup; product is required.
     */
    @GET("orderapi/order/history/dates")
    fun getPastOrderDateOfSTAndCFD(
        @Query("product")
        product: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<OrderDateModel>

    /**
     * Global today-order list; the "All" default for product applies when the caller omits it.
     */
    @GET("global/order/today")
    fun getOrderToday(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Query("product")
        product: String = "All"
    ): Flow<OrderStatusModel>

    /**
     * Bond past-date list. It takes no product parameter, so all bond dates are requested.
     */
    @GET("bo/order/history/dates")
    fun getPastOrderDateForBonds(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Flow<OrderDateModel>

    /**
     * Synthetic order list, parsed into OrderSyntheticResponse, with product defaulting to "All".
     */
    @GET("global/order/synthetic")
    fun getOrderSynthetic(
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Query("product")
        product: String = "All"
    ): Flow<OrderSyntheticResponse>

    /**
     * Foreign stock holdings for the given accountType, which is sent as a query parameter.
     */
    @GET("st/portfolio/foreignholdings")
    fun getForeignHoldings(
        @Query("accountType")
        accountType: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<ForeignHoldingModel>

    /**
     * Shares its path with getCashBalanceWebView but differs in four ways: accountType goes as a
     * header, product is a required query, osVersion defaults to phase one, and the body is parsed
     * as DisclaimerContentModel inside a Flow.
     */
    @GET("global/portfolio/liveledger")
    fun getCashUrl(
        @Header("accountType") accountType: String,
        @Query("theme") theme: Int = ThemeApp.Dark.value,
        @Query("product") product: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<DisclaimerContentModel>

    /**
     * accountType comes after defaulted parameters and has no default, so callers must pass it by
     * name or supply every earlier argument. Theme defaults to ThemeApp.Dark.value.
     */
    @GET("global/portfolio/liveledger")
    fun getCashBalanceWebView(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Header("accountType") accountType: String,
        @Query("theme") theme: Int = ThemeApp.Dark.value
    ): Call<MeCurrencyModel>

    /**
     * The order identity lives in the caller-built URL, while counterID and orderSource are
     * required queries. isToday defaults to false here, whereas the CFD and fund detail calls
     * default it to true.
     */
    @GET
    fun getOrderDetail(
        @Url
        url: String,
        @Query(
            "counterID"
        ) counterID: String,
        @Query("orderSource") orderSource: Int,
        @Query("isToday") isToday: Boolean = false,
        @Query(
            "osVersion"
        ) osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeOrderDetailModel>

    /**
     * Bond order detail. Apart from the URL, its only inputs are isToday, defaulting to false, and
     * the two shared parameters.
     */
    @GET
    fun getOrderDetailBonds(
        @Url uri: String,
        @Query("isToday") isToday: Boolean = false,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeOrderDetailBondsModel>

    /**
     * orderNo is substituted into the path with normal encoding, so a "/" inside it becomes %2F
     * instead of starting a new segment. isToday defaults to true.
     */
    @GET("cfd/order/{orderNo}")
    fun getOrderDetailCFD(
        @Path("orderNo") orderNo: String,
        @Query("counterID") counterID: String,
        @Query("isToday") isToday: Boolean = true,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeOrderDetailModel>

    /**
     * Fund order detail, built the same way as the CFD call and parsed into the same
     * TradeOrderDetailModel.
     */
    @GET("ut/order/{orderNo}")
    fun getOrderDetailFund(
        @Path("orderNo") orderNo: String,
        @Query("counterID") counterID: String,
        @Query("isToday") isToday: Boolean = true,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeOrderDetailModel>

    /**
     * The past date is a path segment under orderapi/order/history and is percent-encoded like any
     * unencoded path value.
     */
    @GET("orderapi/order/history/{pastOrderDate}")
    fun getHistoryOrderPastDate(
        @Path("pastOrderDate") query: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OrderHistoryModel>

    /**
     * Stock account details. accountType goes in a header here, not in the query string.
     */
    @GET("st/portfolio/accountdetails")
    fun getTradeAccountDetail(
        @Header("accountType") accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeAccountDetailModel>

    /**
     * Unit trust account details; it needs no account argument.
     */
    @GET("ut/portfolio/accountdetails")
    fun getAccountDetailUnitTrust(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDetailUnitTrustModel>

    /**
     * Fetches stock trade settings with only the shared parameters.
     */
    @GET("st/trade/settings")
    fun getTradeSetting(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeSettingModel>

    /**
     * Guide content for synthetic orders, filtered by the required product.
     */
    @GET("global/guide/content/synthetic")
    fun getSyntheticContent(
        @Query("product") product: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SyntheticGuideContent>

    /**
     * Despite being a POST, a call with no arguments submits the form code=SYNOR&acknowledge=1
     * plus osVersion and language. Callers override code or acknowledge to send a different
     * acknowledgement.
     */
    @POST("global/guide/acknowledge")
    @FormUrlEncoded
    fun getSyntheticUpdate(
        @Field("code") code: String = "SYNOR",
        @Field("acknowledge") acknowledge: Int = 1,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Reads the synthetic guide status that the acknowledge call above changes.
     */
    @GET("global/guide/status")
    fun getSyntheticGuideStatus(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SyntheticOrderModel>

    /**
     * Trailer fee list. Its parameters are ordered language first, so positional callers must
     * follow that order.
     */
    @GET("ut/trade/trailerfees")
    fun getTrailerFee(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<TrailerFeeModel>

    /**
     * The path is marked encoded, so slashes are kept: passing "a/b" requests st/trade/a/b. The
     * caller must pre-escape any reserved characters.
     */
    @GET("st/trade/{path}")
    fun getTradeInfo(
        @Path("path", encoded = true) path: String,
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoModel>

    /**
     * Futures trade info. The FX and mini FX variants below return the same TradeInfoFuturesModel
     * and differ only in the path prefix.
     */
    @GET("FT/orders/tradeinfo")
    fun getTradeInfoFutures(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoFuturesModel>

    /**
     * FX trade info for the given counterID.
     */
    @GET("FX/orders/tradeinfo")
    fun getTradeInfoFX(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoFuturesModel>

    /**
     * Mini FX trade info for the given counterID.
     */
    @GET("FXMN/orders/tradeinfo")
    fun getTradeInfoMiniFX(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoFuturesModel>

    /**
     * The URL is symbol/transactionID/orderID, but the parameters are declared orderID,
     * transactionID, symbol. Retrofit matches values by name, so positional callers must follow
     * the parameter order, not the URL order.
     */
    @GET("FXMN/position/{symbol}/{transactionID}/{orderID}")
    fun getTradePositionMiniFX(
        @Path("orderID") orderID: String,
        @Path("transactionID") transactionID: String,
        @Path("symbol") symbol: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionFuturesModel>

    /**
     * Regular FX form of the position lookup, with the same parameter-versus-URL ordering caveat.
     */
    @GET("FX/position/{symbol}/{transactionID}/{orderID}")
    fun getTradePositionRegFX(
        @Path("orderID") orderID: String,
        @Path("transactionID") transactionID: String,
        @Path("symbol") symbol: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionFuturesModel>

    /**
     * The futures position adds exchangeCode, month and year as queries, and month and year are
     * sent as plain integers. It sends osVersion but no language parameter.
     */
    @GET("FT/position/{symbol}/{transactionID}/{orderID}")
    fun getTradePositionFT(
        @Path("orderID") orderID: String,
        @Path("transactionID") transactionID: String,
        @Path("symbol") symbol: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("exchangeCode") exchangeCode: String,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Call<TradePositionFuturesModel>

    /**
     * Summary of all futures net positions.
     */
    @GET("FT/position/all")
    fun getTradeAllNetPositionSummary(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionSummaryModel>

    /**
     * Same endpoint as getAccount, but the body is parsed into TradeAccountDetailFeatureFxModel,
     * so one response can feed two model shapes.
     */
    @GET("FT/account")
    fun getTradeAccountDetailFeatureFT(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeAccountDetailFeatureFxModel>

    /**
     * Reads FT/account into AccountFutures.
     */
    @GET("FT/account")
    fun getAccount(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountFutures>

    /**
     * FX account, parsed into the same AccountFutures model as the futures account.
     */
    @GET("FX/account")
    fun getAccountFX(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountFutures>

    /**
     * Disclaimer content selected by disclaimerType and product, both of them required.
     */
    @GET("global/portfolio/disclaimer")
    fun getAccountDisclaimer(
        @Query("disclaimerType") disclaimerType: String,
        @Query("product") product: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DisclaimerModel>

    /**
     * Live balance with only the shared parameters.
     */
    @GET("global/portfolio/livebalance")
    fun getLiveBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<LiveBalanceModel>

    /**
     * Stock limit balance.
     */
    @GET("st/trade/limitbalance")
    fun getLimitBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<LimitBalanceModel>

    /**
     * Futures cash and equity balance.
     */
    @GET("FT/account/equitybalance")
    fun getTradeCashEquityBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeCashEquityBalanceModel>

    /**
     * Equity balance under the NFX prefix, parsed into AccountEquityModel.
     */
    @GET("NFX/account/equitybalance")
    fun getAccountEquity(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountEquityModel>

    /**
     * CFD limit balance.
     */
    @GET("cfd/trade/limitbalance")
    fun getTradeCFDLimitBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeCFDLimitBalanceModel>

    /**
     * CFD limit orders for one counterID.
     */
    @GET("cfd/trade/limitorder")
    fun getLimitOrderCFD(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<LimitOrderCFDModel>

    /**
     * Maximum purchase balance for a counter. market and accountType are both required queries.
     */
    @GET("st/trade/maxpurchasebalance")
    fun getMaxPurchaseBalance(
        @Query("counterID") counterID: String,
        @Query("market") market: String,
        @Query("accountType") accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PurchaseBalanceModel>

    /**
     * Top-level CFD account details from the v2 path.
     */
    @GET("cfd/portfolio/v2/accountdetails")
    fun getAccountDetailCfdTop(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDetailCFDTopModel>

    /**
     * CFD holding positions grouped by exchange.
     */
    @GET("cfd/portfolio/positionsbyexchange")
    fun getHoldingPositionsCFD(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionCFDModel>

    /**
     * GET on st/savings. market, exchange and keyword have defaults, and count defaults to 10,
     * which caps the number of rows requested.
     */
    @GET("st/savings")
    fun getAmendSubmit(
        @Query("market") market: String = "",
        @Query("exchange") exchange: String = "",
        @Query("keyword") keyword: String = "",
        @Query("count") count: Int = 10,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeSbpSubmitModel>

    /**
     * Savings plan holdings, with the same search-style defaults and a count of 10.
     */
    @GET("st/savings/portfolio/holdings")
    fun getSBPHolding(
        @Query("market") market: String = "",
        @Query("exhcnage") exhcnage: String = "",
        @Query("keyword") keyword: String = "",
        @Query("count") count: Int = 10,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpHoldingModel>

    /**
     * Savings plan transactions for the required month, up to count rows, which defaults to 10.
     */
    @GET("st/savings/transactionhistory")
    fun getSBPTransaction(
        @Query("month") month: String,
        @Query("count") count: Int = 10,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpTransactionModel>

    /**
     * Submit step of the savings flow, carrying authToken. updateEntry is form-encoded, so any
     * reserved characters in it are percent-escaped in the body.
     */
    @FormUrlEncoded
    @POST("st/savings/submit")
    fun getSbpSubmit(
        @Header("authToken") authToken: String,
        @Field("updateEntry") updateEntry: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpSubmitModel>

    /**
     * Posts to the savings validate path with the PIN in a header. OkHttp rejects header values
     * that contain control or non-ASCII characters, so the encrypted value must be printable
     * ASCII.
     */
    @FormUrlEncoded
    @POST("st/savings/validate")
    fun reactivateUser(
        @Header("encryptedPin") encryptedPin: String,
        @Field("updateEntry") updateEntry: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpSubmitModel>

    /**
     * encoded = false states the default outright: Retrofit form-encodes updateEntry before
     * sending it.
     */
    @FormUrlEncoded
    @POST("st/savings/amend/validate")
    fun validateAmend(
        @Header("encryptedPin") encryptedPin: String,
        @Field(value = "updateEntry", encoded = false) updateEntry: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpSubmitModel>

    /**
     * Submit half of the amend pair; it carries authToken, where validateAmend carries the PIN.
     */
    @FormUrlEncoded
    @POST("st/savings/amend/submit")
    fun submitAmend(
        @Header("authToken") authToken: String,
        @Field("updateEntry") updateEntry: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SbpSubmitModel>

    /**
     * orderType is a CharSequence and is sent via toString. limitPrice uses Double.toString, so
     * 12.5 goes as "12.5" and 12345678.0 as "1.2345678E7". quantity is an Int here but a String in
     * submitUnitShare.
     */
    @FormUrlEncoded
    @POST("st/trade/unitshare/validate")
    fun validateTradeUnitShareInfo(
        @Header(
            "encryptedPIN"
        ) encryptedPIN: String,
        @Field("counterID") counterID: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: CharSequence,
        @Field("limitPrice") limitPrice: Double,
        @Field("quantity") quantity: Int,
        @Field("settlementCurrency") settlementCurrency: String,
        @Field("payment") payment: Int,
        @Field("timeInForce") timeInForce: String,
        @Field("usedForceKey") usedForceKey: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ValidateOrderModel>

    /**
     * Stock validate with stop-limit fields. triggerPrice and limitPrice use the same
     * Double.toString formatting as above, and quantity is a String.
     */
    @FormUrlEncoded
    @POST("st/trade/validate")
    fun validateOrderStopLimit(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("counterID") counterID: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: CharSequence,
        @Field("limitPrice") limitPrice: Double,
        @Field("triggerPrice") triggerPrice: Double,
        @Field("quantity") quantity: String,
        @Field("settlementCurrency") settlementCurrency: String,
        @Field("payment") payment: Int,
        @Field("triggerPriceType") triggerPriceType: Int,
        @Field("validity") validity: Int,
        @Field("usedForceKey") usedForceKey: Int,
        @Field("openClose") openClose: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ValidateOrderModel>

    /**
     * Same fields as the stock stop-limit validate plus gtd, posted under the FX prefix.
     */
    @FormUrlEncoded
    @POST("FX/trade/validate")
    fun validateFXOrder(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("counterID") counterID: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: CharSequence,
        @Field("limitPrice") limitPrice: Double,
        @Field("triggerPrice") triggerPrice: Double,
        @Field("quantity") quantity: String,
        @Field("settlementCurrency") settlementCurrency: String,
        @Field("payment") payment: Int,
        @Field("triggerPriceType") triggerPriceType: Int,
        @Field("validity") validity: Int,
        @Field("usedForceKey") usedForceKey: Int,
        @Field("openClose") openClose: String,
        @Field("gtd") gtd: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ValidateOrderModel>

    /**
     * Lists the transaction history types available for the NFX account.
     */
    @GET("NFX/historytype")
    fun getTransactionHistoryType(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<HistoryTypeInvestModel>

    /**
     * Unlike its neighbours, osVersion travels as an HTTP header here, while language stays a
     * query on the caller-built URL.
     */
    @GET
    fun getTransactionHistoryInvest(
        @Url query: String,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryInvestModel>

    /**
     * Transaction history detail fetched from a caller-built URL and parsed into
     * TransactionHistoryModelFundWithdrawal.
     */
    @GET
    fun getTransactionHistoryDetail(
        @Url query: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryModelFundWithdrawal>

    /**
     * type and orderNo fill two path segments, each percent-encoded. The detail comes back as a
     * Flow.
     */
    @GET("NFX/conversion/{type}/{orderNo}")
    fun getTradeTransactionHistoryDetailFX(
        @Path("type") type: String,
        @Path("orderNo") orderNo: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<TransactionHistoryFxModel>

    /**
     * One of four fixed-period NFX history calls, all returning TransactionHistoryFeatureModel.
     * The period is chosen by the path segment: CM here, then PM, TD and YD.
     */
    @GET("NFX/history/CM")
    fun getCurrentMonthFeatureTransactionHistory(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryFeatureModel>

    /**
     * NFX history for the PM period segment.
     */
    @GET("NFX/history/PM")
    fun getPreviousFeatureTransactionHistory(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryFeatureModel>

    /**
     * NFX history for the TD period segment.
     */
    @GET("NFX/history/TD")
    fun getTodayFeatureTransactionHistory(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryFeatureModel>

    /**
     * NFX history for the YD period segment.
     */
    @GET("NFX/history/YD")
    fun getYesterdayFeatureTransactionHistory(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryFeatureModel>

    /**
     * Profit and loss positions; flag is a required integer that the caller picks.
     */
    @GET("st/portfolio/v1/profitandloss")
    fun getTradePosition(
        @Query("flag") flag: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionModel>

    /**
     * pageSize defaults to 1000 and pageIndex to 0, so a default call asks for the first page of
     * up to 1000 rows for the given currency and month.
     */
    @GET("st/transactionhistory")
    fun getTradeTransactionHistory(
        @Query("currency") currency: String,
        @Query("month") month: String,
        @Query(
            "accountType"
        ) accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("pageSize") pageSize: Int = 1000,
        @Query("pageIndex") pageIndex: Int = 0
    ): Call<TransactionHistoryCashPlusModel>

    /**
     * Bond history uses the same paging defaults and parses into the same
     * TransactionHistoryCashPlusModel as stock history.
     */
    @GET("bo/transactionhistory")
    fun getTradeTransactionHistoryBonds(
        @Query("currency") currency: String,
        @Query(
            "month"
        ) month: String,
        @Query("accountType") accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("pageSize") pageSize: Int = 1000,
        @Query("pageIndex") pageIndex: Int = 0
    ): Call<TransactionHistoryCashPlusModel>

    /**
     * CFD history takes no paging parameters, so the whole month is requested at once.
     */
    @GET("cfd/transactionhistory")
    fun getTradeTransactionHistoryCFD(
        @Query("currency") currency: String,
        @Query("month") month: String,
        @Query("accountType") accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryCashPlusCFDModel>

    /**
     * Unit trust history requires pageSize and pageIndex as strings, with no defaults, unlike the
     * integer defaults used by stock and bond history.
     */
    @GET("ut/transactionhistory/bycurrency")
    fun getTradeTransactionHistoryUT(
        @Query("currency") currency: String,
        @Query("month") month: String,
        @Query("pageSize") pageSize: String,
        @Query("pageIndex") pageIndex: String,
        @Query(
            "accountType"
        ) accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryCashPlusUTModel>

    /**
     * The defaults send month "0", pageSize "1" and pageIndex "1", so a bare call asks for a
     * single status row.
     */
    @GET("ut/transactionhistory/statusinfo")
    fun getTradeTransactionInformationUT(
        @Query("month") month: String = "0",
        @Query("pageSize") pageSize: String = "1",
        @Query(
            "pageIndex"
        ) pageIndex: String = "1",
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeTransactionInformationUT>

    /**
     * The encoded path selects the stock order action. Every FieldMap entry is sent via toString;
     * a null key or value makes Retrofit throw IllegalArgumentException. HashMap iteration order
     * decides field order in the body.
     */
    @POST("st/trade/{path}")
    @FormUrlEncoded
    fun submitOrder(
        @Path("path", encoded = true)
        path: String,
        @Header("authToken") authToken: String,
        @FieldMap request: HashMap<String, Any>
    ): Call<SubmitModel>

    /**
     * Uses the same path template and map rules as submitOrder, but authenticates with
     * encryptedPIN and parses ValidateOrderModel.
     */
    @POST("st/trade/{path}")
    @FormUrlEncoded
    fun validateOrder(
        @Path("path", encoded = true)
        path: String,
        @Header("encryptedPIN") encryptedPIN: String,
        @FieldMap request: HashMap<String, Any>
    ): Call<ValidateOrderModel>

    /**
     * Each field marked encoded = true is written as given, so callers must percent-encode values
     * themselves. Retrofit drops null expiry and ocoType from the body. osVersion goes as a header
     * while language stays a form field.
     */
    @POST("FX/orders")
    @FormUrlEncoded
    fun submitFxOrder(
        @Header("authToken") authToken: String,
        @Header("encryptedPIN") encryptedPin: String,
        @Field(encoded = true, value = "orderNO") orderNO: String,
        @Field(encoded = true, value = "action") action: String,
        @Field(encoded = true, value = "orderType") orderType: String,
        @Field(encoded = true, value = "symbol") symbol: String,
        @Field(encoded = true, value = "exchange") exchange: String,
        @Field(encoded = true, value = "expiry") expiry: Int?,
        @Field(encoded = true, value = "price") price: String,
        @Field(encoded = true, value = "qty") qty: String,
        @Field(encoded = true, value = "stopLimitPrice") stopLimitPrice: String,
        @Field(encoded = true, value = "ocoType") ocoType: String?,
        @Field(encoded = true, value = "ocoPrice") ocoPrice: String,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeInfoFuturesModel>

    /**
     * Mini FX submit. It carries both authToken and encryptedPIN, and Retrofit omits the nullable
     * orderNO, ocoType and ocoPrice when they are null. It parses FTTradeValidataResponse rather
     * than the FX submit model.
     */
    @POST("FXMN/orders")
    @FormUrlEncoded
    fun submitFxMNOrder(
        @Header("authToken") authToken: String,
        @Header("encryptedPIN") encryptedPin: String,
        @Field("orderNO") orderNO: String?,
        @Field("action") action: String,
        @Field("orderType") orderType: String,
        @Field("symbol") symbol: String,
        @Field("exchange") exchange: String,
        @Field("expiry") expiry: Int,
        @Field("price") price: String,
        @Field("qty") qty: String,
        @Field("stopLimitPrice") stopLimitPrice: String,
        @Field("ocoType") ocoType: String?,
        @Field("ocoPrice") ocoPrice: String?,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<FTTradeValidataResponse>

    /**
     * Futures submit. expiry is a String here but an Int in the FX submits; osVersion is a header
     * and language a field.
     */
    @POST("FT/orders")
    @FormUrlEncoded
    fun submitFTOrder(
        @Header("authToken") authToken: String,
        @Header("encryptedPIN") encryptedPin: String,
        @Field("orderNO") orderNO: String?,
        @Field("action") action: String,
        @Field("orderType") orderType: String,
        @Field("symbol") symbol: String,
        @Field("exchange") exchange: String,
        @Field("expiry") expiry: String,
        @Field("price") price: String,
        @Field("qty") qty: String,
        @Field("stopLimitPrice") stopLimitPrice: String,
        @Field("ocoType") ocoType: String?,
        @Field("ocoPrice") ocoPrice: String?,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<FTTradeValidataResponse>

    /**
     * Validate counterpart of submitFTOrder. It has the same fields and null-omission rules but
     * only the encryptedPIN header.
     */
    @POST("FT/orders/validate")
    @FormUrlEncoded
    fun sendFTValidation(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("orderNO") orderNO: String?,
        @Field("action") action: String,
        @Field("orderType") orderType: String,
        @Field("symbol") symbol: String,
        @Field("exchange") exchange: String,
        @Field("expiry") expiry: String,
        @Field("price") price: String,
        @Field("qty") qty: String,
        @Field("stopLimitPrice") stopLimitPrice: String,
        @Field("ocoType") ocoType: String?,
        @Field("ocoPrice") ocoPrice: String?,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<FTTradeValidataResponse>

    /**
     * FX validate. action and orderType are Int here, while submitFxOrder takes them as String, so
     * callers convert between the two steps. All OCO fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("FX/orders/validate")
    fun sendFXValidation(
        @Header("encryptedPIN") encryptedPassword: String,
        @Field("orderNO") orderNO: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: Int,
        @Field("symbol") symbol: String,
        @Field("exchange") exchange: String,
        @Field("expiry") expiry: Int,
        @Field("price") price: String,
        @Field("qty") qty: String,
        @Field("stopLimitPrice") stopLimitPrice: String,
        @Field("ocoType") ocoType: String,
        @Field("ocoPrice") ocoPrice: String,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ValidateOrderFX>

    /**
     * Mini FX validate, with the same field types as the FX validate but posted under the FXMN
     * prefix.
     */
    @FormUrlEncoded
    @POST("FXMN/orders/validate")
    fun sendFXMNValidation(
        @Header("encryptedPIN") encryptedPassword: String,
        @Field("orderNO") orderNO: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: Int,
        @Field("symbol") symbol: String,
        @Field("exchange") exchange: String,
        @Field("expiry") expiry: Int,
        @Field("price") price: String,
        @Field("qty") qty: String,
        @Field("stopLimitPrice") stopLimitPrice: String,
        @Field("ocoType") ocoType: String,
        @Field("ocoPrice") ocoPrice: String,
        @Header("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE

    ): Call<ValidateOrderFX>

    /**
     * Rejects a bond requote by orderNo, authenticated with encryptedPIN.
     */
    @FormUrlEncoded
    @POST("bo/trade/requote/reject")
    fun requestRejectRequote(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("orderNo") orderNo: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Unit share submit. quantity is a String here but an Int in the matching validate, and the
     * response is parsed as AllLimitBalanceModel.
     */
    @FormUrlEncoded
    @POST("st/trade/unitshare/submit")
    fun submitUnitShare(
        @Header("authToken") authToken: String,
        @Field("counterID") counterID: String,
        @Field("action") action: Int,
        @Field("orderType") orderType: CharSequence,
        @Field("limitPrice") limitPrice: Double,
        @Field("quantity") quantity: String,
        @Field("settlementCurrency") settlementCurrency: String,
        @Field("payment") payment: Int,
        @Field("timeInForce") timeInForce: String,
        @Field("usedForceKey") usedForceKey: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AllLimitBalanceModel>

    /**
     * Only a QueryMap is sent, with no defaulted osVersion or language, so the map must carry
     * every parameter the server needs. A null value in it makes Retrofit throw.
     */
    @GET("global/options/status")
    fun getOptionsStatus(
        @QueryMap
        request: HashMap<String, Any>
    ): Flow<OptionsStatusModel>

    /**
     * clientIP and accountType go as headers, and the remaining criteria come from the map.
     */
    @GET("global/options")
    fun getOptions(
        @Header("clientIP") clientIP: String,
        @Header("accountType") accountType: String,
        @QueryMap request: HashMap<String, Any>
    ): Flow<OptionModel>

    /**
     * screenMode is added after the explicit default, then every map entry follows. If the map
     * also holds a screenMode key, both copies appear in the query string.
     */
    @GET("global/aop/details")
    fun getAccountOpeningByID(
        @Query("screenMode")
        screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @QueryMap
        request: HashMap<String, Any>
    ): Flow<AccountOpeningResponseModel>

    /**
     * Posts the map as form fields with the PIN in a header; null map values make Retrofit throw
     * before sending.
     */
    @POST("global/aop/password")
    @FormUrlEncoded
    fun getAccountOpeningPw(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @FieldMap
        request: HashMap<String, Any>
    ): Flow<AccountOpeningResponseModel>

    /**
     * Map entries come first in the query, then theme and type, which default to
     * ThemeMt5Cfd.DARK.value and TypeMt5Cfd.SUMMARY.value.
     */
    @GET("cfd/onlineforms/mt5")
    fun getMt5Cfd(
        @Header("clientID") clientID: String = "",
        @QueryMap request: HashMap<String, Any>,
        @Query("theme") theme: String = ThemeMt5Cfd.DARK.value,
        @Query("type") type: String = TypeMt5Cfd.SUMMARY.value
    ): Flow<Mt5CfdResponse>

    /**
     * Smart park account details, returned as a Flow.
     */
    @GET("eforms/smartpark/accountdetails")
    fun getSmartPark(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<SmartParkModelResponse>

    /**
     * The position path is built by the caller, and counterID plus the shared parameters are
     * appended.
     */
    @GET
    fun getPositionDetailCFD(
        @Url
        uri: String,
        @Query(
            "counterID"
        ) counterID: String,
        @Query(
            "osVersion"
        ) osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<PositionCFDDetailModel>

    /**
     * isToday defaults to true. The body is parsed as TransactionHistoryFxModel, the same shape
     * used by the NFX conversion detail.
     */
    @GET
    fun getOrderDetailFuture(
        @Url
        uri: String,
        @Query(
            "counterID"
        ) counterID: String,
        @Query("isToday") isToday: Boolean = true,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TransactionHistoryFxModel>

    /**
     * CFD trade ticket info for one counter.
     */
    @GET("cfd/trade/info")
    fun getInfoTradeTicketCFD(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeTicketCFDInfoModel>

    /**
     * Apart from eligibleTradingSessionType, every field is a non-null String and is always
     * present in the body. That nullable Int is left out entirely when null. This call sends
     * osVersion but no language field.
     */
    @FormUrlEncoded
    @POST("cfd/trade/validate")
    fun validateTradeCFD(
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("counterID") counterID: String,
        @Field("orderType") orderType: String,
        @Field("action") action: String,
        @Field("timeInForce") timeInForce: String,
        @Field("expireTime") expireTime: String,
        @Field("limitPrice") limitPrice: String,
        @Field("quantity") quantity: String,
        @Field("ifDoneLimitOrderNo") ifDoneLimitOrderNo: String,
        @Field("ocoStopLimitPrice") ocoStopLimitPrice: String,
        @Field("ocoStopLimitQuantity") ocoStopLimitQuantity: String,
        @Field("stopPrice") stopPrice: String,
        @Field("trailingStep") trailingStep: String,
        @Field("limitSpread") limitSpread: String,
        @Field("triggerPriceType") triggerPriceType: String,
        @Field("conditionOperator") conditionOperator: String,
        @Field("conditionCompanyCode") conditionCompanyCode: String,
        @Field("conditionPrice") conditionPrice: String,
        @Field("eligibleTradingSessionType") eligibleTradingSessionType: Int?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<ValidateOrderModel>

    /**
     * Same field set and order as validateTradeCFD, but authenticated with authToken, with a
     * language field added and parsed as SubmitModel.
     */
    @FormUrlEncoded
    @POST("cfd/trade/submit")
    fun submitTradeCFD(
        @Header("authToken") authToken: String,
        @Field("counterID") counterID: String,
        @Field("orderType") orderType: String,
        @Field("action") action: String,
        @Field("timeInForce") timeInForce: String,
        @Field("expireTime") expireTime: String,
        @Field("limitPrice") limitPrice: String,
        @Field("quantity") quantity: String,
        @Field("ifDoneLimitOrderNo") ifDoneLimitOrderNo: String,
        @Field("ocoStopLimitPrice") ocoStopLimitPrice: String,
        @Field("ocoStopLimitQuantity") ocoStopLimitQuantity: String,
        @Field("stopPrice") stopPrice: String,
        @Field("trailingStep") trailingStep: String,
        @Field("limitSpread") limitSpread: String,
        @Field("triggerPriceType") triggerPriceType: String,
        @Field("conditionOperator") conditionOperator: String,
        @Field("conditionCompanyCode") conditionCompanyCode: String,
        @Field("conditionPrice") conditionPrice: String,
        @Field("eligibleTradingSessionType") eligibleTradingSessionType: Int?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SubmitModel>

    /**
     * Retrofit omits each nullable query whose value is null, so only the withdrawal details the
     * caller supplies reach the URL. theme has no default and sits after defaulted parameters, so
     * it has to be passed by name.
     */
    @GET("eforms/onlineforms/withdrawform")
    fun getFormWidthDrawOnline(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("resourceID") resourceID: String? = null,
        @Query("theme") theme: String,
        @Query("accType") accType: String? = null,
        @Query("wdType") wdType: String? = null,
        @Query("wdRewardId") wdRewardId: String? = null,
        @Query("wdRewardDesc") wdRewardDesc: String? = null,
        @Query("wdCurrCode") wdCurrCode: String? = null,
        @Query("wdAmount") wdAmount: String? = null,
    ): Call<WithDrawOnlineFormResponse>

    /**
     * Terms and conditions for online withdrawal under the NFX prefix.
     */
    @GET("NFX/onlinewithdrawal/terms")
    fun getOnlineWithDrawTermCondition(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<OnLineWithDrawConditionResponse>

    /**
     * subId fills the path segment of the bond subscription detail.
     */
    @GET("bo/order/subscription/{subId}")
    fun getSubscriptionOrderDetail(
        @Path("subId") subId: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SubscriptionOrderDetailBondsModel>

    /**
     * Bond holdings are parsed into TradePositionHoldingModel, the same type as stock holdings.
     * accountType goes as a header here.
     */
    @GET("bo/portfolio/holdings")
    fun getTradePositionBOHoldings(
        @Header("accountType") accountType: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionHoldingModel>

    /**
     * Bond intraday positions.
     */
    @GET("bo/portfolio/intraday")
    fun getTradePositionBOIntraday(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradePositionIntradayBOResponse>

    /**
     * The withdraw target is the caller-built URL. counterID is required, and orderSource is an
     * Int? that Retrofit drops from the body when null.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsWithDrawStockAndCFD(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("orderSource") orderSource: Int?
    ): Call<OrderDetailSubmitResponse>

    /**
     * Amend for stock or CFD. unitShareOrder travels as a header beside the PIN, and amendQty is
     * sent as a String.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsAmenStockAndCFD(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Header("unitShareOrder")
        unitShareOrder: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("amendQty") amendQty: String,
        @Field("orderSource") orderSource: Int?
    ): Call<OrderDetailSubmitResponse>

    /**
     * Bond withdraw posts only counterID plus the shared fields, and the response is parsed as the
     * bond order detail model.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsWithDrawBonds(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID")
        counterID: String
    ): Call<TradeOrderDetailBondsModel>

    /**
     * price is a BigDecimal sent via toString, so its scale is kept: 101.50 goes as "101.50". mode
     * is omitted when null, and nominalAmount is an Int.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsAmenBonds(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("exchange") exchange: String,
        @Field("nominalAmount") nominalAmount: Int,
        @Field("price") price: BigDecimal,
        @Field("action") action: Int,
        @Field("currency") currency: String,
        @Field("mode") mode: Int?
    ): Call<TradeBondValidateResponse>

    /**
     * Generic withdraw with only counterID in the body.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsWithDraw(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String
    ): Call<OrderDetailSubmitResponse>

    /**
     * Generic amend: unitShareOrder header plus amendQty.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsAmen(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Header("unitShareOrder")
        unitShareOrder: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE,
        @Field("counterID") counterID: String,
        @Field("amendQty") amendQty: String
    ): Call<OrderDetailSubmitResponse>

    /**
     * The form body holds only osVersion and language; the order being withdrawn is identified
     * entirely by the URL.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsWithDrawFuturesFx(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<OrderDetailSubmitResponse>

    /**
     * price and ocoPrice are appended to the URL as queries, while osVersion and language stay in
     * the form body.
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsAmenFuturesFx(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Query("price")
        price: String,
        @Query("ocoPrice")
        ocoPrice: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<OrderDetailSubmitResponse>

    /**
     * newPrice and toAmount are Doubles placed in the query string through Double.toString, for
     * example 1.25 becomes "1.25".
     */
    @FormUrlEncoded
    @POST
    fun tradeOrderDetailsAmenFxInvest(
        @Url
        uri: String,
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Query("newPrice")
        newPrice: Double,
        @Query("toAmount")
        toAmount: Double,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<OrderDetailSubmitResponse>

    /**
     * Dates available for the CFD account detail report.
     */
    @GET("cfd/portfolio/accountdetails/date")
    fun getAccountDetailCfdDates(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX, @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDetailDateModel>

    /**
     * reportDate defaults to null, and Retrofit then omits it from the query.
     */
    @GET("cfd/portfolio/accountdetails/currency")
    fun getAccountDetailCfdCurrencyList(
        @Query("reportDate") reportDate: String? = null,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDetailCurrencyModel>

    /**
     * Per-currency CFD detail. currencyCode is required, and reportDate is omitted when null.
     */
    @GET("cfd/portfolio/accountdetailbycurrency")
    fun getAccountDetailCfdData(
        @Query("reportDate") reportDate: String? = null,
        @Query("currencyCode") currencyCode: String, @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountDetailCFDModel>

    /**
     * CFD withdrawal form info. accountType goes as a header and comes after defaulted parameters.
     */
    @GET("cfd/onlineforms/withdrawal")
    fun getWithdrawalforminfoCFD(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("accountType") accountType: String
    ): Call<WithdrawalforminfoCFDModel>

    /**
     * Withdrawal note for the given withdrawalType and currency.
     */
    @GET("cfd/onlineforms/withdrawal/note")
    fun getCFDNote(
        @Query("withdrawalType") withdrawalType: String,
        @Query("currency") currency: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CFDNoteResponse>

    /**
     * Posts an RDS acknowledgement value; the response is parsed with the same CFDNoteResponse
     * type as the withdrawal note.
     */
    @FormUrlEncoded
    @POST("st/trade/acknowledgerds")
    fun acknowledgeRDS(
        @Field("acknowledge") acknowledge: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CFDNoteResponse>

    /**
     * amount is a Double sent via Double.toString, so 2500.0 goes as "2500.0". All the transfer
     * detail fields are non-null and always posted.
     */
    @FormUrlEncoded
    @POST("cfd/onlineforms/withdrawal/validate")
    fun validateWithDrawalCFD(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Header("accountType")
        accountType: String,
        @Field("withdrawalType")
        withdrawalType: String,
        @Field("amount")
        amount: Double,
        @Field("currency")
        currency: String,
        @Field("remarks")
        remarks: String,
        @Field("taAcctNo")
        taAcctNo: String,
        @Field("taSpelCd")
        taSpelCd: String,
        @Field("taDetails")
        taDetails: String,
        @Field("dcBank")
        dcBank: String,
        @Field("dcAcctNo")
        dcAcctNo: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<WithdrawalStockModel>

    /**
     * The CFD withdrawal submit carries both encryptedPIN and authToken headers, plus the same
     * fields as its validate step.
     */
    @FormUrlEncoded
    @POST("cfd/onlineforms/withdrawal/submit")
    fun submitWithDrawalCFD(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Header("authToken")
        authToken: String,
        @Header("accountType")
        accountType: String,
        @Field("withdrawalType")
        withdrawalType: String,
        @Field("amount")
        amount: Double,
        @Field("currency")
        currency: String,
        @Field("remarks")
        remarks: String,
        @Field("taSpelCd")
        taSpelCd: String,
        @Field("taDetails")
        taDetails: String,
        @Field("dcBank")
        dcBank: String,
        @Field("dcAcctNo")
        dcAcctNo: String,
        @Field("taAcctNo")
        taAcctNo: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<WithdrawalSubmitModel>

    /**
     * Stock withdrawal validate. It adds process date, telegraphic transfer, remisier and rp
     * fields to the CFD set, and every field is required.
     */
    @FormUrlEncoded
    @POST("st/onlineforms/withdrawal/validate")
    fun validateWithDrawal(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Header("accountType")
        accountType: String,
        @Field("withdrawalType")
        withdrawalType: String,
        @Field("amount")
        amount: Double,
        @Field("currency")
        currency: String,
        @Field("processDate")
        processDate: String,
        @Field("remarks")
        remarks: String,
        @Field("ttAcctNo")
        ttAcctNo: String,
        @Field("ttAcctName")
        ttAcctName: String,
        @Field("ttBank")
        ttBank: String,
        @Field("ttDetail")
        ttDetail: String,
        @Field("ttBranch")
        ttBranch: String,
        @Field("ttSwiftCd")
        ttSwiftCd: String,
        @Field("ttInterBank")
        ttInterBank: String,
        @Field("ttInterSwiftCd")
        ttInterSwiftCd: String,
        @Field("taAcctNo")
        taAcctNo: String,
        @Field("taSpelCd")
        taSpelCd: String,
        @Field("taRemisierCd")
        taRemisierCd: String,
        @Field("taDetails")
        taDetails: String,
        @Field("dcBank")
        dcBank: String,
        @Field("dcAcctNo")
        dcAcctNo: String,
        @Field("rpCode")
        rpCode: String,
        @Field("rpOthers")
        rpOthers: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<WithdrawalStockModel>

    /**
     * Same fields as validateWithDrawal, but authenticated only by authToken and parsed as
     * WithdrawalSubmitModel.
     */
    @FormUrlEncoded
    @POST("st/onlineforms/withdrawal/submit")
    fun submitWithDrawal(
        @Header("authToken")
        authToken: String,
        @Header("accountType")
        accountType: String,
        @Field("withdrawalType")
        withdrawalType: String,
        @Field("amount")
        amount: Double,
        @Field("currency")
        currency: String,
        @Field("processDate")
        processDate: String,
        @Field("remarks")
        remarks: String,
        @Field("ttAcctNo")
        ttAcctNo: String,
        @Field("ttAcctName")
        ttAcctName: String,
        @Field("ttBank")
        ttBank: String,
        @Field("ttDetail")
        ttDetail: String,
        @Field("ttBranch")
        ttBranch: String,
        @Field("ttSwiftCd")
        ttSwiftCd: String,
        @Field("ttInterBank")
        ttInterBank: String,
        @Field("ttInterSwiftCd")
        ttInterSwiftCd: String,
        @Field("taAcctNo")
        taAcctNo: String,
        @Field("taSpelCd")
        taSpelCd: String,
        @Field("taRemisierCd")
        taRemisierCd: String,
        @Field("taDetails")
        taDetails: String,
        @Field("dcBank")
        dcBank: String,
        @Field("dcAcctNo")
        dcAcctNo: String,
        @Field("rpCode")
        rpCode: String,
        @Field("rpOthers")
        rpOthers: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<WithdrawalSubmitModel>

    /**
     * Stock withdrawal form info; accountType goes as a header.
     */
    @GET("st/onlineforms/withdrawalforminfo")
    fun getWithdrawalforminfo(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("accountType") accountType: String
    ): Call<WithdrawalforminfoModel>

    /**
     * Same inputs and model as getWithdrawalforminfo, but served from the v1 path.
     */
    @GET("st/v1/onlineforms/withdrawalforminfo")
    fun getWithdrawalforminfoUSSO(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Header("accountType") accountType: String
    ): Call<WithdrawalforminfoModel>

    /**
     * Submit half of the reactivation pair; its body holds only the shared parameters.
     */
    @FormUrlEncoded
    @POST("st/savings/reactivate/submit")
    fun submitReactivateAccount(
        @Header("authToken")
        authToken: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Validate half of the reactivation pair, sending the PIN header and parsing
     * ReactivateValidateRSPModel.
     */
    @FormUrlEncoded
    @POST("st/savings/reactivate/validate")
    fun validateReactivateAccount(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<ReactivateValidateRSPModel>

    /**
     * Product access is queried only through the map, so the caller supplies osVersion, language
     * and any other keys. Null values throw.
     */
    @GET("global/settings/productaccess")
    fun getProductAccess(
        @QueryMap
        request: HashMap<String, Any>
    ): Call<ProductAccess>

    /**
     * Documents for one unit trust counter.
     */
    @GET("ut/counter/documents")
    fun getListDocument(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<DocumentModel>

    /**
     * Realized profit and loss for the given month.
     */
    @GET("st/portfolio/realizepl")
    fun getTradeRealizedPL(
        @Query("month") month: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<RealizedPLModel>

    /**
     * FX withdrawal notes, returned as a Flow.
     */
    @GET("NFX/onlinewithdrawal/notes")
    fun getFXNote(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<FutureFXNoteResponse>

    /**
     * newIssueCode is a path segment; the response is the new-issue trade ticket info.
     */
    @GET("bo/trade/newissue/info/{newIssueCode}")
    fun getInfoTradeTicketNewIssue(
        @Path("newIssueCode") newIssueCode: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeTicketNewIssueInfoModel>

    /**
     * instrumentCode is a path segment; the response is the bond trade ticket info.
     */
    @GET("bo/trade/info/{instrumentCode}")
    fun getInfoTradeTicketBond(
        @Path("instrumentCode") instrumentCode: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeTicketBondInfoModel>

    /**
     * Sends a yield with a nominal amount and security code so the server can return the matching
     * price. Retrofit omits each nullable field that is null.
     */
    @FormUrlEncoded
    @POST("bo/trade/calculate/price")
    fun calculateTradePrice(
        @Field("indicativeYield") indicativeYield: String?,
        @Field("nominalAmount") nominalAmount: String?,
        @Field("secCode") secCode: String?,
        @Field("action") action: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBondCalculateModel>

    /**
     * The reverse of calculateTradePrice: it sends an indicative price and gets back the yield in
     * the same TradeBondCalculateModel.
     */
    @FormUrlEncoded
    @POST("bo/trade/calculate/tradeyield")
    fun calculateTradeYield(
        @Field("indicativePrice") indicativePrice: String?,
        @Field("nominalAmount") nominalAmount: String?,
        @Field("secCode") secCode: String?,
        @Field("action") action: Int,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBondCalculateModel>

    /**
     * Subscription amount for a new issue, computed from nominalAmount and price; null fields are
     * omitted.
     */
    @FormUrlEncoded
    @POST("bo/trade/calculate/newissue/subscriptionamount")
    fun calculateSubscriptionAmount(
        @Field("newIssueCode") newIssueCode: String?,
        @Field("nominalAmount") nominalAmount: String?,
        @Field("price") price: String?,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeNewIssueCalculateModel>

    /**
     * authToken is nullable, and Retrofit skips a null header entirely. The nullable fields are
     * likewise left out of the body when null.
     */
    @FormUrlEncoded
    @POST("bo/trade/submit")
    fun submitTradeBond(
        @Header("authToken")
        authToken: String?,
        @Field("counterID")
        counterID: String?,
        @Field("action")
        action: Int,
        @Field("settlementCurrency")
        settlementCurrency: String?,
        @Field("nominalAmount")
        nominalAmount: String?,
        @Field("price")
        price: String?,
        @Field("acknowledgementID")
        acknowledgementID: String?,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<SubmitModel>

    /**
     * Validate half of the bond trade, with the same fields as submitTradeBond and a nullable
     * encryptedPIN header.
     */
    @FormUrlEncoded
    @POST("bo/trade/validate")
    fun validateBond(
        @Header("encryptedPIN")
        encryptedPIN: String?,
        @Field("counterID")
        counterID: String?,
        @Field("action")
        action: Int,
        @Field("settlementCurrency")
        settlementCurrency: String?,
        @Field("nominalAmount")
        nominalAmount: String?,
        @Field("price")
        price: String?,
        @Field("acknowledgementID")
        acknowledgementID: String?,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBondValidateResponse>

    /**
     * email, name and acknowledgementID default to empty strings, so they are still posted when
     * the caller omits them, unlike the nullable fields.
     */
    @FormUrlEncoded
    @POST("bo/trade/newissue/subscribe")
    fun subscribeNewIssue(
        @Header("authToken")
        authToken: String?,
        @Field("newIssueCode")
        newIssueCode: String?,
        @Field("settlementCurrency")
        settlementCurrency: String?,
        @Field("nominalAmount")
        nominalAmount: String?,
        @Field("price")
        price: String?,
        @Field("email")
        email: String = "",
        @Field("name")
        name: String = "",
        @Field("acknowledgementID")
        acknowledgementID: String = "",
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<SubmitModel>

    /**
     * Validate counterpart of subscribeNewIssue, with the same fields and defaults.
     */
    @FormUrlEncoded
    @POST("bo/trade/newissue/validate")
    fun validateNewIssue(
        @Header("encryptedPIN")
        encryptedPIN: String?,
        @Field("newIssueCode")
        newIssueCode: String?,
        @Field("settlementCurrency")
        settlementCurrency: String?,
        @Field("nominalAmount")
        nominalAmount: String?,
        @Field("price")
        price: String?,
        @Field("email")
        email: String = "",
        @Field("name")
        name: String = "",
        @Field("acknowledgementID")
        acknowledgementID: String = "",
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE1,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBondValidateResponse>

    /**
     * Unit trust savings info for one counter.
     */
    @GET("ut/savings/info")
    fun getInfoCounterUnitTrust(
        @Query("counterID") counterID: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<UnitTrustCounterInfoModel>

    /**
     * RSP counter search. count defaults to 50, versus 10 in searchUnitTrustCounter.
     */
    @GET("st/savings/search")
    fun getCounterRspSearch(
        @Query("keyword") keyword: String,
        @Query("count") count: Int = 50,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterSbpModel>

    /**
     * Lists existing RSP instructions.
     */
    @GET("ut/savings/instructions")
    fun retrieveRspInstructions(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<RspInstructionModel>

    /**
     * Validates an RSP instruction with no PIN header; only validateEntry and the shared fields
     * are posted.
     */
    @FormUrlEncoded
    @POST("ut/savings/validate")
    fun validateRSPInstruction(
        @Field("validateEntry")
        validateEntry: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<UnitTrustRspInstructionModel>

    /**
     * Posts to ut/savings/submit with exactly the parameters of submitUTRspInstruction, so both
     * methods produce identical requests.
     */
    @FormUrlEncoded
    @POST("ut/savings/submit")
    fun submitTradeRSP(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("emailNotification")
        emailNotification: Boolean,
        @Field("declaration")
        declaration: String,
        @Field("termCondition")
        termCondition: Boolean,
        @Field("updateEntry")
        updateEntry: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<UnitTrustRspInstructionModel>

    /**
     * Identical request to submitTradeRSP, so either method can be used for the same submission.
     */
    @FormUrlEncoded
    @POST("ut/savings/submit")
    fun submitUTRspInstruction(
        @Header("encryptedPIN")
        encryptedPIN: String,
        @Field("emailNotification")
        emailNotification: Boolean,
        @Field("declaration")
        declaration: String,
        @Field("termCondition")
        termCondition: Boolean,
        @Field("updateEntry")
        updateEntry: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<UnitTrustRspInstructionModel>

    /**
     * screenMode defaults to StatusSensitive.MODE_API_NON_SENSITIVE.value, the same default as the
     * account opening lookup.
     */
    @GET("ut/trade/info")
    fun getOrderTradeInfo(
        @Query("counterID") counterID: String,
        @Query("screenMode") screenMode: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeFundInfoModel>

    /**
     * fundSource is an Int here, while the sales charge and validate calls take it as a String.
     */
    @GET("ut/trade/switchincounter")
    fun searchListCounterFund(
        @Query("keyword") keyword: String,
        @Query("fundSource") fundSource: Int,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<CounterFundModel>

    /**
     * invAmount travels as a header, not a query; counterID and fundSource are queries.
     */
    @GET("ut/trade/salescharge/buy")
    fun getSalesChargeBuy(
        @Header(
            "invAmount"
        ) invAmount: String,
        @Query("counterID")
        counterID: String,
        @Query("fundSource")
        fundSource: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<SalesChargeModel>

    /**
     * Switch-in sales charge. Both fund codes and sources plus the switch-out units are required
     * query strings.
     */
    @GET("ut/trade/salescharge/switchin")
    fun getSaleChargeSwitchin(
        @Query("sIFundCode")
        sIFundCode: String,
        @Query("sIFundSource")
        sIFundSource: String,
        @Query("sOFundCode")
        sOFundCode: String,
        @Query("sOFundSource")
        sOFundSource: String,
        @Query("sOUnit")
        sOUnit: String,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<SalesChargeModel>

    /**
     * Fund validate. It carries no PIN header, and every field, including switchInID and
     * dividendOption, is required.
     */
    @FormUrlEncoded
    @POST("ut/trade/validate")
    fun validateTradeFund(
        @Field("counterID")
        counterID: String,
        @Field("action")
        action: String,
        @Field("fundSource")
        fundSource: String,
        @Field("paymentCurrency")
        paymentCurrency: String,
        @Field("invAmount")
        invAmount: String,
        @Field("unit")
        unit: String,
        @Field("switchInID")
        switchInID: String,
        @Field("dividendOption")
        dividendOption: String,
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeFundValidateModel>

    /**
     * The basket validate body holds only osVersion and language; the basket contents are not sent
     * from here.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/validate")
    fun validateBasketFund(
        @Field("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeFundValidateModel>

    /**
     * Fund submit. It carries both authToken and encryptedPIN. declaration is an Int, whereas the
     * RSP submits send it as a String.
     */
    @FormUrlEncoded
    @POST("ut/trade/submit")
    fun submitOrderFund(
        @Header(
            "authToken"
        ) authToken: String,
        @Header("encryptedPIN") encryptedPIN: String,
        @Field("counterID") counterID: String,
        @Field("action") action: String,
        @Field("fundSource") fundSource: String,
        @Field("paymentCurrency") paymentCurrency: String,
        @Field("invAmount") invAmount: String,
        @Field("unit") unit: String,
        @Field("switchInID") switchInID: String,
        @Field("emailNotification") emailNotification: String,
        @Field("declaration") declaration: Int,
        @Field("termCondition") termCondition: String,
        @Field("dividendOption") dividendOption: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<SubmitModel>

    /**
     * Confirms the whole basket with both headers and parses the updated basket as
     * TradeBasketOrderModel.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/submit")
    fun confirmOrderBasket(
        @Header("encryptedPIN") encryptedPIN: String,
        @Header("authToken") authToken: String,
        @Field("emailNotification") emailNotification: String,
        @Field("declaration") declaration: Int,
        @Field("termCondition") termCondition: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBasketOrderModel>

    /**
     * Sends one updateEntry string and parses ResultUpdateBasketModel.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/update")
    fun updateBaskOrder(
        @Field("updateEntry") updateEntry: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<ResultUpdateBasketModel>

    /**
     * Adds one fund line to the basket; the response is the generic BaseResponseModel.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/add")
    fun addToCart(
        @Field("counterID") counterID: String,
        @Field("fundSource") fundSource: String,
        @Field("paymentCurrency") paymentCurrency: String,
        @Field("invAmount") invAmount: String,
        @Field("dividendOption") dividendOption: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<BaseResponseModel>

    /**
     * Fetches the current basket grouped for display.
     */
    @GET("ut/trade/basket/getbygroup")
    fun getTradeBasketByGroup(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBasketOrderModel>

    /**
     * basketIds is a single string, so several ids must already be joined by the caller into that
     * one field.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/delete")
    fun deleteBaskeOrder(
        @Field("basketIds") basketIds: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<TradeBasketOrderModel>

    /**
     * Unit trust savings search. count defaults to 10, a smaller default than the 50 used by the
     * RSP counter search.
     */
    @GET("ut/savings/search")
    fun searchUnitTrustCounter(
        @Query("keyword")
        keyword: String,
        @Query("count")
        count: Int = 10,
        @Query("osVersion")
        osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language")
        language: Int = LocaleUtils.LANGUAGE
    ): Call<UnitTrustCounterModel>
}
