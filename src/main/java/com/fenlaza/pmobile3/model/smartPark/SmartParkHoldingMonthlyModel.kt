/*
 * Wraps a single monthly-holdings record, read from the "data" key, in a base response model.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkHoldingMonthlyModel(
    @SerializedName("data") val data: SmartParkHoldingMonthlyDataModel,
) : BaseResponseModel()
