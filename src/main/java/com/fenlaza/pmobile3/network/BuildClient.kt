/*
 * Hands out Retrofit proxies for fourteen service interfaces. Each is built by
 * ApiRetrofit.getRetrofitBuilder with a Context that defaults to the application instance, so
 * callers without an Activity can use it. Every getter passes the same flags: no account number,
 * session id on, the combined account-and-session flag on, and null for isPassNull. The one
 * exception is getTradeService called with isPublic = false, which turns the account-number flag
 * on.
 */
package com.fenlaza.pmobile3.network

import android.content.Context

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.network.service.AlertService
import com.fenlaza.pmobile3.network.service.CalendarMarketService
import com.fenlaza.pmobile3.network.service.ChartService
import com.fenlaza.pmobile3.network.service.CounterService
import com.fenlaza.pmobile3.network.service.CustomerPortalService
import com.fenlaza.pmobile3.network.service.MarketStockService
import com.fenlaza.pmobile3.network.service.MarketUtService
import com.fenlaza.pmobile3.network.service.MeService
import com.fenlaza.pmobile3.network.service.ScreenerService
import com.fenlaza.pmobile3.network.service.SettingsService
import com.fenlaza.pmobile3.network.service.TradeService
import com.fenlaza.pmobile3.network.service.UnsettledPositionService
import com.fenlaza.pmobile3.network.service.WatchListService
import com.fenlaza.pmobile3.network.service.WithdrawService

// getRetrofitBuilder arguments: context, isUseAccountNo, isUseSessionID, isUseAccNoAndSessionId, isPassNull
/**
 * The phase 0 counterpart of BuildClientPhase1: every service here is built on ApiRetrofit, whose
 * calls are plain Retrofit Calls (run with enqueueWithLog) sent with the fixed app headers and,
 * by default, the stored sessionId. A new client is built on every call.
 */
object BuildClient {

    /**
     * isPublic = false also sends the stored account number, for the account-specific requests.
     */
    fun getTradeService(
        context: Context = AppApplication.getInstance(),
        isPublic: Boolean = true
    ) = ApiRetrofit.getRetrofitBuilder(
        context,
        !isPublic,
        true,
        true,
        null
    ).create(TradeService::class.java)

    /**
     * The positional flags read false, true, true, null in the argument order noted above. They
     * equal getTradeService's defaults, and changing them here affects only CounterService
     * requests.
     */
    fun getCounterService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(CounterService::class.java)

    /**
     * Withdraw requests are built without the account-number flag, with the same flags as the
     * other shared getters.
     */
    fun getWithdrawService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(WithdrawService::class.java)

    fun getScreenerService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(ScreenerService::class.java)

    fun getSettingsService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(SettingsService::class.java)

    /**
     * Returns CalendarMarketService even though the getter's name says settings; callers get the
     * calendar interface.
     */
    fun getSettingCalendarService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(CalendarMarketService::class.java)

    fun getAlertService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(AlertService::class.java)

    fun getMarketStockService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(MarketStockService::class.java)

    fun getMarketUtService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(MarketUtService::class.java)

    /**
     * Built with the same flags as the shared getters, so no account number is added for these
     * requests.
     */
    fun getMeService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(MeService::class.java)

    fun getChartService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(ChartService::class.java)

    fun getWatchListService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(WatchListService::class.java)

    fun getCustomerPortalService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(CustomerPortalService::class.java)

    /**
     * Unsettled position requests also go without the account-number flag; only getTradeService
     * can turn it on.
     */
    fun getUnsettledPositionService(context: Context = AppApplication.getInstance()) =
        ApiRetrofit.getRetrofitBuilder(context, false, true, true, null)
            .create(UnsettledPositionService::class.java)
}
