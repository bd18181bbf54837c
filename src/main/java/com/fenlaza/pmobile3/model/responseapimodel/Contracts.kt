package com.fenlaza.pmobile3.model.responseapimodel

data class Contracts(
    var isExpand: Boolean? = null
)
