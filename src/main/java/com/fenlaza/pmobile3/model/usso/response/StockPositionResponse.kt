package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel

/** The client's US stock positions, and whether moving them needs the password. */
data class StockPositionResponse(
    val data: List<StockPositionModel>? = null,
    val passwordRequire: Boolean? = null
) : USSOBaseResponse()
