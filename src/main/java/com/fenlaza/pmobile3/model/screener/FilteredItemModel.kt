package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilteredItemModel(
    val counterID: String? = null,
    val nameDisplay: String? = null,
    val productIcon: String? = null,
    val symbol: String = "",
    val product: String? = null,
    val exchangeDisplay: String? = null,
    val symbolDisplay: String = "",
    val dynamicFilters: String? = null,
    val latestTradedPrice: String? = null,
    val key: String? = null,
    val market: String? = null,
    val screenerInfoRes: ScreenerInfoResModel? = null,
    val isSelect: Boolean? = null,
    var value: List<String>? = null
) : Parcelable
