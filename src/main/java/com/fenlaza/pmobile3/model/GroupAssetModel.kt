package com.fenlaza.pmobile3.model

data class GroupAssetModel(
    val cost: Double? = null,
    val percent: String? = null,
    val name: String? = null,
    val catName: String? = null,
    /** The category's holdings, filled once they are loaded. */
    var listAssetDetailModel: ArrayList<HoldingData>? = null
)
