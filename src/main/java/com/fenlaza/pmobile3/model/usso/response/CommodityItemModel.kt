package com.fenlaza.pmobile3.model.usso.response

data class CommodityItemModel(
    var isSelect: Boolean? = null
)
