package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.Data

data class FxInvest(
    val data: Data? = null,
    val price: String? = null,
    val symbol: String? = null,
    val orderSide: String? = null
)
