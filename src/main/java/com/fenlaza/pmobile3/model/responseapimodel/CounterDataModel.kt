package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterDataModel(
    val itemType: Int = 0,
    var enabled: Int? = null,
    var showindex: Int? = null,
    val name: String? = null,
    val product: String? = null,
    val market: String? = null,
    val shortName: String? = null,
    val watchlistID: Int? = null
) : Parcelable

/**
 * The indices as counters for the price subscription; a counter id reads
 * "PRODUCT/MARKET/SYMBOL". The "edit indices" row is left out.
 */
fun List<CounterDataModel>.convertToCounterDetailList(): List<CounterDetail> =
    filter { it.shortName != null }.map {
        CounterDetail(
            counterID = "${it.product}/${it.market}/${it.shortName}",
            product = it.product,
            market = it.market,
            name = it.name,
            symbol = it.shortName
        )
    }
