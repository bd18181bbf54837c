package com.fenlaza.pmobile3.model.responseapimodel

data class MarketDepth(
    var buyVol: String? = null,
    var sellVol: String? = null
)
