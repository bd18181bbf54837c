/*
 * Builds typed HTTP client proxies for the app's service interfaces, with one factory function per
 * interface. Each function passes a Context and a row of boolean switches to a shared builder,
 * then calls create on the returned Retrofit with the interface class. All but one function use
 * ApiRetrofitPhase1.getRetrofitBuilder, so what separates endpoints is the interface and which
 * flags are fixed, exposed or defaulted. The object declares no fields, so any client caching
 * lives inside the builders. When no context is passed, AppApplication.getInstance() is used, so
 * these calls assume the application instance already exists.
 */
package com.fenlaza.pmobile3.network

import android.content.Context

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.service.WalletDigitalAssetsService
import com.fenlaza.pmobile3.network.service.CorporateActionsService
import com.fenlaza.pmobile3.network.service.CounterService
import com.fenlaza.pmobile3.network.service.CustomerPortalService
import com.fenlaza.pmobile3.network.service.DiscoverService
import com.fenlaza.pmobile3.network.service.ENETSService
import com.fenlaza.pmobile3.network.service.EStatementService
import com.fenlaza.pmobile3.network.service.FractionalService
import com.fenlaza.pmobile3.network.service.FundingHistoryService
import com.fenlaza.pmobile3.network.service.FxInvestService
import com.fenlaza.pmobile3.network.service.GamificationR1Service
import com.fenlaza.pmobile3.network.service.GamificationR2Service
import com.fenlaza.pmobile3.network.service.MarketBondsService
import com.fenlaza.pmobile3.network.service.MarketDataService
import com.fenlaza.pmobile3.network.service.MarketStockService
import com.fenlaza.pmobile3.network.service.NewsService
import com.fenlaza.pmobile3.network.service.NotificationService
import com.fenlaza.pmobile3.network.service.ScreenerService
import com.fenlaza.pmobile3.network.service.SettingsService
import com.fenlaza.pmobile3.network.service.SmartParkService
import com.fenlaza.pmobile3.network.service.StockAnalyticService
import com.fenlaza.pmobile3.network.service.TradeService
import com.fenlaza.pmobile3.network.service.WithdrawService
import com.fenlaza.pmobile3.network.service.phase1.AlertService
import com.fenlaza.pmobile3.network.service.phase1.AuthenticationService
import com.fenlaza.pmobile3.network.service.phase1.ConversationService
import com.fenlaza.pmobile3.network.service.phase1.FollowService
import com.fenlaza.pmobile3.network.service.phase1.SettingService
import com.fenlaza.pmobile3.network.service.phase1.TouchIDService
import com.fenlaza.pmobile3.network.service.phase1.WatchListService
import com.fenlaza.pmobile3.network.service.phase2.RoboService
import com.fenlaza.pmobile3.network.service.usso.USSOInterface

// Builder arguments: context, sessionId, accountNo, userId, clientId, authorAndTime, null, ussoRequest, genAuthorByUserID
object BuildClientPhase1 {
    /**
     * The author-and-time slot is always true and the client-id slot always false; only the
     * session, account and user switches are exposed. With all defaults the builder receives
     * (context, true, false, false, false, true, null, false, false).
     */
    fun getAuthenticationService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(AuthenticationService::class.java)

    /**
     * Uses the same slot pattern as getNewService, getCounterService and getMarketBondsService:
     * account fixed false, author-and-time fixed true, and session, user and client on by default.
     * Example: getWatchListService(isUseClientId = false) passes (context, true, false, true,
     * false, true, null, false, false).
     */
    fun getWatchListService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(WatchListService::class.java)

    /**
     * Creates the same NewsService interface as getNewsService. This variant exposes the client-id
     * switch and defaults it to true, while getNewsService always sends false there.
     */
    fun getNewService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(NewsService::class.java)

    /**
     * Takes the same default flags as getWatchListService: session, user and client on, account
     * off, and author-and-time forced on.
     */
    fun getCounterService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(CounterService::class.java)

    /**
     * Every switch except session defaults to false. A bare call therefore sends only the session
     * slot plus the forced author-and-time flag, and callers opt in to the account, user or client
     * slots.
     */
    fun getTouchIDService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(TouchIDService::class.java)

    /**
     * Has the same signature and forwarded flags as getTouchIDService and getMarketStockService;
     * only the created interface differs.
     */
    fun getFollowService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(FollowService::class.java)

    /**
     * Here author-and-time is a caller switch defaulting to false rather than forced on, and
     * client id is fixed false. get2FAService builds the same SettingService with the same slots
     * but declares isUseAccountNo before isNeedAuthorAndTime, so positional calls are not
     * interchangeable between the two.
     */
    fun getSettingService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        false,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(SettingService::class.java)

    /**
     * This overload takes no Context and always uses the application instance. Only this overload
     * and getTradeService let the caller set the last, isGenAuthorByUserID, slot.
     * getDiscoverService() or getDiscoverService(false) resolves here because the first parameter
     * is Boolean; a Context first argument selects the other overload.
     */
    fun getDiscoverService(
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false,
        isGenAuthorByUserID: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        AppApplication.getInstance(),
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        isGenAuthorByUserID
    ).create(DiscoverService::class.java)

    /**
     * The account slot is never set here. Author-and-time defaults to false, and the user and
     * client ids are opt-in.
     */
    fun getAlertService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(AlertService::class.java)

    /**
     * Parameters are declared as user, account, client, session, which is not the builder's order.
     * So getConversationService(true) turns on the user id, not the session, and session stays at
     * its default true. The context is always the application instance.
     */
    fun getConversationService(
        isUseUserId: Boolean = false,
        isUseAccountNo: Boolean = false,
        isUseClientId: Boolean = false,
        isUseSessionId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        AppApplication.getInstance(),
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(ConversationService::class.java)

    /**
     * Parameters are declared as context, user, session, client. With defaults the builder gets
     * session, user and client all true, and account false.
     */
    fun getNotificationService(
        context: Context = AppApplication.getInstance(),
        isUseUserId: Boolean = true,
        isUseSessionId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(NotificationService::class.java)

    /**
     * Shares the opt-in flag set of getTouchIDService, where only the session switch starts true.
     */
    fun getMarketStockService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(MarketStockService::class.java)

    /**
     * Uses the watch-list flag set, so user and client ids are on by default alongside the
     * session.
     */
    fun getMarketBondsService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        true,
        null,
        false,
        false
    ).create(MarketBondsService::class.java)

    /**
     * The session parameter is spelled isUseSessionID here, so named arguments must match that
     * casing. Client id is fixed false. Example: getTradeService(isUseAccountNo = true,
     * isGenAuthorByUserID = true) passes (context, true, true, true, false, false, null, false,
     * true).
     */
    fun getTradeService(
        context: Context = AppApplication.getInstance(),
        isUseAccountNo: Boolean = false,
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isGenAuthorByUserID: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        isUseAccountNo,
        isUseUserId,
        false,
        isNeedAuthorAndTime,
        null,
        false,
        isGenAuthorByUserID
    ).create(TradeService::class.java)

    /**
     * Returns a SettingService, with slots matching getSettingService; only the parameter order
     * differs.
     */
    fun get2FAService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isNeedAuthorAndTime: Boolean = false,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        false,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(SettingService::class.java)

    /**
     * This overload requires a Context. Its single flag goes into the session slot, while the
     * account, user and client slots are fixed false and author-and-time is fixed true.
     */
    fun getDiscoverService(
        context: Context,
        isUseAccNoAndSessionId: Boolean = true
    ): DiscoverService {
        // With the default flag the builder receives (context, true, false, false, false, true,
        // null, false, false), the same arguments getAuthenticationService sends with its
        // defaults.
        return ApiRetrofitPhase1.getRetrofitBuilder(
            context,
            isUseAccNoAndSessionId,
            false,
            false,
            false,
            true,
            null,
            false,
            false
        ).create(DiscoverService::class.java)
    }

    /**
     * Account comes before session in the parameter list. Session and user ids are sent by
     * default; the client slot is always false.
     */
    fun getEStatementService(
        context: Context = AppApplication.getInstance(),
        isUseAccountNo: Boolean = false,
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        isUseAccountNo,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(EStatementService::class.java)

    /**
     * This is the second NewsService factory. Its client slot is always false, so it cannot
     * produce getNewService's default call, which turns client id on.
     */
    fun getNewsService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        false,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(NewsService::class.java)

    /**
     * Same flags and defaults as getScreenerService and getStockAnalyticService: session, user and
     * client on, and account and author-and-time off unless requested.
     */
    fun getRoboService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(RoboService::class.java)

    /**
     * getStockFundingHistoryService forwards exactly the same arguments and creates the same
     * FundingHistoryService, so the two are interchangeable at call sites. Defaults send only the
     * session plus the forced author-and-time flag.
     */
    fun getFundingHistoryService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        false,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(FundingHistoryService::class.java)

    /**
     * Same flag set and interface as getFundingHistoryService.
     */
    fun getStockFundingHistoryService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        false,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(FundingHistoryService::class.java)

    /**
     * Exposes only the session and user switches. The account and client slots are fixed false,
     * and author-and-time is forced on.
     */
    fun getFxInvestService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        false,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(FxInvestService::class.java)

    /**
     * Parameters are declared as session, user, account, which differs from getSettingService.
     * This factory builds the separate SettingsService interface.
     */
    fun getSettingsService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false,
        isUseAccountNo: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        isUseAccountNo,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(SettingsService::class.java)

    /**
     * Same parameters and forwarded slots as getSettingsService and getWithdrawService.
     */
    fun getSmartParkService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false,
        isUseAccountNo: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        isUseAccountNo,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(SmartParkService::class.java)

    /**
     * Defaults to sending the session only. Account and user ids must be switched on by name or by
     * position after the session flag.
     */
    fun getWithdrawService(
        context: Context = AppApplication.getInstance(),
        isUseSessionID: Boolean = true,
        isUseUserId: Boolean = false,
        isUseAccountNo: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionID,
        isUseAccountNo,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(WithdrawService::class.java)

    /**
     * Mirrors getRoboService exactly except for the created interface.
     */
    fun getStockAnalyticService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(StockAnalyticService::class.java)

    /**
     * Every switch defaults to true, including isUssoRequest, which only this factory, the two
     * gamification factories and getMarketDataService expose. isGenAuthorByUserID stays false. A
     * bare call passes (context, true, true, true, true, true, null, true, false).
     */
    fun getUSSOService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = true,
        isUseAccountNo: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true,
        isUssoRequest: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        isUssoRequest,
        false
    ).create(USSOInterface::class.java)

    /**
     * This is the only factory built on ApiRetrofit instead of ApiRetrofitPhase1. That builder
     * takes five arguments, forwarded in declared order: context, account, session,
     * isUseAccNoAndSessionId and null. Defaults give (context, false, true, true, null).
     */
    fun getCustomerPortalService(
        context: Context = AppApplication.getInstance(),
        isUseAccountNo: Boolean = false,
        isUseSessionId: Boolean = true,
        isUseAccNoAndSessionId: Boolean = true
    ) = ApiRetrofit.getRetrofitBuilder(
        context,
        isUseAccountNo,
        isUseSessionId,
        isUseAccNoAndSessionId,
        null
    ).create(CustomerPortalService::class.java)

    /**
     * Has the same flag set as getGamificationR1Service: usso request and author-and-time on,
     * account off, and session, user and client on. Only the interface differs.
     */
    fun getGamificationR2Service(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true,
        isUssoRequest: Boolean = true,
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        isUssoRequest,
        false
    ).create(GamificationR2Service::class.java)

    /**
     * A bare call passes (context, true, false, true, true, true, null, true, false).
     */
    fun getGamificationR1Service(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true,
        isUssoRequest: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        isUssoRequest,
        false
    ).create(GamificationR1Service::class.java)

    /**
     * Sends user and client ids by default, with author-and-time off.
     */
    fun getScreenerService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(ScreenerService::class.java)

    /**
     * Besides getUSSOService, this is the only factory whose account switch defaults to true. With
     * defaults the builder gets (context, true, true, true, true, false, null, false, false).
     */
    fun getWalletDigitalAssetsService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseAccountNo: Boolean = true,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(WalletDigitalAssetsService::class.java)

    /**
     * Requires a Context. The account and user slots are fixed true, client is fixed false, and
     * the single flag goes to the session slot.
     */
    fun getENETSService(
        context: Context,
        isUseAccNoAndSessionId: Boolean = true
    ): ENETSService {
        // With the default flag the builder receives (context, true, true, true, false, true,
        // null, false, false). Passing false drops only the session slot.
        return ApiRetrofitPhase1.getRetrofitBuilder(
            context,
            isUseAccNoAndSessionId,
            true,
            true,
            false,
            true,
            null,
            false,
            false
        ).create(ENETSService::class.java)
    }

    /**
     * Like the gamification factories, it sends the usso-request flag by default, but client id
     * defaults to false here.
     */
    fun getMarketDataService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = false,
        isUssoRequest: Boolean = true
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        isUseAccountNo,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        isUssoRequest,
        false
    ).create(MarketDataService::class.java)

    /**
     * The account slot is fixed false. User id is on and client id off by default, and
     * author-and-time is off.
     */
    fun getFractionalSharesService(
        context: Context = AppApplication.getInstance(),
        isUseSessionId: Boolean = true,
        isNeedAuthorAndTime: Boolean = false,
        isUseUserId: Boolean = true,
        isUseClientId: Boolean = false
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        isUseSessionId,
        false,
        isUseUserId,
        isUseClientId,
        isNeedAuthorAndTime,
        null,
        false,
        false
    ).create(FractionalService::class.java)

    /**
     * Session is always sent and author-and-time is forced on; only the user id can be switched.
     * So getCorporateActionsService(isUseUserId = false) passes (context, true, false, false,
     * false, true, null, false, false).
     */
    fun getCorporateActionsService(
        context: Context = AppApplication.getInstance(),
        isUseUserId: Boolean = true,
    ) = ApiRetrofitPhase1.getRetrofitBuilder(
        context,
        true,
        false,
        isUseUserId,
        false,
        true,
        null,
        false,
        false
    ).create(CorporateActionsService::class.java)
}
