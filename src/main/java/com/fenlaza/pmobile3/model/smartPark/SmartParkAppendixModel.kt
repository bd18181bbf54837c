/*
 * Wraps a plain string payload under the "data" key of a base response.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkAppendixModel(
    @SerializedName("data") val data: String? = null
) : BaseResponseModel()
