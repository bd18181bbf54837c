package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class FilteredItemModel(
    val counterID: String? = null,
    val nameDisplay: String? = null,
    val productIcon: String? = null,
    val symbol: String = "",
    val product: String? = null,
    val exchangeDisplay: String? = null,
    val symbolDisplay: String = "",
    /** The item's value of each filter, keyed by filter code: a text, a number or a list. */
    val dynamicFilters: Map<String, @RawValue Any?>? = null,
    val latestTradedPrice: String? = null,
    val key: String? = null,
    val market: String? = null,
    val screenerInfoRes: ScreenerInfoResModel? = null,
    val isSelect: Boolean? = null,
    var value: List<String> = emptyList(),
    val code: String = ""
) : Parcelable
