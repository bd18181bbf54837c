/*
 * Response model that adds an optional all-currency payload, read from the JSON key data.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkTodayAllCurrencyModel(
    @SerializedName("data")
    val data: SmartParkTodayAllCurrencyDataModel? = null
) : BaseResponseModel()
