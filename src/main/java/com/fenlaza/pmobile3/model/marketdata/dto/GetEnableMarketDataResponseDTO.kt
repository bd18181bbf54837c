/*
 * Response model with one marketDataEnable flag, which Gson reads from the JSON key of the same
 * name.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class GetEnableMarketDataResponseDTO(
    @SerializedName("marketDataEnable")
    var marketDataEnable: Boolean? = false
) : BaseResponseModel()
