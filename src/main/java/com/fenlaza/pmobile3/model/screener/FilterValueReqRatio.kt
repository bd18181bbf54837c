package com.fenlaza.pmobile3.model.screener

data class FilterValueReqRatio(
    var filterValueMobiles: String? = null,
    var filterCodeMobile: String? = null
)
