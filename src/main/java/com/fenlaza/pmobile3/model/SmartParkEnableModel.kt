/*
 * Holds the Gson-mapped enable flag alongside the fields inherited from BaseResponseModel.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkEnableModel(
    @SerializedName("enable")
    var enable: Boolean
) : BaseResponseModel()
