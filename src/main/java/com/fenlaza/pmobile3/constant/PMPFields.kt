/*
 * Defines price-feed fields a screen can request beyond the watch-list columns. Each field is a
 * column model made of a display title and a feed key. The companion decides whether a feed value
 * flags fractional shares.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel

/**
 * Price-feed (PMP) fields beyond the watch-list columns; each entry builds its model once.
 */
enum class PMPFields(val columnsSettingModel: WatchListColumnsSettingModel) {
    /**
     * These first two keys hold two comma-separated codes. Every later key is a single name equal
     * to its constant's name, for example IND_NAV or CUR_PAIR.
     */
    NET_CHANGE(WatchListColumnsSettingModel("Change", "11,F011")),
    /**
     * This entry is titled "Change%", so it is the percentage change, while NET_CHANGE above is
     * the absolute change.
     */
    CHANGE(WatchListColumnsSettingModel("Change%", "17,F017")),
    IND_NAV(WatchListColumnsSettingModel("iNAV", "IND_NAV")),
    FEED_CODE(WatchListColumnsSettingModel("Feed Code", "FEED_CODE")),
    OPEN_INTEREST(WatchListColumnsSettingModel("Open Interest", "OPEN_INTEREST")),
    RANKING(WatchListColumnsSettingModel("Ranking", "RANKING")),
    MATURITY_DATE(WatchListColumnsSettingModel("Maturity Date", "MATURITY_DATE")),
    CURRENCY(WatchListColumnsSettingModel("Currency", "CURRENCY")),
    TOTAL_PAGE_TIME_AND_SALE(WatchListColumnsSettingModel("Total Page", "TOTAL_PAGE_TIME_AND_SALE")),
    TIME_AND_SALE(WatchListColumnsSettingModel("Time And Sale", "TIME_AND_SALE")),
    RELATED_ARTICLES(WatchListColumnsSettingModel("Related Articles", "RELATED_ARTICLES")),
    PCT_ONE_DAY_ANN_RETURN(WatchListColumnsSettingModel("1 Day Return %", "PCT_ONE_DAY_ANN_RETURN")),
    PCT_ONE_WEEK_ANN_RETURN(WatchListColumnsSettingModel("1 Week Return %", "PCT_ONE_WEEK_ANN_RETURN")),
    PCT_ONE_MONTH_ANN_RETURN(WatchListColumnsSettingModel("1 Month Return %", "PCT_ONE_MONTH_ANN_RETURN")),
    PCT_ONE_YEAR_ANN_RETURN(WatchListColumnsSettingModel("1 Yr. Ann. Return %", "PCT_ONE_YEAR_ANN_RETURN")),
    PCT_THREE_YEAR_ANN_RETURN(WatchListColumnsSettingModel("3 Yr. Ann. Return %", "PCT_THREE_YEAR_ANN_RETURN")),
    LAST_DONE_PRE(WatchListColumnsSettingModel("Pre/Post Price", "LAST_DONE_PRE")),
    PCT_CHANGE_PRE(WatchListColumnsSettingModel("Pre/Post Change%", "PCT_CHANGE_PRE")),
    FRACTIONAL_INDICATOR(WatchListColumnsSettingModel("Fractional", "FRACTIONAL_INDICATOR")),
    DATE(WatchListColumnsSettingModel("Date", "DATE")),
    COUPON_RATE(WatchListColumnsSettingModel("Coupon Rate", "COUPON_RATE")),
    CALL_DATE(WatchListColumnsSettingModel("Call Date", "CALL_DATE")),
    OFFER_YIELD(WatchListColumnsSettingModel("Offer Yield", "OFFER_YIELD")),
    BID_YIELD(WatchListColumnsSettingModel("Bid Yield", "BID_YIELD")),
    COUPON_SCHEDULE(WatchListColumnsSettingModel("Coupon Schedule", "COUPON_SCHEDULE")),
    TIME_TRADE_SUMMARY(WatchListColumnsSettingModel("Time", "TIME_TRADE_SUMMARY")),
    PRICE_GUIDANCE(WatchListColumnsSettingModel("Price Guidance", "PRICE_GUIDANCE")),
    CUR_PAIR(WatchListColumnsSettingModel("Currency Pair", "CUR_PAIR"));

    /**
     * The value is turned into text with toString(), so null becomes "null" and Boolean true
     * becomes "true", and both give false. The Int 1, the String "1" and "y" give true, but the
     * Double 1.0 gives "1.0" and so false.
     */
    companion object {
        /**
         * The fractional indicator of the feed: "Y" (any case) or "1" means fractional shares.
         */
        fun isFractionalShare(value: Any?): Boolean = value.toString().let { it.equals("Y", true) || it == "1" }
    }
}
