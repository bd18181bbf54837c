package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.ProductModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilteredItemModel(
    val counterID: String? = null,
    val nameDisplay: String? = null,
    val productIcon: Boolean? = null,
    val symbol: Boolean = false,
    val product: ProductModel? = null,
    val exchangeDisplay: String? = null,
    val symbolDisplay: Boolean = false,
    val dynamicFilters: Boolean? = null,
    val latestTradedPrice: String? = null,
    val key: String? = null,
    val market: String? = null,
    val screenerInfoRes: ScreenerInfoResModel? = null,
    val isSelect: Boolean? = null
) : Parcelable
