package com.fenlaza.pmobile3.model.usso.response

data class ExpiredDatesItemModel(
    var isSelect: Boolean? = null
)
