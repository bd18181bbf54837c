package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSODataResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of an option chain: the strike range and the options on this page.
 */
data class CounterPriceListResponse(
    @SerializedName("strikePriceMin")
    val strikePriceMin: String? = null,
    @SerializedName("strikePriceMax")
    val strikePriceMax: String? = null,
    @SerializedName("counterOptions")
    val counterOptions: List<CounterOptionsItemModel>? = null,
    @SerializedName("totalPage")
    val totalPage: Int? = null
) {
    fun convertToDomainModel() = CounterPriceListModel(
        strikePriceMin = strikePriceMin,
        strikePriceMax = strikePriceMax,
        counterOptions = counterOptions.orEmpty(),
        totalPage = totalPage ?: 0
    )
}

/**
 * The option chain page carried by the envelope; null when the envelope has none.
 */
fun USSODataResponse<CounterPriceListResponse>.convertToDomainModel(): CounterPriceListModel? =
    data?.convertToDomainModel()
