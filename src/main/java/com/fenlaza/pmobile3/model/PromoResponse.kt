/*
 * Wraps one PromoModel under the JSON key "data", which defaults to an empty PromoModel.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PromoResponse(
    @SerializedName("data") val data: PromoModel? = PromoModel()
) : BaseResponseModel()
