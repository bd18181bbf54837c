package com.fenlaza.pmobile3.model

data class MarketUTCustomModel(
    var currentRank: String? = null
)
