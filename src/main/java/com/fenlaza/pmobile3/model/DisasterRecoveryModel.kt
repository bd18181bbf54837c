/*
 * Extends the base response with a nullable string list read from the apiList JSON key.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DisasterRecoveryModel(
    @SerializedName("apiList")
    val apiList: List<String>?
): BaseResponseModel()
