/*
 * Holds three optional strings that Gson fills from JSON keys of the same names; each defaults to
 * null, and the class extends BaseResponseModel.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AnnualisedValueModel(
    @SerializedName("mmfSgWk")
    val mmfSgWk: String? = null,
    @SerializedName("mmfUsWk")
    val mmfUsWk: String? = null,
    @SerializedName("mmfDate")
    val mmfDate: String? = null
): BaseResponseModel()
