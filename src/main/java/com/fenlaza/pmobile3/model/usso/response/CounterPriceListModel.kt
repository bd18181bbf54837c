/*
 * Holds a page of counter option items plus strike bounds and a page count, and builds filtered
 * views from counterOptions: each method filters by option type, then sorts ascending by
 * strikePrice, leaving the stored list unchanged.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.constant.OptionType
import com.fenlaza.pmobile3.model.usso.model.OptionChainModel

/**
 * CounterPriceListModel object
 *
 * @property strikePriceMin String?
 * @property strikePriceMax String?
 * @property counterOptions List<CounterOptionsItemModel>
 * @property totalPage Int
 */
data class CounterPriceListModel(
    var strikePriceMin: String? = null,
    var strikePriceMax: String? = null,
    var counterOptions: List<CounterOptionsItemModel> = arrayListOf(),
    var totalPage: Int = 0
) {
    /**
     * Compares optionType case-sensitively, unlike the call and put lists, and keeps only strike
     * and expiry for each item.
     */
    fun getStrikeList(optionType: String): List<OptionChainModel> {
        return counterOptions
            .filter { it.optionType == optionType }
            .map { OptionChainModel(it.strikePrice, it.expiredDate) }
            .sortedBy { it.strikePrice }
    }

    /**
     * Matching ignores case, so a lowercase type code still counts.
     */
    fun getCallList(): List<CounterOptionsItemModel> {
        return counterOptions
            .filter { it.optionType.equals(OptionType.CALL.charValue, true) }
            .sortedBy { it.strikePrice }
    }

    fun getPutList(): List<CounterOptionsItemModel> {
        return counterOptions
            .filter { it.optionType.equals(OptionType.PUT.charValue, true) }
            .sortedBy { it.strikePrice }
    }
}
