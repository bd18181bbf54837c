package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * The underlyings that have options.
 */
data class CommodityListResponse(
    @SerializedName("commodityList")
    val commodityList: List<CommodityItemModel>? = null
)
