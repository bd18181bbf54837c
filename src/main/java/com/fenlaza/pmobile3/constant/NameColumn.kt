/*
 * Describes the columns that can be shown in quote and product tables. nameKey is a fixed English
 * text that identifies the column, and stringId points to the localized header text in resources.
 * Code that saves or compares column choices works with nameKey, while display code resolves
 * stringId through the Android resources.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * nameKey and stringId are independent: changing a header in resources keeps nameKey, and with it
 * any saved column choices, unaffected.
 */
enum class NameColumn(val nameKey: String, val stringId: Int) {
    /**
     * EMPTY is a real entry with its own resource, so it can fill a column slot that shows no
     * data.
     */
    EMPTY("Empty", R.string.emptyString),
    COMPANY_NAME("Name", R.string.nameLabel),
    TRADE_PRICE("Price", R.string.priceLabel),
    CHANGE("Change", R.string.ChangeLabel),
    PCT_CHANGE("Change%", R.string.changePercentLabel),
    ASK_PRICE("Ask", R.string.askLabelLowcase),
    BID_SIZE("BVol(K)", R.string.bVolKLabel),
    BID_PRICE("Bid", R.string.BidLabel),
    ASK_SIZE("SVol(K)", R.string.sVolKLabel),
    TRADE_VOL("Vol(K)", R.string.volKLabel),
    TAC("TAC", R.string.tacCapitalizeLabel),
    OPEN_PRICE("Open", R.string.openLabel),
    DAY_HIGH("High", R.string.highLabel),
    DAY_LOW("Low", R.string.lowLabel),
    /**
     * LAST_DONE and PRE_CLOSE share the same stringId but differ in nameKey ("Prev.Close" against
     * "Prev Close"), so they show the same header yet count as separate columns.
     */
    LAST_DONE("Prev.Close", R.string.preCloseLabel),
    CURRENCY("Currency", R.string.currencyLabel),
    ASSET("Asset", R.string.assetLabel),
    /**
     * The percent-return columns come in two forms: this one keeps its text on one line, while the
     * PCT_ entries below embed "\n" to force a two-line header.
     */
    ONE_YEAR_RETURN_PERCENT("1 Yr. Ann. Return %", R.string.oneYearAnnReturn),
    THREE_YEAR_RETURN_PERCENT("3 Yr. Ann. Return %", R.string.threeAnnReturnLabel),
    MIN_INVESTMENT("Min. Investment", R.string.minInvestmentLabel),
    SUB_INVESTMENT("Sub. Investment", R.string.subInvestmentLabel),
    MATURITY_DATE("Maturity Date", R.string.maturityDateLabel),
    CALL_DATE("Call Date", R.string.callDateBondLabel),
    TIME_AND_SALE("Time And Sale", R.string.timeAndSaleLabel),
    TRADE_SUMMARY("Trade Summary", R.string.tradeSummaryLabel),
    AVG_PRICE("Avg Price", R.string.avgPriceLabel),
    TIME_TRADE_SUMMARY("Time Trade Summary", R.string.timeTradeSummaryLabel),
    SPREAD_PRICE_RATIO("Spread Price Ratio", R.string.spreadPriceRatioLLabel),
    AVG_TRADE_SIZE("Avg Trade Size", R.string.avgTradeSizeLabel),
    TOTAL_RECORD("Total Record", R.string.totalRecordLabel),
    MARKET_DEPTH("MarketDepth", R.string.marketDepthLabel),
    VOLUME_K("Volume(K)", R.string.volumeKLabel),
    NET_CHANGE("Net Change", R.string.netChangeLabel),
    PRE_CLOSE("Prev Close", R.string.preCloseLabel),
    VOL("Vol", R.string.volLabel),
    /**
     * The "\n" is part of nameKey itself, so any lookup of this column by text must include the
     * line break exactly.
     */
    PCT_ONE_YEAR_ANN_RETURN("1 Yr. Ann.\nReturn %", R.string.oneYearAnn_nReturn),
    PCT_THREE_YEAR_ANN_RETURN("3 Yr. Ann.\nReturn %", R.string.threeAnnReturn_nLabel),
    IND_NAV("Ind. NAV", R.string.indNavLabel),
    IND_NAV_AND_DATE("Ind NAV\nDate", R.string.indnav_nDate),
    DATE("Date", R.string.dateLabel),
    PCT_ONE_DAY_ANN_RETURN("1 Day\nReturn %", R.string.oneDay_nReturnLabel),
    PCT_ONE_WEEK_ANN_RETURN("1 Week\nReturn %", R.string.oneWeek_nReturnLabel),
    PCT_ONE_MONTH_ANN_RETURN("1 Month\nReturn %", R.string.oneMonth_nReturnLabel),
    CUR_PAIR("Cur Pair", R.string.curPairLabel),
    BID_YIELD("Bid Yield (%)", R.string.bidYieldLabel),
    OFFER_YIELD("Offer Yield (%)", R.string.offerYieldLabel),
    COUPON_RATE("Coupon Rate", R.string.couponRateLabel),
    /**
     * The last two entries take their headers from resource names with a BO prefix, unlike the
     * other entries.
     */
    RANKING("Ranking", R.string.BORankingLabel),
    COUPON_SCHEDULE("Coupon Schedule", R.string.BOCouponScheduleLabel)

}
