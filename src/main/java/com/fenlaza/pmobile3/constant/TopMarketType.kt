/*
 * Gives each top-market list one numeric code for SG and HK markets and another for other markets.
 */
package com.fenlaza.pmobile3.constant

enum class TopMarketType(val valueSGHKMarket: Int, val valueOtherMarket: Int? = valueSGHKMarket) {
    TOP_VOLUME(7, 1),
    TOP_GAINER(8, 2),
    TOP_LOSER(9, 3),
    TOP_GAINER_PER(10, 4),
    TOP_LOSER_PER(11, 5),
    /**
     * Single-argument entries copy the first value through the default; for example,
     * TOP_HK_PRE_IPO gets 6 for both codes.
     */
    TOP_HK_PRE_IPO(6),
    /**
     * The SG/HK code 7 is also used by TOP_VOLUME, so a number alone does not identify one entry.
     */
    TOP_INDICES_PER(7),
    TOP_VOL_INCL_WARRANTS(1),
    TOP_GAINER_INCL_WARRANTS(2),
    TOP_LOSER_INCL_WARRANTS(3),
    TOP_PER_GAINER_INCL_WARRANTS(4),
    TOP_PER_LOSER_INCL_WARRANTS(5)
}
