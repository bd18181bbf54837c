package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel
import com.google.gson.annotations.SerializedName

/**
 * The US stock holdings that can be moved to the options account.
 */
data class HoldingsUSResponse(
    @SerializedName("passwordRequire")
    val passwordRequire: Boolean? = null,
    @SerializedName("holdings")
    val holdings: List<StockPositionModel>? = null
) : USSOBaseResponse() {
    /**
     * The holdings; empty when the response has none.
     */
    fun convertToListStockPosition(): List<StockPositionModel> = holdings.orEmpty()
}
