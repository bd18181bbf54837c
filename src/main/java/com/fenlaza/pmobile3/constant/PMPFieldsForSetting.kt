/*
 * Lists the configurable watch-list columns. Each constant wraps one WatchListColumnsSettingModel
 * built when the enum loads, holding a display label, a field key and optional trailing arguments.
 * That model instance is shared by every reader of the constant. values() returns the entries in
 * the order declared here.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel

enum class PMPFieldsForSetting (val columnsSettingModel: WatchListColumnsSettingModel){
    /**
     * Passes all five arguments, with null third and false fifth.
     */
    COMPANY_NAME(WatchListColumnsSettingModel("Name", "1,F001", null, true, false)),

    TRADE_PRICE(WatchListColumnsSettingModel("Price", "9,F009", "2008", true, false)),
    /**
     * Passes four arguments, so the fifth comes from the constructor default.
     */
    NET_CHANGE(WatchListColumnsSettingModel("Change", "11,F011", "2010", true)),
    PCT_CHANGE(WatchListColumnsSettingModel("Change%", "17,F017", "2011", true)),

    /**
     * Entries from here through LAST_DONE pass only a label and a key, leaving the rest to
     * defaults.
     */
    ASK_PRICE(WatchListColumnsSettingModel("Ask", "6,F006")),
    BID_SIZE(WatchListColumnsSettingModel("BVol(K)", "15,F015")),
    BID_PRICE(WatchListColumnsSettingModel("Bid", "5,F005")),
    ASK_SIZE(WatchListColumnsSettingModel("SVol(K)", "16,F016")),
    TRADE_VOL(WatchListColumnsSettingModel("Vol(K)", "10,F010")),
    /**
     * The key has one token, unlike the number-and-F-code pairs around it.
     */
    TAC(WatchListColumnsSettingModel("TAC", "41")),
    OPEN_PRICE(WatchListColumnsSettingModel("Open", "13,F013")),
    DAY_HIGH(WatchListColumnsSettingModel("High", "7,F007")),
    DAY_LOW(WatchListColumnsSettingModel("Low", "8,F008")),
    LAST_DONE(WatchListColumnsSettingModel("Prev.Close", "18,F018")),

    /**
     * Keys here switch to property-style names; CURRENCY uses defaults, while later entries pass
     * null and false.
     */
    CURRENCY(WatchListColumnsSettingModel("Currency", "currency")),
    ASSET(WatchListColumnsSettingModel("Asset", "asset", null, false)),
    ONE_YEAR_RETURN_PERCENT(WatchListColumnsSettingModel("1 Yr. Ann. Return %", "oneYearAnnReturn", null, false)),
    THREE_YEAR_RETURN_PERCENT(WatchListColumnsSettingModel("3 Yr. Ann. Return %", "threeYearAnnReturn", null, false)),
    MIN_INVESTMENT(WatchListColumnsSettingModel("Min. Investment", "minInvestment", null, false)),
    SUB_INVESTMENT(WatchListColumnsSettingModel("Sub. Investment", "subInvestment", null, false)),
    MATURITY_DATE(WatchListColumnsSettingModel("Maturity Date", "maturityDate", null, false)),
    CALL_DATE(WatchListColumnsSettingModel("Call Date", "callDate", null, false)),
    BID_YIELD(WatchListColumnsSettingModel("Bid Yield (%)", "bidYield", null, false)),
    OFFER_YIELD(WatchListColumnsSettingModel("Offer Yield (%)", "offerYield", null, false));

}
