package com.fenlaza.pmobile3.model.usso.response

/** One commodity of the options market: its feed code, its index among the options and its label. */
data class CommodityItemModel(
    var isSelect: Boolean = false,
    val mainFeedCode: String = "",
    val optionIndex: Int? = null,
    val commodityDisplay: String? = null
)
