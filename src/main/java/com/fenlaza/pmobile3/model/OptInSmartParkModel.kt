/*
 * Response model holding an account number and an opted-in flag, which defaults to true when
 * omitted in Kotlin construction.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class OptInSmartParkModel(
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("optedInSmartPark")
    val optedInSmartPark: Boolean? = true
) : BaseResponseModel() {

}
